package i.o.b;

/** Stand-in for the minified kotlin.jvm.internal.Ref.BooleanRef. */
public final class j_2 {
  public boolean e;
}
