package com.norverio.gitam.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The server is the system property api.base.url,
 * default http://localhost:8080/.
 */
public class ApiClient {

    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");
    public static String BaseImageUrl = BASE_URL + "images/";
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
