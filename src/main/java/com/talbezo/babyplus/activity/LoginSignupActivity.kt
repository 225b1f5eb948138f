/*
 * Shows the entry screen with three choices: log in, sign up, or explore without an account.
 * onCreate binds the layout and applies the same full-screen and notch window settings as the
 * other screens. It then routes all three buttons to one click handler, which switches on the view
 * id.
 */
package com.talbezo.babyplus.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.login.LoginActivity
import com.talbezo.babyplus.activity.signup.SignUpActivity
import com.talbezo.babyplus.databinding.ActivityLoginSignupBinding

class LoginSignupActivity : WesternBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityLoginSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_signup)
        setupUI(findViewById(R.id.parent))

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) //set layout fullscreen

        val attributes = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } //Check for device's notch settings and apply

        handleEvents()
    }

    private fun handleEvents() {
        mBinding.btnLogin.setOnClickListener(this)
        mBinding.btnSignup.setOnClickListener(this)
        mBinding.tvExplore.setOnClickListener(this)
    }

    /**
     * Login and sign-up leave this screen on the back stack, so returning from them comes back
     * here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLogin -> {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
            }
            R.id.btnSignup -> {
                startActivity(Intent(applicationContext, SignUpActivity::class.java))
            }
            // Explore starts the dashboard and calls sp.setUserToken with an empty string.
            // finishAffinity then closes this activity and any activities below it in the task, so
            // Back from the dashboard does not return here.
            R.id.tvExplore -> {
                startActivity(Intent(applicationContext, DashboardActivity::class.java))
                sp.setUserToken("")
                finishAffinity()
            }
        }
    }
}
