// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Vertical list of sections; each section is an optional description and its rows, separated by thin lines. */
public class THDGroupListView extends LinearLayout {
    public THDGroupListView(Context context) {
        this(context, null);
    }

    public THDGroupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public THDCommonListItemView createItemView(String title) {
        THDCommonListItemView item = new THDCommonListItemView(getContext());
        item.setText(title);
        return item;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public static class Section {
        private final Context context;
        private CharSequence description;
        private final List<THDCommonListItemView> items = new ArrayList<>();

        public Section(Context context) {
            this.context = context;
        }

        public Section setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Section addItemView(THDCommonListItemView item, View.OnClickListener listener) {
            if (listener != null) item.setOnClickListener(listener);
            items.add(item);
            return this;
        }

        public void addTo(THDGroupListView list) {
            if (!TextUtils.isEmpty(description)) {
                TextView desc = new TextView(context);
                desc.setText(description);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                desc.setTextColor(Color.GRAY);
                list.addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(0xffe5e5e5);
                    list.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                }
                list.addView(items.get(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
