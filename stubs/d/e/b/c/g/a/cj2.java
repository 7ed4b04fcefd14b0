package d.e.b.c.g.a;

/** Stand-in for the first ad network's service that SDK start talks to; it keeps what it is given. */
public final class cj2 {
  public ta listener;
  public boolean initialized;
  public d.e.b.c.e.b<?> callback;
  public el2 configuration;

  public void k2(ta listener) {
    this.listener = listener;
  }

  public void R0() {
    initialized = true;
  }

  public void B7(String appId, d.e.b.c.e.b<?> callback) {
    this.callback = callback;
  }

  public void j7(el2 configuration) {
    this.configuration = configuration;
  }
}
