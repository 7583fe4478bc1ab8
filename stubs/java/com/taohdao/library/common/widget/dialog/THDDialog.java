// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Plain dialog (no title bar) whose content is set by a builder or by the caller; listeners run before any dismissal. */
public class THDDialog extends Dialog {
    public interface OnDismissBeforeListener {
        void onDismissBefore();
    }

    private final List<OnDismissBeforeListener> dismissBeforeListeners = new ArrayList<>();

    public THDDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addOnDismissBeforeListener(OnDismissBeforeListener listener) {
        dismissBeforeListeners.add(listener);
    }

    @Override
    public void dismiss() {
        for (OnDismissBeforeListener l : new ArrayList<>(dismissBeforeListeners)) l.onDismissBefore();
        super.dismiss();
    }

    /** Title, message and a row of action buttons; actions do not dismiss by themselves. */
    public static class MessageDialogBuilder {
        private final Context context;
        private String title, message;
        private boolean cancelable = true;
        private final List<String> actionTexts = new ArrayList<>();
        private final List<Integer> actionProps = new ArrayList<>();
        private final List<THDDialogAction.ActionListener> actionListeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder addAction(String text, THDDialogAction.ActionListener listener) {
            return addAction(0, text, THDDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        public MessageDialogBuilder addAction(int iconRes, String text, int prop, THDDialogAction.ActionListener listener) {
            actionTexts.add(text);
            actionProps.add(prop);
            actionListeners.add(listener);
            return this;
        }

        public THDDialog create() {
            final THDDialog dialog = new THDDialog(context);
            int pad = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth(dp(280));
            if (!TextUtils.isEmpty(title)) {
                TextView t = new TextView(context);
                t.setText(title);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                t.setTextColor(Color.BLACK);
                t.setPadding(pad, pad, pad, 0);
                root.addView(t);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView m = new TextView(context);
                m.setText(message);
                m.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                m.setTextColor(Color.DKGRAY);
                m.setPadding(pad, pad / 2, pad, 0);
                root.addView(m);
            }
            LinearLayout actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            actions.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            for (int i = 0; i < actionTexts.size(); i++) {
                final int index = i;
                Button b = new Button(context);
                b.setAllCaps(false);
                b.setBackgroundColor(Color.TRANSPARENT);
                b.setText(actionTexts.get(i));
                b.setTextColor(actionProps.get(i) == THDDialogAction.ACTION_PROP_NEGATIVE ? Color.RED : 0xff3a8ee6);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        THDDialogAction.ActionListener l = actionListeners.get(index);
                        if (l != null) l.onClick(dialog, index);
                    }
                });
                actions.addView(b);
            }
            root.addView(actions);
            dialog.setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public THDDialog show() {
            THDDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private int dp(int v) {
            return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
