/*
 * Paged request for the system message list, filtered by a state string and aimed at the
 * findSysMsgList endpoint.
 */
package com.dalnetra.lqservice.http.message_controller;

import com.taohdao.http.PageRequest;

public class FindSysMsgListRq extends PageRequest {
    //String
    private String state;

    public FindSysMsgListRq(String state) {
        this.state = state;
    }

    //消息通知  服务/系统通知
    @Override
    public String getRequestUrl() {
        return  "message/findSysMsgList";
    }

}
