/*
 * Provides one lazily created Retrofit instance, based at TelnoraApp.apiUrl, with HTTP logging
 * turned off. Scalar types are converted by the scalars converter and all other types by Gson;
 * ApiService declares the calls made through it.
 */
package com.telnora.users.network;

import com.telnora.users.util.TelnoraApp;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Copied once when ApiClient loads, so later changes to TelnoraApp.apiUrl don't reach it.
     */
    public static final String BASE_URL = TelnoraApp.apiUrl;

    private static Retrofit retrofitInstance = null;

    public static Retrofit getRetrofit() {
        // Request bodies and URLs carry credentials, so nothing is logged
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(logLevel);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(logging);

        OkHttpClient client = httpClientBuilder.build();

        // A client is built on every call, but only the one from the first call, while
        // retrofitInstance is still null, is installed; later calls return that cached instance.
        if (retrofitInstance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(BASE_URL);

            // Retrofit asks converters in the order they were added. Scalars therefore handles
            // String and primitive bodies before Gson, which would accept any type, sees them.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());

            builder.client(client);

            retrofitInstance = builder.build();
        }

        return retrofitInstance;
    }
}
