/*
 * Links the sign-up screen to its presenter: the presenter stores the entered fields and posts
 * sign-up, and the view reports results back.
 */
package com.talbezo.babyplus.activity.signup

interface SignupContract{

    interface View{
        fun showMessage(message:String)
        fun goToLoginScreen()
        fun showProgress()
        fun dismissProgress()
    }

    interface Presenter{
        fun postSignup()
        fun saveCredentials(firstname:String, lastname:String, email:String, phone:String, password:String, country:String)
    }
}
