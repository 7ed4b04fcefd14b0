package app.dialog;

import android.content.Context;

import androidx.navigation.NavController;

import com.briralix.activity.MainActivity;

import g.r.j_2;
import g.r.k_2;

import i.o.b.g_2;

public final class BackPressCallback extends g.a.b {
  public final NavController navController;
  public final MainActivity activity;
  public final Context context;

  public BackPressCallback(
      MainActivity activity, NavController navController, Context context, boolean enabled) {
    super(enabled);
    this.navController = navController;
    this.activity = activity;
    this.context = context;
  }

  @Override // g.a.b
  public void a() {
    j_2 destination = this.navController.c();
    boolean z = false;
    if (destination != null) {
      int destinationId = destination.g_4;
      k_2 graph = this.navController.d;
      if (graph == null) {
        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
      }
      g_2.d(graph, "navController.graph");
      if (destinationId == graph.n) {
        z = true;
      }
    }
    // Leaving from the start destination shows the exit interstitial first
    if (z) {
      // exitInterstitialBuilder must be set before the first back press at the start destination,
      // or this throws.
      d.d.k_2 interstitialBuilder = this.activity.exitInterstitialBuilder;
      if (interstitialBuilder != null) {
        interstitialBuilder.f(this.context);
      } else {
        g_2.l("exitInterstitialBuilder");
        throw null;
      }
    }
    // a is false only for the duration of activity.k.b() and is set back to true afterwards.
    this.a = false;
    this.activity.k.b();
    this.a = true;
  }
}
