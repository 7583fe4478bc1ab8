/*
 * Request for one message's detail, built from a message id and aimed at the fixed findMsgDetail
 * endpoint path.
 */
package com.dalnetra.lqservice.http.message_controller;

import com.taohdao.http.BasicsRequest;

public class FindMsgDetailRq extends BasicsRequest {
    //String
    private String msgid;

    public FindMsgDetailRq(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public String getRequestUrl() {
        return "message/findMsgDetail";
    }




}
