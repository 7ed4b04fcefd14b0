package app.ads;

/**
 * load reports progress to the listener. CompositeHandler calls show() only after the listener has
 * heard a successful load.
 */
public interface AdHandler {
  void show();

  void load(AdListener listener);
}
