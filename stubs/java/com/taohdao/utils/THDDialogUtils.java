// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.taohdao.library.common.widget.dialog.THDDialog;
import com.taohdao.library.common.widget.dialog.THDDialogAction;
import com.taohdao.widget.OnCommitListener;

/**
 * Dialogs on the current activity (AppManager). Dialogs built here with listeners dismiss themselves on any button;
 * createCustomDialog returns an unshown dialog that its caller dismisses.
 */
public final class THDDialogUtils {
    public interface OnCreateContentListener {
        void OnCreateContent(THDDialog dialog, ViewGroup content);
    }

    private THDDialogUtils() {
    }

    private static Activity activity() {
        Activity a = AppManager.getAppManager().getCurrentActivity();
        if (a == null) throw new IllegalStateException("no current activity for a dialog");
        return a;
    }

    /** Cancel + confirm; the listener runs on confirm only. */
    public static THDDialog createMessageNegativeDialog(String title, String msg, String confirmText, OnCommitListener onConfirm) {
        return new THDDialog.MessageDialogBuilder(activity())
                .setTitle(title)
                .setMessage(msg)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, confirmText, THDDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (onConfirm != null) onConfirm.onCommit(index, null);
                })
                .create();
    }

    public static THDDialog createMessageNegativeDialog(String title, String msg, String leftText, String rightText,
                                                        THDDialogAction.ActionListener left, THDDialogAction.ActionListener right) {
        return new THDDialog.MessageDialogBuilder(activity())
                .setTitle(title)
                .setMessage(msg)
                .addAction(leftText, (dialog, index) -> {
                    dialog.dismiss();
                    if (left != null) left.onClick(dialog, index);
                })
                .addAction(0, rightText, THDDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (right != null) right.onClick(dialog, index);
                })
                .create();
    }

    public static THDDialog createMsgNegativeDialogSingleButton(String title, String msg, String buttonText, OnCommitListener onClick) {
        return new THDDialog.MessageDialogBuilder(activity())
                .setTitle(title)
                .setMessage(msg)
                .addAction(buttonText, (dialog, index) -> {
                    dialog.dismiss();
                    if (onClick != null) onClick.onCommit(index, null);
                })
                .create();
    }

    /** An input dialog: cancel, or confirm passing the typed text as data. */
    public static THDDialog createEditDialog(String title, String hint, String text, String confirmText, int inputType,
                                             OnCommitListener onConfirm) {
        Activity a = activity();
        THDDialog dialog = new THDDialog(a);
        int pad = (int) (20 * a.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(a);
            t.setText(title);
            t.setTextSize(17);
            t.setTextColor(Color.BLACK);
            root.addView(t);
        }
        final EditText edit = new EditText(a);
        edit.setHint(hint);
        edit.setText(text);
        edit.setInputType(inputType);
        root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(a);
        actions.setGravity(android.view.Gravity.END);
        Button cancel = new Button(a);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(a);
        ok.setText(confirmText);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) onConfirm.onCommit(1, edit.getText().toString());
        });
        actions.addView(cancel);
        actions.addView(ok);
        root.addView(actions);
        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (300 * a.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /** Inflates layout into a dialog and hands it to the listener for binding; the dialog is returned unshown. */
    public static THDDialog createCustomDialog(int layout, OnCreateContentListener listener) {
        Activity a = activity();
        THDDialog dialog = new THDDialog(a);
        FrameLayout content = new FrameLayout(a);
        LayoutInflater.from(a).inflate(layout, content, true);
        dialog.setContentView(content);
        if (listener != null) listener.OnCreateContent(dialog, content);
        return dialog;
    }
}
