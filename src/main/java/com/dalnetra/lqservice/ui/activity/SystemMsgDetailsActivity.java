/*
 * Displays a message's title in the top bar, its content as text and an optional photo, all taken
 * from route extras. Nothing is requested from a server here, and callback is left empty.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.ImageUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;

@Route(path = "/controllers/SystemDetails")
public class SystemMsgDetailsActivity extends BasicsImplActivity {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.photo)
    ImageView _photo;
    @BindView(R.id.content)
    TextView _content;

    @Autowired
    protected String title, photo, content;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_msg_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // checkNull covers a missing title or content extra.
        initTopBar(_topbar, MyStringUtils.checkNull(title));
        _content.setText(MyStringUtils.checkNull(content));
        // The image loads only when photo is neither null nor empty; otherwise the view keeps
        // whatever its layout defines.
        if (!TextUtils.isEmpty(photo)) {
            ImageUtils.loadImg(_photo, photo);
        }
    }

    @Override
    public void callback(BasicsResponse reGet, int requestCode, Object object) {

    }

    @Override
    protected boolean useARouterInject() {
        return true;
    }
}
