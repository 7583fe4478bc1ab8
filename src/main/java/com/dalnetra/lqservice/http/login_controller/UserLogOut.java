/*
 * Parameterless request whose only behavior is returning the login/logOut path.
 */
package com.dalnetra.lqservice.http.login_controller;

import com.taohdao.http.BasicsRequest;

public class UserLogOut extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "login/logOut";
    }
}
