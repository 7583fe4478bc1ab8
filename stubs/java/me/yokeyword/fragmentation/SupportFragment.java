// Stand-in for Fragmentation (me.yokeyword.fragmentation): a small working replacement, written from this app's calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment with visibility callbacks: onLazyInitView once before the first onSupportVisible; visible means
 * resumed, not hidden, user-visible (ViewPager) and inside a visible parent.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;
    private Bundle mNewBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
        if (mNewBundle != null) {
            Bundle b = mNewBundle;
            mNewBundle = null;
            onNewBundle(b);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) updateVisibility();
    }

    void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
        dispatchVisible(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateVisibility();
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Delivered to onNewBundle when this fragment next resumes. */
    @Override
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * start and pop here go through the activity, so the new fragment goes over the activity's top
     * fragment and pop uses only the activity's back stack. The library uses this fragment's own
     * FragmentManager and container instead, which gives a different result for a child fragment.
     */
    public void start(ISupportFragment toFragment) {
        if (getActivity() instanceof SupportActivity) ((SupportActivity) getActivity()).start(toFragment);
    }

    public void pop() {
        if (getActivity() instanceof SupportActivity) ((SupportActivity) getActivity()).pop();
    }
}
