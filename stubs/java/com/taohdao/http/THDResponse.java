// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

import java.io.IOException;

import okhttp3.ResponseBody;

/** A raw response body, read at once (on the io thread). */
public class THDResponse {
    private final String mBody;

    public THDResponse(ResponseBody body) throws IOException {
        try {
            mBody = body.string();
        } finally {
            body.close();
        }
    }

    public String getBody() {
        return mBody;
    }
}
