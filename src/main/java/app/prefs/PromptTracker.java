/*
 * Records each name once. The lazy prefs opens the "convs" preferences file, and seenKeys is
 * filled from that file's keys on first use. markSeen$default returns early for names already in
 * seenKeys. Otherwise it calls a with the name and count on an object chosen by g2.j.d(), then
 * adds the name to the set and stores it in prefs.
 */
package app.prefs;

import android.content.SharedPreferences;

import d.d.p.g2;
import d.d.p.k0;
import d.d.p.q1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class PromptTracker {

  public static final PromptTracker INSTANCE = new PromptTracker();
  public static final Lazy prefs;
  public static final Lazy seenKeys;

  static {
    PrefsLoader prefsLoader = PrefsLoader.INSTANCE;
    Intrinsics.checkNotNullParameter(prefsLoader, "initializer");
    prefs = LazyKt.lazy(prefsLoader);
    SeenKeysLoader seenKeysLoader = SeenKeysLoader.INSTANCE;
    Intrinsics.checkNotNullParameter(seenKeysLoader, "initializer");
    seenKeys = LazyKt.lazy(seenKeysLoader);
  }

  public PromptTracker() {}

  public static void markSeen$default(
      PromptTracker promptTracker, String name, int count, int mask) {
    // In Kotlin's default-argument convention, bit 2 of mask means count was not passed, so it
    // falls back to 0.
    if ((mask & 2) != 0) {
      count = 0;
    }
    Intrinsics.checkNotNullParameter(name, "name");
    // Names stored in earlier sessions are in this set from its first load, so they are skipped
    // across restarts.
    if (((Set) seenKeys.getValue()).contains(name)) {
      return;
    }
    (g2.j.d() ? q1.b() : new k0()).a(name, count);
    ((Set) seenKeys.getValue()).add(name);
    SharedPreferences.Editor editor = ((SharedPreferences) prefs.getValue()).edit();
    Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
    // The stored value is never read back, because SeenKeysLoader uses only the keys; apply writes
    // the change to disk asynchronously.
    editor.putString(name, "1");
    editor.apply();
  }
}
