// Stand-in for Fragmentation (me.yokeyword.fragmentation): a small working replacement, written from this app's calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/** Fragment container on the support FragmentManager: root loading, start/pop on a back stack, back-press dispatch. */
public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment f = (Fragment) toFragment;
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, f, f.getClass().getName())
                    .commitNowAllowingStateLoss();
        } catch (RuntimeException e) {
            Fragmentation.handle(e);
        }
    }

    /** Shows toFragment over the current top fragment in the same container; pop() returns. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        Fragment top = (Fragment) getTopFragment();
        if (top == null || top.getId() == 0) throw new IllegalStateException("start() needs a loaded root fragment");
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(top.getId(), to, to.getClass().getName())
                    .hide(top)
                    .addToBackStack(to.getClass().getName())
                    .commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (RuntimeException e) {
            Fragmentation.handle(e);
        }
    }

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStackImmediate();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> cls) {
        return (T) getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /** The last added, not hidden ISupportFragment. */
    public ISupportFragment getTopFragment() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return (ISupportFragment) f;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) return;
        onBackPressedSupport();
    }

    /** Default back: pop the fragment back stack, else finish. */
    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) pop();
        else finish();
    }
}
