/*
 * Reads and writes login state, first-launch flag and user profile strings in one private
 * SharedPreferences file named "settings". Each setter opens a fresh editor, puts one value and
 * calls apply(), which updates the in-memory store at once and writes to disk in the background.
 * Each getter reads the same store with a fixed default, so a key never written returns false,
 * true or "" rather than null.
 */
package com.talbezo.babyplus.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class WesternSP {
    /**
     * Opened once in the constructor and shared by every getter and setter of this instance.
     */
    private SharedPreferences prefs;
    /**
     * Overwritten by every setter with a new editor; it holds no state between calls.
     */
    private SharedPreferences.Editor edit;
    /**
     * File name passed to getSharedPreferences; any other instance opened with this name sees the
     * same values.
     */
    private static final String SHARED_PREFS = "settings";
    private static final String isloggedIn = "isloggedin";
    private static final String authkey = "auth_key";
    private static final String userContact = "user_contact";
    private static final String userCountry = "user_country";
    private static final String userName = "username";
    private static final String userImage = "userimage";
    private static final String userPassword = "user_password";
    private static final String userEmail = "userEmail";
    private static final String lastUpdatedOn = "last_updated_on";
    private static final String IsFirstTimeAppOpens="isfirsttimeappopens";

    public WesternSP(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; the context is used only here and
        // not kept.
        this.prefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    //===================   SHARED PREFERENCE ====================================

    public void setIsloggedIn(boolean isloggedIn) {
        this.edit = this.prefs.edit();
        // A later call with the opposite value simply replaces this one under the same key.
        this.edit.putBoolean(WesternSP.isloggedIn, isloggedIn);
        this.edit.apply();
    }
    public boolean getIsLoggedIn() {
        // Defaults to false, so a fresh install reads as logged out.
        return this.prefs.getBoolean(WesternSP.isloggedIn, false);
    }

    public void setIsFirstTimeAppOpens(boolean IsFirstTimeAppOpen) {
        this.edit = this.prefs.edit();
        this.edit.putBoolean(IsFirstTimeAppOpens, IsFirstTimeAppOpen);
        this.edit.apply();
    }
    public boolean getIsFirstTimeAppOpens() {
        // Defaults to true, the opposite of the login flag, so the first read after install
        // reports a first launch until setIsFirstTimeAppOpens(false) is stored.
        return this.prefs.getBoolean(WesternSP.IsFirstTimeAppOpens, true);
    }

    public String getUserEmail() {
        // Like the other string getters, returns "" when nothing is stored, so callers can test
        // isEmpty() instead of null.
        return this.prefs.getString(WesternSP.userEmail, "");
    }

    public void setUserEmail(String mUserEmail) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.userEmail, mUserEmail);
        this.edit.apply();
    }

    public String getUserToken() {
        return this.prefs.getString(WesternSP.authkey, "");
    }

    public void setUserToken(String token) {
        this.edit = this.prefs.edit();
        // The token is kept under the "auth_key" key, not a key named after the method.
        this.edit.putString(WesternSP.authkey, token);
        this.edit.apply();
    }

    /**
     * Paired with setUserCountry further down; both use the "user_country" key.
     */
    public String getUserCountry() {
        return this.prefs.getString(WesternSP.userCountry, "");
    }

    public void setUserContact(String userContacts) {
        this.edit = this.prefs.edit();
        // Stores the value as given; passing null removes the key, so the getter returns "" again.
        this.edit.putString(WesternSP.userContact, userContacts);
        this.edit.apply();
    }

    public String getUserContact() {
        return this.prefs.getString(WesternSP.userContact, "");
    }

    public void setUserCountry(String usercountry) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.userCountry, usercountry);
        this.edit.apply();
    }

    public String getUserName() {
        return this.prefs.getString(WesternSP.userName, "");
    }

    public void setUserName(String mUserName) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.userName, mUserName);
        this.edit.apply();
    }

    public String getUserImage() {
        return this.prefs.getString(WesternSP.userImage, "");
    }

    public void setUserImage(String Image) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.userImage, Image);
        this.edit.apply();
    }

    public String getUserPassword() {
        // Returns the stored string as written by setUserPassword, or "" if none.
        return this.prefs.getString(WesternSP.userPassword, "");
    }

    public void setUserPassword(String password) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.userPassword, password);
        this.edit.apply();
    }

    public String getLastUpdatedOn() {
        // Stored and returned as an opaque string; no date parsing or formatting happens here.
        return this.prefs.getString(WesternSP.lastUpdatedOn, "");
    }

    public void setLastUpdatedOn(String lastUpdatedOn) {
        this.edit = this.prefs.edit();
        this.edit.putString(WesternSP.lastUpdatedOn, lastUpdatedOn);
        this.edit.apply();
    }


}
