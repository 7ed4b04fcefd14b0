package d.e.b.c.g.a;

import d.e.b.c.a.o;

/** Stand-in for the first ad network's request configuration parcel. */
public final class el2 {
  public final o configuration;

  public el2(o configuration) {
    this.configuration = configuration;
  }
}
