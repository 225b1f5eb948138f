/*
 * Result of a product list call as Gson reads it: the page of products plus a status and a total
 * page count.
 */
package com.talbezo.babyplus.models.product_list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    /**
     * Null when the response lacks the key, so callers should check before iterating.
     */
    @SerializedName("product_list")
    private List<ProductList> mProductList;
    /**
     * Primitive ints read as 0 when their keys are absent.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("total_pages")
    private int mTotalPages;

    public List<ProductList> getProductList() {
        return mProductList;
    }

    public void setProductList(List<ProductList> mProductList) {
        this.mProductList = mProductList;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

}
