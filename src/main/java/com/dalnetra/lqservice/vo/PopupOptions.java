package com.dalnetra.lqservice.vo;

/**
 * One entry of a row's popup menu. An invalid entry stays listed but is drawn grey and ignores
 * clicks.
 */
public class PopupOptions {
    private String name;
    private boolean valid;

    public PopupOptions(String name, boolean valid) {
        this.name = name;
        this.valid = valid;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
