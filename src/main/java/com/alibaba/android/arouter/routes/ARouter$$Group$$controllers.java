/*
 * Registers the "controllers" group: 33 screen routes, each mapping a path string to an
 * ACTIVITY-type RouteMeta that names the screen class. The root table sends the group name
 * "controllers" to this class, and each lookup then needs the exact key string. Callers pass these
 * paths as literals or constants, so renaming a key here breaks every caller that still uses the
 * old string. Since these are plain map puts, order has no effect; a repeated key would silently
 * replace the earlier entry, and all 33 keys here are distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Written in the shape arouter-compiler generates (module "app"); registered by BaseApp before ARouter.init.
 */
public class ARouter$$Group$$controllers implements IRouteGroup {
  /**
   * Fills the table handed in. Only this group's entries are added; other groups' routes are not
   * touched.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry repeats its key as the RouteMeta path and uses "controllers" as the group,
    // matching the key's first segment. Keep all three in step when adding a screen.
    atlas.put("/controllers/AboutUs", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.AboutUsActivity.class, "/controllers/AboutUs", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/AddBank", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.AddBankActivity.class, "/controllers/AddBank", "controllers", null, -1, -2147483648));
    // The product add/edit form. Passing a "productIds" string extra opens it in edit mode;
    // without that extra it adds a new product.
    atlas.put("/controllers/AddGoods", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.AddGoodsActivity.class, "/controllers/AddGoods", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/AddRoles", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.AddRolesActivity.class, "/controllers/AddRoles", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/AllGoods", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.AllGoodsActivity.class, "/controllers/AllGoods", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/ApplyAuth", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.ApplyAuthActivity.class, "/controllers/ApplyAuth", "controllers", null, -1, -2147483648));
    // The key and the class name differ here: BankList opens MyBankListActivity.
    atlas.put("/controllers/BankList", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.MyBankListActivity.class, "/controllers/BankList", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/ChangePsw", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.ChangePswActivity.class, "/controllers/ChangePsw", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/Chat", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.ChatActivity.class, "/controllers/Chat", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/CommentList", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.CommentListActivity.class, "/controllers/CommentList", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/FeedBack", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.FeedBackActivity.class, "/controllers/FeedBack", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/ForgetPsw", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.ForgetPswActivity.class, "/controllers/ForgetPsw", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/GoodsMenu", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.GoodsMenuActivity.class, "/controllers/GoodsMenu", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/H5", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.H5Activity.class, "/controllers/H5", "controllers", null, -1, -2147483648));
    // EaseMobHelper.loginChat navigates to this path after a successful chat login, so renaming it
    // needs that literal changed too.
    atlas.put("/controllers/Home", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.HomeActivity.class, "/controllers/Home", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/Login", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.LoginActivity.class, "/controllers/Login", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/MapLocation", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.MapLocationActivity.class, "/controllers/MapLocation", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/MyWallet", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.MyWalletActivity.class, "/controllers/MyWallet", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/OrderDetails", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.OrderDetailsActivity.class, "/controllers/OrderDetails", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/OrderStateList", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.OrderStateListActivity.class, "/controllers/OrderStateList", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/Register", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.RegisterActivity.class, "/controllers/Register", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/RolesList", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.RolesListActivity.class, "/controllers/RolesList", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/SearchOrder", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.SearchOrderActivity.class, "/controllers/SearchOrder", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/SetPayPsw", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.SetPayPswActivity.class, "/controllers/SetPayPsw", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/Settings", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.SettingsActivity.class, "/controllers/Settings", "controllers", null, -1, -2147483648));
    // Store opens MyStoreDetailsActivity, not a class named after the key.
    atlas.put("/controllers/Store", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.MyStoreDetailsActivity.class, "/controllers/Store", "controllers", null, -1, -2147483648));
    // SystemDetails opens SystemMsgDetailsActivity.
    atlas.put("/controllers/SystemDetails", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.SystemMsgDetailsActivity.class, "/controllers/SystemDetails", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/SystemMsg", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.SystemMsgActivity.class, "/controllers/SystemMsg", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/Tags", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.TagsActivity.class, "/controllers/Tags", "controllers", null, -1, -2147483648));
    // Unlike the other keys, this one keeps the "Activity" suffix, so callers must use
    // "/controllers/TakeMoneyActivity" exactly.
    atlas.put("/controllers/TakeMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.TakeMoneyActivity.class, "/controllers/TakeMoneyActivity", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/TakeMoneyDetails", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.TakeMoneyDetailsActivity.class, "/controllers/TakeMoneyDetails", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/TakeMoneyHistoryList", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.TakeMoneyHistoryListActivity.class, "/controllers/TakeMoneyHistoryList", "controllers", null, -1, -2147483648));
    atlas.put("/controllers/UpdateRoles", RouteMeta.build(RouteType.ACTIVITY, com.dalnetra.lqservice.ui.activity.UpdateRolesActivity.class, "/controllers/UpdateRoles", "controllers", null, -1, -2147483648));
  }
}
