/*
 * Second startup stage: it runs after AppFountainInitializer, then sets AppGlobals.config to pair
 * the main activity layout with the navigation host fragment id, and returns the ContentModule
 * singleton.
 */
package com.briralix.content;

import android.content.Context;

import com.briralix.app.AppFountainInitializer;

import shared.kit.app.AppGlobals;
import shared.kit.app.ContentConfig;
import shared.kit.content.ContentModule;
import shared.kit.res.Ids;
import shared.kit.res.Layouts;
import kotlin.collections.CollectionsKt;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentAppInitializer implements Initializer<Object> {

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    // Listing this class makes App Startup create it first.
    return CollectionsKt.listOf(AppFountainInitializer.class);
  }

  @Override public Object create(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    {
      AppGlobals.config = new ContentConfig(Layouts.activity_main, Ids.nav_host_fragment);
    }

    return ContentModule.INSTANCE;
  }
}
