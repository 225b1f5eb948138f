/*
 * Gson request body holding a single brand name, sent as the JSON key "brand_name".
 */
package com.talbezo.babyplus.models.category;

import com.google.gson.annotations.SerializedName;

public class CategoryRequest{

	@SerializedName("brand_name")
	private String mBrandName;

	public String getBrandName() {
		return mBrandName;
	}

	public void setBrandName(String mBrandName) {
		this.mBrandName = mBrandName;
	}
}
