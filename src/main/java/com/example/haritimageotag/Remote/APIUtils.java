/*
 * Creates an IMyAPI from the shared Retrofit, so each call follows the current base URL property.
 */
package com.example.haritimageotag.Remote;

public class APIUtils {
    public static IMyAPI getFileService() {
        return RetrofitClient.getInstance().create(IMyAPI.class);
    }
}
