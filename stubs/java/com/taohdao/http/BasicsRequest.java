// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request: its relative url plus its instance fields (whole hierarchy, nulls left out) as parameters. */
public abstract class BasicsRequest {

    public abstract String getRequestUrl();

    public Map<String, String> getMapParams() {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != BasicsRequest.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    Object value = f.get(this);
                    if (value != null) map.put(f.getName(), String.valueOf(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
