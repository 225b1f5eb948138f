/*
 * Gson model of one notification: title, subtitle, body and image, all strings. It has only
 * getters, so values come from parsing, and any absent key reads as null.
 */
package com.talbezo.babyplus.models.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationListItem {

	@SerializedName("title")
	private String title;

	@SerializedName("subtitle")
	private String subtitle;

	@SerializedName("body")
	private String body;

	@SerializedName("image")
	private String image;

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getBody() {
		return body;
	}

	public String getImage() {
		return image;
	}
}
