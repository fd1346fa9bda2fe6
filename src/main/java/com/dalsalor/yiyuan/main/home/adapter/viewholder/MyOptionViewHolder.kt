/*
 * Binds one row of a personal-center option list and sends its tap to a screen chosen by the
 * option's numeric type. bind puts the bean on the data binding and fills the right-hand text from
 * the current user in UserManager for types 1 and 6. For every other type it hides that text, then
 * routes row clicks to the companion onOptionClick. onOptionClick is static, so it needs only an
 * OptionBean and a Context. Most of its branches first resolve an AppCompatActivity from the
 * context and do nothing when none is found.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.fragment.MyFragment
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

class MyOptionViewHolder(item: ItemMyOptionBinding) : RecyclerView.ViewHolder(item.root) {
    var item: ItemMyOptionBinding = item

    fun bind(optionBean: OptionBean) {
        // The layout's binding expressions read this bean, and the executePendingBindings call at
        // the end of bind applies them at once, so a recycled row never shows the previous bean
        // for a frame.
        item.optionBean = optionBean
        val context : Context = item.root.context

        // The else branch resets visibility and color because a recycled holder may still carry
        // the visible, app-colored text set earlier by a type 1 row.
        when(optionBean.type){
            1->showBalance()
            6->showCardStatus()
            else->{
                item.tvRightContent.visibility = View.GONE
                item.tvRightContent.setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_8A8A8F))
            }
        }

        // The listener is replaced on every bind, so a click always acts on the bean of the
        // current position.
        item.root.setOnClickListener {
            onOptionClick(optionBean, context, it)
        }

        item.executePendingBindings()
    }

    /**
     * For example, ttbAmount "120" and givePtb 30 produce "120个（含30赠币）". toLong makes givePtb fit
     * the %d integer specifier. When no user is loaded, the text is hidden instead.
     */
    fun showBalance() {
        val userBean = UserManager.instance.getUserData()
        if (null != userBean) {
            item.tvRightContent.visibility = View.VISIBLE
            item.tvRightContent.setTextColor(ResExpFun.getColorById(R.color.appColor))
            val tips = String.format(
                "%s个（含%d赠币）",
                userBean.ttbAmount,
                userBean.givePtb.toLong()
            )
            item.tvRightContent.text = tips
        } else {
            item.tvRightContent.visibility = View.GONE
        }
    }

    /**
     * The text is made visible in both cases. With a user, it shows personalTips colorized, using
     * an empty string when investCardUserStatus or its tips are null. Without a user, it shows the
     * get_max_money string in the same color.
     */
    fun showCardStatus() {
        item.tvRightContent.visibility = View.VISIBLE
        val userBean = UserManager.instance.getUserData()
        if (null != userBean) {
            val personalTips = userBean.investCardUserStatus?.personalTips?:""
            item.tvRightContent.text = StringUtils.colorize(
                personalTips,
                ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FF7575)
            )
        } else {
            item.tvRightContent.setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_8A8A8F))
            item.tvRightContent.text = StringUtils.colorize(
                ResExpFun.getStringById(com.norteria.kapaiougdt00.R.string.get_max_money),
                ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FF7575)
            )
        }
    }


    companion object{
        /**
         * Type 0 opens jumpUrl in WebActivity only when that URL is non-empty. Types 1 to 4 and 6
         * need an activity resolved from the context. Type 5 launches straight from the raw
         * context and also records an analytics event. Any other type does nothing.
         */
        fun onOptionClick(item: OptionBean, context: Context, view: View) {
            when(item.type){
                0->{
                    if (StringUtils.isNotEmpty(item.jumpUrl)) {
                        WebActivity.jump(context, item.jumpUrl)
                    }
                }

                1->{
                    // When no activity can be found in the context, neither the recharge screen
                    // opens nor the click event is tracked, because both calls sit inside the let
                    // block.
                    ContextExt.findAppCompatActivity(context)?.let {
                        YYRechargeActivity.start(it)
                        AnalyticsEvents.trackRawEvent(
                            "personal_moneyrecharge_button_click_count",
                            "个人中心-平台币充值入口-点击数")
                    }
                }
                2->{
                    ContextExt.findAppCompatActivity(context)?.let {
                        MyGiftListActivity.launch(it)
                    }
                }
                3->{
                    ContextExt.findAppCompatActivity(context)?.let {
                        MyVoucherActivity.jump(it)
                    }
                }
                4->{
                    ContextExt.findAppCompatActivity(context)?.let {
                        ApplyWelfareListActivity.jump(it)
                    }
                }

                5->{
                    XiaoHaoActivity.launch(context)
                    AnalyticsEvents.trackRawEvent("personal_recovery_click_count",
                        "个人中心-小号回收-点击数")
                }
                6->{
                    ContextExt.findAppCompatActivity(context)?.let { MyFragment.openMoneyCardIfEligible(it) }
                }
            }
        }
    }
}
