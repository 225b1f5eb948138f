/*
 * Gson response for a category lookup: a status code plus the "category_list" array, each element
 * mapped to a CategoryList.
 */
package com.talbezo.babyplus.models.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse{

	@SerializedName("category_list")
	private List<CategoryList> mCategoryList;

	@SerializedName("status")
	private int mStatus;

	public List<CategoryList> getCategoryList() {
		return mCategoryList;
	}

	public void setCategoryList(List<CategoryList> mCategoryList) {
		this.mCategoryList = mCategoryList;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}
}
