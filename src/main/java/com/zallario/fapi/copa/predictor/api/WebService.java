/*
 * Declares the server's calls for Retrofit: two GETs whose raw bodies come back as
 * LiveData<String>, and one form POST returned as a Call. Every path starts with the API version,
 * so a Config.api_version of 1 gives api/1/.... getData's fileName is marked encoded, so a slash
 * in it stays a path separator and doesn't become %2F.
 */
package com.zallario.fapi.copa.predictor.api;

import androidx.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app server's calls. Bodies are plain strings; ApiResponse parses them.
 */
public interface WebService {
    /**
     * fileName is a path such as config/app_config_39.
     */
    @GET("api/{api_version}/data/{fileName}")
    LiveData<String> getData(@Path("api_version") int api_version,
                             @Path(value = "fileName", encoded = true) String fileName);

    /**
     * Fetches the increments for one app id under the given API version.
     */
    @GET("api/{api_version}/increments/{app_id}")
    LiveData<String> getGlobalIncrements(@Path("api_version") int api_version,
                                         @Path("app_id") int appId);

    @FormUrlEncoded
    @POST("api/token")
    Call<String> saveToken(@Field("package") String packageName,
                           @Field("token") String token,
                           @Field("density") float density,
                           @Field("locale") String locale);
}
