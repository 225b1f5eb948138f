/*
 * Holds the email and password typed on the login screen.
 */
package com.talbezo.babyplus.activity.login

data class UserCredentials(var username: String, var password: String)
