/*
 * Mutable holder for the six sign-up fields entered by the user.
 */
package com.talbezo.babyplus.activity.signup

data class SignupCredentials (
    var firstname:String,
    var lastname:String,
    var email:String,
    var phone:String,
    var password:String,
    var country:String
)
