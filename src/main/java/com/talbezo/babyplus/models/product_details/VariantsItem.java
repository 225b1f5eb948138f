/*
 * Holds one product variant's attributes as Gson reads them from JSON, with a plain getter and
 * setter for each private field and nothing else. The JSON key comes from each @SerializedName
 * string, not from the Java name, so a field can be renamed freely, but editing an annotation
 * changes which key is read. Missing keys leave fields null. Every value, including moq, stays a
 * String with no parsing or validation.
 */
package com.talbezo.babyplus.models.product_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantsItem{

	@SerializedName("images")
	private Images images;

	@SerializedName("color")
	private String color;

	@SerializedName("factory_code")
	private String factoryCode;

	@SerializedName("product_name")
	private String productName;

	/**
	 * Kept as a String, so callers must parse it before any numeric use.
	 */
	@SerializedName("moq")
	private String moq;

	@SerializedName("material_type")
	private String materialType;

	@SerializedName("factory_notes")
	private String factoryNotes;

	@SerializedName("product_id")
	private String productId;

	@SerializedName("product_id_type")
	private String productIdType;

	@SerializedName("color_map")
	private String colorMap;

	/**
	 * Declared with Object elements, so Gson fills it with its generic types, such as maps for
	 * JSON objects and Double for numbers, and callers must cast each entry.
	 */
	@SerializedName("product_features")
	private List<Object> productFeatures;

	@SerializedName("product_description")
	private String productDescription;

	@SerializedName("barcode")
	private String barcode;

	public void setImages(Images images){
		this.images = images;
	}

	public Images getImages(){
		return images;
	}

	public void setColor(String color){
		this.color = color;
	}

	public String getColor(){
		return color;
	}

	public void setFactoryCode(String factoryCode){
		this.factoryCode = factoryCode;
	}

	public String getFactoryCode(){
		return factoryCode;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setMoq(String moq){
		this.moq = moq;
	}

	public String getMoq(){
		return moq;
	}

	public void setMaterialType(String materialType){
		this.materialType = materialType;
	}

	public String getMaterialType(){
		return materialType;
	}

	public void setFactoryNotes(String factoryNotes){
		this.factoryNotes = factoryNotes;
	}

	public String getFactoryNotes(){
		return factoryNotes;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}

	public String getProductId(){
		return productId;
	}

	public void setProductIdType(String productIdType){
		this.productIdType = productIdType;
	}

	public String getProductIdType(){
		return productIdType;
	}

	public void setColorMap(String colorMap){
		this.colorMap = colorMap;
	}

	public String getColorMap(){
		return colorMap;
	}

	public void setProductFeatures(List<Object> productFeatures){
		this.productFeatures = productFeatures;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this item.
	 */
	public List<Object> getProductFeatures(){
		return productFeatures;
	}

	public void setProductDescription(String productDescription){
		this.productDescription = productDescription;
	}

	public String getProductDescription(){
		return productDescription;
	}

	public void setBarcode(String barcode){
		this.barcode = barcode;
	}

	public String getBarcode(){
		return barcode;
	}

	@Override
 	public String toString(){
		// Labels each value with its JSON key rather than the field name and quotes every value,
		// so an unset field prints as 'null' in quotes.
		return 
			"VariantsItem{" + 
			"images = '" + images + '\'' + 
			",color = '" + color + '\'' + 
			",factory_code = '" + factoryCode + '\'' + 
			",product_name = '" + productName + '\'' + 
			",moq = '" + moq + '\'' + 
			",material_type = '" + materialType + '\'' + 
			",factory_notes = '" + factoryNotes + '\'' + 
			",product_id = '" + productId + '\'' + 
			",product_id_type = '" + productIdType + '\'' + 
			",color_map = '" + colorMap + '\'' + 
			",product_features = '" + productFeatures + '\'' + 
			",product_description = '" + productDescription + '\'' + 
			",barcode = '" + barcode + '\'' + 
			"}";
		}
}
