package d.e.b.c.g.a;

/** Stand-in for the first ad network's feature flag with its default value. */
public final class i_2<T> {
  public final T value;

  public i_2(T value) {
    this.value = value;
  }
}
