/*
 * Holds where a game download was started from: a mutable record of source names, home tab, list
 * position, page, call stack and auto-download details, built up by chained calls. Companion
 * factories and chained steps set the first and second source and record the current call stack
 * through TrackStackHelper, and updateLocalPage fills the page from a Context. The record can be
 * passed between components as a Parcelable and is finally flattened into a JSONObject by toJson
 * or buildGameJson. The chained steps change and return the same instance, so copyData is the way
 * to branch off a variant.
 */
package com.dalsalor.yiyuan.main.download.tracker.key

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.main.download.tracker.helper.PageNameHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Only firstSource and secondSource are required; every other field starts null, and null means
 * "not known" throughout: toJson leaves it out and the parcel writes a presence flag for index and
 * automaticOrNot.
 */
class TrackData(
    /**
     * 下载来源一级入口（跳转至下载页的一级入口）
     */
    var firstSource: String,
    /**
     * 下载来源二级入口
     */
    var secondSource: String,
    /**
     * 一级来源的顶部导航入口 ID
     */
    var firstHomeTabId: String? = null,
    /**
     * 一级来源的顶部导航入口名称
     */
    var firstHomeTabName: String? = null,
    /**
     * 来源名称（tag 或各种图标入口名称）
     */
    var name: String? = null,
    /**
     * 来源 id（tag 或各种图标 id）
     */
    var id: String? = null,
    /**
     * 来源的 tag type
     */
    var type: String? = null,
    /**
     * 点击下载按钮的对应游戏列表中的第几个游戏
     */
    var index: Int? = null,
    /**
     * 点击下载按钮页面 id
     */
    var localPage: String? = null,
    /**
     * 点击下载按钮页面名称
     */
    var localPageName: String? = null,
    /**
     * 当前页面的调用栈
     */
    var stack: String? = null,
    /**
     * H5 下载链接
     */
    var h5Url: String? = null,

    /**
     * 顶部tab名称
     */
    var tabTitle: String? = null,

    /**
     * 顶部tab id
     */
    var tabId: String? = null,
    /**
     * 是否是自动下载
     */
    var automaticOrNot: Boolean? = null,
    /**
     * 自动下载是哪个页面自动下载的
     */
    var automaticSource: String? = null
) : Parcelable {

    /**
     * Runs for every instance, including those built by copyData and createFromParcel, so
     * ScreenInfoHelper is handed each new object once, at construction.
     */
    init {
        ScreenInfoHelper.attachScreenInfo(this)
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one by one; adding or
     * moving a field means changing both together, or every later value lands in the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstSource)
        dest.writeString(secondSource)
        dest.writeString(firstHomeTabId)
        dest.writeString(firstHomeTabName)
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(type)
        // A nullable Int is written as a presence flag and then the value: index 5 becomes 1,5,
        // and null becomes just 0, so the reader knows whether a second int follows.
        index?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(localPage)
        dest.writeString(localPageName)
        dest.writeString(stack)
        dest.writeString(h5Url)
        dest.writeString(tabTitle)
        dest.writeString(tabId)
        // Same flag scheme for the nullable Boolean: true writes 1,1, false writes 1,0 and null
        // writes 0.
        automaticOrNot?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(automaticSource)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 组装下载来源埋点数据，为空的可选字段不写入
     */
    fun toJson(): JSONObject {
        // The two required sources and both home tab fields are always present, the tab fields as
        // an empty string when null; every later key is added only when its field is set. Example:
        // create("社区", "") with nothing else set gives load_source_1 社区, an empty load_source_2,
        // and empty first_topmemu_ID and first_topmemu_name.
        return JSONObject().apply {
            try {
                put(KEY_1, firstSource)
                put(KEY_2, secondSource)
                put(KEY_3, firstHomeTabId ?: "")
                put(KEY_4, firstHomeTabName ?: "")
                name?.let { put(KEY_5, it) }
                id?.let { put(KEY_6, it) }
                type?.let { put(KEY_7, it) }
                index?.let { put(KEY_8, it) }
                localPage?.let { put(KEY_9, it) }
                localPageName?.let { put(KEY_10, it) }
                stack?.let { put(KEY_11, it) }
                h5Url?.let { put(KEY_12, it) }
                tabTitle?.let { put(KEY_13, it) }
                tabId?.let { put(KEY_14, it) }
                automaticOrNot?.let { put(KEY_15, it) }
                automaticSource?.let { put("automatic_download_source", it) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts from a fresh toJson result and adds the game keys; with Android's org.json, a null
     * argument leaves that key out instead of storing null.
     */
    fun buildGameJson(gameId: String?, gameName: String?, gameOs: String?): JSONObject {
        return toJson().apply {
            try {
                put(KEY_GAME_ID, gameId)
                put(KEY_GAME_NAME, gameName)
                put(KEY_GAME_SYSTEM, gameOs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resolves a class simple name for the page and maps it through PageNameHelper. The Activity
     * check must come first because an Activity is itself a ContextWrapper. A wrapper around an
     * Activity reports the Activity's name, any other wrapper reports its own class, and a null
     * context passes null on.
     */
    fun updateLocalPage(context: Context?) {
        var pageName: String? = null
        if (context is Activity) {
            pageName = context.javaClass.simpleName
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                pageName = context.baseContext.javaClass.simpleName
            } else {
                pageName = context.javaClass.simpleName
            }
        } else {
            pageName = context?.javaClass?.simpleName
        }
        localPage = PageNameHelper.getPageName(pageName)
    }

    /**
     * The with steps change this instance and return it for chaining. withFirstHomeTabId,
     * withFirstHomeTabName, withLocalPageName, withTabTitle, withTabId, withAutomaticOrNot and
     * withAutomaticSource ignore null and keep the old value, while withName, withId, withType and
     * withH5Url overwrite the field with null.
     */
    fun withFirstHomeTabId(id: String?): TrackData {
        id?.let {
            this.firstHomeTabId = it
        }
        return this
    }

    fun withFirstHomeTabName(name: String?): TrackData {
        name?.let {
            this.firstHomeTabName = it
        }
        return this
    }

    fun withName(name: String?): TrackData {
        this.name = name
        return this
    }

    fun withId(id: String?): TrackData {
        this.id = id
        return this
    }

    fun withType(type: String?): TrackData {
        this.type = type
        return this
    }

    /**
     * Takes a non-null Int, so this step can set the index but cannot clear it.
     */
    fun withIndex(index: Int): TrackData {
        this.index = index
        return this
    }

    fun withLocalPageName(localPageName: String?): TrackData {
        localPageName?.let {
            this.localPageName = it
        }
        return this
    }

    fun withH5Url(h5Url: String?): TrackData {
        this.h5Url = h5Url
        return this
    }

    fun withTabTitle(tabTitle: String?): TrackData {
        tabTitle?.let {
            this.tabTitle = it
        }
        return this
    }

    fun withTabId(tabId: String?): TrackData {
        tabId?.let {
            this.tabId = it
        }
        return this
    }

    fun withAutomaticOrNot(isAm: Boolean?): TrackData {
        isAm?.let {
            this.automaticOrNot = it
        }
        return this
    }

    fun withAutomaticSource(source: String?): TrackData {
        source?.let {
            this.automaticSource = it
        }
        return this
    }

    /**
     * 屏幕模板信息（见 withScreenInfo），只随对象存放，不写入 toJson
     */
    var stackTemplate: String? = null
    /**
     * Neither template field is part of equals, hashCode, toString or the parcel, so two objects
     * that differ only here compare equal, and the parcel does not carry them.
     */
    var existStackTemplate: String? = null

    /**
     * Records the current call stack, which tells where the download started when no source names
     * are given.
     */
    fun withDefaults(): TrackData {
        // Each call replaces the stack, so after several chained steps it holds the path recorded
        // by the last step that called this.
        stack = TrackStackHelper.buildStackPath()
        return this
    }

    /** 一级来源为社区 */
    fun fromCommunity(): TrackData = withFirstSourcePage("社区")

    /** 一级来源为我的游戏页 */
    fun fromMyGame(): TrackData = withFirstSourcePage("我的游戏页")

    /** 一级来源为群聊页 */
    fun chatRoom(): TrackData = withFirstSourcePage("群聊页")

    /** 一级来源为搜索结果页 */
    fun topicSearch(): TrackData = withFirstSourcePage("搜索结果页")

    /** 一级来源为推送 */
    fun asPush(): TrackData = withFirstSourcePage("推送")

    /** 二级来源为“我的”页的在玩游戏 */
    fun playingGame(): TrackData = apply { secondSource = "在玩游戏" }

    /** 二级来源为“我的”页的推荐游戏 */
    fun recommendGame(): TrackData = apply { secondSource = "推荐游戏" }

    /*
     * Steps named after a page part set the second source to that part and record the call stack
     * like withDefaults.
     */
    private fun withSecondSourcePart(part: String): TrackData {
        // Unlike playingGame and recommendGame, these part steps also refresh the stack.
        secondSource = part
        return withDefaults()
    }

    fun button() = withSecondSourcePart("按钮")
    fun page() = withSecondSourcePart("页面")
    fun card() = withSecondSourcePart("卡片")
    fun topic() = withSecondSourcePart("专题")
    fun gameItem() = withSecondSourcePart("游戏")
    fun gameList() = withSecondSourcePart("游戏列表")
    fun followGames() = withSecondSourcePart("关注游戏")
    fun gameRoles() = withSecondSourcePart("游戏角色")
    fun reserveGames() = withSecondSourcePart("预约游戏")
    fun myGiftList() = withSecondSourcePart("我的礼包")

    /** Steps naming the top tab of the home page */
    fun recommendTab() = withTabTitle("推荐")
    /**
     * Only the tab title is set; tabId keeps whatever it held before.
     */
    fun choiceTab() = withTabTitle("精选")

    /** A copy with the same fields, so the caller can change it without touching this one. */
    fun copyData(): TrackData = TrackData(
        firstSource, secondSource, firstHomeTabId, firstHomeTabName, name, id, type, index, localPage,
        localPageName, stack, h5Url, tabTitle, tabId, automaticOrNot, automaticSource
    ).also {
        // The constructor copies only the sixteen constructor fields and runs init again, so the
        // two template fields are copied here by hand.
        it.stackTemplate = stackTemplate
        it.existStackTemplate = existStackTemplate
    }

    /**
     * Backs fromCommunity and the other first-source steps; secondSource is left unchanged.
     */
    private fun withFirstSourcePage(page: String): TrackData {
        firstSource = page
        return withDefaults()
    }

    override fun toString(): String {
        return "TrackData(firstSource=$firstSource, secondSource=$secondSource" +
                ", firstHomeTabId=$firstHomeTabId, firstHomeTabName=$firstHomeTabName" +
                ", name=$name, id=$id, type=$type, index=$index, localPage=$localPage" +
                ", localPageName=$localPageName, stack=$stack, h5Url=$h5Url" +
                ", tabTitle=$tabTitle, tabId=$tabId, automaticOrNot=$automaticOrNot, automaticSource=$automaticSource)"
    }

    /**
     * Compares the same sixteen constructor fields that hashCode folds, so equal objects always
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackData) return false

        if (firstSource != other.firstSource) return false
        if (secondSource != other.secondSource) return false
        if (firstHomeTabId != other.firstHomeTabId) return false
        if (firstHomeTabName != other.firstHomeTabName) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (index != other.index) return false
        if (localPage != other.localPage) return false
        if (localPageName != other.localPageName) return false
        if (stack != other.stack) return false
        if (h5Url != other.h5Url) return false
        if (tabTitle != other.tabTitle) return false
        if (tabId != other.tabId) return false
        if (automaticOrNot != other.automaticOrNot) return false
        if (automaticSource != other.automaticSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard multiply-by-31 fold over the fields in declaration order; overflow simply
        // wraps.
        var result = firstSource.hashCode()
        result = 31 * result + secondSource.hashCode()
        result = 31 * result + (firstHomeTabId?.hashCode() ?: 0)
        result = 31 * result + (firstHomeTabName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // The Int index serves as its own hash, so index 3 adds 3, and null adds 0, the same as
        // index 0, although equals still tells them apart.
        result = 31 * result + (index ?: 0)
        result = 31 * result + (localPage?.hashCode() ?: 0)
        result = 31 * result + (localPageName?.hashCode() ?: 0)
        result = 31 * result + (stack?.hashCode() ?: 0)
        result = 31 * result + (h5Url?.hashCode() ?: 0)
        result = 31 * result + (tabTitle?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (automaticOrNot?.hashCode() ?: 0)
        result = 31 * result + (automaticSource?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * 未给出来源名称时的埋点数据；来源由 withDefaults 记下的调用栈表明
         */
        @JvmStatic
        fun create(): TrackData = TrackData(firstSource = "", secondSource = "").withDefaults()

        /** 一级来源为“我的”页 */
        @JvmStatic
        fun myPage(): TrackData = create("我的", "")

        /** Factories naming the first source page */
        @JvmStatic fun recommend(): TrackData = create("首页", "推荐").withDefaults()
        /**
         * recommend, choice and createCard all use 首页 as the first source, so only the second
         * source tells them apart.
         */
        @JvmStatic fun choice(): TrackData = create("首页", "精选").withDefaults()
        @JvmStatic fun community(): TrackData = create("社区", "").withDefaults()
        @JvmStatic fun circle(): TrackData = create("圈子", "").withDefaults()
        @JvmStatic fun gift(): TrackData = create("礼包", "").withDefaults()
        @JvmStatic fun topicGame(): TrackData = create("专题", "").withDefaults()
        @JvmStatic fun createCard(): TrackData = create("首页", "卡片").withDefaults()

        /**
         * Unlike create(), this overload does not call withDefaults; the named factories chain it
         * themselves, and myPage does not.
         */
        @JvmStatic
        fun create(firstSource: String, secondSource: String): TrackData {
            return TrackData(firstSource = firstSource, secondSource = secondSource)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackData> {
            override fun newArray(size: Int): Array<TrackData?> = arrayOfNulls(size)

            // Reads in exactly the order writeToParcel writes. For index, a leading 0 yields null,
            // otherwise the next int is the value; for automaticOrNot, a nonzero flag is followed
            // by 1 for true or 0 for false. The two required sources are asserted non-null.
            override fun createFromParcel(source: Parcel): TrackData {
                return TrackData(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString()
                )
            }
        }
    }
}

/**
 * JSON keys used by toJson, in field order; the key for automaticSource is written inline in
 * toJson instead.
 */
private const val KEY_1 = "load_source_1"
private const val KEY_2 = "load_source_2"
private const val KEY_3 = "first_topmemu_ID"
private const val KEY_4 = "first_topmemu_name"
private const val KEY_5 = "load_source_2_name"
private const val KEY_6 = "load_source_2_id"
private const val KEY_7 = "load_source_2_type"
private const val KEY_8 = "load_source_3"
private const val KEY_9 = "load_source_current"
private const val KEY_10 = "load_source_current_name"
private const val KEY_11 = "load_source_stack"
private const val KEY_12 = "download_link_result"
private const val KEY_13 = "load_source_1_name"
private const val KEY_14 = "load_source_1_id"
private const val KEY_15 = "automatic_download_or_not"
/**
 * Keys added only by buildGameJson.
 */
private const val KEY_GAME_ID = "game_ID"
private const val KEY_GAME_NAME = "game_name"
private const val KEY_GAME_SYSTEM = "game_system"
