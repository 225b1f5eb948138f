/*
 * Holds one article name as a data value with generated equality.
 */
package com.talbezo.babyplus.activity.product_details

data class Article(val articleName:String) {

}
