/*
 * Tests for the push message service: messages are built from data pairs or a raw Firebase bundle,
 * handed to onMessageReceived, and the notifications posted through the shadowed
 * NotificationManager are inspected. A posted notification carries title, text, a channel sound
 * from a raw resource and an intent to the splash screen, while malformed data posts nothing. The
 * last test checks that a token from onNewToken is sent with the next log-in.
 */
package com.talbezo.customer.pushnotification

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.SplashScreenActivity
import com.talbezo.babyplus.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * Robolectric creates the service and runs onCreate on first use; JUnit gives each test a new
     * instance, so each test gets its own service.
     */
    private val service by lazy { Robolectric.setupService(MyFirebaseMessagingService::class.java) }
    private val manager get() = Host.app.getSystemService(NotificationManager::class.java)
    private val posted get() = shadowOf(manager).allNotifications
    /**
     * A data-only message holding exactly the given pairs; the builder's address is just the
     * required recipient.
     */
    private fun data(vararg fields: Pair<String, String>) =
        RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf(*fields)).build()
    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    @Test
    fun dataMessagePostsTitleTextSoundAndOpensSplash() {
        service.onMessageReceived(data("id" to "7", "msg" to "Order shipped", "cust_id" to "42", "cust_name" to "Ana"))
        val n = posted.single()
        assertEquals("Order shipped", n.text(Notification.EXTRA_TITLE))
        // Customer name, then the id in parentheses with inner spaces, then a trailing space.
        assertEquals("Ana( 42 ) ", n.text(Notification.EXTRA_TEXT))
        // The sound is read from the channel, where Android O and later keep it, not from the
        // notification.
        assertEquals(Uri.parse("android.resource://${Host.app.packageName}/${R.raw.sensation_alert}"),
            manager.getNotificationChannel(n.channelId).sound)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        // The pause makes the second message arrive at a later time, so a single channel
        // afterwards shows the channel id does not change between messages.
        Thread.sleep(1000)
        service.onMessageReceived(data("id" to "8", "msg" to "Order delivered", "cust_id" to "42", "cust_name" to "Ana"))
        assertEquals(listOf(n.channelId), manager.notificationChannels.map { it.id }) // a second later, the same channel
    }

    @Test
    fun idOneAndMalformedDataPostNothing() {
        // Id 1, a non-numeric id and a missing cust_name must each be dropped.
        val rest = arrayOf("msg" to "m", "cust_id" to "42")
        service.onMessageReceived(data("id" to "1", "cust_name" to "Ana", *rest))
        service.onMessageReceived(data("id" to "x", "cust_name" to "Ana", *rest))
        service.onMessageReceived(data("id" to "7", *rest))
        assertTrue(posted.isEmpty())
    }

    @Test
    fun notificationPayloadPostsItsBody() {
        val bundle = Bundle().apply {
            // Wire keys of a notification payload, so the message carries a notification body
            // rather than data.
            putString("from", "shop@fcm.googleapis.com"); putString("gcm.n.e", "1"); putString("gcm.n.body", "Sale today")
        }
        service.onMessageReceived(RemoteMessage(bundle))
        assertEquals("Sale today", posted.single().text(Notification.EXTRA_TEXT))
        assertEquals(R.raw.sensation_alert.toString(), manager.getNotificationChannel(posted.single().channelId).sound.lastPathSegment)
    }

    @Test
    fun newTokenIsSentWithTheNextLogIn() {
        // A fresh address each run, so registering never meets one already taken.
        val email = "push-${System.nanoTime()}@example.org"
        Host.register(email)
        // The token arrives before any log-in and must be kept until one happens.
        service.onNewToken("fcm-token-1")
        val login = Host.open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText("pw1")
        login.findViewById<View>(R.id.tvLogin).performClick()
        // The welcome toast marks the end of a successful log-in.
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Welcome" }
        assertEquals("fcm-token-1", Host.server.fcmIdOf(email))
    }
}
