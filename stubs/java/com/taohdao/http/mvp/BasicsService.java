// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http.mvp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BasicsService {
    String UPLOAD_URL = "common/uploadFile";

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> args);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> args);

    @Multipart
    @Headers("Domain-Name: upload")
    @POST(UPLOAD_URL)
    Observable<ResponseBody> upload(@Part("type") RequestBody type, @Part List<MultipartBody.Part> files);
}
