package com.dalsalor.yiyuan.main.community.viewmodel

import android.text.Spannable
import com.dalsalor.yiyuan.html.Html
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on Dispatchers.Default because HTML conversion of a long spannable can be slow off the main
 * thread.
 */
suspend fun buildCommentContent(spannable: Spannable) =
    withContext(Dispatchers.Default) {
        // Turns numeric character references back into characters; invalid codes keep the original text
        Html.toHtml(spannable).replace("&#(\\d+);".toRegex()) { matchResult ->
            matchResult.groups[1]?.value?.toIntOrNull()?.let {
                try {
                    // Char(Int) throws for codes above 0xFFFF or below zero, so "&#65;" becomes
                    // "A" but "&#70000;" falls back to the matched text.
                    Char(it).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: matchResult.groups[0]?.value ?: ""
        }
    }
