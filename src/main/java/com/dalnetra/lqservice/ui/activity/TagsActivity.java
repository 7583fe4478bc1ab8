/*
 * Lets the user pick up to three store tags and hands them back to another screen as one string.
 * initData requests the tag list with request code 2. callback stores each returned bean in
 * tagsList and adds one rounded text view per tag to the flexbox, with the bean kept in the view's
 * tag. Tapping a tag runs onClick, which flips the bean's isSelect flag, recolors the view and
 * keeps selectNum in step. Commit joins the selected labels into a string such as "#a,#b" and
 * posts it under "refresh_tags", then closes the screen; with nothing selected it shows a toast
 * instead.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.dialog.THDViewHelper;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.roundwidget.THDRoundButtonDrawable;
import com.taohdao.library.common.widget.roundwidget.THDRoundTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.library.utils.EventBusUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.store_controller.FindStoreLabelsRq;
import com.dalnetra.lqservice.http.store_controller.bean.StoreTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商户标签
 */
@Route(path = "/controllers/Tags")
public class TagsActivity extends BasicsImplActivity  implements View.OnClickListener {


    @BindView(R.id.topbar)
    THDTopBar _topbar;

    @BindView(R.id.flexbox)
    FlexboxLayout _flexbox;


    @BindView(R.id.commit)
    THDRoundButton _commit;

    //标签列表
    private List<StoreTagBean.DataBean> tagsList = new ArrayList<>();

    /**
     * Sets the title and registers the commit button with addRxClick, which is how its taps reach
     * onRxClick. It then fires the tag request; the 2 passed here is the request code that
     * callback matches.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "标签");
        addRxClick(_commit);
        //获取商户标签
        mPresenter.get(new FindStoreLabelsRq(),true,2);
    }


    @Override
    public void onRxClick(View view) {
        if (view.getId() == R.id.commit) {
            // Labels are joined in tagsList order, which is the order the server returned them,
            // not the order they were tapped. Each label gets a # prefix and a trailing comma.
            StringBuffer buffer = new StringBuffer();
            for (StoreTagBean.DataBean tagBean : tagsList) {
                if (tagBean.isSelect) {
                    buffer.append(String.format("#%s", tagBean.labelname));
                    buffer.append(",");
                }
            }
            // A non-empty buffer always ends in a comma, so removing the last comma turns "#a,#b,"
            // into "#a,#b".
            if (buffer.length() > 0) {
                //若已选择则删除最后一个逗号
                buffer.deleteCharAt(buffer.lastIndexOf(","));
                // The joined string is stored on the shared REFRESH event object and posted with
                // the "refresh_tags" tag.
                BaseEvent.CommonEvent refresh = BaseEvent.CommonEvent.REFRESH;
                refresh.setObject(buffer.toString());
                //刷新页面
                EventBusUtils.post(refresh, "refresh_tags");

                //关闭当前页面
                finish();
            } else {
                ToastUtils.showShort("请选择标签");
            }
        }
    }

    /**
     * Only request code 2 is handled. The beans go into tagsList before any view is created. Any
     * exception from parsing or view creation is printed and swallowed, which leaves the screen
     * with whatever tags were added up to that point.
     */
    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        if (requestCode == 2) {
            try {
                StoreTagBean bean = response.getBean(StoreTagBean.class, true);
                List<StoreTagBean.DataBean> list = CommonUtils.transform(bean.data);
                tagsList.addAll(list);
                for (StoreTagBean.DataBean dataBean : list) {
                    _flexbox.addView(createTagView(dataBean));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 创建标签View
     *
     * @param dataBean
     * @return
     */
    private View createTagView(StoreTagBean.DataBean dataBean) {
        // Each view carries its DataBean as its tag and uses this activity as its click listener;
        // that is how onClick finds and updates the bean.
        THDRoundTextView textView = new THDRoundTextView(this);
        textView.setText(dataBean.labelname);
        textView.setTag(dataBean);
        //设置字体大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //字体颜色
        textView.setTextColor(textView.getResources().getColor(R.color.gray_600));
        textView.setGravity(Gravity.CENTER);

        textView.setPadding(SizeUtils.sp2px(5f), SizeUtils.sp2px(3f), SizeUtils.sp2px(5f), SizeUtils.sp2px(3f));
        textView.setOnClickListener(this);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SizeUtils.sp2px(10);
        lp.topMargin = SizeUtils.sp2px(5);
        textView.setLayoutParams(lp);
        // onClick casts the background back to THDRoundButtonDrawable, so this drawable type must
        // stay. It starts transparent with radius 10, which is the unselected look.
        // setBackgroundKeepingPadding keeps the padding set above.
        THDRoundButtonDrawable bgDrawable = new THDRoundButtonDrawable.Builder().setBackgroundColor(R.color.transparent).setContext(_flexbox.getContext()).setRadius(10).build();
        THDViewHelper.setBackgroundKeepingPadding(textView, bgDrawable);
        return textView;
    }


    /**
     * Number of tags whose isSelect is true; onClick keeps it between 0 and 3.
     */
    private int selectNum = 0;

    /**
     * Colors are chosen from the flag before it is flipped. An unselected tag gets white text and
     * the light basic background, and a selected one returns to gray text and a transparent
     * background. With three selected, tapping a fourth only shows a toast, while tapping a
     * selected one still deselects it and drops the count to 2.
     */
    @Override
    public void onClick(View v) {
        THDRoundTextView view = (THDRoundTextView) v;
        THDRoundButtonDrawable background = (THDRoundButtonDrawable) view.getBackground();
        StoreTagBean.DataBean dataBean = (StoreTagBean.DataBean) view.getTag();

        //超过3个无法选中
        if (!dataBean.isSelect && selectNum == 3) {
            ToastUtils.showShort("最多可选择3个标签");
            return;
        }
        //修改字体颜色
        view.setTextColor(dataBean.isSelect ? view.getResources().getColor(R.color.gray_600) : view.getResources().getColor(R.color.white));

        background.setBgData(ContextCompat.getColorStateList(v.getContext(), !dataBean.isSelect ? R.color.basic_color_light : R.color.transparent));
        THDViewHelper.setBackgroundKeepingPadding(view, background);
        dataBean.isSelect = !dataBean.isSelect;
        selectNum = dataBean.isSelect ? selectNum + 1 : selectNum - 1;
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tags;
    }
}
