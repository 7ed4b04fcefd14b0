/*
 * Adapts the ad SDK callback to AdListener. f reports a successful load, and b reports a failed
 * load for any error code. g reports that display started, and both a and e cancel.
 */
package app.ads;

public final class AdLoaderCallback extends d.e.b.c.a.c {
  public final AdListener listener;

  public AdLoaderCallback(AdListener adListener) {
    super();
    this.listener = adListener;
  }

  @Override
  public void a() {
    this.listener.cancel();
  }

  @Override
  public void b(int i) {
    this.listener.onLoaded(false);
  }

  @Override
  public void e() {
    this.listener.cancel();
  }

  @Override
  public void f() {
    this.listener.onLoaded(true);
  }

  @Override
  public void g() {
    this.listener.onStart();
  }
}
