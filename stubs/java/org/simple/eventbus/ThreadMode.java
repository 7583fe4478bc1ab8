// Stand-in for AndroidEventBus (org.simple.eventbus): a small working replacement, written from this app's calls.
package org.simple.eventbus;

public enum ThreadMode { MAIN, POST, ASYNC }
