/*
 * Shows a product search screen: once the binding is inflated, it reads saved recent queries from
 * the suggestion provider to decide whether the history panel shows, then wires the search box so
 * that typing posts search requests whose replies fill the result list. Selecting a product saves
 * its name through the same provider authority that the history read uses. Tapping a history entry
 * puts it back into the box, which runs the text-change path again. Clearing history empties the
 * provider and hides the panel.
 */
package com.talbezo.babyplus.fragments

import android.app.SearchManager
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.adapters.RvAdapterCustomSearch
import com.talbezo.babyplus.adapters.SearchAdapter
import com.talbezo.babyplus.custom.MySuggestionProvider
import com.talbezo.babyplus.databinding.FragmentSearchBinding
import com.talbezo.babyplus.interfaces.OnSelectedItem
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.models.product_list.ProductListResponse
import com.talbezo.babyplus.models.search.ProductSearchRequest
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFragment : WesternBaseFragment(), View.OnClickListener, OnSelectedItem{
    lateinit var mBinding: FragmentSearchBinding
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search,
            container,
            false
        )
        rootView = mBinding.getRoot()
        // handleEvents reads mBinding, so it can only run after the inflation above.
        handleEvents()
        return rootView
    }

    private fun handleEvents() {
        val searchManager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // A null cursor (no activity attached or no result from the resolver) and an empty cursor
        // both hide the history panel; only a cursor with rows shows it.
        val searchsuggestion = getRecentSuggestions("")
        if (searchsuggestion == null) {
            mBinding.llSearchHistory.setVisibility(View.GONE)
        } else {
            if (searchsuggestion.getCount() == 0) {
                mBinding.llSearchHistory.setVisibility(View.GONE)
            } else {
                mBinding.llSearchHistory.setVisibility(View.VISIBLE)
            }
        }
        // The adapter gets the cursor even when it is null, and reports taps back through this
        // fragment's onSearchHistoryItemClicked.
        mBinding.lvSearchHistory.adapter = SearchAdapter(
            getContext(),
            searchsuggestion,
            0,
            this
        )
        // With iconified off the field shows expanded, and clearFocus keeps it from taking focus
        // as soon as the screen opens.
        mBinding.svSearchView.setIconifiedByDefault(false)

        mBinding.svSearchView.isIconified = false
        mBinding.svSearchView.clearFocus()
        mBinding.rvSearch.layoutManager = LinearLayoutManager(activity)

        // Searchable info comes from the host activity's component, and query refinement lets a
        // suggestion be copied into the box.
        mBinding.svSearchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName));
        mBinding.svSearchView.setQueryRefinementEnabled(true);


        mBinding.svSearchView.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            // Returning true consumes the submit, so results come only from the text-change path
            // below.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text counts as length 0; for example "ca" (2) does nothing, while "car" (3)
                // searches and hides the history panel.
                if ((newText?.length ?: 0)> 2){
                    postSearchProduct(newText)
                    mBinding.llSearchHistory.visibility = View.GONE
                }
                return true
            }

            private fun postSearchProduct(query: String?) {
                // Each qualifying keystroke builds a new request and enqueues its own asynchronous
                // call, so replies can arrive in any order.
                val request = ProductSearchRequest("Baby Plus", query.toString(),"1")
                val apiInterface = ApiClient.getClient().create(ApiInterface::class.java)
                val call = apiInterface.postSearchProducts(request)
                call.enqueue(object : Callback<ProductListResponse?> {
                    override fun onResponse(call: Call<ProductListResponse?>, response: Response<ProductListResponse?>) {
                        // A reply that lands after the fragment has left its activity has nothing
                        // to show, and one for an older query than the box holds is stale.
                        if (activity == null || query != mBinding.svSearchView.query.toString()) return
                        (activity as DashboardActivity).dismissProgress()
                        // The list is replaced only when the HTTP call succeeds, has a body and
                        // the body's status is 200; otherwise the previous results stay. A null
                        // product list becomes an empty list, which empties the view.
                        if (response?.isSuccessful == true && response.body()!=null){
                            if (response.body()?.status == 200) {
                                mBinding.rvSearch.adapter = RvAdapterCustomSearch(
                                    activity as DashboardActivity,
                                    response.body()?.productList?: ArrayList(),
                                    this@SearchFragment
                                )
                            }
                        }
                    }

                    // Failures only show a toast; the list is left as it was.
                    override fun onFailure(call: Call<ProductListResponse?>, t: Throwable) {
                        Utils.toast(context, t.localizedMessage)
                    }
                })
            }
        })
        mBinding.tvClearHistory.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClearHistory -> {
                    // clearHistory removes every saved query under this authority, the same one
                    // getRecentSuggestions reads.
                    val suggestions = SearchRecentSuggestions(
                        context,
                        MySuggestionProvider.AUTHORITY,
                        MySuggestionProvider.MODE,
                    )
                    suggestions.clearHistory()
                    mBinding.llSearchHistory.visibility = View.GONE

            }
        }
    }

    override fun onItemSelected(product: ProductList) {
        // Called back by RvAdapterCustomSearch; it stores the product's name rather than the typed
        // text, with no second display line.
        val suggestions = SearchRecentSuggestions(
            context,
            MySuggestionProvider.AUTHORITY,
            MySuggestionProvider.MODE
        )
        suggestions.saveRecentQuery(product.productName, null)
    }

    override fun onSearchHistoryItemClicked(article: String) {
        // Passing false sets the text without submitting; the change still reaches
        // onQueryTextChange, so entries longer than two characters start a search.
        mBinding.svSearchView.setQuery(article, false)
    }

    // Reads saved recent queries straight from the suggestion provider
    fun getRecentSuggestions(query: String): Cursor? {
        // Builds a content URI on the provider's authority with the suggestion-query path; the
        // query string is passed as the single selection argument.
        val uriBuilder: Uri.Builder = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(MySuggestionProvider.AUTHORITY)
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
        return activity?.contentResolver?.query(uriBuilder.build(), null, " ?", arrayOf(query), null)
    }

}
