/*
 * Collects sign-up fields and posts them to the sign-up endpoint, then reports the outcome back to
 * SignUpActivity. saveCredentials stores the values in signupCredentials and postSignup later
 * reads them, so saveCredentials has to run first for the request to carry what the user entered.
 * postSignup builds a string map and sends it asynchronously through Retrofit. The callback then
 * either sends the user to the login screen or shows a message.
 */
package com.talbezo.babyplus.activity.signup

import com.talbezo.babyplus.models.login.LoginResponse
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignupPresenter(val view: SignUpActivity) : SignupContract.Presenter {

    /**
     * Set only by saveCredentials and replaced whole on each call, so the latest values win.
     */
    var signupCredentials: SignupCredentials? = null

    override fun saveCredentials(
        firstname: String,
        lastname: String,
        email: String,
        phone: String,
        password: String,
        country: String
    ) {
        signupCredentials = SignupCredentials(
            firstname,
            lastname,
            email,
            phone,
            password,
            country
        )
    }


    override fun postSignup() {
        // With no connection the method returns silently: no progress indicator, no request and no
        // message.
        if (Utils.isInternetOn(view)) {
            view.showProgress()
            val api = ApiClient.getClient().create(ApiInterface::class.java)
            val body = mutableMapOf<String, String>()
            // The map keys are the field names the server expects, and the values come from the
            // saved credentials.
            body["first_name"] = signupCredentials?.firstname.toString()
            body["last_name"] = signupCredentials?.lastname.toString()
            body["email"] = signupCredentials?.email.toString()
            body["contact_number"] = signupCredentials?.phone.toString()
            body["password"] = signupCredentials?.password.toString()
            body["country"] = signupCredentials?.country.toString()
            val call = api.postSignup(body)
            call.enqueue(object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    view.dismissProgress()
                    // A non-2xx HTTP response shows its status message.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Success is decided by the status field in the body, not by the HTTP
                            // code: an HTTP 200 reply whose body status is 400 toasts the body's
                            // message.
                            when (response.body()?.status) {
                                200 -> {
                                    view.showMessage("Please Login to continue")
                                    view.goToLoginScreen()
                                }
                                else -> Utils.toast(view, response.body()?.message)
                            }
                        } else Utils.toast(view, response.message())
                    } else Utils.toast(view, response.message())

                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    view.dismissProgress()
                    // localizedMessage can be null, so toString supplies a fallback text.
                    view.showMessage(t.localizedMessage ?: t.toString())
                }


            })
        }
    }
}
