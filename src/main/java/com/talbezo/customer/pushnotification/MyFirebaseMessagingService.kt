/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications. The data
 * payload is turned into JSON and, unless its id is 1, passed to sendPushNotification, which reads
 * the message, customer name and customer id and posts a notification that opens
 * SplashScreenActivity with the cr_notification extra. A message that also carries a notification
 * payload gets a second, plain notification titled with the sender. Both paths post on the channel
 * named by default_notification_channel_title and use notification ID 0, so each new notification
 * replaces the one shown before. Refreshed device tokens are stored through SharedPrefManager.
 */
package com.talbezo.customer.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.SplashScreenActivity
import com.talbezo.babyplus.pushnotification.SharedPrefManager

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val TAG = MyFirebaseMessagingService::class.java.simpleName
    var notifyID = 101
    /**
     * Overwritten with the id of each data message that reaches sendPushNotification, so it holds
     * the most recent one.
     */
    internal var id = 0
    internal var date_ : String? = null
    internal var container: Array<String>? = null
    /**
     * Filled on the first call to sendPushNotification and reused for every later message handled
     * by this service instance.
     */
    var notifManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "From: " + remoteMessage.from)

        try {

            val data = remoteMessage.data
            // The data map holds only strings, so getInt below parses them: "id" "3" gives 3 and a
            // notification is posted, while "1" skips it. A missing or non-numeric id throws, the
            // catch below takes it, and no data notification is posted.
            val json = JSONObject(data)

            // messages with id 1 get no custom notification
            if (json.getInt("id") != 1) {
                sendPushNotification(json)
            }

        } catch (e: Exception) {

        }

        // This check is independent of the data branch, so a message with both payloads posts
        // twice, and the second post replaces the first under the shared ID 0.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)

            // The same channel as the data notification's, made here too if none came before.
            val channelId = getString(R.string.default_notification_channel_title)
            // Notification channels exist only from Android O, and on those versions the
            // notification needs the channel to exist before it is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
                mChannel.enableVibration(true)
                mChannel.setSound(Uri.parse("android.resource://$packageName/${R.raw.sensation_alert}"),
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(mChannel)
            }
            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(remoteMessage.from)
                .setContentText(remoteMessage.notification!!.body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build()

            NotificationManagerCompat.from(applicationContext).notify(0, notification)
        }
    }

    private fun sendPushNotification(json: JSONObject?) {

        try {

            // Any missing key makes getString or getInt throw a JSONException, which is logged
            // below, and nothing is posted.
            val message = json!!.getString("msg")
            val customerId = json.getString("cust_id")
            val customerName = json.getString("cust_name")
            id = json.getInt("id")

            // One channel, its ID and name both this title, carries every data notification.
            val channelId = getString(R.string.default_notification_channel_title)
            val soundUri = Uri.parse("android.resource://$packageName/${R.raw.sensation_alert}")

            // With cust_name X and cust_id 42, the text shown is "X( 42 ) ".
            val summary = "$customerName( $customerId ) "

            if (notifManager == null) {
                notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            val builder: NotificationCompat.Builder

            // Both branches build the same notification. From Android O, the sound, vibration and
            // importance come from the channel, and the builder's own sound, vibration and
            // priority settings apply only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // Later messages reuse the channel already created.
                if (notifManager!!.getNotificationChannel(channelId) == null) {
                    val mChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

                    mChannel.enableVibration(true)
                    mChannel.setSound(soundUri, audioAttributes)
                    notifManager!!.createNotificationChannel(mChannel)
                }

                builder = NotificationCompat.Builder(this, channelId)

                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.putExtra("cr_notification", true)
                // CLEAR_TOP together with SINGLE_TOP brings back a SplashScreenActivity already in
                // the task, clearing the activities above it and handing it the intent, rather
                // than stacking a new copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

                // The vibration pattern alternates wait and buzz lengths in milliseconds, starting
                // with a 100 ms wait.
                builder.setContentTitle(message)
                    .setSmallIcon(R.drawable.logo)
                    .setContentText(summary)
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setTicker("Order Status Updated")
                    .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            } else {

                builder = NotificationCompat.Builder(this, channelId)

                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.putExtra("cr_notification", true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)

                builder.setContentTitle(message)
                    .setSmallIcon(R.drawable.logo)
                    .setContentText(summary)
                    .setSound(soundUri)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                    .setContentIntent(pendingIntent)
                    .setTicker("Order Status Updated")
                    .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
                    .priority = Notification.PRIORITY_MAX
            }

            // Will display the notification in the notification bar
            val notification = builder.build()
            // The fixed ID 0 means only the latest notification stays in the shade.
            notifManager!!.notify(0, notification)

        } catch (e: JSONException) {
            Log.e(TAG, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

    }

    /**
     * Firebase calls this whenever the registration token changes, and the new token is saved
     * through SharedPrefManager.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.i("SSSS", "Device token refreshed")
        SharedPrefManager.getInstance(applicationContext).saveDeviceToken(token)
    }
}
