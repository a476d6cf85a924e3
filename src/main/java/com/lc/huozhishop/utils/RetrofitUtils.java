/*
 * Builds the app's single Retrofit client on first use and hands out the generated ApiService.
 * Every call passes through an OkHttp interceptor that copies the current token from UserUtils
 * into the request. Responses are parsed with Gson and returned as RxJava 2 types.
 */
package com.lc.huozhishop.utils;

import android.text.TextUtils;

import com.lc.huozhishop.api.ApiService;
import com.lc.huozhishop.constants.Constants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit over Constants.BASE_URL for the whole app. Every request carries the stored login
 * token in the "token" header, read afresh per request, so a login or logout applies at once.
 */
public class RetrofitUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitUtils mInstance;

    private final ApiService service;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = UserUtils.getInstance().getToken();
                    // With a null or empty token, the request goes out without the header rather
                    // than with an empty value.
                    if (!TextUtils.isEmpty(token)) {
                        // header replaces any token header the request already had instead of
                        // adding a second one.
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The ApiService proxy is created once here and shared by every caller of getservice.
        service = retrofit.create(ApiService.class);
    }

    public static RetrofitUtils getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }

    public ApiService getservice() {
        return service;
    }
}
