/*
 * Shows a user's titles as a horizontal list, drawn by UserTitleAdapter and sized from XML
 * attributes. init sets pixel defaults, and readAttributes then overrides them from XML. Its
 * finally block installs the layout manager and an adapter built on the data list and a
 * ChildMeasureBean of the sizes. setData refills that list, and setupListener wires click
 * callbacks that open links or screens and report each click to GGSMD.
 */
package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.TitleClickListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.bean.ggsm.TitleReportBean
import com.dalsalor.yiyuan.bean.userTitle.ChildMeasureBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.UserTitleAdapter
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * @Description: 用户称号组件
 */
class UserTitleRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs,defStyle) {

    /** 最大宽*/
    private var maxItemWidth = 0F

    /** 头像大小*/
    private var avatarSize = 0F

    /** 标签中间距离*/
    var spacing = 0F

    /** 每个标签宽度*/
    var itemWidth = 0F

    /** 间距-右*/
    var endMargin = 0F

    /** 间距-左*/
    var startMargin = 0F

    /**
     * Declared before init, like data, iconSize and textSize, so these are initialized before init
     * assigns or uses them; a property with an initializer placed after init would overwrite what
     * init set.
     */
    private var adapter:UserTitleAdapter? = null

    private val data = arrayListOf<Any>()

    private var iconSize = 0F

    private var textSize = 0F

    /**
     * Defaults are in px converted from dp: 24dp for avatar and icon, 50dp for max item width and
     * 26dp for text size.
     */
    init {
        //初始值
        avatarSize = DimensionUtils.intDpToPxWithContext(24, context).toFloat()
        maxItemWidth = DimensionUtils.intDpToPxWithContext(50,context).toFloat()
        iconSize = DimensionUtils.intDpToPxWithContext(24, context).toFloat()
        textSize = DimensionUtils.intDpToPxWithContext(26, context).toFloat()

        // 获取自定义属性值
        readAttributes(context, attrs)

    }

    /**
     * Each attribute falls back to the current value, so XML overrides only what it sets; spacing,
     * itemWidth and both margins fall back to 0.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserTitleAttrs)
        try {
            maxItemWidth = typedArray.getDimension(
                R.styleable.UserTitleAttrs_maxItemWidth,
                maxItemWidth
            )
            avatarSize = typedArray.getDimension(R.styleable.UserTitleAttrs_avatarSize,avatarSize)

            spacing = typedArray.getDimension(R.styleable.UserTitleAttrs_spacing,spacing)
            itemWidth = typedArray.getDimension(R.styleable.UserTitleAttrs_itemWidth,itemWidth)

            endMargin = typedArray.getDimension(R.styleable.UserTitleAttrs_endMargin,endMargin)
            startMargin = typedArray.getDimension(R.styleable.UserTitleAttrs_startMargin,startMargin)


        } finally {
            // Important to recycle the TypedArray
            typedArray.recycle()
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)


            val textMargin = DimensionUtils.dpToPx(context, 24).toFloat()

            // The sizes are passed by value when the bean is built, so later changes to spacing,
            // itemWidth or the margins do not reach the adapter through this class.
            val measureBean = ChildMeasureBean(maxItemWidth, avatarSize, spacing, itemWidth, endMargin, startMargin, iconSize, textSize,textMargin)

            adapter = UserTitleAdapter(data,measureBean)

            setAdapter(adapter)

            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 打开链接
     * @param activity activity实例
     * @param url跳转链接
     * @param trackData 埋点
     * */
    private fun handleUrl(activity: Activity, url: String?, trackData: TrackData?) {
        // When StringUtils.isValid rejects the URL nothing opens, but the callers still report the
        // click.
        if (StringUtils.isValid(url)) WebActivity.jump(activity, url, trackData)
    }
    /**
     * Replaces the contents of the list handed to the adapter, not the list object itself, then
     * refreshes every item.
     */
    fun setData(data:MutableList<UserTitleBean>){
        this.data.clear()
        this.data.addAll(data)
        adapter?.notifyDataSetChanged()

    }

    /**
     * 设置回调
     * @param sActivity activity实例
     * @param maxLength 直接颗粒度代表的字数
     * @param moreTextMaxLength 适配号颗粒度代表的字数
     * @param trackData 埋点
     * @param params 会员卡片的参数
     * */
    fun setupListener(sActivity: Activity,maxLength:Int,moreTextMaxLength:Int,trackData:TrackData?,params:MemberTitleDetailParams?){
        // Each URL callback opens the link with the shared trackData and reports the source type,
        // tag type and tag name as a Triple.
        adapter?.setClickListener(maxLength, moreTextMaxLength,object : TitleClickListener {
            override fun onUrlClick(url: String, bean: TitleReportBean) {
                handleUrl(sActivity, url, trackData)
                GGSMD.trackUserLabelClick(
                    Triple(bean.sourceType, bean.tagType, bean.tagName)
                )
            }

            override fun onMoneyCardClick(bean: TitleReportBean) {
                // The launch and the report both happen only when the login check passes.
                if (AppSessionHelper.checkLoginOrJump(sActivity)){
                    MoneyCardMainActivity.launch(sActivity)
                    GGSMD.trackUserLabelClick(
                        Triple(bean.sourceType, bean.tagType, bean.tagName)
                    )
                }

            }

            override fun onUrlTagClick(url: String, bean: TitleReportBean) {
                handleUrl(sActivity, url, trackData)
                GGSMD.trackUserLabelClick(
                    Triple(bean.sourceType, bean.tagType, bean.tagName)
                )
            }

            override fun onMemberCardClick(bean: TitleReportBean) {
                GGSMD.trackUserLabelClick(Triple(bean.sourceType, bean.tagType, bean.tagName))
                // memberId and openid are passed on as null when params is null.
                MemberTitleCardDialog.callGetMemberInfo(sActivity,params?.memberId,source = bean.sourceType,openid = params?.openid)
            }

            override fun onUrlIconClick(url: String, bean: TitleReportBean) {
                handleUrl(sActivity, url, trackData)
                GGSMD.trackUserLabelClick(
                    Triple(bean.sourceType, bean.tagType, bean.tagName)
                )
            }

            override fun onUrlTitleClick(url: String,bean: TitleReportBean) {
                handleUrl(sActivity, url, trackData)
                GGSMD.trackUserLabelClick(
                    Triple(bean.sourceType, bean.tagType, bean.tagName)
                )
            }

        })

    }
     /**
      * Carries the ids that a member card click passes to the card dialog; either may be null.
      */
     data class MemberTitleDetailParams(
        /** 用户id*/
        val memberId:String? = null,

        /** 用户openid*/
        val openid:String? = null
    )
}
