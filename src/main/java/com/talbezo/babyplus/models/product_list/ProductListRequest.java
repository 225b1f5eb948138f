/*
 * Body for a product list request; Gson serializes it to JSON and, under its default settings,
 * leaves out string fields that are null.
 */
package com.talbezo.babyplus.models.product_list;

import com.google.gson.annotations.SerializedName;

public class ProductListRequest {

    @SerializedName("brand_name")
    private String brand_name;

    @SerializedName("category_id")
    private String mCategoryId;
    /**
     * A primitive int, so it is always sent, and it is 0 when setPage was never called.
     */
    @SerializedName("page")
    private int mPage;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

}
