/*
 * Holds one name and value pair of text, plus an int colour for the name; the two-argument
 * constructor leaves nameColor at Java's default of 0.
 */
package com.dalnetra.lqservice.adapter.order.bean;

public class OptionBean {
    public String opName;
    public String opValue;
    public int nameColor;

    public OptionBean(String opName, String opValue) {
        this.opName = opName;
        this.opValue = opValue;
    }

    public OptionBean(String opName, String opValue, int nameColor) {
        this.opName = opName;
        this.opValue = opValue;
        this.nameColor = nameColor;
    }
}
