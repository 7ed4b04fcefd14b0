package d.e.b.c.g.a;

import android.content.Context;

/** Stand-in for the first ad network's SDK-start callback. */
public final class kk2 {
  public final lk2 manager;
  public final Context context;

  public kk2(lk2 manager, Context context) {
    this.manager = manager;
    this.context = context;
  }
}
