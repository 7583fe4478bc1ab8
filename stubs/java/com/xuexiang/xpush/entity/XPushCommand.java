// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Result of a push command (register, tags ...), see PushConstants.TYPE_* / RESULT_*. */
public class XPushCommand implements Parcelable {
    private int type;
    private int resultCode;
    private String content;
    private String extraMsg;
    private String error;

    public XPushCommand() {
    }

    public XPushCommand(int type, int resultCode, String content, String extraMsg, String error) {
        this.type = type;
        this.resultCode = resultCode;
        this.content = content;
        this.extraMsg = extraMsg;
        this.error = error;
    }

    public int getType() { return type; }
    public String getContent() { return content; }
    public String getExtraMsg() { return extraMsg; }

    @Override
    public String toString() {
        return "XPushCommand{type=" + type + ", resultCode=" + resultCode + ", content='" + content + "', extraMsg='" + extraMsg + "', error='" + error + "'}";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(resultCode);
        dest.writeString(content);
        dest.writeString(extraMsg);
        dest.writeString(error);
    }

    public static final Creator<XPushCommand> CREATOR = new Creator<XPushCommand>() {
        @Override
        public XPushCommand createFromParcel(Parcel in) {
            return new XPushCommand(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public XPushCommand[] newArray(int size) { return new XPushCommand[size]; }
    };
}
