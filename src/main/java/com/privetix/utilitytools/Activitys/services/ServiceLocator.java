package com.privetix.utilitytools.Activitys.services;

import android.os.Handler;
import android.os.Looper;

import com.privetix.utilitytools.Activitys.formats.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the app's server, at the base URL set in AppConstants.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                // The callbacks update the screens, so they run on the main thread on any host.
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
