package com.dalsalor.yiyuan.utils.character

/**
 * The pinyin helpers of PinyinUtils, under the names some callers use.
 */
object PinyinUtil {
    // Pinyin of the first character, e.g. for the member list's index letter
    fun toPinyinInitial(value: String?): String {
        PinyinUtils.initPinyin()
        return PinyinUtils.getFirstPinyin(value)
    }

    fun toPinyin(value: String?): String {
        PinyinUtils.initPinyin()
        return PinyinUtils.getPinyin(value)
    }
}

object CharacterConverter {
    fun convert(value: String?): String = PinyinUtil.toPinyin(value)
}

class PinyinHelper private constructor() {
    init {
        PinyinUtils.initPinyin()
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance: PinyinHelper by lazy { PinyinHelper() }

        @JvmStatic
        fun getInstance(): PinyinHelper = instance
    }
}
