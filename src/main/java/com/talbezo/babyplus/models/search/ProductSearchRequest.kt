/*
 * Request body for a product search by brand, text and page.
 */
package com.talbezo.babyplus.models.search

data class ProductSearchRequest(
    val brand_name: String,
    val search_text:String,
    val page : String
)
