package i;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the minified synchronized lazy; hands on to kotlin-stdlib's lazy(lock, initializer). */
public final class g_2<T> implements c<T> {
  private final Lazy<T> lazy;

  @SuppressWarnings("unchecked")
  public g_2(i.o.a.a<? extends T> initializer, Object lock, int mask) {
    this.lazy = LazyKt.lazy((mask & 2) != 0 ? null : lock, () -> (T) initializer.invoke());
  }

  @Override
  public T getValue() {
    return lazy.getValue();
  }

  @Override
  public boolean isInitialized() {
    return lazy.isInitialized();
  }
}
