// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Parses each THDResponse: a defined error code (401, not logged in) goes to onDefinedError, every other reply
 * (business failures included) to onSucceed, a failure's message toasted first; unreadable bodies and network
 * errors to onError.
 */
public abstract class JsonHandleSubscriber extends ErrorHandleSubscriber<THDResponse> {
    public static final int CODE_NOT_LOGGED_IN = 401;

    public JsonHandleSubscriber(RxErrorHandler handler) {
        super(handler);
    }

    public static boolean isDefinedError(int code) {
        return code == CODE_NOT_LOGGED_IN;
    }

    @Override
    public void onNext(THDResponse response) {
        JsonResponse json;
        try {
            json = JsonResponse.getResponse(response.getBody(), true, true);
        } catch (RuntimeException e) {
            onError(e);
            return;
        }
        if (isDefinedError(json.getCode())) onDefinedError(json.getCode());
        else {
            if (json.getCode() != 200 && json.getMsg() != null && !json.getMsg().isEmpty()) ToastUtils.showShort(json.getMsg());
            onSucceed(json);
        }
    }

    public abstract void onSucceed(JsonResponse json);

    public abstract void onDefinedError(int code);
}
