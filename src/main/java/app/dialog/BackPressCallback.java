/*
 * Handles back presses in MainActivity. When the current navigation destination is the graph's
 * start destination, it first calls f on the activity's exit interstitial builder with the stored
 * context. In every case it then passes the press on to the dispatcher with this callback switched
 * off.
 */
package app.dialog;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import com.briralix.activity.MainActivity;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback extends OnBackPressedCallback {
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

  @Override // androidx.activity.OnBackPressedCallback
  public void handleOnBackPressed() {
    NavDestination destination = this.navController.getCurrentDestination();
    // Stays false when there is no current destination, so no interstitial is attempted in that
    // case.
    boolean atStartDestination = false;
    if (destination != null) {
      int destinationId = destination.getId();
      NavGraph graph = this.navController.getGraph();
      if (graph == null) {
        // A missing graph throws here instead of counting as "not at start".
        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
      }
      Intrinsics.checkNotNullExpressionValue(graph, "navController.graph");
      if (destinationId == graph.getStartDestination()) {
        atStartDestination = true;
      }
    }
    // Leaving from the start destination shows the exit interstitial first
    if (atStartDestination) {
      d.d.k_2 interstitialBuilder = this.activity.exitInterstitialBuilder;
      // exitInterstitialBuilder must be set on the activity before back is pressed at the start
      // destination, or this throws.
      if (interstitialBuilder != null) {
        interstitialBuilder.f(this.context);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("exitInterstitialBuilder");
        throw null;
      }
    }
    // The callback is disabled only for the duration of the dispatcher's onBackPressed() and is
    // enabled again afterwards.
    setEnabled(false);
    // With this callback disabled, the dispatcher skips it and hands the press to the next enabled
    // callback or the activity's default handling, rather than calling this method again in a
    // loop.
    this.activity.getOnBackPressedDispatcher().onBackPressed();
    setEnabled(true);
  }
}
