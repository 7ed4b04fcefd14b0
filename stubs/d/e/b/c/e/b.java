package d.e.b.c.e;

/** Stand-in for the first ad network's object wrapper. */
public final class b<T> {
  public final T a;

  public b(T value) {
    this.a = value;
  }
}
