/*
 * Holds one CategoryList as an immutable data-class property.
 */
package com.talbezo.babyplus.activity.category_products

import com.talbezo.babyplus.models.category.CategoryList

data class SelectedCategory(
    val category: CategoryList
)
