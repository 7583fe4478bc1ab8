// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http.mvp.persenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.PermissionRequester;
import com.jess.arms.utils.RxLifecycleUtils;
import com.taohdao.http.BasicsRequest;
import com.taohdao.http.JsonHandleSubscriber;
import com.taohdao.http.JsonResponse;
import com.taohdao.http.OnExecuteEvent;
import com.taohdao.http.THDResponse;
import com.taohdao.http.mvp.BasicsService;
import com.taohdao.http.mvp.IBasicsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Presenter of BasicsImplActivity / BasicsImplFragment: GET (query), form POST and multipart uploads; every reply
 * reaches view.callback(response, what, arg), with a null response on failure.
 */
public class BasicsPresenterImpl extends BasePresenter<IModel, IBasicsView> {
    private final BasicsService mService;
    private final RxErrorHandler mErrorHandler;
    private PermissionRequester mPermissions;

    public BasicsPresenterImpl(IBasicsView view, IRepositoryManager repositoryManager, RxErrorHandler errorHandler) {
        super(view);
        mService = repositoryManager.obtainRetrofitService(BasicsService.class);
        mErrorHandler = errorHandler;
    }

    public <T extends BasicsRequest> void get(T rq, boolean showDialog, int what) {
        get(rq, showDialog, what, null);
    }

    public <T extends BasicsRequest> void get(T rq, boolean showDialog, int what, Object arg) {
        if (rq == null) {
            mRootView.callback(null, what, arg);
            return;
        }
        send(mService.get(rq.getRequestUrl(), rq.getMapParams()), showDialog, what, arg);
    }

    public <T extends BasicsRequest> void request(T rq, boolean showDialog, int what) {
        request(rq, showDialog, what, null);
    }

    public <T extends BasicsRequest> void request(T rq, boolean showDialog, int what, Object arg) {
        if (rq == null) {
            mRootView.callback(null, what, arg);
            return;
        }
        send(mService.post(rq.getRequestUrl(), rq.getMapParams()), showDialog, what, arg);
    }

    /** Uploads one file; the reply's data is its URL. */
    public void upload(String type, String filePath, boolean showDialog, int what, Object arg) {
        uploads(type, filePath == null ? null : Collections.singletonList(filePath), showDialog, what, arg);
    }

    /** Uploads several files in one request; the reply's data is their URLs joined by ",". */
    public void uploads(String type, List<String> filePaths, boolean showDialog, int what, Object arg) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                if (path == null) continue;
                File file = new File(path);
                if (!file.isFile()) continue;
                parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse(mimeOf(file.getName())), file)));
            }
        }
        if (parts.isEmpty()) {
            mRootView.callback(null, what, arg);
            return;
        }
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), type == null ? "" : type);
        send(mService.upload(typeBody, parts), showDialog, what, arg);
    }

    /** Runs event.onExecute() off the UI thread after delayMs, then event.accept() on the UI thread. */
    public void execute(long delayMs, OnExecuteEvent event) {
        Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .map(t -> event.onExecute())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> event.accept(), Throwable::printStackTrace);
    }

    /** Like execute(0, event), with the loading dialog shown meanwhile when showDialog. */
    public void execute(boolean showDialog, OnExecuteEvent event) {
        if (showDialog) mRootView.showLoading();
        Observable.fromCallable(event::onExecute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (showDialog && mRootView != null) mRootView.hideLoading();
                })
                .subscribe(done -> event.accept(), Throwable::printStackTrace);
    }

    public PermissionRequester getRxPermissions() {
        if (mPermissions == null) {
            FragmentActivity activity = null;
            if (mRootView instanceof FragmentActivity) activity = (FragmentActivity) mRootView;
            else if (mRootView instanceof Fragment) activity = ((Fragment) mRootView).getActivity();
            if (activity == null) throw new IllegalStateException("view has no FragmentActivity");
            mPermissions = new PermissionRequester(activity);
        }
        return mPermissions;
    }

    private void send(Observable<ResponseBody> call, boolean showDialog, int what, Object arg) {
        call.map(THDResponse::new)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(d -> {
                    if (showDialog) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (showDialog && mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new JsonHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSucceed(JsonResponse json) {
                        mRootView.callback(json, what, arg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) mRootView.callback(null, what, arg);
                    }

                    @Override
                    public void onDefinedError(int code) {
                        mRootView.callback(null, what, arg);
                    }
                });
    }

    private static String mimeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

}
