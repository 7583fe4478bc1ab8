package com.dalnetra.lqservice.vo;

/**
 * One cell of the "mine" module grid. ids ("0" to "5") selects the screen ModuleItem opens, imgIds
 * is a drawable resource id.
 */
public class ModuleInfo {
    public String name;
    public int imgIds;
    public String ids;

    public ModuleInfo(String name, int imgIds, String ids) {
        this.name = name;
        this.imgIds = imgIds;
        this.ids = ids;
    }
}
