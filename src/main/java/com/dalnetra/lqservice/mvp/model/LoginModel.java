/*
 * Turns presenter calls into HTTP calls through the Retrofit LoginService obtained in the
 * constructor, and wraps each raw ResponseBody into a response object. get and post take any path
 * and parameter map, while getMobileCode builds its own GetMobileCodeRq from a mobile number and
 * parses the body text with JsonResponse.getResponse. Nothing runs until the returned Observable
 * is subscribed, and the presenter picks the threads.
 */
package com.dalnetra.lqservice.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.JsonResponse;
import com.taohdao.http.THDResponse;
import com.dalnetra.lqservice.http.common_controller.GetMobileCodeRq;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.model.service.LoginService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class LoginModel extends BaseModel implements ILogin.Model {
    //由presenter 层调用，操作数据
    private  LoginService mService;
    @Inject
    public LoginModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
        // The service is fetched once here and shared by all three methods.
        mService= repositoryManager.obtainRetrofitService(LoginService.class);
    }

    @Override
    public Observable< BasicsResponse > getMobileCode(String mobile){
        GetMobileCodeRq rq=new GetMobileCodeRq(mobile);
        // responseBody.string() reads the whole body, which can be consumed only once; flatMap to
        // Observable.just works like a map.
        return mService.post(rq.getRequestUrl(),rq.getMapParams()).flatMap(responseBody -> Observable.just(JsonResponse.getResponse(responseBody.string(),true,true)));
    }

    @Override
    public Observable<THDResponse> get(String url, Map<String, String> args) {
        return  mService.get(url,args).flatMap(new Function<ResponseBody, ObservableSource<THDResponse>>() {
            @Override
            public ObservableSource<THDResponse> apply(ResponseBody responseBody) throws Exception {

                return Observable.just(new THDResponse( responseBody));
            }
        });
    }

    @Override
    public Observable<THDResponse> post(String url, Map<String, String> args) {
        return mService.post(url,args).flatMap(new Function<ResponseBody, ObservableSource<THDResponse>>() {
            @Override
            public ObservableSource<THDResponse> apply(ResponseBody responseBody) throws Exception {
                return Observable.just( new THDResponse(responseBody));
            }
        });
    }
}
