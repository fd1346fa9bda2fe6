/*
 * Fills one discover card: it sets the title, builds a horizontal game row from whatever payload
 * the bean carries, and opens the card's type when the header is tapped or the row is pulled past
 * its end. The pull gesture depends on the `collapsed` flag, which lives in this bind call and is
 * captured by the over-scroll listener. While the user drags, the flag arms the jump. On release
 * it fires the jump once and then resets.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverHeadGameAdapter
import com.dalsalor.yiyuan.main.welfare.view.RightAndFirstLeftDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.getCartTypeTitle
import com.dalsalor.yiyuan.utils.vibrate2
import com.norteria.kapaiougdt00.R
import listener.OnDiscoverTypeClickListener
import overscroll.OnOverScrollListener
import kotlin.math.abs

class DiscoverHeadViewHolder(val binding: LayoutDiscoverHeadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(
        context: Context,
        bean: ClassifyDiscoverGameBean,
        listener: OnDiscoverTypeClickListener?
    ) {
        binding.title = bean.discoverTypeBean.title

        // The payload's runtime type decides what goes into the row. Gift and voucher beans add
        // their whole lists. A plain list adds only `DiscoverGameBean` items and `ContentListBean`
        // items whose type is "game". `PageData` adds only `CategoryGameBean` results. Any other
        // payload leaves the row empty.
        var gameList: ArrayList<Any> = arrayListOf()
        when (val gameData = bean.gameList) {
            is Gift648GameBean -> {
                gameList.addAll(gameData.gameList)
            }

            is List<*> -> {
                gameData.forEach {
                    if (it is DiscoverGameBean) {
                        gameList.add(it)
                    }
                    if (it is ContentListBean && it.type == "game") {
                        // `data` is serialized and parsed again to turn it into a typed
                        // `DataBean`. If parsing gives null, the entry is dropped.
                        val dataBean = GsonUtils.fromJson(GsonUtils.toJson(it.data), ContentListBean.DataBean::class.java)
                        if (dataBean != null) {
                            gameList.add(dataBean)
                        }

                    }
                }
            }

            is Voucher648GameBean -> {
                gameList.addAll(gameData.gameList)
            }

            is PageData<*> -> {
                gameData.result.forEach {
                    if (it is CategoryGameBean)
                        gameList.add(it)
                }
            }

            else -> {}
        }

        // Each bind creates a fresh adapter, so a recycled holder never shows the previous card's
        // games.
        val itemAdapter = DiscoverHeadGameAdapter(gameList,bean.discoverTypeBean)
        binding.gameListView.adapter = itemAdapter
        binding.gameListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        //移除之前的分割线

        val decorationCount = binding.gameListView.itemDecorationCount
        // Each bind adds exactly one decoration. The one left by an earlier bind is removed first
        // so that spacing does not stack on a recycled view.
        for (index in 0 until decorationCount) {
            binding.gameListView.removeItemDecoration(binding.gameListView.getItemDecorationAt(index))
        }


        binding.gameListView.addItemDecoration(
            RightAndFirstLeftDecoration(
                DimensionUtils.dpToPx(context, 14),
                DimensionUtils.dpToPx(
                    context,
                    10
                )
            )
        )

        // The text tip and the icon do the same thing: report the card click, then pass the type
        // to the listener. With a null listener, only the analytics call runs.
        binding.gotoTipsView.setOnClickListener {
            AnalyticsEvents.reportFindGameDiscoverCardClick(getCartTypeTitle(bean.discoverTypeBean), bean.discoverTypeBean.title, bean.discoverTypeBean.cartId)
            listener?.onDiscoverTypeClick(bean.discoverTypeBean)
        }
        binding.iconView.setOnClickListener {
            AnalyticsEvents.reportFindGameDiscoverCardClick(getCartTypeTitle(bean.discoverTypeBean), bean.discoverTypeBean.title, bean.discoverTypeBean.cartId)
            listener?.onDiscoverTypeClick(bean.discoverTypeBean)
        }


        // `triggerDistance` is the pull needed to arm the jump. `translateLimit` caps how far
        // `jumpLayout` follows the finger. Both are in pixels.
        val triggerDistance = DimensionUtils.intDpToPxWithContext(60, context)
        val translateLimit = DimensionUtils.intDpToPxWithContext(70, context)
        // `collapsed` is true when the jump is not armed. It is created fresh on every bind, so a
        // new listener never inherits the state of an old pull.
        var collapsed = true
        binding.gameListView.setOverScrollListener(object : OnOverScrollListener {

            override fun onOverScroll(distance: Float, isDragging: Boolean) {

                // At density 1, a distance of 65 moves the layout to 65. A distance of 75 leaves
                // it wherever the last under-limit update put it. Negative distances are handled
                // the same way, because only the absolute value is compared.
                if (abs(distance) < translateLimit) {
                    binding.jumpLayout.translationX = distance
                }//更新箭头方向

                // While dragging, the first time the pull reaches `triggerDistance` the arrow
                // flips, the tip text changes and the device vibrates. The `collapsed` guard
                // limits this to once per pull.
                if (isDragging) {
                    if (abs(distance) >= triggerDistance && collapsed) {
                        binding.arrowView.rotation = 180f
                        binding.tipsText.text = context.getString(R.string.string_loosen_look_tips)
                        collapsed = false
                        vibrate2(context, 200)
                    }
                } else {

                    // On release, the jump fires only if the pull is still at or past the
                    // threshold and the jump was armed. Pulling back under the threshold before
                    // letting go cancels the jump, but the reset below still runs.
                    if (abs(distance) >= triggerDistance && !collapsed) {
                        AnalyticsEvents.trackDiscoverCardTypeSlideClick(getCartTypeTitle(bean.discoverTypeBean), bean.discoverTypeBean.title, bean.discoverTypeBean.cartId)
                        listener?.onDiscoverTypeClick(bean.discoverTypeBean)
                    }
                    //归位之后置空即可
                    if (!collapsed) {
                        binding.arrowView.rotation = 0f
                        binding.tipsText.text = context.getString(R.string.string_check_look_more_tips)
                        collapsed = true
                    }
                }

            }
        })
    }

}
