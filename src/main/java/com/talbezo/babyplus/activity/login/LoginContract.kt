/*
 * Pairs the login view's display callbacks with the presenter's credential and request calls.
 */
package com.talbezo.babyplus.activity.login

interface LoginContract {

    interface View {

        fun showMessage(message: String)

        fun goToDashboard()

        fun dismissProgress()

        fun showProgress()

    }

    interface Presenter {

        fun postLogin()

        fun saveCredentials(username: String, password: String)


    }


}
