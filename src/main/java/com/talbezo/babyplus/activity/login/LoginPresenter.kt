/*
 * Keeps the typed credentials and sends them with the stored device token to the login endpoint,
 * using Retrofit in the background. postLogin reads userCredentials, which saveCredentials sets.
 * When the server reports a status of 200, the user's login flag, name, email, password, country,
 * contact and token are written to the activity's preferences and the dashboard opens. Any other
 * reply shows a toast; a failed request goes to the view's showMessage.
 */
package com.talbezo.babyplus.activity.login

import com.talbezo.babyplus.models.login.LoginResponse
import com.talbezo.babyplus.pushnotification.SharedPrefManager
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenter(val view: LoginActivity) : LoginContract.Presenter {

    var userCredentials: UserCredentials? = null

    override fun saveCredentials(username: String, password: String) {
        userCredentials = UserCredentials(username, password)
    }

    override fun postLogin() {
        // With no connection the method returns quietly: no progress indicator, request or
        // message.
        if (Utils.isInternetOn(view)) {
            view.showProgress()
            val apiService = ApiClient.getClient().create(ApiInterface::class.java)
            val params = mutableMapOf<String, String>()
            params["email"] = userCredentials?.username.toString()
            params["password"] = userCredentials?.password.toString()
            params["fcm_id"] = SharedPrefManager.getInstance(view).deviceToken
            val call = apiService.postLogin(params)
            // enqueue runs the call asynchronously; on Android, Retrofit's callbacks arrive on the
            // main thread by default, so they can touch views.
            call.enqueue(object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    view.dismissProgress()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // An HTTP success is not enough: the body's own status must be 200.
                            // For example, HTTP 200 with status 401 toasts the body's message.
                            when (response.body()!!.status) {
                                200 -> {
                                    Utils.toast(view, "Welcome");
                                    view.sp.setIsloggedIn(true)
                                    view.sp.setUserName(response.body()?.first_name.toString() + " " + response.body()?.last_name.toString())
                                    view.sp.setUserEmail(userCredentials?.username)
                                    view.sp.setUserPassword(userCredentials?.password)
                                    view.sp.setUserCountry(response.body()?.country)
                                    view.sp.setUserContact(response.body()?.contact_number)
                                    // The token is stored with a "JWT " prefix, so token abc
                                    // becomes "JWT abc".
                                    view.sp.setUserToken("JWT " + response.body()?.token)
                                    view.goToDashboard()
                                }
                                else -> {
                                    Utils.toast(view, response.body()?.message)
                                }
                            }
                        } else {
                            Utils.toast(view, response.message())
                        }
                    } else Utils.toast(view, response.message())
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    view.dismissProgress()
                    // localizedMessage can be null, so the throwable's toString is the fallback
                    // text.
                    view.showMessage(t.localizedMessage ?: t.toString())
                }
            })
        }
    }

}
