/*
 * Builds one shared Retrofit service for the HTTP API on the first request and returns that same
 * instance on every later call. The base URL comes from the driver.api.url system property when it
 * is set, otherwise from a fixed default. The three page URLs are plain constants for callers.
 */
package com.telteren.core.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ApiInterface service;

    /**
     * Read only when the service is first built, so assigning it after getApiService has run does
     * not change the existing service.
     */
    public static String baseUrl = System.getProperty("driver.api.url", "https://api.company.example/api/v2/");
    public static String aboutUrl = "https://www.company.example/about-us/";
    public static String termsUrl = "https://www.company.example/terms-of-use/";
    public static String privacyUrl = "https://www.company.example/privacy-policy/";

    public static ApiInterface getApiService() {
        if (service == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BASIC level logs only request and response lines, without headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Connect, read and write each wait up to two minutes before the call fails.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(2L, TimeUnit.MINUTES)
                    .readTimeout(2L, TimeUnit.MINUTES)
                    .writeTimeout(2L, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(ApiInterface.class);
        }
        return service;
    }
}
