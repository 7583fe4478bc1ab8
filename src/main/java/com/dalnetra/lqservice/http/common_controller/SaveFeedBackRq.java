/*
 * Feedback submission to common/saveFeedBack that refuses short content before the request goes
 * out.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class SaveFeedBackRq extends CheckArgsRequest {
    private String content;

    public SaveFeedBackRq(String content) {
        this.content = content;
    }

    @Override
    public String checkArgs() {
        // checkNull runs before length(), and the limit is strict: 9 characters return the
        // under-10-characters message, while 10 or more return null.
        return MyStringUtils.checkNull(content).length() < 10 ? "内容不足10个字符" : null;
    }

    @Override
    public String getRequestUrl() {
        return "common/saveFeedBack";
    }
}
