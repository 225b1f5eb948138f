/*
 * Loads a category's products page by page from the server and feeds them into the activity's
 * RecyclerView. handleEvents must run first to create the layout manager, adapter and scroll
 * listener, and saveCategory must run before postProductList builds a request for pageNumber. A
 * status-200 reply records totalPages, advances pageNumber and hands the list to the adapter. The
 * scroll listener then calls postProductList again when the last item comes into view and pages
 * remain.
 */
package com.talbezo.babyplus.activity.category_products

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.babyplus.adapters.RvAdapterProducts
import com.talbezo.babyplus.models.category.CategoryList
import com.talbezo.babyplus.models.product_list.ProductListRequest
import com.talbezo.babyplus.models.product_list.ProductListResponse
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryProductsPresenter(val view : CategoryProductsActivity) : CategoryProductsContract.Presenter {

    lateinit var rvAdapterProducts : RvAdapterProducts;
    /**
     * Next page to request, starting at 1; it advances only after a status-200 reply.
     */
    var pageNumber = 1;
    /**
     * Page count from the last accepted reply; scroll requests stop once pageNumber exceeds it.
     */
    var totalPages = 1;
    lateinit var selectedCategory : CategoryList;
    /**
     * Gates scroll-triggered requests. It is cleared when a request starts and set again when its
     * reply or failure comes back, so one page is not asked for twice.
     */
    private var loading = true;

    lateinit var layoutManager: LinearLayoutManager;

    override fun postProductList() {
        view.mBinding.parentShimmerLayout.startShimmerAnimation()
        val mInterface = ApiClient.getClient().create(ApiInterface::class.java);
        val productListRequest = ProductListRequest();
        productListRequest.categoryId = selectedCategory.categoryId;
        productListRequest.page = pageNumber;
        // Sent unchanged with every page request.
        productListRequest.brand_name = "Baby Plus";
        val modelCall = mInterface.postCategoryProductsList(
            view.sp.userToken,productListRequest);
        modelCall.enqueue(object : Callback<ProductListResponse> {
            override fun onResponse(call : Call<ProductListResponse>, response: Response<ProductListResponse>) {
                view.mBinding.progressBar.visibility = View.GONE;
                // Re-enabled before the status checks, so a rejected or empty reply still lets a
                // later scroll ask for the same page, since pageNumber was not advanced.
                loading = true
                if (response.isSuccessful) {
                    val mResponse = response.body()
                    if (mResponse != null) {
                        // Any other status, an unsuccessful response or a null body leaves the
                        // page counter and list unchanged and the shimmer running; only the
                        // progress bar is hidden.
                        if (mResponse.status == 200) {
                            totalPages = mResponse.totalPages;
                            pageNumber++;
                            rvAdapterProducts.setDatas(mResponse.productList);
                            view.mBinding.parentShimmerLayout.stopShimmerAnimation()
                            view.mBinding.parentShimmerLayout.visibility = View.GONE;
                        }
                    }
                }
            }
            override fun onFailure(call : Call<ProductListResponse>, t: Throwable) {
                loading = true
                view.mBinding.progressBar.visibility = View.GONE
                view.mBinding.parentShimmerLayout.stopShimmerAnimation()
                view.mBinding.parentShimmerLayout.visibility = View.GONE
                // pageNumber is untouched here, so the next qualifying scroll requests the same
                // page again.
                Utils.toast(view, t.localizedMessage)
            }
        })
    }

    override fun handleEvents() {
        layoutManager = LinearLayoutManager(view);
        view.mBinding.rvProductList.layoutManager = layoutManager;
        view.mBinding.rvProductList.addOnScrollListener(recyclerViewOnScrollListener)
        rvAdapterProducts = RvAdapterProducts(view);
        view.mBinding.rvProductList.adapter = rvAdapterProducts;
    }

    override fun saveCategory(category: CategoryList) {
        selectedCategory = category;
    }

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int = layoutManager.childCount
                val totalItemCount: Int = layoutManager.itemCount
                val pastVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                // Fires when the last adapter item is visible, a page remains and no scroll
                // request is pending. Example: after page 1 of 3, pageNumber is 2; with 5 visible
                // children starting at position 15 of 20 items, 5 + 15 >= 20 and 3 >= 2, so page 2
                // is requested. After page 3, pageNumber is 4 and requests stop.
                if (totalPages >= pageNumber && loading && visibleItemCount + pastVisibleItem >= totalItemCount) {
                    view.mBinding.progressBar.visibility = View.VISIBLE;
                    loading = false
                    Log.v("...", "Last Item Wow !")
                    //  Do pagination, i.e. fetch the next page
                    postProductList();
                }
            }
        }

}
