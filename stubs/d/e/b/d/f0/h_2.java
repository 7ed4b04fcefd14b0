package d.e.b.d.f0;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for minified Kotlin top-level functions; hands on to kotlin-stdlib and kotlinx-coroutines. */
public final class h_2 {
  private h_2() {}

  /** coerceAtMost */
  public static long G(long value, long maximum) {
    return RangesKt.coerceAtMost(value, maximum);
  }

  /** collectionSizeOrDefault */
  public static int I(Iterable<?> iterable, int defaultSize) {
    return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
  }

  /** listOf(element) */
  public static List z0(Object element) {
    return CollectionsKt.listOf(element);
  }

  /** CoroutineScope.launch(context, start, block); bit 1 of mask leaves out context, bit 2 start. */
  public static Job y0(
      CoroutineScope scope,
      CoroutineContext context,
      CoroutineStart start,
      Function2 block,
      int mask,
      Object marker) {
    if ((mask & 1) != 0) {
      context = EmptyCoroutineContext.INSTANCE;
    }
    if ((mask & 2) != 0) {
      start = CoroutineStart.DEFAULT;
    }
    return BuildersKt.launch(scope, context, start, block);
  }
}
