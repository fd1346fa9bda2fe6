/*
 * Binds one shortcut tile in a game's community, service or tool grid and routes its tap. bindItem
 * sizes the tile, then one bind method per data class stores itemType, type, jumpUrl and red-dot
 * state in fields. The click listener reads those fields to pick a screen and dismiss the dot.
 * Dismissed dots are remembered per name_type key in MmkvPrefs, while the badge for the cloud tool
 * (tool type 0) follows CloudGameManager instead.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.WikiBaseLogic
import com.dalsalor.yiyuan.bean.game.CommunityListData
import com.dalsalor.yiyuan.bean.game.GameToolsList
import com.dalsalor.yiyuan.bean.game.ServiceListData
import com.dalsalor.yiyuan.databinding.LayoutPlayingGameJumpItemBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt

/**
 * description :我的游戏正在玩的链接跳转
 */
class PlayingJumpHolder(var binding: LayoutPlayingGameJumpItemBinding, private val activity: ComponentActivity) : RecyclerView.ViewHolder(binding.root) {
    /** 红点标志 */
    private var showRedDot = false
    /** itemType:1：玩友圈 2：服务 3：游戏工具*/
    private var itemType = 0
    /** 条目的跳转类型，含义随 itemType 不同 */
    private var type = 0
    /**
     * The key is name + "_" + type. A stored true under this key means the dot was already
     * dismissed.
     */
    private var redKey = ""
    private var jumpUrl = ""
    /**
     * Only service binds set this value; with service type 0, a value of 0 opens GiftMainActivity
     * and any other value opens the web page.
     */
    private var giftOpenType = 1
    private var itemName = ""

    private fun createTrackData(): TrackData {
        return TrackData.create().withDefaults()
    }

    fun bindItem(column: Int, condition: Int, gameName:String, data: Any, curr: Int, size: Int) {
        // Side = (screen width − dp(32·2 + 16·(column−1))) / column. With 3 columns on a 1080 px
        // screen at 3 px/dp: (1080 − 288) / 3 = 264 px, and the top divider gets 264 + 48 = 312
        // px.
        val width = (DimensionUtils.getScreenWidth(binding.root.context) - DimensionUtils.intDpToPxWithContext(32 * 2 + 16 * (column - 1), binding.root.context)) / column
        binding.itemLayout.setViewHeight(width)
        val topWidth = width + DimensionUtils.intDpToPxWithContext(16, binding.root.context)
        binding.topDivider.setViewHeight(topWidth)
        when(data){
            is CommunityListData->{
                bindCommunityData(data)
            }
            is ServiceListData->{
                bindServiceData(data)
            }
            is GameToolsList->{
                bindToolData(data)
            }
            else->{
            }
        }
        // The fields are read at tap time, so the tap reflects this holder's latest bind. After
        // routing, the listener dismisses a shown dot and always reports itemName.
        binding.itemLayout.setOnClickListener {
            when(itemType){
                1 ->{
                    jumpCommunityTarget(condition, gameName)
                }
                2 ->{
                    navigateToTarget(condition, gameName)
                }
                3 ->{
                    CloudOnHookActivity.start(activity)
                    // For the cloud tool, a visible badge at tap time triggers
                    // getShowCloudOnHookDefault, a return to the 36 dp width, and hiding of the
                    // badge.
                    if(type == 0){
                        if(binding.reportText.visibility == View.VISIBLE){
                            CloudGameManager.getInstance().getShowCloudOnHookDefault()
                            setReportWidth(false)
                            binding.reportText.visibility = View.GONE
                        }
                    }
                    GGSMD.reportMyGameCloudIdleClick()
                }
            }
            if(showRedDot){
                // Later binds with the same name and type check getBooleanOrFalse(redKey), so they
                // skip the dot.
                MmkvPrefs.putBoolean(redKey, true)
                binding.reportText.visibility = View.GONE
            }
            GGSMD.reportPlayingFunctionClick(gameName, condition, itemName)
        }
    }

    /**服务咨询*/
    private fun bindServiceData(data: ServiceListData) {
        itemType = 2

        type = data.type
        jumpUrl = data.jumpUrl
        giftOpenType = data.giftOpenType

        redKey = data.name+"_"+data.type
        binding.nameText.text = data.name
        // The dot shows only when redPoint is 1 and it has not been dismissed. The else branch
        // clears showRedDot, so a reused holder drops an earlier tile's state.
        if(data.redPoint==1 && !MmkvPrefs.getBooleanOrFalse(redKey)){
            binding.reportText.visibility = View.VISIBLE
            showRedDot = true
        }else{
            binding.reportText.visibility = View.GONE
            showRedDot = false
        }
        itemName = data.name
    }

    /**玩友圈数据*/
    private fun bindCommunityData(data: CommunityListData) {
        itemType = 1

        type = data.type
        jumpUrl = data.jumpUrl

        redKey = data.name+"_"+data.type
        binding.nameText.text = data.name
        if(data.redPoint==1 && !MmkvPrefs.getBooleanOrFalse(redKey)){
            binding.reportText.visibility = View.VISIBLE
            showRedDot = true
        }else{
            binding.reportText.visibility = View.GONE
            showRedDot = false
        }
        itemName = data.name
    }

    /**游戏工具*/
    private fun bindToolData(data: GameToolsList) {
        itemType = 3

        type = data.type
        jumpUrl = data.jumpUrl

        binding.nameText.text = data.name
        itemName = data.name
        if(type == 0){//云游戏
            // The badge is visible while showCloudOnHook is false. When it is visible and
            // newUserTag is non-blank, the badge widens to wrap content and shows that text.
            val show = !CloudGameManager.getInstance().showCloudOnHook
            binding.reportText.visibility = if(show) View.VISIBLE else View.GONE
            val showText = CloudGameManager.getInstance().newUserTag
            if(show && StringUtils.isNotBlank(showText)){
                setReportWidth(true)
                binding.reportText.text = showText
            }
        }else{
            // Restores the fixed 36 dp width, undoing a wrap-content width left by an earlier
            // cloud-tool bind.
            setReportWidth(false)
            redKey = data.name+"_"+data.type
            if(data.redPoint==1 && !MmkvPrefs.getBooleanOrFalse(redKey)){
                binding.reportText.visibility = View.VISIBLE
                showRedDot = true
            }else{
                binding.reportText.visibility = View.GONE
                showRedDot = false
            }
        }
    }

    /**
     * Only ConstraintLayout params are changed; for any other params type the method returns
     * without changes.
     */
    private fun setReportWidth(newUser: Boolean) {
        val layoutParams = binding.reportText.layoutParams
        if(layoutParams is ConstraintLayout.LayoutParams){
            layoutParams.width = if(newUser) ViewGroup.LayoutParams.WRAP_CONTENT else DimensionExt.dpToPx(36)
        }else{
            return
        }
        binding.reportText.layoutParams = layoutParams
    }

    /**玩友圈的链接跳转*/
    private fun jumpCommunityTarget(condition: Int, gameName:String){
        // Community types: 0 opens the gamers circle for condition, 1 opens the wiki at jumpUrl, 2
        // opens the evaluation page, and any other value opens jumpUrl in WebActivity.
        when(type){
            0 -> {
                NimEnterHelper.openGamersCircle(activity, JumpEnterBean.createForGame(condition, 0, 1, NimEnterSourceType.OTHER))
            }
            1 -> {
                WikiWebActivity.jump(binding.root.context, false, jumpUrl, WikiBaseLogic.defaultTab, "", createTrackData())
            }
            2 -> {
                GameInfoActivity.jumpToGameEvaluation(binding.root.context, condition, true, createTrackData())
            }
            else -> {
                WebActivity.jump(binding.root.context, jumpUrl)
            }
        }
    }

    /**服务咨询的链接跳转*/
    private fun navigateToTarget(position: Int, gameName:String){
        // position receives bindItem's condition. Service types: 1 opens vouchers, 2 opens welfare
        // with gameName, 0 opens gift or web depending on giftOpenType, and any other value opens
        // jumpUrl without TrackData.
        when (type) {
            1 -> {
                VoucherListActivity.jumpToVoucherList(binding.root.context, position)
            }
            2 -> {
                WelfareListActivity.jump(binding.root.context, position, gameName)
            }
            0 -> {
                if(giftOpenType == 0){
                    GiftMainActivity.startByGameContext(binding.root.context, position, gameName)
                }else{
                    WebActivity.jump(binding.root.context, jumpUrl, createTrackData())
                }
            }
            else -> {
                WebActivity.jump(binding.root.context, jumpUrl)
            }
        }
    }

}
