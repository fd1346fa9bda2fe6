/*
 * Drives the circle page title bar's look from a scroll alpha. updateAlpha sets the background
 * alpha and then, depending on the tab state, switches to the transparent, white-text or dark
 * style when alpha crosses 0.3. lastBgState and lastTextState remember the last style applied, so
 * repeated calls in the same range do nothing unless isForce is set. Each path resets the other
 * path's state, so a later switch back re-applies its style. The class also binds the room title,
 * settings click, tabs and online count.
 */
package com.dalsalor.yiyuan.main.chat.helper

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import helper.ActivityHelper
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding
import com.dalsalor.yiyuan.main.chat.activity.NimGroupSettingActivity
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.tabs.TabLayoutMediator
import com.norteria.kapaiougdt00.R

/**
 * 圈子标题渐变管理器
 */
class GamersCircleTitleBinder(
    private val activity: FragmentActivity,
    private val mBinding: GamersCircleTitleLayoutBinding,
    private val mTitleVM: GamersCircleTitleViewMode
) {
    /**
     * 0 follows the background state, and 1 follows the text colour and fades the subtitle with
     * alpha. 2 changes only the alphas. It must be set before updateAlpha for the new mode to
     * apply.
     */
    private var tabState = 0
    private var lastBgState = -1   // 上次状态，-1=未初始化，0=透明态，1=白色态
    private var lastTextState = -1   //上次状态 0=白字，1=黑字


    /**
     * Sets the placeholder view's height to the status bar height reported by BTApp.
     */
    fun adjustTitleHeight() {
        // 撑开状态栏
        mBinding.viewStatusBarBg.layoutParams.height = BTApp.getStatusBarHeight(activity)
    }

    /**
     * 更新透明度，统一分发到系统栏背景与标题内容背景。
     */
    fun updateAlpha(alpha: Float, isForce: Boolean = false) {
        // 更新标题当前背景的透明度
        mBinding.viewBg.alpha = alpha
        // 透明过渡
        mBinding.tvSubtitle.alpha = if (tabState == 1) alpha else 1f
        // In state 0, alpha 0.2 applies the transparent style and 0.5 the dark one. In state 1,
        // alpha 0.2 applies the white style and 0.5 the dark one.
        when (tabState) {
            0 -> updateBgState(alpha, isForce)
            1 -> updateTextState(alpha, isForce)
            2 -> {}
        }
    }

    fun setStatusBarColor(color: Int) {
    }

    /**
     * 当前 tab 状态，会影响 alpha 动画表现。
     */
    fun setTabState(state: Int) {
        tabState = state
    }

    private fun updateBgState(alpha: Float, isForce: Boolean) {
        // Clearing the text state makes a return to tab state 1 re-apply its style, even if alpha
        // stays in the same range.
        lastTextState = -1
        when {
            alpha < 0.3f -> {
                // Returns early while already transparent, so drawables and colours are not set
                // again on every scroll update.
                if (lastBgState == 0 && !isForce) return
                lastBgState = 0
                applyTransparentStyle()
            }

            else -> {
                if (lastBgState == 1 && !isForce) return
                lastBgState = 1
                applyDarkStyle()
            }
        }
    }

    private fun updateTextState(alpha: Float, isForce: Boolean) {
        lastBgState = -1
        when {
            alpha < 0.3f -> {
                if (lastTextState == 0 && !isForce) return
                lastTextState = 0
                applyWhiteStyle()
            }

            else -> {
                if (lastTextState == 1 && !isForce) return
                lastTextState = 1
                applyDarkStyle()
            }
        }
    }
    
    /**
     * 深色态，白底黑字
     */
    private fun applyDarkStyle() {
        val white = ResExpFun.getColorById(R.color.white)
        val textBlack = ResExpFun.getColorById(R.color.color_FF191B1B)
        val icGray = ResExpFun.getColorById(R.color.color_8A8A8F)

        // 黑字大标题、灰字小标题
        mBinding.tvSubtitle.setTextColor(textBlack)
        // tvSubtitle gets the black colour and tvTitle the grey one.
        mBinding.tvTitle.setTextColor(icGray)
        val arrow = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_arrow_down_small)
        arrow?.setTint(icGray)
        mBinding.ivActivityBar.setImageDrawable(arrow)
        mBinding.tvActivityBar.setTextColor(icGray)

        // 黑色系图标
        mBinding.ivBackIcon.setBackground(ResExpFun.getDrawableById(R.drawable.ic_back))
        mBinding.ivMore.setBackground(
            ResExpFun.getDrawableById(R.drawable.icon_gamers_circle_more)
        )
        mBinding.ivMessage.setBackground(
            ResExpFun.getDrawableById(R.drawable.ic_message_back)
        )

        // 状态栏白色背景
        setStatusBarColor(white)

        // TabLayout 黑色字体
        mBinding.tabLayout.setTabTextColors(textBlack, textBlack)
        // true here and false in applyWhiteStyle, matching the white-background and white-text
        // styles.
        StatusBarUtils.setStatusBarLight(activity, true)
    }

    /**
     * 浅色态，透明底白字
     */
    private fun applyWhiteStyle() {
        val textWhite = ResExpFun.getColorById(R.color.white)

        // 白字大标题、白字小标题
        mBinding.tvSubtitle.setTextColor(textWhite)
        mBinding.tvTitle.setTextColor(textWhite)
        val yellow = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_arrow_down_small)
        yellow?.setTint(textWhite)
        mBinding.ivActivityBar.setImageDrawable(yellow)
        mBinding.tvActivityBar.setTextColor(textWhite)

        // 白色系图标
        mBinding.ivBackIcon.setBackground(
            ResExpFun.getDrawableById(R.drawable.ic_white)
        )
        mBinding.ivMore.setBackground(
            ResExpFun.getDrawableById(R.drawable.icon_gamers_circle_more_white)
        )
        mBinding.ivMessage.setBackground(
            ResExpFun.getDrawableById(R.drawable.ic_message_white)
        )

        // 状态栏半透明背景
        setStatusBarColor(ResExpFun.getColorById(R.color.color_4D000000))

        // TabLayout 白色字体
        mBinding.tabLayout.setTabTextColors(textWhite, textWhite)
        StatusBarUtils.setStatusBarLight(activity, false)
    }

    /**
     * 透明态，深色样式加透明状态栏
     */
    private fun applyTransparentStyle() {
        // Applies the whole dark style first, then sets the status bar colour a second time, so
        // the transparent colour is the one that remains.
        applyDarkStyle()
        setStatusBarColor(ResExpFun.getColorById(R.color.transparent))
    }

    /**
     * 绑定房间名称和设置按钮点击
     */
    fun bindRoom(roomName: String, modulePos: Int, room: EnterChartBean.DataList?) {
        mTitleVM.title.set(roomName)

        mBinding.rlMoreGroup.setOnClickListener { view ->
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            ActivityHelper.prepare(activity)
            NimGroupSettingActivity.start(modulePos, room, activity)
        }
    }

    fun bindTabs(vp: ViewPager2, tabs: List<Pair<String, Fragment>>) {
        // Old tabs are cleared before the mediator is attached. Tab text is read from tabs by
        // pager position, so the list must match the pager's items in count and order.
        mBinding.tabLayout.removeAllTabs()
        TabLayoutMediator(mBinding.tabLayout, vp, true) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }

    fun updateOnlineCount(onlineCount: Int) {
        // For example, 12 becomes "12人活跃".
        mTitleVM.onlineText.set("${onlineCount}人活跃")
    }
}
