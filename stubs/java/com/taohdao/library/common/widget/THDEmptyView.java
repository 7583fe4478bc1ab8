// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Covers the content with a loading spinner or a message page (icon, title, detail, button) until hidden. */
public class THDEmptyView extends FrameLayout {
    private final ProgressBar loading;
    private final ImageView icon;
    private final TextView title, detail;
    private final Button button;
    private int iconRes;

    public THDEmptyView(Context context) {
        this(context, null);
    }

    public THDEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        loading = new ProgressBar(context);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setGravity(Gravity.CENTER);
        detail = new TextView(context);
        detail.setTextColor(Color.GRAY);
        detail.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setAllCaps(false);
        box.addView(loading);
        box.addView(icon);
        box.addView(title);
        box.addView(detail);
        box.addView(button);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        apply(false, null, null, null, null);
        // Hidden until shown, unless the layout says otherwise.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility") == null) {
            setVisibility(GONE);
        }
    }

    public void show(boolean loadingShown) {
        show(loadingShown, null, null, null, null);
    }

    public void show(String titleText, String detailText) {
        show(false, titleText, detailText, null, null);
    }

    public void show(boolean loadingShown, String titleText, String detailText, String buttonText, OnClickListener onButton) {
        apply(loadingShown, titleText, detailText, buttonText, onButton);
        setVisibility(VISIBLE);
    }

    private void apply(boolean loadingShown, String titleText, String detailText, String buttonText, OnClickListener onButton) {
        loading.setVisibility(loadingShown ? VISIBLE : GONE);
        icon.setVisibility(!loadingShown && iconRes != 0 ? VISIBLE : GONE);
        setText(title, titleText);
        setText(detail, detailText);
        setText(button, buttonText);
        button.setOnClickListener(onButton);
    }

    public void hide() {
        setVisibility(GONE);
        loading.setVisibility(GONE);
    }

    public boolean isLoading() {
        return getVisibility() == VISIBLE && loading.getVisibility() == VISIBLE;
    }

    public void setIconRes(int drawableRes) {
        iconRes = drawableRes;
        if (drawableRes != 0) icon.setImageResource(drawableRes);
        else icon.setImageDrawable(null);
    }

    public Button getButton() {
        return button;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
