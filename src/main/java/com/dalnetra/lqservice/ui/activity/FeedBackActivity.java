/*
 * Lets the user send feedback text: the commit button builds a SaveFeedBackRq from the edit box,
 * shows its validation message if it has one, and otherwise sends it through the presenter with
 * request code 8. The reply comes back in callback under that same code, where a success shows the
 * server message and closes the screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.common_controller.SaveFeedBackRq;

@Route(path = "/controllers/FeedBack")
public class FeedBackActivity extends BasicsImplActivity {


    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.editContent)
    ClearEditText _editContent;
    @BindView(R.id.commit)
    AlphaTextView _commit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "意见反馈");

        addRxClick(_commit);
    }

    @Override
    public void onRxClick(View v) {
        if (v.getId() == R.id.commit) {
            SaveFeedBackRq rq = new SaveFeedBackRq(_editContent.getText().toString());
            // checkArgs returns a message when the text is not acceptable and null when it is; it
            // is called twice here, once to test and once to get the message to show.
            if (rq.checkArgs() != null) {
                ToastUtils.showShort(rq.checkArgs());
                return;
            }
            ((BasicsPresenterImpl) mPresenter).request(rq, true, 8);
        }
    }

    @Override
    public void callback(BasicsResponse response, int what, @Nullable Object obj) {
        try {
            switch (what) {
                // 8 matches the request code passed in onRxClick; only a successful response
                // closes the screen, otherwise it stays open with the typed text kept.
                case 8:
                    if (response.isSucceed()) {
                        ToastUtils.showShort(response.getMsg());
                        finish();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
