// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.push;

public enum EMPushType { MIPUSH, HMSPUSH, FCM, MEIZUPUSH, OPPOPUSH, VIVOPUSH, NORMAL }
