/*
 * Gson request body pairing an operation string with a seller SKU. The field sellerSku is written
 * as seller_sku, and by Gson's default an unset field is left out of the JSON.
 */
package com.talbezo.babyplus.models.favourites.add_remove;

import com.google.gson.annotations.SerializedName;

public class AddOrRemoveFavouriteRequest {

	@SerializedName("operation")
	private String operation;

	@SerializedName("seller_sku")
	private String sellerSku;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getSellerSku() {
		return sellerSku;
	}

	public void setSellerSku(String sellerSku) {
		this.sellerSku = sellerSku;
	}
}
