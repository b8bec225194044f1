package com.miletra.hindistatus.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's backend, with JSON read by Gson and callbacks run on the
 * main thread, where they show toasts.
 */
public class APIClient {
    /**
     * The backend's address; a run points it at its own server.
     */
    public static String BASE_URL = "https://backend.example/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
