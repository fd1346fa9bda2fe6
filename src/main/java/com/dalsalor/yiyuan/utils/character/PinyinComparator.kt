package com.dalsalor.yiyuan.utils.character

import com.dalsalor.yiyuan.bean.chart.MemberInfo
import java.util.Comparator

class PinyinComparator : Comparator<MemberInfo> {

	override fun compare(o1: MemberInfo, o2: MemberInfo): Int {
		return when {
			// "@" sorts before everything and "#" after everything; equal letters fall through
			// to the name comparison below.
			o1.letter != o2.letter && (o1.letter == "@" || o2.letter == "#") -> {
				// o1 是 "@" 或 o2 是 "#"，o1 在前
				-1
			}
			o1.letter != o2.letter && (o1.letter == "#" || o2.letter == "@") -> {
				// o1 是 "#" 或 o2 是 "@"，o1 在后
				1
			}
			else -> {
				// 先按字母排序
				if (o1.letter == o2.letter) {
					// 字母相同，再按名称排序
					o1.getNickOrName().orEmpty().compareTo(o2.getNickOrName().orEmpty())
				} else {
					// Letters are compared as plain strings, not by locale, so the order follows
					// character codes.
					o1.letter!!.compareTo(o2.letter!!)
				}
			}
		}
	}

	companion object {
		/**
		 * 实现单例模式
		 */
		val instance: PinyinComparator by lazy { PinyinComparator() }
	}
}
