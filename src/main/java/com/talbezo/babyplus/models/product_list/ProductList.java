/*
 * Represents one product entry in a product list as Gson maps it from JSON, with a getter and
 * setter per field. It implements Serializable, so an instance can be written out with Java
 * serialization; every field is a String or Boolean, which are themselves serializable.
 */
package com.talbezo.babyplus.models.product_list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductList implements Serializable {

    @SerializedName("image_url")
    private String image_url;
    @SerializedName("product_description")
    private String mProductDescription;
    @SerializedName("product_id")
    private String mProductId;
    @SerializedName("product_name")
    private String mProductName;
    @SerializedName("seller_sku")
    private String mSellerSku;
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it into a boolean then
     * throws a NullPointerException.
     */
    @SerializedName("is_favourite")
    private Boolean is_favourite;
    /**
     * The price stays a String as received, so any numeric formatting or math must parse it first.
     */
    @SerializedName("outdoor_price")
    private String outdoor_price;

    public String getOutdoor_price() {
        return outdoor_price;
    }

    public void setOutdoor_price(String outdoor_price) {
        this.outdoor_price = outdoor_price;
    }

    public Boolean getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(Boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getProductDescription() {
        return mProductDescription;
    }

    public void setProductDescription(String mProductDescription) {
        this.mProductDescription = mProductDescription;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getSellerSku() {
        return mSellerSku;
    }

    public void setSellerSku(String mSellerSku) {
        this.mSellerSku = mSellerSku;
    }

}
