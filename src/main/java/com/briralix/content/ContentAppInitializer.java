package com.briralix.content;

import android.content.Context;

import com.briralix.app.AppFountainInitializer;

import shared.kit.app.AppGlobals;
import shared.kit.app.ContentConfig;
import shared.kit.content.ContentModule;
import shared.kit.res.Ids;
import shared.kit.res.Layouts;
import d.e.b.d.f0.h_2;

import androidx.startup.Initializer;

import i.o.b.g_2;

import java.util.List;

public final class ContentAppInitializer implements Initializer<Object> {

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return h_2.z0(AppFountainInitializer.class);
  }

  @Override public Object create(Context context) {
    g_2.e(context, "context");

    {
      // AppGlobals.config is replaced on every call, pairing the main activity layout with the nav
      // host fragment id.
      AppGlobals.config = new ContentConfig(Layouts.activity_main, Ids.nav_host_fragment);
    }

    return ContentModule.INSTANCE;
  }
}
