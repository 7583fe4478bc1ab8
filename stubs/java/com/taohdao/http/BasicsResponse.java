// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

import org.json.JSONException;

import java.util.List;

/** The server envelope {"code":int,"msg":String,"data":...}; code 200 = success. */
public abstract class BasicsResponse {
    public abstract int getCode();

    public abstract String getMsg();

    /** data as a raw string (a JSON string value unquoted); null when absent. */
    public abstract String getData();

    public boolean isSucceed() {
        return getCode() == 200;
    }

    /** whole: the whole envelope into cls; otherwise only data (null when data is null; a failed reply throws with its msg). */
    public abstract <T> T getBean(Class<T> cls, boolean whole) throws JSONException;

    /** data (a JSON array) as a list of cls. */
    public abstract <T> List<T> getList(Class<T> cls) throws JSONException;
}
