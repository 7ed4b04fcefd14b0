package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import shared.kit.app.AppGlobals;

import i.o.b.g_2;

public final class PrefsLoader extends i.o.b.h_2 implements i.o.a.a<SharedPreferences> {
  public static final PrefsLoader INSTANCE = new PrefsLoader();

  public PrefsLoader() {
    super(0);
  }

  @Override
  public Object invoke()  {
    Context context = AppGlobals.context;
    if (context == null) {
      g_2.l("appContext");
      throw null;
    }
    return context.getSharedPreferences("convs", 0);
  }
}
