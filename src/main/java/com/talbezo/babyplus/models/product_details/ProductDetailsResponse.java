/*
 * Gson response for a product details lookup: status code, product name, brand, category, maker
 * and seller fields as strings, a list of VariantsItem entries and a nested Dimensions object.
 * Gson fills the fields by their @SerializedName keys; a missing key leaves an object field null
 * and the int status 0.
 */
package com.talbezo.babyplus.models.product_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailsResponse{

	@SerializedName("manufacturer_part_number")
	private String manufacturerPartNumber;

	@SerializedName("sub_category")
	private String subCategory;

	@SerializedName("seller_sku")
	private String sellerSku;

	@SerializedName("brand_name")
	private String brandName;

	/**
	 * Each array element is mapped to a VariantsItem by Gson; null when the key is absent.
	 */
	@SerializedName("variants")
	private List<VariantsItem> variants;

	@SerializedName("category")
	private String category;

	@SerializedName("product_name")
	private String productName;

	/**
	 * The only primitive field, so it reads 0 instead of null when "status" is missing.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("manufacturer")
	private String manufacturer;

	/**
	 * Nested object parsed into a Dimensions instance; null when the response has no "dimensions"
	 * key.
	 */
	@SerializedName("dimensions")
	private Dimensions dimensions;

	public void setManufacturerPartNumber(String manufacturerPartNumber){
		this.manufacturerPartNumber = manufacturerPartNumber;
	}

	public String getManufacturerPartNumber(){
		return manufacturerPartNumber;
	}

	public void setSubCategory(String subCategory){
		this.subCategory = subCategory;
	}

	public String getSubCategory(){
		return subCategory;
	}

	public void setSellerSku(String sellerSku){
		this.sellerSku = sellerSku;
	}

	public String getSellerSku(){
		return sellerSku;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}

	public String getBrandName(){
		return brandName;
	}

	/**
	 * Keeps the caller's list reference; no copy is made.
	 */
	public void setVariants(List<VariantsItem> variants){
		this.variants = variants;
	}

	public List<VariantsItem> getVariants(){
		return variants;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public String getCategory(){
		return category;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setManufacturer(String manufacturer){
		this.manufacturer = manufacturer;
	}

	public String getManufacturer(){
		return manufacturer;
	}

	public void setDimensions(Dimensions dimensions){
		this.dimensions = dimensions;
	}

	public Dimensions getDimensions(){
		return dimensions;
	}

	/**
	 * Prints fields in declaration order under their JSON names, delegating to List.toString for
	 * variants and to Dimensions.toString for dimensions.
	 */
	@Override
 	public String toString(){
		// Even the int status is wrapped in quotes, e.g. status 1 prints "status = '1'", and a
		// null dimensions prints "dimensions = 'null'".
		return 
			"ProductDetailsResponse{" + 
			"manufacturer_part_number = '" + manufacturerPartNumber + '\'' + 
			",sub_category = '" + subCategory + '\'' + 
			",seller_sku = '" + sellerSku + '\'' + 
			",brand_name = '" + brandName + '\'' + 
			",variants = '" + variants + '\'' + 
			",category = '" + category + '\'' + 
			",product_name = '" + productName + '\'' + 
			",status = '" + status + '\'' + 
			",manufacturer = '" + manufacturer + '\'' + 
			",dimensions = '" + dimensions + '\'' + 
			"}";
		}
}
