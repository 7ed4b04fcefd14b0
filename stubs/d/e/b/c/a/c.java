package d.e.b.c.a;

/**
 * Stand-in for the first ad network's listener base: a closed, b(code) failed, e left the app,
 * f loaded, g opened.
 */
public abstract class c {
  public void a() {}

  public void b(int errorCode) {}

  public void e() {}

  public void f() {}

  public void g() {}
}
