package h.a.a;

import android.graphics.Typeface;

/** Stand-in for the minified font settings holder: typeface b, style c, enabled d. */
public final class a {
  public static Typeface b;
  public static int c;
  public static boolean d;

  private a() {}
}
