/*
 * Static slots that the initializers fill; MainActivity reads config when it shows content, so
 * both slots are null until start has set them.
 */
package shared.kit.app;

import android.content.Context;

/** Values set once at start by the app's initializers. */
public final class AppGlobals {
  public static final AppGlobals instance = new AppGlobals();
  /** The application context. */
  public static Context context;
  public static ContentConfig config;

  private AppGlobals() {}
}
