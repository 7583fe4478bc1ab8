// Stand-in for KeepLive (com.xuexiang.keeplive): a small working replacement (one foreground service), written from this app's calls.
package com.xuexiang.keeplive.config;

public class ForegroundNotification {
    private String title;
    private String description;
    private int iconRes;
    private boolean isShow = true;
    private ForegroundNotificationClickListener clickListener;

    public ForegroundNotification(String title, String description, int iconRes, ForegroundNotificationClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public ForegroundNotification(String title, String description, int iconRes) {
        this(title, description, iconRes, null);
    }

    public String getTitle() { return title; }
    public ForegroundNotification title(String title) { this.title = title; return this; }
    public String getDescription() { return description; }
    public ForegroundNotification description(String description) { this.description = description; return this; }
    public int getIconRes() { return iconRes; }
    public ForegroundNotification icon(int iconRes) { this.iconRes = iconRes; return this; }
    public boolean isShow() { return isShow; }
    public ForegroundNotification setIsShow(boolean show) { isShow = show; return this; }
    public ForegroundNotificationClickListener getForegroundNotificationClickListener() { return clickListener; }
}
