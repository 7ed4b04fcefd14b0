/*
 * A Prefs that only keeps the Context it was built with.
 */
package shared.kit.prefs;

import android.content.Context;

public final class PrefsImpl extends Prefs {
  public final Context context;

  public PrefsImpl(Context context) {
    this.context = context;
  }
}
