package com.dalsalor.yiyuan.main.chat.helper

/** The chat link helper under the name the IM link reporter uses. */
typealias LinkHelper = LinkMsgHelper
