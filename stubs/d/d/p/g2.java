package d.d.p;

/** Stand-in for the event reporter's SDK state; j is the singleton, d() whether it has started. */
public final class g2 {
  public static final g2 j = new g2();

  public boolean started;

  public boolean d() {
    return started;
  }
}
