// Stand-in for the NetEase IM SDK (com.netease.nimlib): the content of a non-text message.
// toJson is its wire form; a custom attachment is read back from it by the MsgAttachmentParser
// registered with MsgService.registerCustomAttachmentParser.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** send: true when the JSON is for sending (local-only fields may then be left out). */
    String toJson(boolean send);
}
