package d.d.p;

/** Stand-in for the started event reporter. */
public final class q1 extends k0 {
  private static final q1 instance = new q1();

  public static k0 b() {
    return instance;
  }
}
