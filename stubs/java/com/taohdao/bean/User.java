// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.bean;

/** The logged-in merchant (login reply data). state "2" = approved; ispay "true"/"false" = pay password set. */
public class User {
    public String id;
    public String mobile;
    public String name;
    public String photo;
    public String hxuser;
    public String hxpwd;
    public String storeid;
    public String state;
    public String ispay;
    public boolean mdr;
    public String auth;
}
