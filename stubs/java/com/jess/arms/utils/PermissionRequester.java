// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * RxPermissions-like helper bound to one activity: answers at once when every permission is granted,
 * otherwise asks the framework through a headless fragment and reports the result.
 */
public class PermissionRequester {
    private static final String TAG = "arms.PermissionRequester";

    public interface Result {
        /** denied: refused this time; neverAskAgain: refused with "don't ask again" (a subset of denied). */
        void onResult(List<String> denied, List<String> neverAskAgain);
    }

    private final FragmentActivity mActivity;

    public PermissionRequester(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(String[] permissions, Result result) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty()) {
            result.onResult(new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        f.request(missing.toArray(new String[0]), result);
    }

    public static class RequestFragment extends Fragment {
        private final List<Result> mPending = new ArrayList<>();
        private int mCode = 0x3e00;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, Result result) {
            mPending.add(result);
            requestPermissions(permissions, mCode + mPending.size() - 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            int index = requestCode - mCode;
            if (index < 0 || index >= mPending.size() || mPending.get(index) == null) return;
            Result r = mPending.set(index, null);
            List<String> denied = new ArrayList<>();
            List<String> never = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
                denied.add(permissions[i]);
                if (getActivity() != null && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    never.add(permissions[i]);
                }
            }
            r.onResult(denied, never);
        }
    }
}
