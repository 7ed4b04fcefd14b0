package i.o.b;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the minified kotlin.jvm.internal.Lambda; hands on to kotlin-stdlib. */
public abstract class h_2 extends Lambda<Object> {
  public h_2(int arity) {
    super(arity);
  }
}
