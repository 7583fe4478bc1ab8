/*
 * Drives the login screen: it starts requests through ILogin.Model, runs them on the IO scheduler,
 * shows and hides the loading view, and reports results through ILogin.View callbacks. get and
 * request are the general entry points, differing only in GET versus POST, and tag each call with
 * what and arg for the view's single callback. register and findPsw go through the private post
 * helper, which always shows loading. codeStart runs a countdown on a TextView, and every chain is
 * bound to the view's lifecycle so it is disposed when that ends.
 */
package com.dalnetra.lqservice.mvp.persenter;

import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.taohdao.http.BasicsRequest;
import com.taohdao.http.JsonHandleSubscriber;
import com.taohdao.http.JsonResponse;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoginPresenterImpl extends BasePresenter<ILogin.Model, ILogin.View> {
    private RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenterImpl(ILogin.Model model, ILogin.View view,RxErrorHandler rxErrorHandler) {
        super(model, view);
        this.mErrorHandler=rxErrorHandler;
    }


    /**
     * Counts down on the given TextView once per second: interval from 0 with take(61) yields
     * ticks 0 to 60, mapped to 60 minus tick, so 60 arrives at once and 0 after 60 seconds.
     */
    public void codeStart(TextView view){
        Observable.just(view)
                .observeOn(Schedulers.io())
                .flatMap(new Function<TextView, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(TextView textView) throws Exception {
                      return  Observable.interval(0,1, TimeUnit.SECONDS).take(61)
                                .map(new Function<Long, Integer>() {
                                    @Override
                                    public Integer apply(Long tick) throws Exception {
                                        return 60-tick.intValue();
                                    }
                                });

                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // Interval ticks arrive off the main thread, so the observeOn above lets this
                    // consumer touch the TextView; the first value disables it, and at 0 it is
                    // re-enabled and its text reset.
                    @Override
                    public void accept(Integer secondsLeft) throws Exception {
                        if (view.isEnabled()){
                            view.setEnabled(false);
                        }
                        view.setText(secondsLeft + "秒");
                        if (secondsLeft==0){
                            view.setEnabled(true);
                            view.setText("获取验证码");
                        }
                    }
                });

    }


    /**
     * Posts rq and reports success as code 200 through registerCallback; onDefinedError is empty,
     * so for that case the view gets no registerCallback.
     */
    public <T extends BasicsRequest>void register(T rq){
        post(rq, new JsonHandleSubscriber(mErrorHandler) {
            @Override
            public void onSucceed(JsonResponse jsonResponse) {
                mRootView.registerCallback(jsonResponse.getCode()==200);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onDefinedError(int code) {

            }
        });
    }

    /**
     * Posts rq through the same helper and hands the whole response to findPswCallback; as in
     * register, onDefinedError makes no callback.
     */
    public <T extends BasicsRequest>void findPsw(T rq){
        post(rq, new JsonHandleSubscriber(mErrorHandler) {
            @Override
            public void onSucceed(JsonResponse jsonResponse) {
                mRootView.findPswCallback(jsonResponse);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onDefinedError(int code) {

            }
        });
    }





    /**
     * Shorthand for the four-argument get with a null arg.
     */
    public  <T extends BasicsRequest> void get(T rq, boolean isShowProgress, int what) {
        get(rq,isShowProgress,what,null);
    }
    /**
     * A null rq calls back at once with a null response and sends nothing.
     */
    public <T extends BasicsRequest> void get(T rq, boolean isShowDialog, int what, Object arg) {
        if (rq==null){
            mRootView.callback(null,what,arg);
            return;
        }
        // The first subscribeOn puts the call on IO, the later subscribeOn(mainThread) makes
        // doOnSubscribe and showLoading run on the main thread, and observeOn delivers results
        // there. RetryWithDelay(1, 2) resubscribes once after 2 seconds; as it sits above
        // doOnSubscribe, a retry does not show the dialog again. doFinally hides it on success,
        // error or disposal.
        mModel.get(rq.getRequestUrl(),rq.getMapParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable ->  {
                    if(isShowDialog)
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(isShowDialog)
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new JsonHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSucceed(JsonResponse jsonResponse) {
                        mRootView.callback(jsonResponse,what,arg);
                    }

                    // After super.onError lets the shared handler see the error, the view gets a
                    // null response, so callers must treat null as failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        mRootView.callback(null,what,arg);

                    }

                    // Defined error codes are reported as a null response too, unlike in register
                    // and findPsw.
                    @Override
                    public void onDefinedError(int code) {
                        mRootView.callback(null,what,arg);

                    }
                });

    }


    /**
     * Shorthand for the four-argument request with a null arg.
     */
    public  <T extends BasicsRequest> void request(T rq, boolean isShowProgress, int what) {
        request(rq,isShowProgress,what,null);
    }



    /**
     * Same as get but through mModel.post, so args go as form fields; the null check, threading,
     * dialog and callbacks match.
     */
    public <T extends BasicsRequest> void request(T rq, boolean isShowDialog, int what, Object arg) {
        if (rq==null){
            mRootView.callback(null,what,arg);
            return;
        }
        mModel.post(rq.getRequestUrl(),rq.getMapParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable ->  {
                    if(isShowDialog)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(isShowDialog)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new JsonHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSucceed(JsonResponse jsonResponse) {
                        mRootView.callback(jsonResponse,what,arg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        mRootView.callback(null,what,arg);

                    }

                    @Override
                    public void onDefinedError(int code) {
                        mRootView.callback(null,what,arg);

                    }
                });

    }




    /**
     * Same chain as request, but the dialog is always shown and the caller's subscriber decides
     * what the view hears.
     */
    private <T extends BasicsRequest> void post(T rq, JsonHandleSubscriber jsonHandleSubscriber){
        mModel.post(rq.getRequestUrl(),rq.getMapParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(jsonHandleSubscriber);
    }



    public interface  OnCodeListener{
        String applyString();
    }





}
