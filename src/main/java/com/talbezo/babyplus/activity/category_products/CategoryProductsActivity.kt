/*
 * Shows the products of one category passed in through the launching intent, leaving list setup
 * and network paging to CategoryProductsPresenter. onCreate binds the layout and builds the
 * presenter. handleEvents then wires the list and, when the intent carries a category, hands it to
 * the presenter and requests the first page.
 */
package com.talbezo.babyplus.activity.category_products

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.WesternBaseActivity
import com.talbezo.babyplus.databinding.ActivityCategoryProductsBinding
import com.talbezo.babyplus.models.category.CategoryList
import com.talbezo.babyplus.utility.AppContants

class CategoryProductsActivity : WesternBaseActivity(), CategoryProductsContract.View, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_products)
        setupUI(findViewById(R.id.parent));

        presenter = CategoryProductsPresenter(this);
        setUpHeader();
        handleEvents();

    }

    lateinit var mBinding: ActivityCategoryProductsBinding;
    lateinit var presenter: CategoryProductsContract.Presenter;
    lateinit var category : CategoryList;


    private fun handleEvents(){
        mBinding.progressBar.visibility = View.VISIBLE;
        presenter.handleEvents();
        val extras = intent.extras;
        // With no extras, no request is made and the progress bar stays visible.
        if(extras != null){
            // The cast throws if the extra is absent or holds another type.
            category = extras.getSerializable(AppContants.mCategory) as CategoryList;
            mBinding.tvProductCategory.text = category.categoryName;
            // saveCategory must run before postProductList, which reads the presenter's lateinit
            // selectedCategory. presenter.handleEvents above must also run first, because the
            // reply fills the adapter it creates.
            presenter.saveCategory(category);
            presenter.postProductList();
        }
    }

    override fun showMessage() {
    }

    override fun onStop() {
        super.onStop()
        mBinding.parentShimmerLayout.stopShimmerAnimation()
    }

}
