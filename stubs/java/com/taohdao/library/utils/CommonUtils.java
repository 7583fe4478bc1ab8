// Stand-in for the taohdao library (com.taohdao.library.utils): a small working replacement, written from this app's calls.
package com.taohdao.library.utils;

import java.util.ArrayList;
import java.util.List;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The list itself, or a new empty list for null. */
    public static <T> List<T> transform(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
