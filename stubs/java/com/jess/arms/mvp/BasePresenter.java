// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        mModel = model;
        mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    /**
     * Does nothing in this stub, while MVPArms' onStart registers the presenter with EventBus when
     * useEventBus returns true.
     */
    @Override
    public void onStart() {
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
