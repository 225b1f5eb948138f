/*
 * Gson request body carrying one page value, sent as a string under page.
 */
package com.talbezo.babyplus.models.favourites;

import com.google.gson.annotations.SerializedName;

public class FavouriteRequest {

	@SerializedName("page")
	private String page;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
