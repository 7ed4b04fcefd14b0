package d.e.b.c.g.a;

/** Stand-in for the first ad network's service that SDK start talks to; it does nothing. */
public final class cj2 {
  public void k2(ta listener) {}

  public void R0() {}

  public void B7(String appId, d.e.b.c.e.b<?> callback) {}

  public void j7(el2 configuration) {}
}
