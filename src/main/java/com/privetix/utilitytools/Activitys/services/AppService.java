/*
 * Declares two Retrofit calls relative to the base URL: a GET whose reply is decoded into
 * AdConfigResponse, and a form-encoded POST of the feedback fields whose reply is decoded into
 * FeedbackResponse.
 */
package com.privetix.utilitytools.Activitys.services;

import com.privetix.utilitytools.Activitys.model.AdConfigResponse;
import com.privetix.utilitytools.Activitys.model.FeedbackResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's own server: the ad configuration and the feedback form.
 */
public interface AppService {

    @GET("adconfig")
    Call<AdConfigResponse> getAdConfig();

    @FormUrlEncoded
    @POST("feedback")
    Call<FeedbackResponse> sendFeedback(@Field("app") String app,
                                        @Field("device_id") String deviceId,
                                        @Field("device_model") String deviceModel,
                                        @Field("name") String name,
                                        @Field("email") String email,
                                        @Field("description") String description);
}
