/*
 * Builds one shared Retrofit lazily, on the first getInstance call, and hands out service proxies
 * from it through createService. Its client waits at most 15 seconds to connect and 15 seconds per
 * read. The base URL is read from the string resource only once, at construction, and the RxJava
 * call adapter lets service methods return Observables.
 */
package com.lanrario.yidriver.http;

import com.blankj.utilcode.util.Utils;
import com.lanrario.yidriver.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Makes the Retrofit services. The base URL is the app's setting {@code base_url}.
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized, so two threads making the first call at once cannot build two instances.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
