/*
 * Wraps one builder from k_2.b(), set up once in the constructor with d.d.a.i, as an AdHandler for
 * the given activity. load attaches a new InterstitialListener wrapping the caller's listener and
 * then calls c with the activity. show calls f with the same activity.
 */
package app.ads;

import d.d.k_2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoader implements AdHandler {
  public final k_2 interstitial;
  public final FragmentActivity activity;

  public InterstitialLoader(FragmentActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    k_2 builder = k_2.b();
    builder.d(d.d.a.i);
    Intrinsics.checkNotNullExpressionValue(builder, "InterstitialBuilder.create().setAdId(AdId.DEFAULT)");
    this.interstitial = builder;
  }

  @Override
  public void load(AdListener adListener) {
    Intrinsics.checkNotNullParameter(adListener, "listener");
    // The adapter is attached before c is called, so events from this load reach the new listener.
    this.interstitial.e(new InterstitialListener(adListener));
    this.interstitial.c(this.activity);
  }

  @Override
  public void show() {
    this.interstitial.f(this.activity);
  }
}
