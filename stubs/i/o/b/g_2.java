package i.o.b;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the minified kotlin.jvm.internal.Intrinsics; hands on to kotlin-stdlib. */
public final class g_2 {
  private g_2() {}

  public static void e(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static void d(Object value, String message) {
    Intrinsics.checkNotNullExpressionValue(value, message);
  }

  public static void b(Object value, String message) {
    Intrinsics.checkNotNullExpressionValue(value, message);
  }

  public static void l(String propertyName) {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
  }
}
