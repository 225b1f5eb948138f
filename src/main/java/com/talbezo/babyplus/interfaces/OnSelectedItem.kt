/*
 * Callback for picking a product or a search-history article.
 */
package com.talbezo.babyplus.interfaces

import com.talbezo.babyplus.models.product_list.ProductList

interface OnSelectedItem {
    fun onItemSelected(product: ProductList)
    fun onSearchHistoryItemClicked(article: String)
}
