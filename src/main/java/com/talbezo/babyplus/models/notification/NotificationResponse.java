/*
 * Gson model of the notification reply. Status is a boxed Integer, so it and the list are both
 * null when their keys are absent.
 */
package com.talbezo.babyplus.models.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

	@SerializedName("status")
	private Integer status;

	@SerializedName("notification_list")
	private List<NotificationListItem> notificationList;

	public Integer getStatus() {
		return status;
	}

	public List<NotificationListItem> getNotificationList() {
		return notificationList;
	}
}
