// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Start order in onCreate: setupActivityComponent(AppComponent) (sets mPresenter), ARouter inject if
 * useARouterInject(), setContentView(initView()) + ButterKnife, ImmersionBar with initBeforeBar, EventBus register,
 * initData(). onDestroy undoes them.
 */
public abstract class BaseActivity<P extends IPresenter> extends SupportActivity implements ActivityLifecycleable {
    protected final String TAG = getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        if (useARouterInject()) ARouter.getInstance().inject(this);
        int layout = initView(savedInstanceState);
        if (layout != 0) {
            setContentView(layout);
            mUnbinder = ButterKnife.bind(this);
        }
        mImmersionBar = ImmersionBar.with(this);
        initBeforeBar(mImmersionBar);
        mImmersionBar.init();
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    /** Dependency setup; subclasses inject mPresenter here. */
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /** The layout id to show (0 for none). */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    protected void initBeforeBar(ImmersionBar immersionBar) {
    }

    /** true: ARouter @Autowired fields are injected before initView/initData. */
    protected boolean useARouterInject() {
        return false;
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        if (mImmersionBar != null) mImmersionBar.destroy();
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroy();
    }
}
