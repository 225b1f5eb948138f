/*
 * Shows the signed-in user's notification list from the server, with a shimmer placeholder while
 * loading and an empty layout when nothing can be shown. onCreateView inflates the binding and
 * calls handleEvents, which wires pull-to-refresh and starts the first request through
 * postNotificationList. Each request runs asynchronously through Retrofit, and its callback alone
 * decides whether the list, the empty layout or neither is visible, so every path into
 * postNotificationList puts the shimmer up first.
 */
package com.talbezo.babyplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.adapters.RvAdapterNotification
import com.talbezo.babyplus.databinding.FragmentNotificationBinding
import com.talbezo.babyplus.models.notification.NotificationResponse
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationFragment : WesternBaseFragment(), View.OnClickListener {

    lateinit var mBinding: FragmentNotificationBinding
    lateinit var rootView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_notification, container, false
        )
        rootView = mBinding.root
        handleEvents()
        return rootView
    }

    /**
     * Runs once per view creation, and the shimmer is shown before the first request so the screen
     * is not blank while waiting.
     */
    private fun handleEvents() {

        mBinding.parentShimmerLayout.startShimmerAnimation()
        mBinding.parentShimmerLayout.setVisibility(View.VISIBLE);

        mBinding.rvNotification.layoutManager = LinearLayoutManager(activity)

        // A refresh hides both the list and the empty layout, so only the shimmer shows until the
        // new reply decides which one comes back.
        mBinding.SwipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

            override fun onRefresh() {
                mBinding.parentShimmerLayout.startShimmerAnimation()
                mBinding.parentShimmerLayout.setVisibility(View.VISIBLE);
                mBinding.rvNotification.visibility = View.GONE
                mBinding.llEmptyLayout.visibility = View.GONE
                postNotificationList()
                // The swipe spinner is cleared right after enqueuing, not when the reply lands, so
                // the shimmer is the only loading sign.
                mBinding.SwipeRefresh.isRefreshing = false
            }
        })


        postNotificationList()
    }

    /**
     * Sends the stored user token with an empty body map and returns at once, and all display work
     * happens in the callback.
     */
    private fun postNotificationList() {


        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val call: Call<NotificationResponse> =
                api.postListNotification(sp.userToken, java.util.HashMap())
        call.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {
                // A reply that lands after the fragment has left its activity has nothing to show.
                if (activity == null) return
                mBinding.parentShimmerLayout.stopShimmerAnimation()
                mBinding.parentShimmerLayout.setVisibility(View.GONE);
                // The empty layout stands for a refused reply too; a list hides it below.
                mBinding.llEmptyLayout.visibility = View.VISIBLE
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.status == 200) {

                        // A missing list counts as size 0, so a status-200 body with a null list
                        // takes the empty branch, the same as an empty list.
                        val size = response.body()?.notificationList?.size ?: 0

                        if (size > 0) {
                            mBinding.llEmptyLayout.visibility = View.GONE
                            mBinding.rvNotification.visibility = View.VISIBLE
                            // Each successful load builds a fresh adapter from the new list rather
                            // than updating the old one.
                            mBinding.rvNotification.adapter = RvAdapterNotification(
                                    activity as DashboardActivity,
                                    response.body()?.notificationList ?: java.util.ArrayList()

                            )
                        } else {
                            mBinding.llEmptyLayout.visibility = View.VISIBLE
                            mBinding.rvNotification.visibility = View.GONE
                        }
                    }
                }
            }

            // On a network or parsing failure the error text is toasted and the empty layout is
            // shown, while the list's visibility is left as it was.
            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                Utils.toast(context, t.localizedMessage)
                mBinding.parentShimmerLayout.stopShimmerAnimation()
                mBinding.parentShimmerLayout.setVisibility(View.GONE)
                mBinding.llEmptyLayout.visibility = View.VISIBLE
            }
        })

    }


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
