/*
 * Gson request body carrying one article number under the JSON key "articleNumber".
 */
package com.talbezo.babyplus.models.product_details;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsRequest{

	@SerializedName("articleNumber")
	private String articleNumber;

	public String getArticleNumber() {
		return articleNumber;
	}

	public void setArticleNumber(String articleNumber) {
		this.articleNumber = articleNumber;
	}
}
