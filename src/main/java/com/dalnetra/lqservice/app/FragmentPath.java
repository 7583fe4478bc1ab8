/*
 * Holds route path strings for fragments and two system-message screens, used as ARouter keys the
 * same way as ActivityPath.
 */
package com.dalnetra.lqservice.app;

public class FragmentPath {
    public static final String F_EMPTY = "/Fragment/Empty";

    public static final String F_CONVERSATION ="/Fragment/Conversation";

    public static final String F_MINE ="/Fragment/Mine";

    public static final String F_HOME ="/Fragment/Home";


    public static final String F_RECORD = "/Fragment/Record";

    public static final String F_ORDERS_STATE = "/Fragment/OrdersState";


    public static final String F_GOODS_STATE = "/Fragment/GoodsState";

    /**
     * The value ends in a space, which is part of the route key, so use this constant instead of
     * retyping the path.
     */
    public static final String F_ORDER_SEARCH_LIST = "/Fragment/OrderSearchList ";

    public static final String A_SYSTEM_ETAILS ="/controllers/SystemDetails";

    public static final String F_Demo = "/Fragment/Demo";
    public static final String A_SYSTEM_MSG ="/controllers/SystemMsg";
}
