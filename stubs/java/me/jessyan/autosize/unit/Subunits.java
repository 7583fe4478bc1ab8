// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small working replacement, written from this app's calls.
package me.jessyan.autosize.unit;

public enum Subunits { NONE, PT, IN, MM }
