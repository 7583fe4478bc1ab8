// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui.widget.chatrow;

/** Supplies custom message rows; the stand-in chat list shows every message as plain text. */
public interface EaseCustomChatRowProvider {
}
