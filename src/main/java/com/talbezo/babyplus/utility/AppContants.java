/*
 * Base URLs for the two Retrofit clients, plus string keys.
 */
package com.talbezo.babyplus.utility;

public class AppContants {
    /**
     * ApiClient reads these only when it first builds each client, so later reassignment is
     * ignored.
     */
    public static String BASE_URL="https://api.retail-backend.example/sales-app/";
    public static String BASE_URL3="https://retail-backend.example:8004/";
    public static String mURLs="Urls";
    public static String mArticle="ARTICLE";
    public static String mCategory="Category";
    public static String mTAB_POSITION="TAB_POSITION";
}
