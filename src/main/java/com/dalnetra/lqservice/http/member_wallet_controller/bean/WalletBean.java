/*
 * Wallet holder with the amount and user id, both kept as strings.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

public class WalletBean {

    public String money;
    public String userid;
}
