/*
 * Shows a game's introduction in a full-screen dialog anchored to the bottom, built from one
 * GameInfoResult.DataBean. onCreate calls bindGameInfo, which fills the data-binding variables and
 * the text fields. It collapses the two long descriptions to two lines with "more" buttons and
 * sets up the tag, VIP price and version lists. Any section without data is hidden. The welfare
 * dialog opened from an icon is kept in a field so that this dialog's dismiss can close it too.
 * Each list setup method checks for an existing adapter, so repeat calls do not stack adapters or
 * item decorations.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogGameIntroductBinding
import com.dalsalor.yiyuan.main.chat.adapter.decora.VersionInfoDecoration
import com.dalsalor.yiyuan.main.game.adapter.GameTypeTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVersionInfoAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameVipPriceAdapter
import com.dalsalor.yiyuan.main.game.dialog.GameVersionWelfareDialog
import com.dalsalor.yiyuan.main.game.view.MarginStartSpanDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TextLayoutUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class GameIntroductionDialog(context: Context, val dataBean: GameInfoResult.DataBean) :
    BaseFullScreenDialog<DialogGameIntroductBinding>(context) {

    /**
     * Holds the welfare dialog most recently opened by showWelfareDialog, so that dismiss() can
     * close it.
     */
    var welfareDialog: GameVersionWelfareDialog? = null

    override fun useWindowAnimation() = true

    override fun createBinding() = DialogGameIntroductBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindGameInfo(dataBean)

    }

    override fun getGravity() = Gravity.BOTTOM

    @SuppressLint("SetTextI18n")
    fun bindGameInfo(dataBean: GameInfoResult.DataBean) = with(binding) {
        gameInfo = dataBean
        dataBean.gameProfileInfo?.let {
            gameProfile = it
        }
        tvReport.tvTitle.text = "游戏简介"
        // View.setOnScrollChangeListener needs API 23. Below that, the title keeps its initial
        // visibility and does not react to scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                with(binding.tvReport.tvTitle) {
                    // The title appears only after scrolling past 24dp. For example, scrollY of
                    // 30dp shows it and 10dp hides it again.
                    visibility = if (scrollY > with(DimensionExt) { 24.dp }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
        // An empty version hides the version row instead of showing a bare label.
        if (StringUtils.isEmpty(dataBean.version)) {
            priceText.visibility = View.GONE
        } else {
            priceText.text = "版本号：${dataBean.version}"
        }

        featureText.text = "游戏福利版本：${dataBean.versionWelfareTitle}"
        if (!StringUtils.isEmpty(dataBean.desc)) {
            expandableText.text = dataBean.desc
            // Posted so that it runs after the view is laid out. It divides the text's drawn width
            // by the screen width minus 68dp. For example, 1800px over 1000px gives 1.8, which is
            // two lines or fewer, so "more" is hidden; 2500px gives 2.5 and "more" is shown.
            expandableText.post {
                // estimate the line count from the measured text width
                if (expandableText.paint.measureText(dataBean.desc) / (
                        DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(
                            34 + 34,
                            context
                        )) <= 2f
                ) {
                    moreLayout.visibility = View.GONE
                } else {
                    moreLayout.visibility = View.VISIBLE
                }
                // The description is collapsed to two lines in both branches; only the "more"
                // button lifts the limit.
                expandableText.maxLines = 2
            }
        } else {
            expandableText.text = "暂无资料"
            moreLayout.visibility = View.GONE
        }

        moreLayout.setOnClickListener {
            // Raises the cap to 100 lines to reveal the text. The button is then hidden because
            // nothing collapses it again.
            expandableText.maxLines = 100
            moreLayout.visibility = View.GONE
            AnalyticsEvents.detailsIntroduceMoreButtonClick(dataBean.gameId, dataBean.gameName)
        }

        val showText: String? = dataBean.gameProfileInfo?.content
        if (!StringUtils.isEmpty(showText)) {
            contentText.text = showText
            // Unlike the description above, this text is checked with a laid-out line count
            // against the same width of screen minus 68dp.
            if (TextLayoutUtils.getLineCount(
                    contentText,
                    DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(
                        34 + 34,
                        context
                    )
                ) <= 2
            ) {
                showMoreText.visibility = View.GONE
            } else {
                showMoreText.visibility = View.VISIBLE
            }
            contentText.maxLines = 2
        }

        showMoreText.setOnClickListener {
            contentText.maxLines = 100
            showMoreText.visibility = View.GONE
            AnalyticsEvents.detailsIntroduceMoreButtonClick(dataBean.gameId, dataBean.gameName)
        }
        // Merges the plain string tags first, then the names from gameTagList. Either source may
        // be null and is then skipped.
        val tagList = ArrayList<String>()
        dataBean.tagList?.let {
            tagList.addAll(it)
        }
        dataBean.gameTagList?.forEach {
            tagList.add(it.name)
        }

        if (tagList.size > 0) {
            setupTags(tagList)
        } else {
            typeTagList.visibility = View.GONE
        }
        // A null or empty vipList hides the whole price section.
        if (dataBean.vipList != null && dataBean.vipList.size > 0) {
            setupVipPrice(dataBean.vipList)
        } else {
            moreRelativeLayout.visibility = View.GONE
        }
        if (dataBean.versionInfList != null && dataBean.versionInfList.size > 0) {
            setupVersionInfo(dataBean.versionInfList)
        } else {
            versionInfoRelativeLayout.visibility = View.GONE
        }

        showDescIcon.setOnClickListener {
            showWelfareDialog()
        }
        AnalyticsEvents.reportGameIntroPopupView(dataBean.gameId.toString(), dataBean.gameName, dataBean.gameProfile)
    }

    fun showWelfareDialog() {
        // A new dialog is created on every click, and the field is overwritten with it.
        welfareDialog = GameVersionWelfareDialog(context)
        welfareDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * The welfare dialog is closed first, so it is not left showing after this dialog is gone.
     */
    override fun dismiss() {
        welfareDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.dismiss()
    }

    fun setupTags(tagList: ArrayList<String>) {
        // This guard makes later calls ignore new tags and avoids adding a second decoration.
        if (binding.typeTagList.adapter == null) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = GameTypeTagAdapter(tagList)
            binding.typeTagList.layoutManager = layoutManager
            binding.typeTagList.adapter = adapter
            binding.typeTagList.addItemDecoration(
                MarginStartSpanDecoration(DimensionUtils.dpToPx(context, 17), DimensionUtils.dpToPx(context, 7))
            )
        }
    }

    fun setupVipPrice(vipList: List<GameInfoResult.DataBean.VipListBean>) {
        if (binding.rvVipPrice.adapter == null) {
            val list = vipList as ArrayList<GameInfoResult.DataBean.VipListBean>
            // header row of the price table
            val vipInfo = GameInfoResult.DataBean.VipListBean()
            vipInfo.level = "等级"
            vipInfo.condition = "价格（元）"
            // The header bean is put in front of the real levels, so the adapter draws it as the
            // first row. For example, three price levels produce four rows.
            val tempList: ArrayList<GameInfoResult.DataBean.VipListBean> = ArrayList()
            tempList.add(vipInfo)
            tempList.addAll(list)
            val adapter = GameVipPriceAdapter(tempList)
            val layoutManager = LinearLayoutManager(context)
            binding.rvVipPrice.layoutManager = layoutManager
            binding.rvVipPrice.adapter = adapter
            // Nested scrolling is turned off so that the list moves with the outer
            // NestedScrollView instead of scrolling on its own.
            binding.rvVipPrice.isNestedScrollingEnabled = false
        }
    }

    fun setupVersionInfo(versionInfList: List<VersionInfoBean>) {
        // Like the other list setups, this runs only once per dialog, and the decoration is added
        // a single time.
        if (binding.rvVersionInfoDesc.adapter == null) {
            val adapter = GameVersionInfoAdapter(context, versionInfList)
            val layoutManager = LinearLayoutManager(context)
            binding.rvVersionInfoDesc.layoutManager = layoutManager
            binding.rvVersionInfoDesc.adapter = adapter
            binding.rvVersionInfoDesc.addItemDecoration(VersionInfoDecoration(context))
            binding.rvVersionInfoDesc.isNestedScrollingEnabled = false
        }
    }


}
