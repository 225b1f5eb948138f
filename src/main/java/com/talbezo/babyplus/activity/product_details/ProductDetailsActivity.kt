/*
 * Screen that shows one product's details. It binds the layout, builds a presenter with itself as
 * the view, and hands the presenter the product passed in the launching intent. It then asks the
 * presenter to post the details request. A tap on the favourite icon asks the presenter to add or
 * remove the product from favourites.
 */
package com.talbezo.babyplus.activity.product_details

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.WesternBaseActivity
import com.talbezo.babyplus.databinding.ActivityProductDetailsBinding
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants

class ProductDetailsActivity : WesternBaseActivity(), ProductDetailsContract.View, View.OnClickListener {

    lateinit var mBinding : ActivityProductDetailsBinding
    lateinit var presenter: ProductDetailsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this , R.layout.activity_product_details)

        setupUI(findViewById(R.id.parent))

        // The presenter must exist before handleEvents runs, because that method calls it and a
        // lateinit read before assignment throws.
        presenter = ProductDetailsPresenter(this)
        setUpHeader()

        handleEvents()

    }

    private fun handleEvents() {
        mBinding.ivFav.setOnClickListener(this)

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true);

        // When the intent carries no extras, the presenter gets no product and no details request
        // is posted.
        intent.extras?.apply {
            // The extra must hold a ProductList, or the cast throws; selectedArticle runs before
            // postProductDetails so the request has a product to work on.
            presenter.selectedArticle(getSerializable(AppContants.mArticle) as ProductList)
            presenter.postProductDetails()
        }
    }

    override fun showMessage() {

    }

    override fun onClick(v:View?) {
        super.onClick(v)

        // The id is checked after the base class handles the click, so only the favourite icon
        // reaches the presenter.
        if (v?.id == R.id.iv_fav) {
            presenter.addOrRemoveFavourites()
        }

    }
}
