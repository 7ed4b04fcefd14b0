package d.e.b.c.g.a;

import android.content.Context;

/** Stand-in for the first ad network's adapter registry started with the SDK. */
public final class oa {
  public static oa b;

  public Context context;

  public void b(Context context, String appId) {
    this.context = context;
  }
}
