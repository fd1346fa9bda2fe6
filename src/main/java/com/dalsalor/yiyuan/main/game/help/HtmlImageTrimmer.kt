/*
 * Removes <img> tags from product-description HTML when the text between them is empty or only a
 * placeholder, and trims leading and trailing newlines from a Spannable. removeRedundantImages
 * records each image match as an ImageSpannableBean. When it reaches the next match, it uses
 * stripTags and isBlankOrPlaceholder on the gap before that match to decide whether the previous
 * image can go. canDeleteImage decides the last image. Deletions then run from the last image to
 * the first. Any exception returns the input unchanged.
 */
package com.dalsalor.yiyuan.main.game.help

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.dalsalor.yiyuan.bean.game.ImageSpannableBean
import com.dalsalor.yiyuan.utils.StringUtils
import java.util.regex.Pattern

/**
 * 文件描述 : 处理含图的html，删除可删除的图片；
 * 将首尾多余的换行去掉
 */
object HtmlImageTrimmer {

    /**
     * 去除html内多余的介绍图
     *
     * @param text 产品介绍，可能含有html
     * @param productId 游戏id
     *
     */
    fun removeRedundantImages(text: String, productId: Int?): String {
        var outputText = text
        try {
            if (StringUtils.isNotEmpty(text) && text.indexOf("<img") != -1) {
                var lastIndex = -1
                val imageIndexList = ArrayList<ImageSpannableBean>()
                // Case-insensitive, and each match runs from "<img" to the first following ">".
                val matcher = Pattern.compile("<img\\s+([^>]*)>", Pattern.CASE_INSENSITIVE)
                    .matcher(text)
                while (matcher.find()) {
                    val startIndex = matcher.start()
                    val endIndex = matcher.end()
                    var subString = ""
                    // Skipped on the first match, because lastIndex is still -1. Example: for
                    // "<img a><p></p><img b>" the gap "<p></p>" strips to "", so the first image
                    // is marked deletable.
                    if (lastIndex in 0..<startIndex && startIndex < text.length) {
                        //subString: 两个image index之间的文字
                        subString = text.substring(lastIndex, startIndex)
                        val removeAvailableCharacters = subString.trim()
                        val canDeleteLeftImage = isBlankOrPlaceholder(removeAvailableCharacters)
                        subString = if (canDeleteLeftImage) {
                            removeAvailableCharacters
                        } else {
                            stripTags(removeAvailableCharacters)
                        }
                        //去除html标签后再次判断是否是空或者占位符
                        val removeAllBlankCharacters = subString.trim()
                        val removeAvailableCharactersAndContainSpecialCharacters = isBlankOrPlaceholder(removeAllBlankCharacters)
                        //是否允许删除前一个图片
                        imageIndexList.lastOrNull()?.run {
                            canDel = removeAvailableCharactersAndContainSpecialCharacters
                            this.endIndex = startIndex
                        }
                    }
                    val imageContent = if(startIndex>=0 && endIndex<text.length)
                        text.substring(startIndex, endIndex) else outputText
                    imageIndexList.add(ImageSpannableBean(startIndex, endIndex, content = imageContent))
                    lastIndex = endIndex
                }
                val lastListIndex = imageIndexList.size - 1
                if (lastListIndex >= 0) {
                    //逆序删除
                    for (index in lastListIndex downTo 0) {
                        val bean = imageIndexList[index]
                        //判断最后一个图片是否能删除
                        if (index == lastListIndex && canDeleteImage(outputText, lastListIndex, imageIndexList)) {
                            bean.canDel = true
                        }
                        if (bean.canDel) {
                            val head = outputText.substring(0, bean.startIndex)
                            val tail = outputText.substring(bean.endIndex, outputText.length)
                            outputText = head + tail
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return text
        }
        return outputText
    }
    /**
     * 去除html标签
     */
    fun stripTags(subString: String) :String{
        // Every "<...>" run is replaced with nothing, and the text between tags is kept.
        val pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(subString)
        return matcher.replaceAll("")
    }

    /**
     * 是否是空或者占位符
     */
    fun isBlankOrPlaceholder(html: String): Boolean{
        // Matches only the whole string: U+FFFC, a single newline or a full-width colon.
        return StringUtils.isEmpty(html) || "\uFFFC" == html || "\n" == html || "：" == html
    }

    /**
     * Spannable 去掉首尾多余的换行
     */
    fun trimNewlines(spannable: Spannable): Spannable {
        // Edits a copy built from the input, so the caller's Spannable is not changed.
        val ssb  = SpannableStringBuilder(spannable)
        if  (ssb.isNotEmpty()) {
            // Trailing newlines are removed one character at a time until another character is
            // last.
            while (ssb.isNotEmpty()) {
                if("\n" == ssb.last().toString()){
                    ssb.replace(ssb.lastIndex , ssb.lastIndex + 1, "")
                }else{
                    break
                }
            }
            while (ssb.isNotEmpty()) {
                if("\n" == ssb.first().toString()){
                    // A leading newline is removed only while more than one character remains.
                    if(ssb.isNotEmpty() && ssb.length > 1){
                        ssb.replace(0 , 1, "")
                    }
                }else{
                    break
                }
            }
        }
        return ssb
    }

    /**
     * 图片是否能删除
     */
    fun canDeleteImage(content: String, index: Int, imageIndexList: ArrayList<ImageSpannableBean>): Boolean {
        //右文字
        val bean = imageIndexList[index]
        val endIndex = bean.endIndex
        val startIndex = bean.startIndex
        // Returns false when the bean's range is empty or outside the content, including an image
        // that ends the content.
        if(startIndex <0 || endIndex >= content.length || endIndex <= startIndex) return false
        val rightSubString = content.substring(endIndex, content.length)
        // The image is deletable only if the text after it is blank or a placeholder once tags are
        // stripped, and the text before it is not. Example: "介绍<img x><br>" gives "" after and
        // "介绍" before, so it returns true.
        if (isBlankOrPlaceholder(stripTags(rightSubString.trim()))) {
            //左文字
            val leftSubString = content.substring(0, startIndex)
            if (!isBlankOrPlaceholder(stripTags(leftSubString).trim())){
                return true
            }
        }
        return false
    }
}
