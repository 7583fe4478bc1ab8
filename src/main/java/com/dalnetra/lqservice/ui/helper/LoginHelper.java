package com.dalnetra.lqservice.ui.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.taohdao.library.common.widget.THDTabSegment;

/**
 * Login screen helpers: the two login tabs and the switch between their panels.
 */
public class LoginHelper {
    private static final long ANIM_DURATION = 300L;

    /**
     * Tab 0 is SMS-code login, tab 1 password login. Tab 0 is selected at once, so the listener
     * sets up the panels before the user touches anything.
     */
    public static void initQMUITabSegment(THDTabSegment tabSegment, THDTabSegment.OnTabSelectedListener listener) {
        tabSegment.addTab(new THDTabSegment.Tab("验证码登录"));
        tabSegment.addTab(new THDTabSegment.Tab("密码登录"));
        tabSegment.addOnTabSelectedListener(listener);
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
    }

    /**
     * Shows one panel and removes the other. The visibilities are set at once (the login button
     * reads them), then show slides in from the side of the selected tab.
     */
    public static void starAnim(THDTabSegment anchor, View show, View hide) {
        hide.clearAnimation();
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        float from = anchor.getSelectedIndex() == 0 ? -0.3f : 0.3f;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.setDuration(ANIM_DURATION);
        show.startAnimation(set);
    }
}
