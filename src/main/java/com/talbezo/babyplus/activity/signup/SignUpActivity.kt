/*
 * Sign-up screen. It collects name, email, phone, password and country, and checks them in a fixed
 * order. Only input that passes every check goes to a SignupPresenter, which is built with this
 * activity as its view. The presenter can then show messages or send the user to login. The window
 * is set translucent and fullscreen, and may draw into display cutouts.
 */
package com.talbezo.babyplus.activity.signup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.WesternBaseActivity
import com.talbezo.babyplus.activity.login.LoginActivity
import com.talbezo.babyplus.databinding.ActivitySignUpBinding
import com.talbezo.babyplus.utility.Utils

class SignUpActivity : WesternBaseActivity(), View.OnClickListener, SignupContract.View {
    /**
     * finishAffinity closes this activity and the ones below it in the task, so pressing back
     * after sign-up does not come back here.
     */
    override fun goToLoginScreen() {
        startActivity(Intent(applicationContext, LoginActivity::class.java))
        finishAffinity()
    }

    override fun showMessage(message: String) {
        Utils.toast(applicationContext , message)
    }

    lateinit var mBinding: ActivitySignUpBinding
    lateinit var presenter: SignupContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sign_up)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        setupUI(findViewById(R.id.parent))
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        presenter = SignupPresenter(this)

        val lp: WindowManager.LayoutParams = window.attributes
        // The cutout mode field exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES // Support  api 28+
        }

        handleEvents()
    }

    private fun handleEvents() {
        mBinding.tvSignUp.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.tvSignUp -> {

                // Each field must pass validateEditText in this order; the first one that fails
                // stops the chain with no toast from this method.
                if (Utils.validateEditText(mBinding.etFirstName, applicationContext)) {
                    if (Utils.validateEditText(mBinding.etLastName, applicationContext)) {
                        if (Utils.validateEditText(mBinding.etEmail, applicationContext)) {
                            if (Utils.validateEditText(mBinding.etPhone, applicationContext)) {
                                if (Utils.validateEditText(mBinding.etPassword, applicationContext)) {
                                    if (Utils.validateEditText(mBinding.etConfirmPassword, applicationContext)) {

                                        // The format check runs only after all six fields are
                                        // non-empty by validateEditText's rules.
                                        if (Utils.isValidEmail(mBinding.etEmail.text.toString())) {

                                            // The phone needs at least 9 characters: "12345678"
                                            // (8) is rejected, "123456789" passes.
                                            if (mBinding.etPhone.text.toString().length > 8) {

                                                // Exact, case-sensitive string equality; "Pass1" and
                                                // "pass1" do not match.
                                                if (mBinding.etPassword.text.toString() == mBinding.etConfirmPassword.text.toString()) {
                                                    // postSignup takes no arguments, so it can only use
                                                    // what saveCredentials hands over just before; the
                                                    // country is the picker's English name.
                                                    presenter.saveCredentials(
                                                        mBinding.etFirstName.text.toString(),
                                                        mBinding.etLastName.text.toString(),
                                                        mBinding.etEmail.text.toString(),
                                                        mBinding.etPhone.text.toString(),
                                                        mBinding.etPassword.text.toString(),
                                                        mBinding.ccpCountry.selectedCountryEnglishName
                                                    )
                                                    presenter.postSignup()
                                                } else
                                                    Utils.toast(applicationContext, "Password not matching")
                                            } else
                                                Utils.toast(
                                                    applicationContext,
                                                    "Please enter a valid phone number"
                                                )
                                        } else
                                            Utils.toast(applicationContext, "Invalid email address")

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
