// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.chat;

public class EMOptions {
    /** The stand-in keeps no session between runs, so there is nothing to log in again. */
    public void setAutoLogin(boolean autoLogin) { }
}
