// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A pushed notification or message; its key-value extras are a JSON object string. */
public class XPushMsg implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String msg;
    private String keyValue;

    public XPushMsg() {
    }

    public XPushMsg(int id, String title, String content, String msg, String keyValue) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.msg = msg;
        this.keyValue = keyValue;
    }

    public int getId() { return id; }
    public XPushMsg setId(int id) { this.id = id; return this; }
    public String getTitle() { return title; }
    public XPushMsg setTitle(String title) { this.title = title; return this; }
    public String getContent() { return content; }
    public XPushMsg setContent(String content) { this.content = content; return this; }
    public String getMsg() { return msg; }
    public XPushMsg setMsg(String msg) { this.msg = msg; return this; }
    public String getExtraMsg() { return keyValue; }
    public XPushMsg setKeyValue(String keyValue) { this.keyValue = keyValue; return this; }

    /** The extras parsed from JSON, or null when there are none (or they are not a JSON object). */
    public Map<String, String> getKeyValue() {
        if (keyValue == null || keyValue.trim().isEmpty()) return null;
        try {
            JSONObject o = new JSONObject(keyValue);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.isNull(k) ? null : o.get(k).toString());
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "XPushMsg{id=" + id + ", title='" + title + "', content='" + content + "', msg='" + msg + "', keyValue='" + keyValue + "'}";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(msg);
        dest.writeString(keyValue);
    }

    public static final Creator<XPushMsg> CREATOR = new Creator<XPushMsg>() {
        @Override
        public XPushMsg createFromParcel(Parcel in) {
            return new XPushMsg(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public XPushMsg[] newArray(int size) { return new XPushMsg[size]; }
    };
}
