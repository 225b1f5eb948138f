/*
 * Runs the login screen: it shows a full-screen window, checks the email and password fields when
 * the login button is tapped, and passes the values to a LoginPresenter. The presenter gets the
 * typed text through saveCredentials before postLogin, which reads it, so the two calls must come
 * in that order. When the presenter reports a successful login it calls goToDashboard, which opens
 * the dashboard and closes the login screen.
 */
package com.talbezo.babyplus.activity.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.shape.CornerFamily
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.activity.WesternBaseActivity
import com.talbezo.babyplus.databinding.ActivityLoginBinding
import com.talbezo.babyplus.utility.Utils

class LoginActivity : WesternBaseActivity(), View.OnClickListener, LoginContract.View {

    lateinit var mBinding: ActivityLoginBinding
    lateinit var presenter: LoginContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setupUI(findViewById(R.id.parent))
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        presenter = LoginPresenter(this)
        val lp = window.attributes
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it; short-edges
        // mode lets the full-screen layout extend into a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        handleEvents()
    }

    private fun handleEvents() {
        val radius = resources.getDimension(R.dimen.default_corner_radius)
        // Round only the bottom corners of the image
        mBinding.ivImage.shapeAppearanceModel = mBinding.ivImage.shapeAppearanceModel.toBuilder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        mBinding.tvLogin.setOnClickListener(this);
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvLogin -> {
                // Email is checked first and password only if email passes; if either check fails,
                // nothing is sent.
                if (Utils.validateEditText(mBinding.etEmail, applicationContext)) {
                    if (Utils.validateEditText(
                            mBinding.etPassword,
                            applicationContext
                        )
                    ) {
                        // Must run before postLogin, because postLogin reads the credentials
                        // stored here.
                        presenter.saveCredentials(
                            mBinding.etEmail.text.toString(),
                            mBinding.etPassword.text.toString()
                        )
                        presenter.postLogin();
                    }
                }
            }
        }
    }

    override fun goToDashboard() {
        startActivity(Intent(applicationContext, DashboardActivity::class.java))
        // finishAffinity also closes the activities below this one in the task, so pressing Back
        // on the dashboard does not return to login.
        finishAffinity()
    }

    override fun showMessage(message: String) {
    }

}
