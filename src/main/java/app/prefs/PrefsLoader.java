/*
 * Lazy initializer, used through its single INSTANCE, that opens the private SharedPreferences
 * file named "convs" from the global application context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import shared.kit.app.AppGlobals;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrefsLoader extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
  public static final PrefsLoader INSTANCE = new PrefsLoader();

  public PrefsLoader() {
    super(0);
  }

  @Override
  public SharedPreferences invoke() {
    Context context = AppGlobals.context;
    // AppGlobals.context must be set before the first invoke, or this throws an
    // uninitialized-property error naming appContext.
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appContext");
      throw null;
    }
    return context.getSharedPreferences("convs", Context.MODE_PRIVATE);
  }
}
