/*
 * Subclasses call startApp in their own setup or tests, after JUnit has run resetStatics. The
 * content load must end, found through awaitLoad's polling of ContentManager.job, before
 * MainActivity is launched, so onCreate already finds the settings. Activities built by launch are
 * kept in started so recreate can reuse the latest one and destroyActivities can end them all.
 */
package com.briralix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import app.content.LoadedContent;
import app.core.settings.SettingsRepository;

import com.briralix.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shared.kit.content.ContentManager;

/**
 * The host's part of starting the app, as Android does it: androidx.startup's provider runs the
 * manifest's initializers, then MainActivity is launched. Robolectric keeps static state between
 * tests, so each start clears the singletons first, and every activity is destroyed afterwards.
 */
public abstract class AppHost {
  /**
   * Kept in launch order; recreate takes the last one.
   */
  private final List<ActivityController<MainActivity>> started = new ArrayList<>();

  @Before
  public void resetStatics() throws Exception {
    // Clearing AppInitializer's instance makes androidx.startup run the initializers again in this
    // test instead of treating them as done.
    setStatic("androidx.startup.AppInitializer", "sInstance");
    // Both WorkManager instances are cleared so each test's initializers build them afresh.
    setStatic("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
    setStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
    // Without this, a MainActivity launched before the load would find the previous test's
    // content.
    SettingsRepository.settings.setValue(null);
    LoadedContent.state.setValue(null);
  }

  @After
  public void destroyActivities() {
    for (ActivityController<MainActivity> controller : started) {
      // Destroying also removes the activities' observers from the static LiveData, which outlives
      // each test.
      controller.pause().stop().destroy();
    }
  }

  /** Runs the manifest's initializers and waits until the content load has finished. */
  public static void runInitializers() throws InterruptedException {
    // The authority is the app id followed by .androidx-startup, the one androidx.startup gives
    // its InitializationProvider.
    Robolectric.setupContentProvider(InitializationProvider.class, "com.briralix.androidx-startup");
    awaitLoad();
  }

  public static void awaitLoad() throws InterruptedException {
    // Waits at most 1000 × 10 ms, which is 10 s, while the job is active, then goes on even if the
    // job has not ended.
    for (int i = 0; i < 1000 && ContentManager.job.isActive(); i++) {
      Thread.sleep(10);
    }
    // idle runs the postValue the load queued on the main looper, so settings holds the content
    // afterwards.
    idle();
  }

  /** Launches MainActivity and lets it settle. */
  public MainActivity launch() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    started.add(controller);
    // setup takes the activity through create, start, resume and visible.
    controller.setup();
    idle();
    return controller.get();
  }

  /** Makes the last launched activity again, as a rotation does. */
  public MainActivity recreate() {
    ActivityController<MainActivity> controller = started.get(started.size() - 1);
    // The controller then holds the new activity, so get returns the remade one.
    controller.recreate();
    idle();
    return controller.get();
  }

  /** Starts the app as Android does: initializers first, then MainActivity. */
  public MainActivity startApp() throws InterruptedException {
    runInitializers();
    return launch();
  }

  public static void idle() {
    // Runs every task on the main looper that is due now, without moving the clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void setStatic(String className, String field) throws Exception {
    // Passing false keeps the class's static initializer from running just so a field can be
    // cleared; setAccessible is needed because the fields are not public.
    Field f = Class.forName(className, false, AppHost.class.getClassLoader()).getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, null);
  }
}
