package i.l;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified kotlin.collections.CollectionsKt (toMutableList); hands on to kotlin-stdlib. */
public final class a {
  private a() {}

  public static <T> List<T> c(Iterable<? extends T> iterable) {
    return CollectionsKt.toMutableList(iterable);
  }
}
