// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/** ARouter's JSON service (object extras / @Autowired beans), over Gson. Needs an entry in the app's provider route index. */
@Route(path = "/taohdao/service/json")
public class JsonServiceImpl implements SerializationService {
    private final Gson mGson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return mGson.fromJson(input, clazz);
    }
}
