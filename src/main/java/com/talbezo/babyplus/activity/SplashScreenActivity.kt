/*
 * Plays an entrance animation for 2.5 seconds, then opens either the dashboard or the
 * login/sign-up screen depending on sp.getIsLoggedIn(). It finishes itself afterwards so it is not
 * left on the back stack.
 */
package com.talbezo.babyplus.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.talbezo.babyplus.R

class SplashScreenActivity : WesternBaseActivity() {

    /**
     * The delay is in milliseconds and is converted to Long for postDelayed.
     */
    val SPLASH_DISPLAY_LENGTH = 2500
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        setupUI(findViewById(R.id.parent))
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) //set layout fullscreen

        val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.hyperspace_jump)
        frameLayout.startAnimation(animation)

        val attributes = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } //Check for device's notch settings and apply

        // The Handler is created on the main thread in onCreate, so the runnable runs on the main
        // thread while the animation plays during the delay.
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The login check is made when the delay ends, not when onCreate runs.
                if (sp.getIsLoggedIn()) {
                    startActivity(Intent(applicationContext, DashboardActivity::class.java))
                } else {
                    startActivity(Intent(applicationContext, LoginSignupActivity::class.java))
                }
                /* Remove this runnable from the handler's queue */
                handler.removeCallbacks(this)
                finish()
            }
        }, SPLASH_DISPLAY_LENGTH.toLong())
    }
}
