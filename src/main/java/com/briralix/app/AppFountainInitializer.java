/*
 * Jetpack App Startup initializer that, given any context, publishes the application context
 * globally, builds the preferences wrapper from it, and starts content loading in the background.
 * The content loader is launched as a coroutine in the global scope on the IO dispatcher, and its
 * Job is stored in ContentManager.job. It returns AppGlobals.instance.
 */
package com.briralix.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import shared.kit.app.AppGlobals;
import shared.kit.content.ContentLoadTask;
import shared.kit.content.ContentManager;
import shared.kit.prefs.Prefs;
import shared.kit.prefs.PrefsImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.startup.Initializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppFountainInitializer implements Initializer<Object> {
  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    // An empty list lets App Startup run this initializer without waiting on others;
    // ContentAppInitializer depends on it.
    return CollectionsKt.emptyList();
  }

  @Override
  public Object create(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    {
      // The application context lives as long as the process, unlike an activity context, so it
      // can be held in a static field.
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      Intrinsics.checkNotNullParameter(applicationContext, "<set-?>");

      AppGlobals.context = applicationContext;
    }

    {
      Intrinsics.checkNotNullParameter(context, "context");
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
      Prefs.prefs = new PrefsImpl(applicationContext);
    }

    {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences prefs = context.getSharedPreferences("content", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…t\", Context.MODE_PRIVATE)");

      // launch returns at once, so create finishes before loading completes; the stored Job is the
      // handle to that work.
      ContentManager.job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(),
          CoroutineStart.DEFAULT, new ContentLoadTask(context, null));
    }

    {
      Intrinsics.checkNotNullParameter(context, "context");

      Intrinsics.checkNotNullParameter(context, "context");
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

    // App Startup records this return value as the result of this initializer.
    return AppGlobals.instance;
  }
}
