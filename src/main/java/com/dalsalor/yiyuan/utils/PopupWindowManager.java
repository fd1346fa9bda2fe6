package com.dalsalor.yiyuan.utils;

/**
 * The chat message popup manager of ReplyEmojiPopupManager, under the name some callers use.
 */
public class PopupWindowManager extends ReplyEmojiPopupManager {
}
