/*
 * Builds one Retrofit client lazily and hands it out for creating service interfaces. Every
 * request therefore shares the base address, Gson parsing and the RxJava call adapter.
 */
package com.norsavia.nrcar.http.retrofit;

import com.norsavia.nrcar.http.AppUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：基础地址 AppUrl.URL，Gson 解析，RxJava 回调
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        // Retrofit rejects a base address that does not end with a slash when building.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getNetControl() {
        return retrofit;
    }
}
