package i;

/** Stand-in for the minified kotlin.Pair: e is the first value, f the second. */
public final class e_2<A, B> {
  public final A e;
  public final B f;

  public e_2(A first, B second) {
    this.e = first;
    this.f = second;
  }

  @Override
  public String toString() {
    return "(" + e + ", " + f + ")";
  }
}
