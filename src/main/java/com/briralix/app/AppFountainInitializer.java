package com.briralix.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import shared.kit.app.AppGlobals;
import shared.kit.content.ContentLoadTask;
import shared.kit.content.ContentManager;
import shared.kit.prefs.Prefs;
import shared.kit.prefs.PrefsImpl;
import d.e.b.d.f0.h_2;

import e.a.k0;
import e.a.u0;

import androidx.startup.Initializer;

import i.l.c;
import i.o.b.g_2;

import java.util.List;

public final class AppFountainInitializer implements Initializer<Object> {
  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return c.e;
  }

  @Override
  public Object create(Context context) {
    g_2.e(context, "context");

    {
      // The application context is stored rather than the given one, since it lives as long as the
      // process and holds no activity.
      Context applicationContext = context.getApplicationContext();
      g_2.d(applicationContext, "context.applicationContext");
      g_2.e(applicationContext, "<set-?>");

      AppGlobals.context = applicationContext;
    }

    {
      g_2.e(context, "context");
      Context applicationContext = context.getApplicationContext();
      g_2.d(applicationContext, "context.applicationContext");
      // Prefs is rebuilt on every call, replacing any earlier instance.
      Prefs.prefs = new PrefsImpl(applicationContext);
    }

    {
      ContentManager manager = ContentManager.INSTANCE;
      g_2.e(context, "context");
      SharedPreferences prefs = context.getSharedPreferences("content", Context.MODE_PRIVATE);
      g_2.d(prefs, "context.getSharedPrefere…t\", Context.MODE_PRIVATE)");

      // The load task gets the context as passed, not the application context; its handle is kept
      // in ContentManager.job, replacing any earlier one.
      ContentManager.job = h_2.y0(u0.e, k0.b_3, null,
          new ContentLoadTask(context, null), 2, null);
    }

    {
      ContentManager manager = ContentManager.INSTANCE;

      g_2.e(context, "context");

      ContentManager manager2 = ContentManager.INSTANCE;
      g_2.e(context, "context");
    }

    {
      // Writes the current font settings back unchanged.
      Typeface typeface = h.a.a.a.b;
      int fontStyle = h.a.a.a.c;
      boolean fontEnabled = h.a.a.a.d;

      h.a.a.a.b = typeface;
      h.a.a.a.c = fontStyle;
      h.a.a.a.d = fontEnabled;
    }

    return AppGlobals.instance;
  }
}
