package d.e.b.c.g.a;

/** Stand-in for the first ad network's client singleton j, whose f reads flags. */
public final class zh2 {
  public static final zh2 j = new zh2();

  public final Flags f = new Flags();

  public static final class Flags {
    public <T> T a(i_2<T> flag) {
      return flag.value;
    }
  }
}
