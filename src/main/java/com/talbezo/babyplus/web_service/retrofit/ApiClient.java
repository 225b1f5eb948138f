/*
 * Lazily builds and caches two Retrofit instances, one per base URL in AppContants. Each uses an
 * OkHttp client with long timeouts and Gson conversion for request and response bodies.
 */
package com.talbezo.babyplus.web_service.retrofit;

import com.talbezo.babyplus.utility.AppContants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    private static Retrofit retrofit3 = null;

    public static Retrofit getClient() {


        // Builds only on the first call; every later call returns the same cached instance.
        if (retrofit == null) {
            // 600 seconds gives each connect and each read up to ten minutes before failing.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .readTimeout(600, TimeUnit.SECONDS)
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppContants.BASE_URL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
    /**
     * Same construction as getClient but against BASE_URL3, cached separately in retrofit3.
     */
    public static Retrofit getClient3() {


        if (retrofit3 == null) {
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .readTimeout(600, TimeUnit.SECONDS)
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .build();
            retrofit3 = new Retrofit.Builder()
                    .baseUrl(AppContants.BASE_URL3)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit3;
    }
}
