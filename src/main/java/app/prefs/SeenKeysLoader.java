/*
 * Lazy initializer for PromptTracker.seenKeys that copies every key in PromptTracker's preferences
 * into a new mutable LinkedHashSet and ignores the values.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SeenKeysLoader extends Lambda<Set<String>> implements Function0<Set<String>> {
  public static final SeenKeysLoader INSTANCE = new SeenKeysLoader();

  public SeenKeysLoader() {
    super(0);
  }

  @Override
  public Set<String> invoke() {
    Set keys = ((SharedPreferences) PromptTracker.prefs.getValue()).getAll().keySet();
    Intrinsics.checkNotNullParameter(keys, "$this$toMutableSet");
    // A separate copy is needed because PromptTracker adds names to this set, and the map returned
    // by getAll must not be modified.
    return new LinkedHashSet<>(keys);
  }
}
