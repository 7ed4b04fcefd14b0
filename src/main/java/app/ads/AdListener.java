/*
 * Callbacks an AdHandler makes as its ad loads, shows and goes away.
 */
package app.ads;

/** Hears how an AdHandler's load and show go. */
public interface AdListener {
  /** The ad was closed, or its user left the app through it. */
  void cancel();

  /**
   * Reports the result of a load: true once an ad is ready, false when it could not be loaded.
   */
  void onLoaded(boolean loaded);

  /** The ad is showing. */
  void onStart();
}
