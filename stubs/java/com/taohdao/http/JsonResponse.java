// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class JsonResponse extends BasicsResponse {
    private static final Gson GSON = new Gson();

    private final String mRaw;
    private final int mCode;
    private final String mMsg;
    private final JsonElement mData;

    private JsonResponse(String raw, int code, String msg, JsonElement data) {
        mRaw = raw;
        mCode = code;
        mMsg = msg;
        mData = data;
    }

    /**
     * Parses the envelope. checkCode: a missing "code" is an error; checkObject: the body must be a JSON object.
     * Throws IllegalArgumentException (com.google.gson.JsonParseException) when the body can't be read.
     */
    public static JsonResponse getResponse(String json, boolean checkCode, boolean checkObject) {
        JsonElement root = new JsonParser().parse(json == null ? "" : json);
        if (!root.isJsonObject()) {
            if (checkObject) throw new com.google.gson.JsonParseException("response is not a JSON object: " + json);
            return new JsonResponse(json, 0, null, root);
        }
        JsonObject o = root.getAsJsonObject();
        JsonElement code = o.get("code");
        if (checkCode && (code == null || code.isJsonNull())) throw new com.google.gson.JsonParseException("response has no code: " + json);
        JsonElement msg = o.get("msg");
        return new JsonResponse(json, code == null || code.isJsonNull() ? 0 : code.getAsInt(),
                msg == null || msg.isJsonNull() ? null : msg.getAsString(), o.get("data"));
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public String getMsg() {
        return mMsg;
    }

    @Override
    public String getData() {
        if (mData == null || mData.isJsonNull()) return null;
        if (mData.isJsonPrimitive()) return mData.getAsString();
        return mData.toString();
    }

    @Override
    public <T> T getBean(Class<T> cls, boolean whole) throws JSONException {
        if (whole) return GSON.fromJson(mRaw, cls);
        if (!isSucceed()) throw new JSONException(mMsg); // no data bean on a failed reply: its message goes to the caller
        if (mData == null || mData.isJsonNull()) return null;
        return GSON.fromJson(mData, cls);
    }

    @Override
    public <T> List<T> getList(Class<T> cls) throws JSONException {
        List<T> list = new ArrayList<>();
        if (mData == null || mData.isJsonNull()) return list;
        if (!mData.isJsonArray()) throw new JSONException("data is not an array");
        JsonArray array = mData.getAsJsonArray();
        for (JsonElement e : array) list.add(GSON.fromJson(e, cls));
        return list;
    }

    @Override
    public String toString() {
        return mRaw;
    }
}
