/*
 * Pairs the product details screen with its presenter, which holds the chosen product and runs
 * requests.
 */
package com.talbezo.babyplus.activity.product_details

import com.talbezo.babyplus.models.product_list.ProductList

interface ProductDetailsContract {

    interface View{
        fun showMessage()
    }

    interface Presenter{
        fun postProductDetails()
        fun addOrRemoveFavourites()
        fun selectedArticle(article: ProductList)
    }
}
