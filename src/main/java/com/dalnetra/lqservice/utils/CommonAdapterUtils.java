package com.dalnetra.lqservice.utils;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.widget.RecyclerViewHelper;
import com.dalnetra.lqservice.adapter.common.CommonLineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds vlayout sections from the app's row items.
 */
public class CommonAdapterUtils {
    /** Item type of the spacer rows; every other section uses its own type. */
    public static final int TYPE_LINE = 0x100;

    public interface ItemFactory {
        DelegateAdapterItem create();
    }

    /**
     * A grey spacer section of one row, dp high.
     */
    public static DelegateRecAdapter createLine(int dp) {
        return create(Collections.singletonList(dp), TYPE_LINE, new LinearLayoutHelper(), CommonLineItem::new);
    }

    /**
     * A linear section over one bean.
     */
    public static DelegateRecAdapter createSingle(Object bean, int itemType, ItemFactory factory) {
        List<Object> list = new ArrayList<>();
        list.add(bean);
        return create(list, itemType, new LinearLayoutHelper(), factory);
    }

    /**
     * A section over the caller's list (kept, not copied); each row view gets its own item.
     */
    public static DelegateRecAdapter create(List<?> data, final int itemType, final LayoutHelper layoutHelper, final ItemFactory factory) {
        return RecyclerViewHelper.createListAdapter(data, new RecyclerViewHelper.OnItemCreate() {
            @Override
            public DelegateAdapterItem createItem() {
                return factory.create();
            }

            @Override
            public LayoutHelper createLayoutHelper() {
                return layoutHelper;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        });
    }
}
