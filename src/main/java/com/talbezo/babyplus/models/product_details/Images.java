/*
 * Gson model for a product's image groups, each a list of strings under its own JSON key, twelve
 * groups in all. A key missing from the JSON leaves its list null, not empty. Setters keep the
 * caller's list object and getters hand back that same object, so changes made through one
 * reference are seen through the other. toString prints every group using List's own formatting.
 */
package com.talbezo.babyplus.models.product_details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images{

	/**
	 * Elements are kept as plain strings; nothing here checks or builds their format.
	 */
	@SerializedName("certificate_images")
	private List<String> certificateImages;

	@SerializedName("diecut_images")
	private List<String> diecutImages;

	/**
	 * Like every list here, stays null when the response has no "sub_images" key.
	 */
	@SerializedName("sub_images")
	private List<String> subImages;

	@SerializedName("ads_images")
	private List<String> adsImages;

	@SerializedName("pfl_images")
	private List<String> pflImages;

	/**
	 * Its own key, separate from "pfl_images", so the two lists are filled independently.
	 */
	@SerializedName("pfl_generated_images")
	private List<String> pflGeneratedImages;

	@SerializedName("white_background_images")
	private List<String> whiteBackgroundImages;

	@SerializedName("lifestyle_images")
	private List<String> lifestyleImages;

	@SerializedName("aplus_content_images")
	private List<String> aplusContentImages;

	@SerializedName("transparent_images")
	private List<String> transparentImages;

	/**
	 * Order inside the list is the JSON array order, as Gson keeps it.
	 */
	@SerializedName("main_images")
	private List<String> mainImages;

	@SerializedName("giftbox_images")
	private List<String> giftboxImages;

	/**
	 * Stores the reference as given; a later add or remove on the caller's list changes this
	 * object too.
	 */
	public void setCertificateImages(List<String> certificateImages){
		this.certificateImages = certificateImages;
	}

	/**
	 * Returns the stored list itself, not a copy, and may return null.
	 */
	public List<String> getCertificateImages(){
		return certificateImages;
	}

	public void setDiecutImages(List<String> diecutImages){
		this.diecutImages = diecutImages;
	}

	public List<String> getDiecutImages(){
		return diecutImages;
	}

	public void setSubImages(List<String> subImages){
		this.subImages = subImages;
	}

	public List<String> getSubImages(){
		return subImages;
	}

	public void setAdsImages(List<String> adsImages){
		this.adsImages = adsImages;
	}

	public List<String> getAdsImages(){
		return adsImages;
	}

	public void setPflImages(List<String> pflImages){
		this.pflImages = pflImages;
	}

	public List<String> getPflImages(){
		return pflImages;
	}

	public void setPflGeneratedImages(List<String> pflGeneratedImages){
		this.pflGeneratedImages = pflGeneratedImages;
	}

	public List<String> getPflGeneratedImages(){
		return pflGeneratedImages;
	}

	public void setWhiteBackgroundImages(List<String> whiteBackgroundImages){
		this.whiteBackgroundImages = whiteBackgroundImages;
	}

	public List<String> getWhiteBackgroundImages(){
		return whiteBackgroundImages;
	}

	public void setLifestyleImages(List<String> lifestyleImages){
		this.lifestyleImages = lifestyleImages;
	}

	public List<String> getLifestyleImages(){
		return lifestyleImages;
	}

	public void setAplusContentImages(List<String> aplusContentImages){
		this.aplusContentImages = aplusContentImages;
	}

	public List<String> getAplusContentImages(){
		return aplusContentImages;
	}

	public void setTransparentImages(List<String> transparentImages){
		this.transparentImages = transparentImages;
	}

	public List<String> getTransparentImages(){
		return transparentImages;
	}

	/**
	 * A null argument clears the group; the getter then returns null.
	 */
	public void setMainImages(List<String> mainImages){
		this.mainImages = mainImages;
	}

	public List<String> getMainImages(){
		return mainImages;
	}

	public void setGiftboxImages(List<String> giftboxImages){
		this.giftboxImages = giftboxImages;
	}

	public List<String> getGiftboxImages(){
		return giftboxImages;
	}

	/**
	 * Labels use the JSON key names, in field declaration order.
	 */
	@Override
 	public String toString(){
		// Lists print through List.toString inside quotes, e.g. two entries a and b give
		// "main_images = '[a, b]'", while a null list gives "main_images = 'null'".
		return 
			"Images{" + 
			"certificate_images = '" + certificateImages + '\'' + 
			",diecut_images = '" + diecutImages + '\'' + 
			",sub_images = '" + subImages + '\'' + 
			",ads_images = '" + adsImages + '\'' + 
			",pfl_images = '" + pflImages + '\'' + 
			",pfl_generated_images = '" + pflGeneratedImages + '\'' + 
			",white_background_images = '" + whiteBackgroundImages + '\'' + 
			",lifestyle_images = '" + lifestyleImages + '\'' + 
			",aplus_content_images = '" + aplusContentImages + '\'' + 
			",transparent_images = '" + transparentImages + '\'' + 
			",main_images = '" + mainImages + '\'' + 
			",giftbox_images = '" + giftboxImages + '\'' + 
			"}";
		}
}
