/*
 * Exposes the main activity's layout R id as a constant for shared code.
 */
package shared.kit.res;

import com.briralix.R;

public final class Layouts {
  public static final int activity_main = R.layout.activity_main;

  private Layouts() {}
}
