/*
 * Declares how an OAID string is saved and read back per Context.
 */
package com.dalsalor.yiyuan.utils.oaid

import android.content.Context

interface OAIdCache {

    fun saveOAId(context: Context, oaId: String)

    fun readOAId(context: Context): String?
}
