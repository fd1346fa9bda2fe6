/*
 * Declares six click callbacks for a user title bar. Each one gets the TitleReportBean of the
 * clicked title, and the four url variants also get the link to open.
 */
package app.callback3

import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean

/**
 * 用户称号条的点击：带链接的称号打开链接，省钱卡称号打开省钱卡，整条点击打开会员卡片
 */
interface TitleClickListener {
    fun onUrlClick(url: String, bean: TitleReportBean)

    fun onMoneyCardClick(bean: TitleReportBean)

    fun onUrlTagClick(url: String, bean: TitleReportBean)

    fun onMemberCardClick(bean: TitleReportBean)

    fun onUrlIconClick(url: String, bean: TitleReportBean)

    fun onUrlTitleClick(url: String, bean: TitleReportBean)
}
