package d.e.b.c.a;

import android.app.Activity;

/**
 * Stand-in for the first ad network's interstitial (an ad service, not rebuilt): no network.
 * a(request) loads at once and reports to the listener; e() shows a loaded ad, reporting opened
 * then closed.
 */
public final class k_2 {
  public final Activity activity;
  public String adUnitId;
  public c listener;
  public boolean loaded;

  public k_2(Activity activity) {
    this.activity = activity;
  }

  public void c(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void b(c listener) {
    this.listener = listener;
  }

  public void a(e_2 request) {
    loaded = adUnitId != null && !adUnitId.isEmpty();
    if (listener == null) {
      return;
    }
    if (loaded) {
      listener.f();
    } else {
      listener.b(1);
    }
  }

  public void e() {
    if (!loaded) {
      return;
    }
    loaded = false;
    if (listener != null) {
      listener.g();
      listener.a();
    }
  }
}
