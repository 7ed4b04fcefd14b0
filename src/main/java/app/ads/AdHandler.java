package app.ads;

/**
 * load reports progress to the listener. CompositeHandler calls show2 only after the listener has
 * heard a successful load.
 */
public interface AdHandler {
  void show2();

  void load(AdListener listener);
}
