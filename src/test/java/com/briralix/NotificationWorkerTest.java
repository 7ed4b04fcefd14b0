/*
 * Checks that NotificationWorker, when run through WorkManager, posts a single reminder with the
 * expected channel, title, colour, icon and immutable tap intent to MainActivity. A second run
 * must still leave exactly one notification. The private run helper enqueues each request and
 * polls its WorkInfo until it reaches a terminal state, then asserts that the work succeeded.
 * Posted notifications are read back through Robolectric's shadow of NotificationManager.
 */
package com.briralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.briralix.activity.MainActivity;
import com.briralix.service.NotificationWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest extends AppHost {
  private static void run(OneTimeWorkRequest request) throws Exception {
    WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    workManager.enqueue(request);
    // Polls at most 1000 times with a 10 ms sleep between passes, so the wait is at least ten
    // seconds plus the time spent in idle() before the test gives up. Each pass reads the WorkInfo
    // synchronously through the future's get().
    for (int i = 0; i < 1000; i++) {
      idle();
      WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
      // info is null while the id is still unknown. isFinished is also true for FAILED and
      // CANCELLED, so either of those fails the equality assertion at once instead of looping on.
      if (info != null && info.getState().isFinished()) {
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        return;
      }
      Thread.sleep(10);
    }
    throw new AssertionError("the work did not finish");
  }

  @Test
  public void theReminderOpensMainActivityAndReplacesTheLastOne() throws Exception {
    runInitializers();
    Application app = RuntimeEnvironment.getApplication();
    // The "msg" input data becomes the notification's title, as the EXTRA_TITLE assertion below
    // checks.
    run(new OneTimeWorkRequest.Builder(NotificationWorker.class)
        .setInputData(new Data.Builder().putString("msg", "Time to watch").build()).build());
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Reminders", manager.getNotificationChannel(notification.getChannelId()).getName());
    assertEquals("Time to watch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(app.getColor(R.color.colorPrimary), notification.color);
    assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
    assertEquals(MainActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    // isImmutable reports whether the PendingIntent was created with FLAG_IMMUTABLE.
    assertTrue(shadowOf(notification.contentIntent).isImmutable());

    // This request carries no input data, so the title extra is expected to be null. A count that
    // is still 1 shows that the first notification did not remain alongside the new one.
    run(new OneTimeWorkRequest.Builder(NotificationWorker.class).build());
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    assertNull(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
  }
}
