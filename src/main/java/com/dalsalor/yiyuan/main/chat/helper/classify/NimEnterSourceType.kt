/*
 * Lists the places the IM screen can be entered from, each with a numeric type and a readable
 * label. getDefaultSelect maps a source and an entry mode to the default selected item, and falls
 * back to the caller's defaultSelect for HOME_COMMUNITY_FORUM, CIRCLE_HOME_PAGE, OTHER and
 * unmatched modes.
 */
package com.dalsalor.yiyuan.main.chat.helper.classify

/**
 * @descript IM进入的来源位置
 */
enum class NimEnterSourceType(val type: Int, val source: String) {
    GAME_INFO(1, "游戏详情页"),
    PERSONAL_ARTICLE(2, "个人主页 - 帖子"),
    PERSONAL_COLLECT(3, "个人主页 - 收藏"),
    HOME_COMMUNITY_RECOMMEND(4, "广场 - 推荐"),
    HOME_COMMUNITY_FOLLOW(5, "广场 - 关注"),
    HOME_COMMUNITY_CIRCLE_RECOMMEND(6, "广场 - 圈子 - 推荐圈子"),
    HOME_COMMUNITY_CIRCLE_FOLLOW(7, "广场 - 圈子 - 已关注圈子"),
    MINE_CIRCLE(8, "我的（个人中心）-我的圈子"),
    MESSAGE_CENTER(9, "消息中心"),
    FLOAT_NIM_MESSAGE(10, "首页～横幅(群聊浮窗消息)"),
    PERSONAL_HOME_MY_CIRCLE(11, "个人主页 - 主页- 我的圈子"),
    SHARE_TO_GROUP_SUCCESS(12, "分享成功弹窗-前往圈子"),
    HOME_COMMUNITY_FORUM(13, "广场 - 论坛"),
    CIRCLE_HOME_PAGE(14, "圈内社区主页"),
    OTHER(0, "其他"),
    ;

    companion object {

        /**
         * 获取默认选择的条目
         * 来源，进入类型 ==> 选择的条目
         */
        fun getDefaultSelect(source: NimEnterSourceType, enterMode: Int, defaultSelect: Int): Int {
            // For example, GAME_INFO with enterMode 1 gives 1 and any other mode gives 0, while
            // HOME_COMMUNITY_CIRCLE_RECOMMEND with mode 2 gives 0 and otherwise gives 1.
            return when (source) {
                // 游戏详情
                GAME_INFO -> if (enterMode == 1) 1 else 0

                // These sources ignore both enterMode and defaultSelect and select item 1.
                PERSONAL_ARTICLE,
                PERSONAL_COLLECT,
                HOME_COMMUNITY_RECOMMEND,
                HOME_COMMUNITY_FOLLOW,
                HOME_COMMUNITY_CIRCLE_FOLLOW -> 1

                // 推荐圈子
                HOME_COMMUNITY_CIRCLE_RECOMMEND -> if (enterMode == 2) 0 else 1

                // These sources select item 0 whatever the mode.
                FLOAT_NIM_MESSAGE,
                MESSAGE_CENTER,
                SHARE_TO_GROUP_SUCCESS,
                MINE_CIRCLE -> 0

                // 个人主页我的圈子
                PERSONAL_HOME_MY_CIRCLE -> when (enterMode) {
                    // Modes 0 and 2 select 0 and mode 1 selects 1; mode 3, for example, returns
                    // the passed defaultSelect.
                    0 -> 0
                    1 -> 1
                    2 -> 0
                    else -> defaultSelect
                }

                else -> defaultSelect
            }
        }

    }
}
