/*
 * Paged request to home/getServerHome; beyond what PageRequest supplies, it holds only a keyword
 * set at construction.
 */
package com.dalnetra.lqservice.http.home_controller;

import com.taohdao.http.PageRequest;

public class GetServerHomeRq extends PageRequest {
    private String keyword;

    public GetServerHomeRq(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getRequestUrl() {
        return "home/getServerHome";
    }
}
