/*
 * Gson model of the login reply: a numeric status, a message, a token and the user's name, country
 * and contact number. It has only getters, so Gson fills it by reflection. A missing status stays
 * 0 because it is a primitive int, while missing strings stay null.
 */
package com.talbezo.babyplus.models.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("token")
	private String token;

	@SerializedName("first_name")
	private String first_name;

	@SerializedName("last_name")
	private String last_name;

	@SerializedName("country")
	private String country;

	@SerializedName("contact_number")
	private String contact_number;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getToken() {
		return token;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public String getCountry() {
		return country;
	}

	public String getContact_number() {
		return contact_number;
	}
}
