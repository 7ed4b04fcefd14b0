package d.e.b.c.a;

/** Stand-in for the first ad network's request configuration; -1 means unset. */
public final class o {
  public int a = -1;
  public int b = -1;
}
