/*
 * Shows one notification each time this WorkManager job runs. Its title is the "msg" string from
 * the job's input data, and tapping it opens MainActivity. doWork blocks its background thread
 * while the notification is built and posted on the main dispatcher, then reports success. On
 * Android O and later the channel is registered before each post, because a notification there
 * needs an existing channel. Every post uses id 1234 with no tag, so each run replaces the
 * previous notification instead of adding another.
 */
package com.briralix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.briralix.R
import com.briralix.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A work manager worker that displays notifications
 */
class NotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // If "msg" is missing or is not a String, text is null and the notification is posted
        // without a title.
        val text = inputData.keyValueMap["msg"] as? String
        // runBlocking keeps doWork from returning until the main-thread block has finished
        // posting, so the success result comes after the post.
        runBlocking {
            withContext(Dispatchers.Main) {
                // Makes a notification
                val notificationMgr = NotificationManagerCompat.from(applicationContext)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    // Registering a channel id that already exists does not create a second
                    // channel, so doing this on every run is allowed.
                    val channel = NotificationChannel(channelId, channelName, importance).apply {
                        description = channelDescription
                    }
                    // Register the channel with the system
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationMgr.createNotificationChannel(channel)
                    }
                }


                // tapping the notification opens the main activity
                val myIntent = Intent(applicationContext, MainActivity::class.java)
                // With request code 0 and FLAG_UPDATE_CURRENT, every run reuses one PendingIntent
                // and updates its extras. Android 12 requires a mutability flag.
                val pending: PendingIntent = PendingIntent.getActivity(
                    applicationContext, 0,
                    myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The two-argument getColor with a theme exists only from API 23 (M), so older
                // devices use the one-argument form.
                val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    applicationContext.resources.getColor(R.color.colorPrimary, null)
                } else {
                    applicationContext.resources.getColor(R.color.colorPrimary)
                }
                val builder = NotificationCompat.Builder(applicationContext, channelId)
                    .setContentTitle(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .setColor(color)

                val notification = builder.build()

                notificationMgr.notify(null, 1234, notification)
            }
        }

        // Success is returned even when msg was absent, so a missing message does not make
        // WorkManager retry the job.
        return Result.success()
    }

    /**
     * Property initializers run during construction, before WorkManager calls doWork, so these
     * values are set when the channel is built.
     */
    val channelId = "af_reminder"
    val channelName = "Reminders"
    val channelDescription = "Important reminders from this app"


}
