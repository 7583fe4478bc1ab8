// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
}
