package app.ads;

import d.d.k_2;

import androidx.fragment.app.FragmentActivity;

import i.o.b.g_2;

public final class InterstitialLoader implements AdHandler {
  public final k_2 interstitial;
  public final FragmentActivity activity;

  /**
   * The builder is made once per loader with AdId.DEFAULT. Each load puts a new
   * InterstitialListener on it before loading.
   */
  public InterstitialLoader(FragmentActivity activity) {
    g_2.e(activity, "activity");
    this.activity = activity;
    k_2 builder = k_2.b();
    builder.d(d.d.a.i);
    g_2.d(builder, "InterstitialBuilder.create().setAdId(AdId.DEFAULT)");
    this.interstitial = builder;
  }

  @Override
  public void load(AdListener adListener) {
    g_2.e(adListener, "listener");
    this.interstitial.e(new InterstitialListener(adListener));
    this.interstitial.c(this.activity);
  }

  @Override
  public void show2() {
    // Shows on the same activity that was given to the constructor.
    this.interstitial.f(this.activity);
  }
}
