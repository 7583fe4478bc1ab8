/*
 * Holds the route path strings for the app's screens as constants, so navigation calls such as
 * ARouterUtils.navigation and the global interceptors use one shared value instead of literals.
 * Each value must match the route registered on its screen character for character, or a
 * navigation by that constant finds no target.
 */
package com.dalnetra.lqservice.app;

/**
 * Every entry starts with the /controllers segment, which ARouter takes as the route group, so all
 * these screens belong to one group.
 */
public class ActivityPath {

    public static final String A_MAP_LOCATION ="/controllers/MapLocation";
    //主
    public static final String A_HOME ="/controllers/Home";
    //登陆
    public static final String A_LOGIN ="/controllers/Login";
    /**
     * Register and ForgetPsw sit beside Login; AppLifeCyclesImpl sends the user to A_LOGIN after
     * logout, and GlobalInterceptor does the same when no user is set.
     */
    public static final String A_REGISTER ="/controllers/Register";
    public static final String A_FORGET_PSW ="/controllers/ForgetPsw";
    public static final String A_STORE ="/controllers/Store";
    public static final String A_SHOP ="/controllers/Shop";
    public static final String A_H5 ="/controllers/H5";
    //安全（ 密码管理）
    public static final String A_SECURITY_CENTER ="/controllers/SecurityCenter";
    public static final String A_CHANGE_PSW ="/controllers/ChangePsw";
    public static final String A_SET_PAY_PSW ="/controllers/SetPayPsw";

    public static final String A_PERSONAL ="/controllers/Personal";
    public static final String A_SETTINGS ="/controllers/Settings";
    public static final String A_FEED_BACK ="/controllers/FeedBack";
    public static final String A_ABOUT_US ="/controllers/AboutUs";
    public static final String A_TAGS ="/controllers/Tags";
    //提现
    public static final String A_TAKE_MONEY ="/controllers/TakeMoneyActivity";
    public static final String A_MY_WALLET ="/controllers/MyWallet";
    public static final String A_BANK_LIST ="/controllers/BankList";
    public static final String A_ADD_BANK ="/controllers/AddBank";

    public static final String A_TAKE_MONEY_HISTORY ="/controllers/TakeMoneyHistoryList";
    public static final String A_TAKE_MONEY_DETAILS ="/controllers/TakeMoneyDetails";
    public static final String A_INPUT_MONEY ="/controllers/InputMoney";
    public static final String A_SA_DETAILS ="/controllers/ScenicAreaDetails";

    //订单状态列表
    public static final String A_ORDER_STATE_LIST ="/controllers/OrderStateList";
    //搜索列表
    public static final String A_SEARCH_ORDER ="/controllers/SearchOrder";
    //发布
    public static final String A_TIEZI_RELEASE ="/controllers/TieziRelease";
    //订单确认
    public static final String A_ORDER_CONFIRM ="/controllers/OrderConfirm";
    //支付
    public static final String A_TIEZI_PAY ="/controllers/TieziPay";

    public static final String A_ORDER_DETAILS ="/controllers/OrderDetails";

    public static final String A_ALL_GOODS ="/controllers/AllGoods";
    public static final String A_SEARCH ="/controllers/Search";
    public static final String A_TIEZI_OTHERS ="/controllers/TieziOthers";
    public static final String A_GOODS_MENU ="/controllers/GoodsMenu";
    public static final String A_TIEZI_DETAILS ="/controllers/TieziDetails";
    public static final String A_TIEZI_MINE_LIST ="/controllers/TieziMineList";
    //认证
    public static final String A_APPLY_AUTH ="/controllers/ApplyAuth";

    public static final String A_LIKE_MINE_LIST ="/controllers/LikeMineList";

    /**
     * The constant is named TIEZI_RENEW while its path ends in TieziRenewList; routes are matched
     * on the path, not on the constant's name.
     */
    public static final String A_TIEZI_RENEW ="/controllers/TieziRenewList";

    public static final String A_COMMENT_LIST = "/controllers/CommentList";

    //角色管理
    public static final String A_ROLES_LIST ="/controllers/RolesList";
    public static final String A_ADD_ROLES ="/controllers/AddRoles";
    public static final String A_UPDATE_ROLES ="/controllers/UpdateRoles";

    //添加商品
    public static final String A_ADD_GOODS ="/controllers/AddGoods";
    public static final String A_ALL_CATEGORY_LIST ="/controllers/AllCategoryList";


}
