/*
 * Settings screen built in code as a grouped list: a do-not-disturb switch, four navigation rows
 * and a logout button. initItemList rebuilds it all from LQUser's current values, on first load
 * and again whenever a REFRESH event tagged "refresh_setting" arrives, as SetPayPswActivity posts
 * after saving a payment password. Row clicks are told apart by ids generated once per class load.
 * Logout confirms in a dialog, sends UserLogOut with request code 8, and callback handles the
 * reply under that same code.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.integration.AppManager;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.bean.LQUser;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.dialog.THDResHelper;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.grouplist.THDGroupListView;
import com.taohdao.library.common.widget.roundwidget.THDRoundTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.app.EaseMobHelper;
import com.dalnetra.lqservice.http.login_controller.UserLogOut;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import org.simple.eventbus.Subscriber;

@Route(path = "/controllers/Settings")
public class SettingsActivity extends BasicsImplActivity {

    /**
     * View.generateViewId runs at class initialization, so the four ids differ from each other and
     * stay fixed for the process; onClick compares against them.
     */
    private static final int       TYPE_PART1   = View.generateViewId();
    private static final int       TYPE_PART2   = View.generateViewId();
    private static final int       TYPE_PART3   = View.generateViewId();
    private static final int       TYPE_PART4   = View.generateViewId();
    @BindView(R.id.topbar)
    THDTopBar      _topbar;
    @BindView(R.id.groupListView)
    THDGroupListView mGroupListView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    /**
     * Only REFRESH rebuilds the list; other CommonEvent values on this tag are ignored.
     */
    @Subscriber(tag = "refresh_setting")
    public void refresh(BaseEvent.CommonEvent eventType) {
        if (eventType == BaseEvent.CommonEvent.REFRESH) {
            initItemList();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "系统设置");
        initItemList();
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object data) {
        try {
            switch (requestCode) {
                // Code 8 matches the logout request sent from logout().
                case 8:
                    if (response.isSucceed()) {
                        // On success a Message with what 5005 is posted through AppManager; an
                        // unsuccessful reply posts nothing, and exceptions are only printed.
                        Message message = new Message();
                        message.what = 5005;
                        AppManager.post(message);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建设置item
     */
    private THDCommonListItemView crateItem(String title, String detail, int id) {
        return crateItem(title, detail, id, null);
    }

    /**
     * The id lets the shared onClick identify the row; the tag is optional and the shorter
     * overload passes null.
     */
    private THDCommonListItemView crateItem(String title, String detail, int id, String tag) {
        THDCommonListItemView itemView = mGroupListView.createItemView(title);
        itemView.setDetailText(detail);
        itemView.setAccessoryType(1);
        itemView.setId(id);
        itemView.setTag(tag);
        return itemView;
    }

    private void initItemList() {
        // Clears the section and the logout button first, so repeated refreshes don't stack
        // duplicates.
        mGroupListView.removeAllViewsInLayout();
        THDCommonListItemView switchItem = mGroupListView.createItemView("免信息打扰");
        switchItem.setAccessoryType(2);
        // Starts from the stored mdr value; on change it saves the new value and sets message
        // notification to the opposite, e.g. checked turns notifications off.
        switchItem.getSwitch().setChecked(LQUser.getUser().mdr);
        switchItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LQUser.partUpdata("mdr", isChecked);
                EaseMobHelper.getInstance().getEaseModel().setSettingMsgNotification(!isChecked);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == TYPE_PART1) {
                    ARouterUtils.navigation("/controllers/ChangePsw", null);
                } else if (v.getId() == TYPE_PART2) {
                    ARouterUtils.navigation("/controllers/SetPayPsw", null);
                } else if (v.getId() == TYPE_PART3) {
                    ARouterUtils.navigation("/controllers/FeedBack", null);
                } else if (v.getId() == TYPE_PART4) {
                    ARouterUtils.navigation("/controllers/AboutUs", null);
                } else {
                    // A row whose id is none of the four opens the H5 route, using its text as
                    // title and its tag as url.
                    THDCommonListItemView item = (THDCommonListItemView) v;
                    ARouterUtils
                            .navigation(
                                    "/controllers/H5",
                                    new ARouterUtils.Builder()
                                            .put("title", item.getText().toString())
                                            .put("url", item.getTag().toString())
                                            .build()
                            );
                }
            }
        };

        // The payment row label depends on ispay, passed through checkNull: exactly "true" picks
        // the change label, any other value picks the set label.
        THDGroupListView.newSection(getActivity())
                .setDescription("\n")
                .addItemView(switchItem, null)
                .addItemView(crateItem("登陆密码", "去修改", TYPE_PART1), onClickListener)
                .addItemView(crateItem("支付密码", TextUtils.equals("true", MyStringUtils.checkNull(LQUser.getUser().ispay)) ? "去更改" : "去设置", TYPE_PART2), onClickListener)
                .addItemView(crateItem("意见反馈", "", TYPE_PART3), onClickListener)
                .addItemView(crateItem("关于我们", "", TYPE_PART4), onClickListener)
                .addTo(mGroupListView);
        // The logout button is appended after the section, sized to the theme's list item height
        // so it matches the rows.
        THDRoundTextView button = new THDRoundTextView(getActivity());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                THDResHelper.getAttrDimen(getActivity(), R.attr.thd_list_item_height)));
        button.setBackgroundResource(R.color.white);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(getResources().getColor(R.color.font_gray_dark));
        button.setText("退出登陆");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
        mGroupListView.addView(button);
    }

    private void logout() {
        THDDialogUtils.createMessageNegativeDialog(
                "退出登陆",
                "确认退出当前账号?",
                "确认",
                (position, data) -> {
                    UserLogOut logOut = new UserLogOut();
                    mPresenter.get(logOut, true, 8);
                })
                .show();
    }
}
