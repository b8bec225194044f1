/*
 * Retrofit service with three form-encoded POST endpoints. Each sends the app's package name in
 * the field package_name, and the token endpoint also sends device_token. Each method returns an
 * unexecuted Call that the caller must execute or enqueue.
 */
package com.miletra.hindistatus.Utils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {
    @POST("api/services/getDataByPackageName")
    @FormUrlEncoded
    Call<AdsResponseDTO>GetAdsResponce(@Field("package_name") String package_name);

    @POST("api/services/listBanner")
    @FormUrlEncoded
    Call<ResponseBannerData>GetBannerResponce(@Field("package_name") String package_name);

    @POST("api/services/addDeviceToken")
    @FormUrlEncoded
    Call<ResponseNotiFicationToken>GetNotiFicationResponce(@Field("package_name") String package_name,
                                   @Field("device_token") String device_token);
}
