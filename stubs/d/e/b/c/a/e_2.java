package d.e.b.c.a;

/** Stand-in for the first ad network's ad request, built by e_2.a. */
public final class e_2 {
  public static final class a {
    public e_2 a() {
      return new e_2();
    }
  }
}
