/*
 * Caches one Endpoints implementation together with the base URL it was built for, so all callers
 * share one client until that URL changes.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.util.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {

    private static Endpoints endpoints;
    private static String endpointsBaseUrl;

    /**
     * The backend's endpoints at Constants.BASE_URL; built again when that setting changes.
     */
    public static Endpoints getEndpoints() {
        // BASE_URL must be non-null here, and Retrofit rejects a base URL that does not end in a
        // slash.
        if (endpoints == null || !Constants.BASE_URL.equals(endpointsBaseUrl)) {
            endpointsBaseUrl = Constants.BASE_URL;
            endpoints = new Retrofit.Builder()
                    .baseUrl(endpointsBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Endpoints.class);
        }
        return endpoints;
    }
}
