package com.dalnetra.lqservice.mvp.model.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LoginService {

@FormUrlEncoded
@POST
Observable<ResponseBody>post(@Url String url, @FieldMap Map<String,String>args);

  @GET
  Observable<ResponseBody>get(@Url String url, @QueryMap Map<String,String>args);
}
