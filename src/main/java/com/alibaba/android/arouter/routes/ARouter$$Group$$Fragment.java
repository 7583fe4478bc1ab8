/*
 * Registers the page routes of the "Fragment" group. Each of its eight puts maps a path string to
 * a FRAGMENT-type RouteMeta that names the page class, so a lookup by that exact path yields the
 * class to build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Written in the shape arouter-compiler generates (module "app"); registered by BaseApp before ARouter.init.
 */
public class ARouter$$Group$$Fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is repeated as the RouteMeta's own path. The group "Fragment" is the key's first
    // segment, which is the name the root table maps to this class. A route whose first segment
    // differs would not be reached through this table.
    atlas.put("/Fragment/Conversation", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.ConversationListFragment.class, "/Fragment/Conversation", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/Demo", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.DemoFragment.class, "/Fragment/Demo", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/GoodsState", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.GoodsStateFragment.class, "/Fragment/GoodsState", "Fragment", null, -1, -2147483648));
    // Path names and class names do not always match: Home and Mine lead to SHomeFragment and
    // SMineFragment, and OrdersState leads to SOrderStateFragment.
    atlas.put("/Fragment/Home", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.SHomeFragment.class, "/Fragment/Home", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/Mine", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.SMineFragment.class, "/Fragment/Mine", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/OrderSearchList ", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.OrderListFragment.class, "/Fragment/OrderSearchList ", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/OrdersState", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.SOrderStateFragment.class, "/Fragment/OrdersState", "Fragment", null, -1, -2147483648));
    atlas.put("/Fragment/Record", RouteMeta.build(RouteType.FRAGMENT, com.dalnetra.lqservice.ui.fragments.RecordFragment.class, "/Fragment/Record", "Fragment", null, -1, -2147483648));
  }
}
