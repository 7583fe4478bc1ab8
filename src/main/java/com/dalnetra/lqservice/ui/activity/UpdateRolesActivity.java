/*
 * Edits an existing role by loading its details into a form and sending the edited values back.
 * ARouter injection supplies the role id in ids. initData titles the bar, adds an update button,
 * wires the permission picker and requests the role under code 2. callback sends a successful code
 * 2 reply to loadViews. A successful code 8 reply, for the update sent from onTitleRigthClick,
 * posts a list-refresh event and closes the screen. currentQx is shared by the picker, loadViews
 * and the update request, and holds the permission code that is sent.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.role_controller.GetRoleInfoRq;
import com.dalnetra.lqservice.http.role_controller.UpdateRoleRq;
import com.dalnetra.lqservice.http.role_controller.bean.RolesDetailsBean;

@Route(path = "/controllers/UpdateRoles")
public class UpdateRolesActivity extends BasicsImplActivity {

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.editId)
    ClearEditText _editId;
    @BindView(R.id.editName)
    ClearEditText _editName;
    @BindView(R.id.editMobile)
    ClearEditText _editMobile;
    @BindView(R.id.editPsw)
    ClearEditText _editPsw;
    @BindView(R.id.itemQuanxian)
    THDCommonListItemView _itemQuanxian;
    @BindView(R.id.editMiaoshu)
    ClearEditText _editMiaoshu;

    /**
     * Permission code sent with the update, null until the picker or the loaded role sets it; the
     * picker writes "1" or "2".
     */
    private String currentQx;

    @Autowired
    protected String ids;

    @Override
    protected boolean useARouterInject() {
        return true;
    }

    @Override
    protected void initBeforeBar(ImmersionBar immersionBar) {
        super.initBeforeBar(immersionBar);
        // keyboardEnable makes the bar handling react to the soft keyboard, so it does not cover
        // the form fields.
        immersionBar.keyboardEnable(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "编辑角色");
        addRightTextButton(_topbar, "更新");

        _itemQuanxian.setText("角色权限");
        _itemQuanxian.setDetailText("请选择");
        _itemQuanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final THDBottomSheet.BottomListSheetBuilder builder = new THDBottomSheet.BottomListSheetBuilder(getActivity());
                builder.addItem("屏蔽财务管理");
                builder.addItem("全部");
                builder.addItem("取消");
                builder.setOnSheetItemClickListener(new THDBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(THDBottomSheet dialog, View itemView, int position, String tag) {
                        // Positions 0 and 1 map to codes "1" and "2": tapping "全部" at position 1
                        // sets currentQx to "2". Position 2, the cancel item, changes nothing, and
                        // every item closes the sheet.
                        if (position < 2) {
                            currentQx = String.valueOf(position + 1);
                            // After a real choice the detail text switches to the light gray font
                            // colour.
                            _itemQuanxian.getDetailTextView().setTextColor(getResources().
                                    getColor(R.color.font_gray_light));
                            _itemQuanxian.setDetailText(tag);
                        }

                        dialog.dismiss();
                    }
                });
                builder.build().show();
            }
        });
        // Code 2 marks the role-details reply in callback.
        mPresenter.get(new GetRoleInfoRq(ids), true, 2);
    }

    @Override
    public void onTitleRigthClick(View v) {
        // loadViews always empties the password field, so an untouched password reaches the
        // request as an empty string.
        UpdateRoleRq rq = new UpdateRoleRq(ids,
                _editId.getText().toString(),
                _editName.getText().toString(),
                _editMobile.getText().toString(),
                _editPsw.getText().toString(),
                currentQx,
                _editMiaoshu.getText().toString());
        // checkArgs returns a message when an argument is rejected and null when all pass; on a
        // message the toast is shown and nothing is sent.
        String s = rq.checkArgs();
        if (s != null) {
            ToastUtils.showShort(s);
            return;
        }
        // Code 8 routes the reply to the update branch in callback; unlike the load, this goes
        // through request rather than get.
        mPresenter.request(rq, true, 8);
    }

    @Override
    public void callback(BasicsResponse basicsResponse, int requestCode, Object o) {
        // A failed response under either code does nothing visible, and exceptions from parsing or
        // view updates are only printed.
        try {
            if (requestCode == 2) {
                if (basicsResponse.isSucceed()) {
                    RolesDetailsBean bean = basicsResponse.getBean(RolesDetailsBean.class, false);
                    loadViews(bean);
                }

            } else if (requestCode == 8) {
                if (basicsResponse.isSucceed()) {
                    // Posts REFRESH under the tag refresh_roles_list, so any subscriber on that
                    // tag can reload the role list, then shows the server message and closes.
                    EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_roles_list");
                    ToastUtils.showShort(basicsResponse.getMsg());
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadViews(RolesDetailsBean bean) {
        // If getBean yields null, this first field access throws and callback's catch prints it,
        // leaving the form blank.
        _editId.setText(MyStringUtils.checkNull(bean.roleno));
        _editName.setText(MyStringUtils.checkNull(bean.rolename));
        _editMobile.setText(MyStringUtils.checkNull(bean.mobile));
        // The stored password is never shown; the field starts empty on every load.
        _editPsw.setText("");
        _editMiaoshu.setText(MyStringUtils.checkNull(bean.remark));
        currentQx = MyStringUtils.checkNull(bean.auth);
        // Only an auth of "2" shows "全部"; any other value shows "屏蔽财务管理", while currentQx keeps
        // the raw value for the update.
        _itemQuanxian.setDetailText(currentQx.equals("2") ? "全部" : "屏蔽财务管理");
    }

    /**
     * Empties every text field but leaves currentQx and the permission row as they are.
     */
    private void resetLayout() {
        _editId.setText("");
        _editName.setText("");
        _editMobile.setText("");
        _editPsw.setText("");
        _editMiaoshu.setText("");
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Uses the add-role layout, so this screen has the same form fields as the add screen.
        return R.layout.activity_add_roles;
    }
}
