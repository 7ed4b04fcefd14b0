package app.prefs;

import android.content.SharedPreferences;

import i.o.b.g_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SeenKeysLoader extends i.o.b.h_2 implements i.o.a.a<Set<String>> {
  public static final SeenKeysLoader INSTANCE = new SeenKeysLoader();

  public SeenKeysLoader() {
    super(0);
  }

  @Override
  public Object invoke()  {
    PromptTracker promptTracker = PromptTracker.INSTANCE;
    Set keys = ((SharedPreferences) PromptTracker.prefs.getValue()).getAll().keySet();
    g_2.e(keys, "$this$toMutableSet");
    return new LinkedHashSet<>(keys);
  }
}
