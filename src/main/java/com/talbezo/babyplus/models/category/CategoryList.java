/*
 * Gson model for one category entry in a category list response. Each private field is bound to a
 * JSON key by @SerializedName, so field names may differ from the wire names. It implements
 * Serializable so an instance can be put into an Intent or Bundle extra.
 */
package com.talbezo.babyplus.models.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM computes one from the class shape.
 */
public class CategoryList implements Serializable{

	@SerializedName("image_url_detailed")
	private String image_url_detailed;

	@SerializedName("image_url")
	private String image_url;

	/**
	 * Kept as a String even though it is an id, so no numeric parsing happens when it is read.
	 */
	@SerializedName("category_id")
	private String mCategoryId;

	@SerializedName("category_name")
	private String mCategoryName;

	public String getImage_url_detailed() {
		return image_url_detailed;
	}

	public void setImage_url_detailed(String image_url_detailed) {
		this.image_url_detailed = image_url_detailed;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getCategoryId() {
		return mCategoryId;
	}

	public void setCategoryId(String mCategoryId) {
		this.mCategoryId = mCategoryId;
	}

	public String getCategoryName() {
		return mCategoryName;
	}

	public void setCategoryName(String mCategoryName) {
		this.mCategoryName = mCategoryName;
	}
}
