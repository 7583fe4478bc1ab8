// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http.mvp;

import com.jess.arms.mvp.IView;
import com.taohdao.http.BasicsResponse;

/** The view of BasicsPresenterImpl: gets every reply; response is null on failure. */
public interface IBasicsView extends IView {
    void callback(BasicsResponse response, int what, Object arg);
}
