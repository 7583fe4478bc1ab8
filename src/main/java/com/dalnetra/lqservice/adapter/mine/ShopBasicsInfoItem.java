/*
 * Fills the store summary card: image, name, rating bar, numeric grade, collection count, and a
 * business-state badge whose text and colour follow isbus. All work runs in handleData inside one
 * try, so an exception at any step leaves the later views unchanged for that bind.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.THDRadiusImageView;
import com.taohdao.library.common.widget.dialog.THDViewHelper;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.roundwidget.THDRoundButtonDrawable;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_controller.bean.MyStoreBean;

public class ShopBasicsInfoItem extends AbsDelegateAdapter<MyStoreBean> {
    @BindView(R.id.img)
    THDRadiusImageView img;
    @BindView(R.id.title)
    TextView _title;
    @BindView(R.id.ratingBar)
    RatingBar _ratingBar;
    @BindView(R.id.grade)
    TextView _grade;
    @BindView(R.id.collect)
    TextView _collect;
    @BindView(R.id.isBus)
    THDRoundButton _isBus;

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_mine_basics_item;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, MyStoreBean bean, int position) {
        super.handleData(holder, bean, position);
        try {
            ImageUtils.loadImg(img, bean.storeimg);
            _title.setText(MyStringUtils.checkNull(bean.storename));
            // colcount falls back to "0" through the two-argument checkNull, while the other texts
            // use the one-argument form.
            _collect.setText(MyStringUtils.checkNull(bean.colcount, "0"));
            // One start value drives both views: the bar gets it after adjustFloat turns it into a
            // float, and the grade text shows the raw string.
            _ratingBar.setRating(MyStringUtils.adjustFloat(bean.start));
            _grade.setText(MyStringUtils.checkNull(bean.start));
            // Only the exact string "true" selects the first label and yellow. null, "TRUE" or any
            // other value gives the second label and gray.
            _isBus.setText(TextUtils.equals(bean.isbus, "true") ? "营业中" : "休息中");
            // The cast assumes the button's background is a THDRoundButtonDrawable. The recoloured
            // drawable is set back through THDViewHelper so the button keeps its padding.
            THDRoundButtonDrawable background = (THDRoundButtonDrawable) _isBus.getBackground();
            background.setBgData(ContextCompat.getColorStateList(_isBus.getContext(), TextUtils.equals(bean.isbus, "true") ? R.color.yellow : R.color.gray_cccccc));
            THDViewHelper.setBackgroundKeepingPadding(_isBus, background);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
