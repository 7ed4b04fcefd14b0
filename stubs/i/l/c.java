package i.l;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the minified kotlin.collections.EmptyList holder. */
public final class c {
  public static final List e = CollectionsKt.emptyList();

  private c() {}
}
