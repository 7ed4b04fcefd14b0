package d.e.b.c.g.a;

/** Stand-in for the first ad network's status used when SDK start is unavailable. */
public final class mk2 {
  public final lk2 manager;

  public mk2(lk2 manager) {
    this.manager = manager;
  }
}
