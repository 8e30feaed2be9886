/*
 * Keeps one Retrofit and rebuilds it whenever the base URL system property no longer matches the
 * one it was built with. A test can therefore start a server on any port, set the property, and
 * get a client for it. Responses typed String come back as raw text, other bodies go through Gson,
 * and Observables come from the RxJava2 adapter.
 */
package com.example.haritimageotag.Remote;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    /** The server's address is this system property, so that a run or a test can point it at a server. */
    public static final String BASE_URL_PROPERTY = "haritimageotag.base_url";
    private static Retrofit instance;

    public static synchronized Retrofit getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/");
        // APIs created before the property changes keep the old instance's address; only the calls
        // to getInstance made after the change see the new one.
        if (instance == null || !instance.baseUrl().toString().equals(baseUrl))
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Callbacks on the main thread, as Retrofit gives them on a device (it does not
                    // see Robolectric, the host here, as Android).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        return instance;
    }
}
