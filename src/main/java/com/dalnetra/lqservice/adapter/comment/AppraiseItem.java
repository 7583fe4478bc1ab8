/*
 * Fills one order-comment row with the reviewer's nickname, the comment time, the star count as
 * text and as a rating bar, and the avatar. The annotated view fields are assigned through
 * AppraiseItem_ViewBinding, and handleData copies the bean's values into them on each bind.
 */
package com.dalnetra.lqservice.adapter.comment;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.THDRadiusImageView;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.order_controller.bean.OrderCommentListBean;

public class AppraiseItem extends AbsDelegateAdapter<OrderCommentListBean.DataBean> {
    @BindView(R.id.img)
    THDRadiusImageView _img;
    @BindView(R.id.name)
    TextView _name;
    @BindView(R.id.time)
    TextView _time;
    @BindView(R.id.ratingBar)
    RatingBar _ratingBar;
    @BindView(R.id.grade)
    TextView _grade;

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, OrderCommentListBean.DataBean itemData, int position) {
        // The steps share one try block and run in order, so an exception from an earlier call,
        // such as the rating conversion, leaves the later views, including the avatar, unchanged
        // for this row.
        try {
            _name.setText(MyStringUtils.checkNull(itemData.nickname));
            _time.setText(MyStringUtils.checkNull(itemData.createtime));
            _grade.setText(MyStringUtils.checkNull(itemData.startnumber));
            // The same startnumber value feeds both the grade text above and the star rating here.
            _ratingBar.setRating(MyStringUtils.adjustFloat(itemData.startnumber));

            ImageUtils.loadImg(_img, MyStringUtils.checkNull(itemData.headphoto));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_appraise_item;
    }
}
