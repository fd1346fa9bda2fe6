/*
 * Models a list of game cards plus two timestamps, where each Data card derives which single
 * action button to show from its status fields. The three show flags are mutually exclusive: the
 * order button wins, then the H5 or mini game button, and otherwise the download button.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.main.GameTagListBean

class GetImGameCardBean(
    val dataList: List<Data> = emptyList(),
    val nextHoldUpTime: Long?,
    val nowTime: Long?,
) {

    /**
     * The show flags are recomputed on every read from the current field values, so changing
     * reserveStatus or miniGame after construction changes the button. Because && binds tighter
     * than ||, status 2 with reserveStatus 1 shows the order button, and so does status 0. Status
     * 1 with h5Game 1 shows the H5 button. Status 1 with h5Game 0 and miniGame 0 shows download.
     */
    class Data constructor(
        /**
         * 游戏图标
         */
        val gameIcon: String?,
        /**
         * 游戏名称
         */
        val gameName: String?,
        /**
         * 游戏评分
         */
        val gameScore: Double?,
        /**
         * 游戏状态
         */
        val status: Int?,
        /**
         * 预约状态
         */
        var reserveStatus: Int?,
        /**
         * 0：未预约 1：已预约
         */
        var reserve: Int?,
        /**
         * 游戏标签
         */
        val tagList: List<String> = emptyList(),
        /**
         * 游戏id
         */
        val gameId: Int?,
        /**
         * 游戏机型
         */
        var gameOs: String? = "",
        /**
         * 下载链接
         */
        val downloadUrl: String?,
        /**
         * 包名
         */
        val packageName: String?,
        /**
         * 游戏md5
         */
        val md5code: String?,
        /**
         * 游戏类型
         */
        val packageType: Int?,
        /**
         * 开服时间
         */
        val openServerTimeStr: String?,
        /**
         * 游戏标签
         */
        val gameTagList: List<GameTagListBean> = ArrayList(),
        /**
         * 游戏头图
         */
        val headerImg: String?,
        /**
         * 游戏名称的喇叭昵称
         */
        val horn: String?,
        /**
         * 游戏预约时间
         */
        val endTime: Long?,
        /**
         * 已预约人数
         */
        val countNum: Long?,
        /**
         * 游戏名称前缀
         */
        var gameNamePrefix: String? = null,
        /**
         * 游戏名称后缀
         */
        var gameNameSuffix: String? = null,
        /**
         * 是否H5游戏，1 表示H5游戏
         */
        val h5Game: Int? = null,
        /**
         * 游戏是竖版还是横版
         */
        val gameScreens: Int? = null,
        /**
         * h5游戏url
         */
        val h5url: String? = null,
        /**
         * 是否小游戏，1 表示小游戏
         */
        var miniGame: Int = 0,
        /**
         * 小游戏 appid
         */
        var miniGameAppid: String = "",
    ) {
        /**
         * 是否显示预约按钮
         */
        val showOrderBtn: Boolean get() = status == 2 && reserveStatus == 1 || status == 0

        /**
         * 是否展示H5游戏按钮
         */
        val showH5GameBtn: Boolean get() = !showOrderBtn && (h5Game == 1 || miniGame == 1)

        /**
         * 是否展示下载按钮
         */
        val showDownloadBtn: Boolean get() = !showOrderBtn && !showH5GameBtn

        /**
         * Returns an empty string instead of throwing when the index is out of range; for example,
         * index 3 on a two-tag list gives "".
         */
        fun getTag(index: Int) = tagList.getOrNull(index) ?: ""

        /**
         * 用户是否添加预约
         */
        val isUserReserved: Boolean get() = reserve == 1

        /**
         * 是否展示游戏名后缀
         */
        fun showGameNameSuffix(): Boolean = !gameNameSuffix.isNullOrEmpty()

        /**
         * 是否展示游戏评分
         */
        fun showGameScore(): Boolean = (gameScore ?: 0.0) > 0.0
    }
}
