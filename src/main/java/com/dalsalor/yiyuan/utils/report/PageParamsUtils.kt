/*
 * Maps screens to analytics page names and hands them to GGSMD. activityPageName and
 * fragmentPageName test the screen's class against a fixed set of Activity and Fragment types and
 * return a string resource read through BTApp, or null for any other class. The public setters use
 * that name to send a plain page variable, a group page variable with group id and name, or a game
 * page variable with game id and name. When the lookup gives null, nothing is sent. The class has
 * a private constructor and is reached through the lazily built instance.
 */
package com.dalsalor.yiyuan.utils.report

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.main.category.fragment.ClassOpenServerFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassOpenTestFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.activity.NimGroupSettingActivity
import com.dalsalor.yiyuan.main.chat.activity.NimNoticeActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.home.fragment.RankFragment
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.fragment.StartVipFragment
import com.dalsalor.yiyuan.main.home.fragment.TopicFullFragment
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.fragment.ShowPreFragment
import com.dalsalor.yiyuan.main.user.activity.MyGroupActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.norteria.kapaiougdt00.R

/**
 * @Description: 各种页面获取其路径map的
 */
class PageParamsUtils private constructor() {

    companion object {
        /**
         * Created once on first access, guarded by a lock, so every caller shares the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PageParamsUtils()
        }
    }

    //设置某个页面的pid
    fun setPageAlias(activity: BaseActivity) {

        //游戏详情页不在这里设置
        if (activity is GameInfoActivity){
            // GameInfoActivity is mapped in activityPageName but left out here, so its page name
            // is only sent through setGamePageName, which also carries the game id and name.
            return
        }

        // Any activity without a branch in activityPageName gets null, which skips both the log
        // and the GGSMD call.
        val activityPageName = activityPageName(activity)

        if (activityPageName != null) {
            AppLogUtil.logDebug("setPageAliasName", " name:$activityPageName")
            GGSMD.trackPageVariable(activity, activityPageName)
        }
    }

    //设置fragment的pid
    fun setFragmentPageAlias(fragment: Fragment) {
        // Fragments outside the fragmentPageName list send nothing; a null name ends the call
        // quietly.
        val fragmentPageName = fragmentPageName(fragment)

        if (fragmentPageName != null) {
            AppLogUtil.logDebug("setPageAliasName", " name:$fragmentPageName")
            GGSMD.setFragmentPageVariable(fragment, fragmentPageName)
        }
    }

    //获取activity 的路径
    private fun activityPageName(activity: Activity): String? {
        // The when branches are tried in order and the first matching is-check decides the name;
        // resources are read from the application instance, not from the activity passed in.
        return when (activity) {
            is MainActivity -> {
                BTApp.getInstances().getString(R.string.home_page)
            }
            is GameInfoActivity -> {
                BTApp.getInstances().getString(R.string.game_detail_page)
            }
            is GameTopicActivity -> {
                BTApp.getInstances().getString(R.string.subject_page)
            }
            is SearchActivity -> {
                BTApp.getInstances().getString(R.string.search_page_result)
            }
            is GamersCircleActivity -> {
                BTApp.getInstances().getString(R.string.game_group_chat_page)
            }
            is NimGroupSettingActivity -> {
                BTApp.getInstances().getString(R.string.group_chat_setting_page)
            }
            is NimNoticeActivity -> {
                BTApp.getInstances().getString(R.string.group_chat_notice_page)
            }
            is NimGroupMemberActivity -> {
                BTApp.getInstances().getString(R.string.group_chat_member_page)
            }
            is MyGroupActivity -> {
                BTApp.getInstances().getString(R.string.group_chat_list_page)
            }
            else -> null
        }

    }

    private fun fragmentPageName(fragment: Fragment): String? {

        // ClassSubListFragment and ClassifyTagFragment share one branch and one page name.
        return when (fragment) {
            is ClassSubListFragment, is ClassifyTagFragment -> {
                BTApp.getInstances().getString(R.string.find_game_classify_page)
            }
            is ClassOpenServerFragment -> {
                BTApp.getInstances().getString(R.string.find_game_open_server_page)
            }
            is ClassOpenTestFragment -> {
                BTApp.getInstances().getString(R.string.find_game_open_test_page)
            }
            is RankFragment -> {
                BTApp.getInstances().getString(R.string.rank_page)
            }
            is MyFragment -> {
                // MyFragment and StartVipFragment both report user_center_page, so the two are not
                // told apart by page name.
                BTApp.getInstances().getString(R.string.user_center_page)
            }
            is StartVipFragment -> {
                BTApp.getInstances().getString(R.string.user_center_page)
            }
            is RecommendFragment -> {
                // RecommendFragment reports the same home_page name as MainActivity, and
                // TopicFullFragment below shares subject_page with GameTopicActivity.
                BTApp.getInstances().getString(R.string.home_page)
            }
            is ShowPreFragment -> {
                BTApp.getInstances().getString(R.string.search_page)
            }
            is TopicFullFragment -> {
                BTApp.getInstances().getString(R.string.subject_page)
            }
            else -> null
        }

    }

    //设置群名信息
    fun setGroupPageName(activity: Activity, groupId: String, groupName: String) {

        // Takes any Activity, but only one of the mapped activity classes gets a name, so group
        // details from other screens are dropped.
        val activityPageName = activityPageName(activity)
        if (activityPageName != null) {
            GGSMD.setGroupPageVariable(
                activity,
                activityPageName,
                groupId,
                groupName
            )
        }

    }

    //设置游戏信息
    fun setGamePageName(activity: BaseActivity, gameId: Int, gameName: String) {

        // Uses the same activity lookup as setPageAlias, which includes the GameInfoActivity
        // branch that setPageAlias skips on purpose.
        val activityPageName = activityPageName(activity)

        if (activityPageName != null) {
            GGSMD.setGamePageVariable(
                activity,
                activityPageName,
                gameId,
                gameName
            )
        }

    }
}
