/*
 * Contract between the login screen and its data layer: View receives the presenter's results, and
 * Model exposes the code request and generic GET and POST calls, each as an Observable that the
 * presenter subscribes to.
 */
package com.dalnetra.lqservice.mvp.interfaces;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.taohdao.bean.User;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.THDResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface ILogin {
    interface View extends IView{
        Context getContent();
        /**
         * what and arg come back unchanged from the call so one method can tell requests apart;
         * LoginPresenterImpl passes a null response on any failure.
         */
        void callback(BasicsResponse basicsResponse, int what, Object arg);
        void registerCallback(boolean isSuccess);
        void findPswCallback(BasicsResponse response);
        void loginCallback(User user);



    }

    interface Model extends IModel{
        Observable<BasicsResponse> getMobileCode(String mobile);
        Observable<THDResponse>get(String url, Map<String,String>args);
        Observable<THDResponse> post(String url, Map<String,String>args);
    }
}
