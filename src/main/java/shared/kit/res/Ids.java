/*
 * Exposes the nav host's R id as a constant for shared code.
 */
package shared.kit.res;

import com.briralix.R;

public final class Ids {
  public static final int nav_host_fragment = R.id.nav_host_fragment;

  private Ids() {}
}
