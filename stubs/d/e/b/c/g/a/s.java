package d.e.b.c.g.a;

import android.content.Context;

/** Stand-in for the first ad network's flag set; v2 enables SDK start. */
public final class s {
  public static final i_2<Boolean> v2 = new i_2<>(Boolean.TRUE);

  public static void a(Context context) {}
}
