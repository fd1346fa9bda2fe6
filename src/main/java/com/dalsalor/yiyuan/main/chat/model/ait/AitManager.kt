/*
 * Tracks @-mentions typed into the chat input and reads the mentions carried by received messages.
 * While composing, the shared aitMap holds each inserted mention: its key is the mention text and
 * cursor position, and its value is the member. updateAitPositions keeps those positions in step
 * with edits, canAddMoreAit caps the count, and buildMentionJson turns the mentions still present
 * in the text into a JSON array. For received messages, the "mentions" entry of a text message's
 * remote extension is parsed to find, describe and highlight mentions. A look_status flag in the
 * stored message's local extension records whether a message was seen.
 */
package com.dalsalor.yiyuan.main.chat.model.ait

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.dalsalor.yiyuan.bean.chart.AitBean
import com.dalsalor.yiyuan.bean.chart.AitMessageBean
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.norteria.webgame.R
import u3.MessageServiceFactory
import org.json.JSONArray
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object AitManager {

    /**
     * Keys are mention tokens with their curPos. An entry whose member has no nimUser stands for
     * the everyone mention in buildMentionJson.
     */
    val aitMap by lazy { ConcurrentHashMap<AitBean, MemberInfo>() }


    /**
     * 查找提及指定账号的消息
     *
     * @param messageList
     * @param accountId
     * @return
     */
    fun findMentionMessage(messageList: List<IMMessage>, accountId: String): IMMessage? {
        // Returns the first matching message in list order, or null when no message mentions the
        // account.
        messageList.forEach {
            if (isMentionedIn(it, accountId)) return it
        }
        return null
    }


    fun isMentionedIn(imMessage: IMMessage, accountId: String): Boolean {
        if (imMessage.msgType !== MsgTypeEnum.text) {
            return false
        }
        if (imMessage.remoteExtension == null || imMessage.remoteExtension["mentions"] == null) {
            return false
        } else {
            try {
                // The extension value may be a raw JSON string or an already decoded object.
                // Objects are serialized back to JSON, so both cases parse the same way into
                // AitMessageBean items.
                val mentions: String = if (imMessage.remoteExtension["mentions"] is String)
                    imMessage.remoteExtension["mentions"] as String else
                    GsonUtils.toJson(imMessage.remoteExtension["mentions"]!!)
                return if (TextUtils.isEmpty(mentions)) {
                    false
                } else {
                    val m = GsonUtils.fromJson<List<AitMessageBean>>(mentions, object : TypeToken<List<AitMessageBean>>() {})
                    m?.forEach {
                        // A mention of the literal account "all" counts as mentioning every
                        // account.
                        if (it.account == accountId || it.account == "all") {
                            return true
                        }
                    }
                    return false
                }
            } catch (e: Exception) {
                // Malformed mention data reads as no mention instead of propagating the exception.
                e.printStackTrace()
                return false
            }
        }
    }

    fun highlightMentions(text: String, message: IMMessage): SpannableString {
        val spannableString = SpannableString(text)
        val mentions = parseMentions(message) ?: return spannableString
        mentions.forEach { mention ->

            val target = "@${mention.nickname}"
            // Every occurrence is highlighted. For example, "@Ann hi @Ann" with nickname Ann gets
            // spans at 0..4 and 8..12.
            val indexes = StringUtils.indexesOf(text, target)
            indexes.forEach { start ->
                val boldSpan = StyleSpan(Typeface.BOLD)
                val colorSpan = ForegroundColorSpan(ResExpFun.getColorById(R.color.appColor))
                // Inclusive-inclusive flags make a span grow when characters are inserted at
                // either edge.
                spannableString.setSpan(colorSpan, start, start + target.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(boldSpan, start, start + target.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return spannableString
    }


    /**
     * 标记消息已查看
     *
     * @param contact
     */
    fun markMessageLooked(contact: RecentContact?) {
        contact ?: return
        val id = contact.recentMessageId
        if (id == null || TextUtils.isEmpty(id))
            return
        // Only the conversation's latest message is flagged, and only if it is still found by its
        // uuid and is a text message.
        val message = NimManager.getInstance().queryMessageByUuid(contact.sessionType.value, id) ?: return
        if (message.msgType !== MsgTypeEnum.text)
            return
        val map = HashMap<String, Any>()
        map["look_status"] = true
        // The new map replaces the whole local extension. updateMessage then writes it back so
        // hasLookStatus can read it later.
        message.localExtension = map.toMap()
        NimManager.getInstance().updateMessage(MessageServiceFactory.forSessionType(message.sessionType.value), message)
    }


    /**
     * 是否可以继续添加@信息
     *
     * @return
     */
    fun canAddMoreAit(): Boolean {
        // Caps pending mentions at 8 entries, so a ninth is refused.
        return aitMap.size < 8
    }

    /**
     * 解析消息中的@信息
     *
     * @param message
     * @return
     */
    fun parseMentions(message: IMMessage): ArrayList<AitMessageBean>? {
        // Uses the same extraction as isMentionedIn but returns the whole parsed list. Null covers
        // a non-text message, absent or empty mention data, and a parse failure.
        if (message.msgType !== MsgTypeEnum.text) {
            return null
        }
        if (message.remoteExtension == null) {
            return null
        }
        if (message.remoteExtension["mentions"] == null) {
            return null
        }
        try {
            val mentions = if (message.remoteExtension["mentions"] is String) {
                message.remoteExtension["mentions"] as String
            } else GsonUtils.toJson(message.remoteExtension["mentions"]!!)
            return if (TextUtils.isEmpty(mentions)) {
                null
            } else {
                GsonUtils.fromJson<ArrayList<AitMessageBean>>(mentions, object : TypeToken<ArrayList<AitMessageBean>>() {})
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 消息是否有查看状态
     *
     * @param imMessage
     * @return
     */
    fun hasLookStatus(imMessage: IMMessage): Boolean {
        val id = imMessage.uuid ?: return false
        if (TextUtils.isEmpty(id))
            return false
        // The stored copy is looked up again by uuid, so the flag comes from the persisted local
        // extension written by markMessageLooked rather than from the passed instance.
        val message = NimManager.getInstance().queryMessageByUuid(imMessage.sessionType.value, id)
            ?: return false
        run {
            if (message.localExtension != null) {
                val lookStatus = message.localExtension["look_status"]
                if (lookStatus != null) {
                    return lookStatus as Boolean
                } else {
                    // A missing flag and a missing extension both read as not looked.
                    return false
                }
            } else {
                return false
            }
        }
    }


    fun findAitBeanFor(message: IMMessage?, accountId: String): AitMessageBean? {
        if (message == null) {
            return null
        }
        if (message.msgType !== MsgTypeEnum.text) {
            return null
        }
        if (message.remoteExtension == null || message.remoteExtension["mentions"] == null) {
            return null
        } else {
            try {
                val mentions: String = if (message.remoteExtension["mentions"] is String) {
                    message.remoteExtension["mentions"] as String
                } else {
                    GsonUtils.toJson(message.remoteExtension["mentions"]!!)
                }
                return if (TextUtils.isEmpty(mentions)) {
                    null
                } else {
                    val m = GsonUtils.fromJson<List<AitMessageBean>>(mentions, object : TypeToken<List<AitMessageBean>>() {})
                    m?.forEach {
                        if (it.account == accountId || it.account == "all") {


                            // A match is discarded when the sender nickname is empty, because
                            // fromName could not be filled.
                            if (TextUtils.isEmpty(message.fromNick)) {
                                return null
                            }
                            // fromName becomes "所有人" for an everyone mention and the sender's
                            // nickname otherwise. The parsed bean is changed in place before it is
                            // returned.
                            val fromName = if (it.account == "all") "所有人" else message.fromNick
                            it.fromName = fromName
                            return it

                        }
                    }
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * 构建@信息JSON
     *
     * @param message
     * @return
     */
    fun buildMentionJson(message: String): JSONArray {
        val aits = ArrayList<AitMessageBean>()
        aitMap.entries.forEach {
            // A member without nimUser stands for the everyone mention. It yields an entry with
            // account "all" when "@所有人" appears in the text.
            if (it.value.nimUser == null) {
                if (message.indexOf("@所有人", 0, false) >= 0) {
                    aits.add(AitMessageBean("all", "所有人", "所有人"))
                }
            } else {
                // Members with no nickname or name, or with an empty account, are skipped. A
                // mention is kept only while "@name" still occurs in the text, so mentions removed
                // by editing drop out.
                val nameContent = it.value.getNickOrName()
                        ?: return@forEach
                if (message.indexOf("@$nameContent", 0, false) >= 0
                        && !TextUtils.isEmpty(it.value.account)) {
                    val account = it.value.account ?: return@forEach
                    aits.add(AitMessageBean(account, nameContent, ""))
                }
            }
        }
        // The Gson-produced JSON text is parsed into an org.json JSONArray.
        return JSONArray(GsonUtils.toJson(aits))
    }

    /**
     * 修正@信息位置
     *
     * @param cursor
     */
    fun updateAitPositions(cursor: CharSequence?) {
        // A null text leaves the map untouched.
        cursor?.also {
            var start = 0
            // Keys are scanned in order of their last known position with a moving start offset,
            // so each mention must appear after the previous one.
            val iterator = aitMap.keys.sortedBy { key -> key.curPos }.iterator()
            while (iterator.hasNext()) {
                val aitBean = iterator.next()
                val index = it.indexOf(aitBean.content, start, false)
                if (index < 0) {
                    // A mention no longer found after the previous mention's end is removed from
                    // the map.
                    aitMap.remove(aitBean)
                    continue
                }

                // curPos becomes the end offset of the match. In "hi @Ann @Bob", "@Ann" is found
                // at 3, which gives curPos 7. "@Bob" is then searched from 7, found at 8, and gets
                // curPos 12.
                start = it.indexOf(aitBean.content, start, false) + aitBean.content.length
                if (start != -1 && start != aitBean.curPos)
                    aitBean.curPos = start
                start = aitBean.curPos
            }
        }
    }


    fun hasAllAit(): Boolean {
        // An empty map gives false. Otherwise the result is true when any tracked mention's text
        // contains "@所有人".
        if (aitMap.size <= 0) return false
        val it = aitMap.keys()
        while (it.hasMoreElements()) {
            val ait = it.nextElement()
            val index = ait.content.indexOf("@所有人", 0, false)
            if (index >= 0) {
                return true
            }
        }
        return false
    }

}
