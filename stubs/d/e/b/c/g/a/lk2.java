package d.e.b.c.g.a;

import android.content.Context;

import d.e.b.c.a.o;

/** Stand-in for the first ad network's SDK-start manager (an ad service, not rebuilt). */
public final class lk2 {
  private static lk2 instance;

  public final Object a = new Object();
  public cj2 b;
  public boolean c;
  public final o e = new o();
  public mk2 f;

  public static synchronized lk2 c() {
    if (instance == null) {
      instance = new lk2();
    }
    return instance;
  }

  public void b(Context context) {
    if (b == null) {
      b = new cj2();
    }
  }

  /** The SDK version string. */
  public String a() {
    return "0.0";
  }
}
