package com.dalnetra.lqservice.ui.helper;

import com.blankj.utilcode.util.SPUtils;
import com.dalnetra.lqservice.utils.LQNotificationHelper;

/**
 * New-order counters of the "mine" order tabs, one per orderstate "0" to "4". They are kept in
 * SharedPreferences, so the badges survive a restart.
 */
public class SMineHelper {
    private static final String SP_NAME = "mine_event_num";
    private static final String KEY = "E_";

    public static class EventNum {
        public int E_0;
        public int E_1;
        public int E_2;
        public int E_3;
        public int E_4;

        public int totals() {
            return E_0 + E_1 + E_2 + E_3 + E_4;
        }

        int get(int index) {
            switch (index) {
                case 0:
                    return E_0;
                case 1:
                    return E_1;
                case 2:
                    return E_2;
                case 3:
                    return E_3;
                default:
                    return E_4;
            }
        }

        void set(int index, int value) {
            switch (index) {
                case 0:
                    E_0 = value;
                    break;
                case 1:
                    E_1 = value;
                    break;
                case 2:
                    E_2 = value;
                    break;
                case 3:
                    E_3 = value;
                    break;
                default:
                    E_4 = value;
                    break;
            }
        }
    }

    public static EventNum getEventNum() {
        SPUtils sp = SPUtils.getInstance(SP_NAME);
        EventNum eventNum = new EventNum();
        for (int i = 0; i < 5; i++) {
            eventNum.set(i, sp.getInt(KEY + i, 0));
        }
        return eventNum;
    }

    /**
     * One more event for orderstate state (the pushed "refresh_order_state" value). A state outside
     * 0 to 4 changes nothing. Returns the stored counts.
     */
    public static EventNum addEventNum(int state) {
        EventNum eventNum = getEventNum();
        if (state >= 0 && state < 5) {
            eventNum.set(state, eventNum.get(state) + 1);
            SPUtils.getInstance(SP_NAME).put(KEY + state, eventNum.get(state));
        }
        return eventNum;
    }

    /**
     * The tab at position was opened, so its events are seen: the counter is cleared and the home
     * badge is redrawn from the stored total (a null notification only redraws).
     */
    public static void subEventNum(int position) {
        if (position < 0 || position >= 5) {
            return;
        }
        SPUtils.getInstance(SP_NAME).put(KEY + position, 0);
        LQNotificationHelper.getNotificationHelper().dataNotifyListener(null);
    }
}
