/*
 * Shows the product categories for a fixed brand as a two-column grid. postCategoryList runs once
 * from onCreateView and shows the shimmer placeholder while it waits. It hides the grid and sends
 * the request without a user token. The reply hides the shimmer and installs the adapter when the
 * status is 200. onStop halts the shimmer animation.
 */
package com.talbezo.babyplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.adapters.RvAdaperCategory
import com.talbezo.babyplus.databinding.FragmentHomeBinding
import com.talbezo.babyplus.models.category.CategoryRequest
import com.talbezo.babyplus.models.category.CategoryResponse
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : WesternBaseFragment(), View.OnClickListener {

    lateinit var mBinding: FragmentHomeBinding
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        rootView = mBinding.root
        handleEvents()
        return rootView
    }

    private fun handleEvents() {
        postCategoryList()
    }

    /**
     * The grid stays hidden until a reply arrives, so after a failure it remains hidden with the
     * shimmer still shown.
     */
    private fun postCategoryList() {
            mBinding.parentShimmerLayout.startShimmerAnimation()
            mBinding.parentShimmerLayout.visibility=View.VISIBLE
            mBinding.rvCategory.visibility=View.GONE
            val ai = ApiClient.getClient().create(ApiInterface::class.java)
            val request = CategoryRequest()
            request.brandName = "Baby Plus"
            val call = ai.postCategoryList(request)
            call.enqueue(object : Callback<CategoryResponse> {
                override fun onResponse(call: Call<CategoryResponse>, response: Response<CategoryResponse>) {
                    // A reply that lands after the fragment has left its activity has nothing to show.
                    if (activity == null) return
                    mBinding.parentShimmerLayout.stopShimmerAnimation()
                    mBinding.parentShimmerLayout.visibility=View.GONE
                    // The grid is made visible before the status is checked, so on a first load a
                    // non-200 or null-body reply shows it with no adapter.
                    mBinding.rvCategory.visibility=View.VISIBLE
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.status  == 200) {
                            // The layout manager and adapter are set only on a 200 status, and the
                            // adapter gets the body's category list as it is.
                            mBinding.rvCategory.layoutManager = GridLayoutManager(activity, 2)
                            mBinding.rvCategory.adapter = RvAdaperCategory(activity as DashboardActivity, response.body()!!.categoryList)
                        }
                    }
                }

                override fun onFailure(call: Call<CategoryResponse>, t: Throwable) {
                    Utils.toast(context, t.localizedMessage)
                }
            })

    }


    /**
     * This stops only the animation and leaves visibility unchanged, and the shimmer starts again
     * only when postCategoryList runs.
     */
    override fun onStop() {
        super.onStop()
        mBinding.parentShimmerLayout.stopShimmerAnimation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {
            }
        }
    }
}
