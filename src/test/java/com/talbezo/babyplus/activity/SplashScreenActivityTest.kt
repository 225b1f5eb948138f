/*
 * Checks the launcher entry: the package's launch intent opens SplashScreenActivity, which after a
 * delay starts the choice screen or the dashboard depending on the stored login flag.
 */
package com.talbezo.babyplus.activity

import com.talbezo.babyplus.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @Test
    fun launcherOpensChoiceScreenWithoutLoginFlagAndDashboardWithIt() {
        for ((loggedIn, next) in listOf(false to LoginSignupActivity::class.java, true to DashboardActivity::class.java)) {
            Host.sp.setIsloggedIn(loggedIn)
            val launch = Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!
            assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
            val splash = Host.open(SplashScreenActivity::class.java, launch)
            // Lets 2500 ms pass; the next screen must be started and the splash finishing within
            // that time.
            Host.idleFor(2500)
            assertEquals(next.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertTrue(splash.isFinishing)
        }
    }
}
