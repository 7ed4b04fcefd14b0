package d.d;

import android.content.Context;

/**
 * Stand-in for the second ad network's interstitial builder (an ad service, not rebuilt): no
 * network. c(context) loads at once and reports v(); f(context) shows a loaded ad, reporting y()
 * then w(true).
 */
public final class k_2 {
  public a adId;
  public m_2 listener;
  public boolean loaded;

  public static k_2 b() {
    return new k_2();
  }

  public k_2 d(a adId) {
    this.adId = adId;
    return this;
  }

  public k_2 e(m_2 listener) {
    this.listener = listener;
    return this;
  }

  public void c(Context context) {
    loaded = adId != null;
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.v();
    } else {
      listener.x(new m_2.a("no ad id"));
    }
  }

  public void f(Context context) {
    if (!loaded) {
      return;
    }
    loaded = false;
    if (listener != null) {
      listener.y();
      listener.w(true);
    }
  }
}
