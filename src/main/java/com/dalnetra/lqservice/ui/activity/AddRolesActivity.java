/*
 * Gathers a new role's ID, name, mobile, password, description and permission level, and submits
 * them as an add-role request from the top bar's right button. The permission row opens a bottom
 * sheet, and the choice is stored in currentQx as a string code. After local checks pass, the
 * request goes out with action code 8. On success, a roles list refresh event is posted and a
 * dialog offers to finish or to clear the form for another role.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.dialog.THDBottomSheet;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.THDDialogUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.role_controller.AddRoleRq;

/**
 *
 * 描述：添加角色
 */
@Route(path = "/controllers/AddRoles")
public class AddRolesActivity extends BasicsImplActivity {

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
     * Permission code chosen in the bottom sheet, "1" or "2". It stays null until a choice is made
     * and is not cleared by resetLayout.
     */
    private String currentQx;

    @Override
    protected void initBeforeBar(ImmersionBar mImmersionBar) {
        super.initBeforeBar(mImmersionBar);
        // Enables the immersion bar's soft keyboard handling for this input form.
        mImmersionBar.keyboardEnable(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar,"添加角色");
        addRightTextButton(_topbar,"完成");

        _itemQuanxian.setText("角色权限");
        _itemQuanxian.setDetailText("请选择");
        _itemQuanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                THDBottomSheet.BottomListSheetBuilder builder = new THDBottomSheet.BottomListSheetBuilder(getActivity());
                builder.addItem("屏蔽财务管理");
                builder.addItem("全部");
                builder.addItem("取消");
                builder.setOnSheetItemClickListener(new THDBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(THDBottomSheet dialog, View itemView, int position, String tag) {
                        // Positions 0 and 1 are real choices and map to codes "1" and "2", so
                        // choosing 全部 stores "2". Position 2 is the cancel entry and only closes
                        // the sheet.
                        if(position<2) {
                            currentQx = String.valueOf(position+1);
                            // After a choice, the detail text changes from the prompt to the
                            // chosen label, shown in the light gray colour.
                            _itemQuanxian.getDetailTextView().setTextColor(getResources().getColor(R.color.font_gray_light));
                            _itemQuanxian.setDetailText(tag);

                        }
                        dialog.dismiss();
                    }
                }).build().show();
            }
        });

    }

    @Override
    public void onTitleRigthClick(View view) {
        AddRoleRq rq = new AddRoleRq(_editId.getText().toString(),_editName.getText().toString(),_editMobile.getText().toString(),_editPsw.getText().toString(),currentQx,_editMiaoshu.getText().toString());
        // A non-null checkArgs result is the error text to show; the request is sent only when it
        // returns null.
        if(rq.checkArgs()!=null){
            ToastUtils.showShort(rq.checkArgs());
            return;
        }
        ((BasicsPresenterImpl) mPresenter).request(rq,true,8);
    }

    @Override
    public void callback(BasicsResponse response, int action, Object act) {
        try {
            if(action==8){
                if(response.isSucceed()){
                    EventBusUtils.post(BaseEvent.CommonEvent.REFRESH,"refresh_roles_list");
                    // The refresh event goes out before the dialog, so it is posted whether the
                    // user stops or continues.
                    THDDialogUtils.createMessageNegativeDialog("角色添加成功!", "是否继续添加?", "不用了", "继续", (dialog, index) -> {
                        finish();
                    }, (dialog, index) -> {
                        // Continuing clears the five text fields, and the permission choice
                        // carries over to the next role.
                        resetLayout();
                    }).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetLayout() {
        _editId.setText("");
        _editName.setText("");
        _editMobile.setText("");
        _editPsw.setText("");
        _editMiaoshu.setText("");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_roles;
    }
}
