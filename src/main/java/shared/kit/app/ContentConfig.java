/*
 * An immutable pair of resource ids: MainActivity passes layout to setContentView and then looks
 * up navHostId inside that layout.
 */
package shared.kit.app;

/** The layout that MainActivity shows, and the id of the nav host in it. */
public final class ContentConfig {
  public final int layout;
  public final int navHostId;

  public ContentConfig(int layout, int navHostId) {
    this.layout = layout;
    this.navHostId = navHostId;
  }
}
