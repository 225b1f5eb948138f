package com.talbezo.babyplus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talbezo.babyplus.helper.WesternSP
import com.talbezo.babyplus.utility.AppContants
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopapi.ShopApiServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The host's part for tests and the start: the shop API stand-in, and the main looper's turns. */
object Host {
    val server: ShopApiServer by lazy {
        // Retrofit and OkHttp take their device paths (callbacks on the main looper) on "Dalvik".
        System.setProperty("java.vm.name", "Dalvik")
        ShopApiServer.start(0).also { AppContants.BASE_URL = it.baseUrl() }
    }
    val app get() = RuntimeEnvironment.getApplication()
    val sp get() = WesternSP(app)

    /** Turns the main looper until [done] holds, so that the app's calls come back. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
        server
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets calls whose answer changes nothing on screen come back. */
    fun settle() {
        val end = System.currentTimeMillis() + 700
        waitFor { System.currentTimeMillis() > end }
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        server
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the screen that [from] started, which must be of [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(type, intent)
    }

    /** Posts straight to the stand-in, as another client of the shop would. */
    fun post(path: String, json: String? = null, form: Map<String, String> = emptyMap(), token: String = ""): JsonObject {
        val body = json?.toRequestBody() ?: FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", token).post(body).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser().parse(it.body!!.string()).asJsonObject }
    }

    /** Registers [email] on the stand-in, with the password "pw1". */
    fun register(email: String) = post("signup-submit/", form = mapOf("first_name" to "Ana", "last_name" to "Lee",
        "email" to email, "contact_number" to "0501234567", "password" to "pw1", "country" to "Oman"))

    /** Registers [email] on the stand-in and stores its session in the app, as a log-in would. */
    fun loggedIn(email: String): String {
        register(email)
        val token = "JWT " + post("login-submit/", form = mapOf("email" to email, "password" to "pw1", "fcm_id" to ""))["token"].asString
        sp.setIsloggedIn(true)
        sp.setUserToken(token)
        return token
    }

    /** ApiClient's cached Retrofit, swapped while [held] or [offline] runs. */
    private val retrofit = ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }

    /** Runs [block] with the shop's answers held back; they come back once it ends. */
    fun held(block: () -> Unit) {
        val online = retrofit.get(null)
        val gate = CountDownLatch(1)
        val client = OkHttpClient.Builder().addInterceptor { gate.await(); it.proceed(it.request()) }.build()
        retrofit.set(null, Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create()).build())
        try { block() } finally { retrofit.set(null, online); gate.countDown() }
    }

    /** Runs [block] with the shop's server out of reach. */
    fun offline(block: () -> Unit) {
        val online = retrofit.get(null)
        AppContants.BASE_URL = "http://127.0.0.1:1/"
        retrofit.set(null, null)
        try { block() } finally { retrofit.set(null, online); AppContants.BASE_URL = server.baseUrl() }
    }
}
