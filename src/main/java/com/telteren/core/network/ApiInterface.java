/*
 * Declares three generic calls whose target is passed per call as a full or base-relative URL: a
 * form-encoded POST with headers and fields, a plain GET, and a multipart POST with headers and
 * parts. Each one returns the raw response body unparsed.
 */
package com.telteren.core.network;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> APICall(@Url String url, @HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, String> params);

    @GET
    Call<ResponseBody> getMethod(@Url String url);

    @Multipart
    @POST
    Call<ResponseBody> APICallMultipart(@Url String url, @HeaderMap HashMap<String, String> headers, @PartMap HashMap<String, RequestBody> params);

}
