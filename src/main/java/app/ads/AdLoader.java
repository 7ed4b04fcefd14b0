/*
 * Loads and shows one interstitial through the ad SDK, first running a one-time setup of the
 * shared object returned by lk2.c() under that object's lock. Each load builds a new interstitial
 * from the activity and sets its ad unit id from resources. It then attaches an AdLoaderCallback
 * that forwards SDK events to the caller's listener, and only then starts the request. show calls
 * e on whatever interstitial the latest load created.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import app.res.R;

import d.d.p.x1;
import d.e.b.c.a.k_2;
import d.e.b.c.a.o;
import d.e.b.c.g.a.cj2;
import d.e.b.c.g.a.el2;
import d.e.b.c.g.a.i_2;
import d.e.b.c.g.a.kk2;
import d.e.b.c.g.a.lk2;
import d.e.b.c.g.a.mk2;
import d.e.b.c.g.a.oa;
import d.e.b.c.g.a.s;
import d.e.b.c.g.a.ta;
import d.e.b.c.g.a.zh2;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoader implements AdHandler {
  public k_2 interstitial;
  public final Activity activity;

  public AdLoader(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
  }

  @Override
  public void load(AdListener adListener) {
    Intrinsics.checkNotNullParameter(adListener, "listener");
    Activity context = this.activity;
    // One-time Mobile Ads SDK initialization
    lk2 manager = lk2.c();
    // Locking on manager.a and testing manager.c means concurrent loads run setup at most once
    // after it succeeds. Because manager.c becomes true only after manager.b(context), a
    // RemoteException thrown before that point leaves it false, so the next load retries setup.
    synchronized (manager.a) {
      if (!manager.c) {
        if (context == null) {
          throw new IllegalArgumentException("Context cannot be null.");
        }
        try {
          if (false) {
            throw (RemoteException) null;
          }
          if (oa.b == null) {
            oa.b = new oa();
          }
          oa.b.b(context, null);
          manager.b(context);
          manager.c = true;
          manager.b.k2(new ta());
          manager.b.R0();
          cj2 service = manager.b;
          kk2 callback = new kk2(manager, context);
          service.B7(null, new d.e.b.c.e.b<>(callback));
          // The request configuration is sent only when at least one of its fields a and b is not
          // -1.
          if (manager.e.a != -1 || manager.e.b != -1) {
            o configuration = manager.e;
            try {
              if (false) {
                throw (RemoteException) null;
              }
              manager.b.j7(new el2(configuration));
            } catch (RemoteException ex) {
              x1.C3("Unable to set request configuration parcel.", ex);
            }
          }
          s.a(context);
          i_2<Boolean> flag = s.v2;
          if (!zh2.j.f.a(flag).booleanValue() && !manager.a().endsWith("0")) {
            x1.X3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
            manager.f = new mk2(manager);
          }
        } catch (RemoteException ex) {
          x1.I3("MobileAdsSettingManager initialization failed", ex);
        }
      }
    }
    (this.interstitial = new k_2(this.activity))
        .c(this.activity.getResources().getString(R.string.admob_interstitial_id));
    k_2 interstitial2 = this.interstitial;
    if (interstitial2 != null) {
      // The callback is attached before the request is started, so events from this request reach
      // adListener.
      interstitial2.b(new AdLoaderCallback(adListener));
      k_2 interstitial3 = this.interstitial;
      if (interstitial3 != null) {
        interstitial3.a(new d.e.b.c.a.e_2.a().a());
        return;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        throw null;
      }
    }
    Intrinsics.throwUninitializedPropertyAccessException("interstitial");
    throw null;
  }

  @Override
  public void show() {
    // interstitial is set only in load, so show() before load throws.
    k_2 interstitial = this.interstitial;
    if (interstitial != null) {
      interstitial.e();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("interstitial");
      throw null;
    }
  }
}
