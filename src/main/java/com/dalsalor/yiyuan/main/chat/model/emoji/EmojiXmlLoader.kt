/*
 * Parses an XML asset of Emoticon elements into a map from each File attribute to its Tag
 * attribute. It also scans chat text for bracketed tokens matched by the getEmojiRegex pattern and
 * resolves each token through EmojiTagManager, trying findEmojiByLabel first and findRemoteByLabel
 * second. containsEmoji stops at the first token, while extractEmojiIds collects ids from every
 * resolved token. One shared instance comes from getInstance.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.util.Xml
import com.dalsalor.yiyuan.help.EmojiTagManager
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.regex.Pattern

class EmojiXmlLoader {
    private inner class EmojiTagHandler : DefaultHandler() {
        override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes) {
            if (localName == "Emoticon") {
                val tag = attributes.getValue(uri, "Tag")
                val emojiFile = attributes.getValue(uri, "File")
                // A repeated File value overwrites the tag stored for it earlier.
                emojiTag[emojiFile] = tag
            }
        }
    }

    private val emojiTag: HashMap<String, String> by lazy {
        hashMapOf<String, String>()
    }

    fun loadEmojiXml(context: Context, assetPath: String) {
        val ist = context.assets.open(assetPath)
        Xml.parse(ist, Xml.Encoding.UTF_8, EmojiTagHandler())
    }


    /**
     * Matches '[', then 1 to 20 characters that are not '[', then ']': in "[[ok]" the match is
     * "[ok]", starting at the second bracket.
     */
    fun getEmojiRegex() = "\\[[^\\[]{1,20}\\]"

    // Only the first bracketed token of the message is checked
    fun containsEmoji(message: String): Boolean {
        val pattern = Pattern.compile(getEmojiRegex())
        val matcher = pattern.matcher(message)

        if (matcher.find()) {
            val s = message.substring(matcher.start(), matcher.end())
            val findPrimary = EmojiTagManager.instance.findEmojiByLabel(s)
            if ((findPrimary ?: EmojiTagManager.instance.findRemoteByLabel(s)) != null) {
                return true
            }
        }

        return false
    }

    fun extractEmojiIds(message: String): String {
        val pattern = Pattern.compile(getEmojiRegex())
        val matcher = pattern.matcher(message)

        val idSet = mutableSetOf<String>()
        while (matcher.find()) {
            val s = message.substring(matcher.start(), matcher.end())
            val findPrimary = EmojiTagManager.instance.findEmojiByLabel(s)
            val bean = findPrimary
                ?: EmojiTagManager.instance.findRemoteByLabel(s) ?: continue

            idSet.add(bean.emojiCommonId.toString())
        }

        // The set drops repeated ids, so two tokens with id 7 give "7"; if no token resolves, the
        // result is an empty string.
        return idSet.joinTo(StringBuffer(), ",").toString()
    }

    companion object {
        private val instanceLazy: Lazy<EmojiXmlLoader> = lazy {
            EmojiXmlLoader()
        }

        fun getInstance() = instanceLazy.value
    }
}
