/*
 * Shows the user's favourite products in a vertical list, fetched again each time the fragment is
 * created and resumed. postFavouriteList sends a page-one request with the user token. On reply it
 * replaces the shimmer placeholder with either the list or an empty layout. The adapter gets this
 * fragment as its OnUpdateUI, so updateUI can switch to the empty layout when it receives a count
 * of zero.
 */
package com.talbezo.babyplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.adapters.RvAdapterFavourites
import com.talbezo.babyplus.databinding.FragmentFavouritesBinding
import com.talbezo.babyplus.interfaces.OnUpdateUI
import com.talbezo.babyplus.models.favourites.FavouriteRequest
import com.talbezo.babyplus.models.product_list.ProductListResponse
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavouritesFragment : WesternBaseFragment(), View.OnClickListener, OnUpdateUI {

    lateinit var rootView: View
    lateinit var mBinding: FragmentFavouritesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, container, false)
        rootView = mBinding.root
        handleEvents()
        return rootView
    }

    /**
     * The layout manager is set before the first request, so the adapter installed in the callback
     * has one to lay out with.
     */
    private fun handleEvents() {
        mBinding.rvFavourites.layoutManager = LinearLayoutManager(activity)
        postFavouriteList()
    }

    /**
     * Fetches only the first page, and every reply builds a new adapter, so repeated calls replace
     * the list rather than append to it.
     */
    private fun postFavouriteList() {
        mBinding.parentShimmerLayout.startShimmerAnimation()
        val ai = ApiClient.getClient().create(ApiInterface::class.java)
        val request = FavouriteRequest()
        request.page ="1"
        val call = ai.postFavouriteProductsList(sp.userToken,request)
        call.enqueue(object : Callback<ProductListResponse> {
            override fun onResponse(call: Call<ProductListResponse>, response: Response<ProductListResponse>) {
                // A reply that lands after the fragment has left its activity has nothing to show.
                if (activity == null) return
                mBinding.parentShimmerLayout.stopShimmerAnimation()
                mBinding.parentShimmerLayout.visibility = View.GONE
                if (response.isSuccessful) {
                    // A successful reply with a null body hides the shimmer but changes neither
                    // the list nor the empty layout.
                    if (response.body() != null) {
                        if (response.body()!!.status  == 200) {
                            // Elvis binds tighter than the comparison, so a null list counts as
                            // size 0 and, like an empty list, shows the empty layout.
                            if (response.body()?.productList?.size ?: 0 > 0) {
                                mBinding.llEmptyLayout.visibility= View.GONE
                                mBinding.rvFavourites.visibility= View.VISIBLE
                                // Items come from the favourites request, so each one is flagged
                                // as a favourite before the adapter sees it.
                                response.body()?.productList?.forEach { item ->
                                    item.is_favourite = true
                                }
                                mBinding.rvFavourites.adapter = RvAdapterFavourites(activity as DashboardActivity,
                                        response.body()?.productList ?: ArrayList(), this@FavouritesFragment)
                            }else{
                                mBinding.llEmptyLayout.visibility= View.VISIBLE
                                mBinding.rvFavourites.visibility= View.GONE
                            }
                        } else {
                            Toast.makeText(context, response.errorBody()?.string(), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(context, response.errorBody()?.string(), Toast.LENGTH_SHORT).show()
                }
            }

            // Shows the failure message, while the shimmer keeps running and the views stay as
            // they were.
            override fun onFailure(call: Call<ProductListResponse>, t: Throwable) {
                Utils.toast(context, t.localizedMessage)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {
            }
        }
    }

    /**
     * This also runs right after onCreateView on first display, so the list is requested twice
     * then and once on each later return.
     */
    override fun onResume() {
        super.onResume()
        postFavouriteList()
    }

    /**
     * Only a count of zero changes the views, and any other count leaves the current list showing.
     */
    override fun updateUI(count: Int) {
        if (count==0){
            mBinding.llEmptyLayout.visibility= View.VISIBLE
            mBinding.rvFavourites.visibility= View.GONE
        }
    }
}
