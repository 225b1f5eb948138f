/*
 * Declares the backend's POST endpoints for Retrofit, each returning a Call that must be executed
 * or enqueued before any request is sent. @Body arguments are serialized to JSON by the Gson
 * converter, while @FormUrlEncoded methods send a @FieldMap as form fields. Relative paths resolve
 * against the base URL of whichever Retrofit instance creates the interface.
 */
package com.talbezo.babyplus.web_service.retrofit;

import com.talbezo.babyplus.models.category.CategoryRequest;
import com.talbezo.babyplus.models.category.CategoryResponse;
import com.talbezo.babyplus.models.favourites.FavouriteRequest;
import com.talbezo.babyplus.models.favourites.add_remove.AddOrRemoveFavouriteRequest;
import com.talbezo.babyplus.models.login.LoginResponse;
import com.talbezo.babyplus.models.notification.NotificationResponse;
import com.talbezo.babyplus.models.product_details.ProductDetailsRequest;
import com.talbezo.babyplus.models.product_details.ProductDetailsResponse;
import com.talbezo.babyplus.models.product_list.ProductListRequest;
import com.talbezo.babyplus.models.product_list.ProductListResponse;
import com.talbezo.babyplus.models.search.ProductSearchRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("fetch-category-list-by-brand/")
    Call<CategoryResponse> postCategoryList(@Body CategoryRequest request);
    /**
     * The token is sent as the Authorization header exactly as passed; no scheme prefix is added
     * here.
     */
    @POST("fetch-product-list-by-category/")
    Call<ProductListResponse> postCategoryProductsList(@Header("Authorization") String token,@Body ProductListRequest request);
    @POST("fetch-product-details/")
    Call<ProductDetailsResponse> postProductDetails(@Body ProductDetailsRequest request);
     /**
      * Retrofit rejects a null map, or a null key or value inside it, with an
      * IllegalArgumentException.
      */
     @FormUrlEncoded
    @POST("login-submit/")
    Call<LoginResponse> postLogin(@FieldMap Map<String, String> request);
     @FormUrlEncoded
    @POST("signup-submit/")
    Call<LoginResponse> postSignup(@FieldMap Map<String, String> request);
    /**
     * Reuses LoginResponse as its result type, so only that class's fields are read from the
     * reply.
     */
    @POST("product-change-in-favourites/")
    Call<LoginResponse> postAddOrRemoveFavourites(@Header("Authorization") String token,@Body AddOrRemoveFavouriteRequest request);
    @POST("fetch-favourite-products/")
    Call<ProductListResponse> postFavouriteProductsList(@Header("Authorization") String token,@Body FavouriteRequest request);
    @FormUrlEncoded
    @POST("fetch-notification-list/")
    Call<NotificationResponse> postListNotification(@Header("Authorization") String token,@FieldMap Map<String, String> request);
    @POST("search-product-by-brand/")
    Call<ProductListResponse> postSearchProducts(@Body ProductSearchRequest request);
}
