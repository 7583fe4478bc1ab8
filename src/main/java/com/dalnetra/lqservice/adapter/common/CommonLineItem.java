/*
 * Renders a divider row whose height in dp is the Integer item itself, so spacers of different
 * thickness can share one item type.
 */
package com.dalnetra.lqservice.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.dalnetra.lqservice.R;

public class CommonLineItem extends AbsDelegateAdapter<Integer> {
    @BindView(R.id.line)
    View line;

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, Integer data, int position) {
        try {
            ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
            // The dp value is converted to pixels for the screen density, e.g. 10 dp at density
            // 3.0 gives 30 px; a null item fails on unboxing and is caught below.
            layoutParams.height = SizeUtils.dp2px(data);
            line.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_line;
    }
}
