// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

public abstract class CheckArgsRequest extends BasicsRequest {
    /** null when the arguments are valid, otherwise the message to show. */
    public abstract String checkArgs();
}
