// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.util;

import java.util.ArrayList;
import java.util.List;

public class PushUtils {
    /** Splits a comma-separated string into trimmed non-empty parts (empty array for null). */
    public static String[] string2Array(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            for (String s : text.split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out.toArray(new String[0]);
    }

    public static String array2String(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            if (sb.length() > 0) sb.append(',');
            sb.append(v);
        }
        return sb.toString();
    }
}
