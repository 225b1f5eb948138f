/*
 * Gson model for the "dimensions" object of a product details response, holding product, gift box,
 * export carton quantity and export carton crm measurements. Each measure has L, B and H parts,
 * and each part has a plain field and a "_metric" field, giving 24 String fields. All values stay
 * as raw strings, so nothing is parsed or converted here; a key missing from the JSON leaves its
 * field null. toString prints every field under its JSON key name.
 */
package com.talbezo.babyplus.models.product_details;

import com.google.gson.annotations.SerializedName;

public class Dimensions{

	/**
	 * Export carton quantity group: _l, _b and _h, each with a _metric twin, six fields in all,
	 * declared in JSON order rather than grouped.
	 */
	@SerializedName("export_carton_quantity_h")
	private String exportCartonQuantityH;

	/**
	 * Gift box group: giftbox_l, giftbox_b and giftbox_h plus their _metric twins; the plain and
	 * metric values are separate strings with no link kept between them.
	 */
	@SerializedName("giftbox_l")
	private String giftboxL;

	/**
	 * Metric twin of giftbox_b; it is set on its own, so it can be present while giftbox_b is
	 * null.
	 */
	@SerializedName("giftbox_b_metric")
	private String giftboxBMetric;

	@SerializedName("export_carton_quantity_l")
	private String exportCartonQuantityL;

	@SerializedName("export_carton_quantity_l_metric")
	private String exportCartonQuantityLMetric;

	/**
	 * Export carton crm group: _l, _b and _h with _metric twins, matching the export carton
	 * quantity group in shape.
	 */
	@SerializedName("export_carton_crm_l_metric")
	private String exportCartonCrmLMetric;

	@SerializedName("export_carton_crm_h_metric")
	private String exportCartonCrmHMetric;

	@SerializedName("export_carton_quantity_h_metric")
	private String exportCartonQuantityHMetric;

	/**
	 * Product dimension group: product_dimension_l, _b and _h plus _metric twins.
	 */
	@SerializedName("product_dimension_l_metric")
	private String productDimensionLMetric;

	@SerializedName("export_carton_crm_b")
	private String exportCartonCrmB;

	/**
	 * A String, so a value like "12.5" comes through as text and a JSON number is converted to
	 * text by Gson.
	 */
	@SerializedName("product_dimension_b")
	private String productDimensionB;

	@SerializedName("export_carton_quantity_b")
	private String exportCartonQuantityB;

	@SerializedName("product_dimension_b_metric")
	private String productDimensionBMetric;

	/**
	 * Height of the product group; pairs with productDimensionHMetric declared just below.
	 */
	@SerializedName("product_dimension_h")
	private String productDimensionH;

	@SerializedName("product_dimension_h_metric")
	private String productDimensionHMetric;

	/**
	 * Height of the gift box; its metric twin is giftboxHMetric.
	 */
	@SerializedName("giftbox_h")
	private String giftboxH;

	@SerializedName("export_carton_crm_b_metric")
	private String exportCartonCrmBMetric;

	@SerializedName("giftbox_h_metric")
	private String giftboxHMetric;

	/**
	 * Length part of the export carton crm group; its metric twin is exportCartonCrmLMetric.
	 */
	@SerializedName("export_carton_crm_l")
	private String exportCartonCrmL;

	@SerializedName("product_dimension_l")
	private String productDimensionL;

	@SerializedName("giftbox_b")
	private String giftboxB;

	@SerializedName("export_carton_quantity_b_metric")
	private String exportCartonQuantityBMetric;

	@SerializedName("export_carton_crm_h")
	private String exportCartonCrmH;

	/**
	 * Last field; with the 23 above it makes up the eight groups of L, B and H parts, each in
	 * plain and metric form.
	 */
	@SerializedName("giftbox_l_metric")
	private String giftboxLMetric;

	/**
	 * Every setter stores the value as given, with no trimming, parsing or null check.
	 */
	public void setExportCartonQuantityH(String exportCartonQuantityH){
		this.exportCartonQuantityH = exportCartonQuantityH;
	}

	/**
	 * Every getter returns the raw field, so it is null if the key was missing from the JSON.
	 */
	public String getExportCartonQuantityH(){
		return exportCartonQuantityH;
	}

	public void setGiftboxL(String giftboxL){
		this.giftboxL = giftboxL;
	}

	public String getGiftboxL(){
		return giftboxL;
	}

	public void setGiftboxBMetric(String giftboxBMetric){
		this.giftboxBMetric = giftboxBMetric;
	}

	public String getGiftboxBMetric(){
		return giftboxBMetric;
	}

	public void setExportCartonQuantityL(String exportCartonQuantityL){
		this.exportCartonQuantityL = exportCartonQuantityL;
	}

	public String getExportCartonQuantityL(){
		return exportCartonQuantityL;
	}

	public void setExportCartonQuantityLMetric(String exportCartonQuantityLMetric){
		this.exportCartonQuantityLMetric = exportCartonQuantityLMetric;
	}

	public String getExportCartonQuantityLMetric(){
		return exportCartonQuantityLMetric;
	}

	public void setExportCartonCrmLMetric(String exportCartonCrmLMetric){
		this.exportCartonCrmLMetric = exportCartonCrmLMetric;
	}

	public String getExportCartonCrmLMetric(){
		return exportCartonCrmLMetric;
	}

	public void setExportCartonCrmHMetric(String exportCartonCrmHMetric){
		this.exportCartonCrmHMetric = exportCartonCrmHMetric;
	}

	public String getExportCartonCrmHMetric(){
		return exportCartonCrmHMetric;
	}

	public void setExportCartonQuantityHMetric(String exportCartonQuantityHMetric){
		this.exportCartonQuantityHMetric = exportCartonQuantityHMetric;
	}

	public String getExportCartonQuantityHMetric(){
		return exportCartonQuantityHMetric;
	}

	public void setProductDimensionLMetric(String productDimensionLMetric){
		this.productDimensionLMetric = productDimensionLMetric;
	}

	public String getProductDimensionLMetric(){
		return productDimensionLMetric;
	}

	public void setExportCartonCrmB(String exportCartonCrmB){
		this.exportCartonCrmB = exportCartonCrmB;
	}

	public String getExportCartonCrmB(){
		return exportCartonCrmB;
	}

	public void setProductDimensionB(String productDimensionB){
		this.productDimensionB = productDimensionB;
	}

	public String getProductDimensionB(){
		return productDimensionB;
	}

	public void setExportCartonQuantityB(String exportCartonQuantityB){
		this.exportCartonQuantityB = exportCartonQuantityB;
	}

	public String getExportCartonQuantityB(){
		return exportCartonQuantityB;
	}

	public void setProductDimensionBMetric(String productDimensionBMetric){
		this.productDimensionBMetric = productDimensionBMetric;
	}

	public String getProductDimensionBMetric(){
		return productDimensionBMetric;
	}

	public void setProductDimensionH(String productDimensionH){
		this.productDimensionH = productDimensionH;
	}

	public String getProductDimensionH(){
		return productDimensionH;
	}

	public void setProductDimensionHMetric(String productDimensionHMetric){
		this.productDimensionHMetric = productDimensionHMetric;
	}

	public String getProductDimensionHMetric(){
		return productDimensionHMetric;
	}

	public void setGiftboxH(String giftboxH){
		this.giftboxH = giftboxH;
	}

	public String getGiftboxH(){
		return giftboxH;
	}

	public void setExportCartonCrmBMetric(String exportCartonCrmBMetric){
		this.exportCartonCrmBMetric = exportCartonCrmBMetric;
	}

	public String getExportCartonCrmBMetric(){
		return exportCartonCrmBMetric;
	}

	public void setGiftboxHMetric(String giftboxHMetric){
		this.giftboxHMetric = giftboxHMetric;
	}

	public String getGiftboxHMetric(){
		return giftboxHMetric;
	}

	public void setExportCartonCrmL(String exportCartonCrmL){
		this.exportCartonCrmL = exportCartonCrmL;
	}

	public String getExportCartonCrmL(){
		return exportCartonCrmL;
	}

	/**
	 * Setters and getters are not in field order; each one touches only the field of its own name.
	 */
	public void setProductDimensionL(String productDimensionL){
		this.productDimensionL = productDimensionL;
	}

	public String getProductDimensionL(){
		return productDimensionL;
	}

	public void setGiftboxB(String giftboxB){
		this.giftboxB = giftboxB;
	}

	public String getGiftboxB(){
		return giftboxB;
	}

	public void setExportCartonQuantityBMetric(String exportCartonQuantityBMetric){
		this.exportCartonQuantityBMetric = exportCartonQuantityBMetric;
	}

	public String getExportCartonQuantityBMetric(){
		return exportCartonQuantityBMetric;
	}

	public void setExportCartonCrmH(String exportCartonCrmH){
		this.exportCartonCrmH = exportCartonCrmH;
	}

	public String getExportCartonCrmH(){
		return exportCartonCrmH;
	}

	public void setGiftboxLMetric(String giftboxLMetric){
		this.giftboxLMetric = giftboxLMetric;
	}

	public String getGiftboxLMetric(){
		return giftboxLMetric;
	}

	/**
	 * Builds a one-line dump in a fixed order that matches the field declarations, using the JSON
	 * key names as labels.
	 */
	@Override
 	public String toString(){
		// Each value is wrapped in single quotes and a null field prints as the text null, e.g.
		// giftboxL "10" and giftboxBMetric null give "giftbox_l = '10',giftbox_b_metric = 'null'".
		return 
			"Dimensions{" + 
			"export_carton_quantity_h = '" + exportCartonQuantityH + '\'' + 
			",giftbox_l = '" + giftboxL + '\'' + 
			",giftbox_b_metric = '" + giftboxBMetric + '\'' + 
			",export_carton_quantity_l = '" + exportCartonQuantityL + '\'' + 
			",export_carton_quantity_l_metric = '" + exportCartonQuantityLMetric + '\'' + 
			",export_carton_crm_l_metric = '" + exportCartonCrmLMetric + '\'' + 
			",export_carton_crm_h_metric = '" + exportCartonCrmHMetric + '\'' + 
			",export_carton_quantity_h_metric = '" + exportCartonQuantityHMetric + '\'' + 
			",product_dimension_l_metric = '" + productDimensionLMetric + '\'' + 
			",export_carton_crm_b = '" + exportCartonCrmB + '\'' + 
			",product_dimension_b = '" + productDimensionB + '\'' + 
			",export_carton_quantity_b = '" + exportCartonQuantityB + '\'' + 
			",product_dimension_b_metric = '" + productDimensionBMetric + '\'' + 
			",product_dimension_h = '" + productDimensionH + '\'' + 
			",product_dimension_h_metric = '" + productDimensionHMetric + '\'' + 
			",giftbox_h = '" + giftboxH + '\'' + 
			",export_carton_crm_b_metric = '" + exportCartonCrmBMetric + '\'' + 
			",giftbox_h_metric = '" + giftboxHMetric + '\'' + 
			",export_carton_crm_l = '" + exportCartonCrmL + '\'' + 
			",product_dimension_l = '" + productDimensionL + '\'' + 
			",giftbox_b = '" + giftboxB + '\'' + 
			",export_carton_quantity_b_metric = '" + exportCartonQuantityBMetric + '\'' + 
			",export_carton_crm_h = '" + exportCartonCrmH + '\'' + 
			",giftbox_l_metric = '" + giftboxLMetric + '\'' + 
			"}";
		}
}
