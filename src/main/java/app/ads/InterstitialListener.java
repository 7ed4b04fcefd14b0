/*
 * Forwards calls on its m_2 methods to an AdListener. v reports a successful load and x a failed
 * one, whatever the error. y reports that display started, w cancels for either flag value, and a
 * does nothing.
 */
package app.ads;

import d.d.m_2;

public final class InterstitialListener implements m_2 {
  public final AdListener listener;

  public InterstitialListener(AdListener adListener) {
    this.listener = adListener;
  }

  @Override
  public void a() {}

  @Override
  public void v() {
    this.listener.onLoaded(true);
  }

  @Override
  public void w(boolean z) {
    this.listener.cancel();
  }

  @Override
  public void x(m_2.a error) {
    this.listener.onLoaded(false);
  }

  @Override
  public void y() {
    this.listener.onStart();
  }
}
