/*
 * Drives the account screens end to end under Robolectric: the choice screen, sign-up and its
 * validation order, log-in and the stored session, and the profile tab's rows and logout. Fields
 * are filled and buttons clicked through the type and tap helpers. Each server reply is awaited
 * with Host.waitFor on a toast, dialog or view before asserting. A successful sign-up starts
 * LoginActivity, which Host.follow takes up, and session values are read back from Host.sp.
 */
package com.talbezo.babyplus.activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.login.LoginActivity
import com.talbezo.babyplus.activity.signup.SignUpActivity
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun android.app.Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Fills all six fields and taps sign-up without waiting, so callers await the result toast
     * themselves. confirm defaults to password, so the pair matches unless a test overrides it.
     * The names and phone are fixed, which is why later tests expect those values for every
     * account.
     */
    private fun signUp(email: String, password: String = "secret1", confirm: String = password, phone: String = "0501234567"): SignUpActivity {
        val screen = Host.open(SignUpActivity::class.java)
        screen.type(R.id.etFirstName, "Mira"); screen.type(R.id.etLastName, "Hale"); screen.type(R.id.etEmail, email)
        screen.type(R.id.etPhone, phone); screen.type(R.id.etPassword, password); screen.type(R.id.etConfirmPassword, confirm)
        screen.tap(R.id.tvSignUp)
        return screen
    }

    private fun logIn(email: String, password: String): LoginActivity {
        val screen = Host.open(LoginActivity::class.java)
        screen.type(R.id.etEmail, email); screen.type(R.id.etPassword, password)
        screen.tap(R.id.tvLogin)
        return screen
    }

    @Test
    fun choiceScreenOpensLoginSignUpAndExploresAsGuest() {
        // A token is stored first so that exploring as a guest can be seen clearing it to an empty
        // string.
        Host.sp.setUserToken("JWT old")
        val choice = Host.open(LoginSignupActivity::class.java)
        choice.tap(R.id.btnLogin)
        // nextStartedActivity removes the intent it returns, so each assertion sees what the tap
        // just before it started.
        assertEquals(LoginActivity::class.java.name, shadowOf(choice).nextStartedActivity.component!!.className)
        choice.tap(R.id.btnSignup)
        assertEquals(SignUpActivity::class.java.name, shadowOf(choice).nextStartedActivity.component!!.className)
        choice.tap(R.id.tvExplore)
        assertEquals(DashboardActivity::class.java.name, shadowOf(choice).nextStartedActivity.component!!.className)
        assertEquals("", Host.sp.userToken)
        assertTrue(choice.isFinishing)
    }

    @Test
    fun signUpThenLogInLandsOnDashboardWhoseProfileShowsTheUser() {
        val signUp = signUp("mira@example.org")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Please Login to continue" }
        val login = Host.follow(signUp, LoginActivity::class.java)
        assertTrue(signUp.isFinishing)

        login.type(R.id.etEmail, "mira@example.org"); login.type(R.id.etPassword, "secret1")
        login.tap(R.id.tvLogin)
        // The progress dialog is already up when the tap returns, before any reply, and after the
        // welcome toast it must be gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Welcome" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val dashboard = Host.follow(login, DashboardActivity::class.java)
        // Page 4 is the profile tab, after home, search, notifications and favourites; its fields
        // fill in only once the tab loads, hence the null-safe wait.
        dashboard.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 4
        Host.waitFor { dashboard.findViewById<TextView>(R.id.tvUserName)?.text == "Mira Hale" }
        assertEquals("0501234567", dashboard.findViewById<TextView>(R.id.tvUserContact).text)
        assertEquals("mira@example.org", dashboard.findViewById<TextView>(R.id.tvUserEmail).text)
    }

    @Test
    fun signUpChecksEachRuleInOrderWithItsMessage() {
        val empty = Host.open(SignUpActivity::class.java)
        val fields = listOf(R.id.etFirstName, R.id.etLastName, R.id.etEmail, R.id.etPhone, R.id.etPassword, R.id.etConfirmPassword)
        val values = listOf("Mira", "Hale", "mira", "12345678", "abc", "ABC")
        // Each pass taps with field i and all later fields empty. Field i must carry an error and
        // none after it may, so checking stops at the first empty field in layout order. Field i
        // then gets a value that passes the empty check, though some of these values fail later
        // rules.
        fields.forEachIndexed { i, id ->
            empty.tap(R.id.tvSignUp)
            assertTrue(empty.findViewById<EditText>(id).error != null)
            fields.drop(i + 1).forEach { assertNull(empty.findViewById<EditText>(it).error) }
            empty.type(id, values[i])
        }
        // Each pair is the field to fix and the toast expected before the fix, in rule order:
        // "mira" is no email, the 8-digit phone is refused but the 9-digit one accepted, and "abc"
        // against "ABC" shows the passwords are compared case-sensitively.
        for ((fix, message) in listOf(
            (R.id.etEmail to "rules@example.org") to "Invalid email address",
            (R.id.etPhone to "123456789") to "Please enter a valid phone number",
            (R.id.etConfirmPassword to "abc") to "Password not matching")) {
            empty.tap(R.id.tvSignUp)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            empty.type(fix.first, fix.second)
        }
        empty.tap(R.id.tvSignUp)
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Please Login to continue" }
    }

    @Test
    fun takenEmailShowsServersMessageAndStays() {
        val first = signUp("taken@example.org")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Please Login to continue" }
        // Takes the first sign-up's log-in intent off the queue, so the later null check concerns
        // only the second attempt.
        shadowOf(first).nextStartedActivity
        // Only the first letter's case differs, yet the duplicate message is expected, so emails
        // are matched regardless of case.
        val again = signUp("Taken@example.org")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Email already registered" }
        assertNull(shadowOf(again).nextStartedActivity)
        assertFalse(again.isFinishing)
    }

    @Test
    fun logInStoresTheSessionAndRefusedLogInLeavesItEmpty() {
        val signUp = signUp("sam@example.org", password = "pw-sam")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Please Login to continue" }
        shadowOf(signUp).nextStartedActivity

        val refused = logIn("sam@example.org", "wrong")
        Host.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(refused).nextStartedActivity)
        assertFalse(Host.sp.isLoggedIn)
        assertEquals("", Host.sp.userToken)
        assertEquals("", Host.sp.userName)

        val login = logIn("sam@example.org", "pw-sam")
        // peek leaves the intent queued; by the time the dashboard is started, the session must
        // already be stored.
        Host.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val sp = Host.sp
        assertTrue(sp.isLoggedIn)
        assertEquals("Mira Hale", sp.userName)
        assertEquals("sam@example.org", sp.userEmail)
        assertEquals("pw-sam", sp.userPassword)
        assertEquals("0501234567", sp.userContact)
        // The stored country must be the picker's default, read here from a fresh sign-up screen.
        assertEquals(Host.open(SignUpActivity::class.java).findViewById<com.hbb20.CountryCodePicker>(R.id.ccpCountry).selectedCountryEnglishName, sp.userCountry)
        // 36 hex digits and hyphens after the JWT prefix is the UUID text form, 8-4-4-4-12.
        assertTrue(sp.userToken.matches(Regex("JWT [0-9a-f-]{36}")))
        assertTrue(login.isFinishing)
    }

    @Test
    fun profileRowsSayComingSoonAndLogoutClearsTheFlag() {
        Host.sp.setIsloggedIn(true)
        val dashboard = Host.open(DashboardActivity::class.java,
            android.content.Intent(Host.app, DashboardActivity::class.java).putExtra(AppContants.mTAB_POSITION, 4))
        for (row in listOf(R.id.llMyOrders, R.id.llMyBasket, R.id.llMyAddresses)) {
            // Cleared before each tap so the latest toast is this row's, not one left from the
            // previous row.
            ShadowToast.reset()
            dashboard.tap(row)
            assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast())
        }
        dashboard.tap(R.id.llLogout)
        assertFalse(Host.sp.isLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertTrue(dashboard.isFinishing)
    }
}
