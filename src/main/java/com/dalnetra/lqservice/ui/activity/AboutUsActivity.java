/*
 * Builds the About screen. The header text shows the app name and version, and a grouped list is
 * filled once the server request for clause items returns. When built, the list starts with the
 * check-for-update row, followed by one row per returned item, each carrying its title and URL.
 * Tapping an item row opens the H5 route with that title and URL. The request and its result are
 * matched by action code 2.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.grouplist.THDGroupListView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.common_controller.FindClauseItemListRq;
import com.dalnetra.lqservice.http.common_controller.bean.SettingOptionBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

/**
 * 关于我们
 */
@Route(path = "/controllers/AboutUs")
public class AboutUsActivity extends BasicsImplActivity {

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.groupListView)
    THDGroupListView mGroupListView;
    @BindView(R.id.text1)
    TextView _text1;
    /**
     * Runtime-unique view ID that marks the update row, so the click listener can tell it apart
     * from item rows, which all use ID -1.
     */
    private static final int TYPE_PART1 = View.generateViewId();


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "关于我们");
        // Two spaces separate name and version, and V is prefixed, so name App and version 1.2
        // give "App  V1.2".
        _text1.setText(String.format("%s  V%s", AppUtils.getAppName(), AppUtils.getAppVersionName()));

        ((BasicsPresenterImpl) mPresenter).get(new FindClauseItemListRq("1"), true, 2);

    }


    @Override
    public void callback(BasicsResponse result, int action, Object act) {
        if (action == 2) {
            // Any exception while parsing is printed and swallowed, so initItemList is not called
            // and no section is added to the list.
            try {
                SettingOptionBean bean = result.getBean(SettingOptionBean.class, true);
                initItemList(CommonUtils.transform(bean.data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initItemList(List<SettingOptionBean.DataBean> datas) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update row has a null tag, so skipping it here keeps getTag().toString()
                // from being reached for it.
                if (v.getId() != TYPE_PART1) {
                    THDCommonListItemView itemWithDetailBelow = (THDCommonListItemView) v;
                    ARouterUtils.navigation("/controllers/H5", new ARouterUtils.Builder()
                            .put("title", itemWithDetailBelow.getText().toString())
                            .put("url", itemWithDetailBelow.getTag().toString())
                            .build());
                }
            }
        };

        THDGroupListView.Section section = THDGroupListView.newSection(getActivity())
                .setDescription("\n");

        THDCommonListItemView item = crateItem("检查更新", TYPE_PART1);
        section.addItemView(item, onClickListener);

        for (SettingOptionBean.DataBean temp : datas) {
            section.addItemView(crateItem(temp.title, -1, temp.url), onClickListener);
        }
        // The section is attached only after all rows are added, and the item rows keep the order
        // of the returned data.
        section.addTo(mGroupListView);
    }

    private THDCommonListItemView crateItem(String title, int id) {
        return crateItem(title, id, null);
    }

    /**
     * The tag holds the link that the click listener reads back as the H5 URL, and the ID decides
     * whether a tap leads to H5.
     */
    private THDCommonListItemView crateItem(String title, int id, String link) {
        THDCommonListItemView item = mGroupListView.createItemView(title);
        item.setAccessoryType(1);
        item.setId(id);
        item.setTag(link);
        return item;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }
}
