/*
 * Defines the view and presenter roles: CategoryProductsActivity implements View and
 * CategoryProductsPresenter implements Presenter.
 */
package com.talbezo.babyplus.activity.category_products

import com.talbezo.babyplus.models.category.CategoryList

interface CategoryProductsContract {

    interface View{
        fun showMessage()
    }

    interface Presenter{
        fun postProductList()
        fun handleEvents()
        fun saveCategory(category : CategoryList)
    }
}
