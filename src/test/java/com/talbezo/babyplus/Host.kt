package com.talbezo.babyplus

import android.os.Looper
import com.talbezo.babyplus.utility.AppContants
import org.robolectric.Shadows.shadowOf
import shopapi.ShopApiServer

/** The host's part for tests and the start: the shop API stand-in, and the main looper's turns. */
object Host {
    val server: ShopApiServer by lazy {
        // Retrofit and OkHttp take their device paths (callbacks on the main looper) on "Dalvik".
        System.setProperty("java.vm.name", "Dalvik")
        ShopApiServer.start(0).also { AppContants.BASE_URL = it.baseUrl() }
    }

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
}
