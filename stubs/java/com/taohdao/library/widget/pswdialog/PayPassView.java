// Stand-in for the taohdao library (com.taohdao.library.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.widget.pswdialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Six-digit payment password pad: dots, a 0-9 keypad with delete, close and "forgot" actions. */
public class PayPassView extends LinearLayout {
    public interface OnPayClickListener {
        void onPassFinish(String password);

        void onPayClose();

        void onPayForget();
    }

    public static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] dots = new TextView[LENGTH];
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("\u2715", 18);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPayClose();
            }
        });
        head.addView(close, new LayoutParams(dp(48), dp(48)));
        head.addView(text("请输入支付密码", 16), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView forget = text("忘记密码?", 14);
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPayForget();
            }
        });
        head.addView(forget, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)));
        addView(head);
        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setPadding(dp(16), dp(8), dp(16), dp(16));
        for (int i = 0; i < LENGTH; i++) {
            dots[i] = text("", 20);
            dots[i].setBackgroundColor(0xfff0f0f0);
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.leftMargin = lp.rightMargin = dp(2);
            dotRow.addView(dots[i], lp);
        }
        addView(dotRow);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (final String label : labels) {
            Button key = new Button(context);
            key.setText(label);
            key.setEnabled(!label.isEmpty());
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("\u232B".equals(label)) deleteDigit();
                    else inputDigit(label.charAt(0));
                }
            });
            GridLayout.LayoutParams glp = new GridLayout.LayoutParams();
            glp.width = width;
            glp.height = dp(52);
            keys.addView(key, glp);
        }
        addView(keys);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /** Adds one digit; the sixth reports the whole password and clears the pad. */
    public void inputDigit(char digit) {
        if (password.length() >= LENGTH) return;
        password.append(digit);
        refreshDots();
        if (password.length() == LENGTH) {
            String pass = password.toString();
            password.setLength(0);
            refreshDots();
            if (listener != null) listener.onPassFinish(pass);
        }
    }

    public void deleteDigit() {
        if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        refreshDots();
    }

    private void refreshDots() {
        for (int i = 0; i < LENGTH; i++) dots[i].setText(i < password.length() ? "\u25CF" : "");
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
