/*
 * Renders one game inside a topic section. The holder keeps the section bean, the click listener
 * and optional download track data. setData chooses the H5 or mini-game view or the download
 * button, applies an optional text color and builds the tag line. It then wires the click, touch
 * and download callbacks, and attaches track info after layout. buildTrackData gives visibility
 * setup, reserve reporting and track attachment the same section title, id and type with a given
 * index.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.extension.bindGame
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory

class GameViewHolder(
    private val dataBean: GameTopicBean.DataBeanX,
    var binding: ItemGameTopicBinding,
    private val listener: OnGameItemClickListener,
    private var downloadTrack: TrackData?,
    private val isFragment: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The host gets the game id and the position the row was bound at.
     */
    interface OnGameItemClickListener {
        fun onGameClick(gameId: Int, pos: Int)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(
        activity: Activity?,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        context: Context?,
        colorText: String?,
        id: String,
        extra: String?,
        position: Int,
        subInfo: Triple<String?, String?, Int?>?
    ) {
        // Visibility and H5 view setup run only when activity is not null.
        updateButtonVisibility(position, bean, activity = activity)

        // When colorText is null or empty, the name, tag and description keep their existing
        // colors.
        if (!TextUtils.isEmpty(colorText)) {
            val color = ColorConvertUtils.covertByString(colorText)
            binding.nameView.setTextColor(color)
            binding.tagView.setTextColor(color)
            //描述
            binding.descView.setTextColor(color)
        }

        binding.bean = bean
        // Example: tags ["RPG","Card"] give "RPG | Card", ["RPG"] gives "RPG", and an empty list
        // falls back to shortdesc. A null list leaves the text unchanged.
        if (bean.tagList != null) {
            if (bean.tagList.size >= 2) {
                val tag = String.format("%s | %s", bean.tagList[0], bean.tagList[1])
                binding.tagView.text = tag
            } else if (bean.tagList.size == 1) {
                binding.tagView.text = bean.tagList[0]
            } else {
                binding.tagView.text = bean.shortdesc
            }
        }

        // The click is reported first, then forwarded to the listener.
        binding.setOnGameClick { _ ->
            // 专题游戏跳转
            GGSMD.trackTopicGameClick(
                bean.gameId,
                bean.gameName,
                id,
                extra
            )
            listener.onGameClick(bean.gameId, pos = position)
        }

        // This mutates the holder's shared track object, setting the H5 URL to the section id and
        // the page name to the section title.
        downloadTrack?.withH5Url(id)
        downloadTrack?.withLocalPageName(dataBean.title)

        //添加状态绑定同步逻辑
        binding.btnDownload.bindGame(
            id = bean.gameId,
            listener = { entity, downloadKey, downloadAction ->
            },
            trackData = downloadTrack,
            null,
            gameInfo = bean,
            onStateChange = { state ->
                reportDownloadState(state, bean, position)
            },
            onClickAction = { entity ->
                if (subInfo != null) {
                    // When subInfo is present, all three parts must be non-null, or the !!
                    // operators throw.
                    DownloadEntityFactory.applyEvent(entity, NumberUtils.parseInt(subInfo.first!!), subInfo.second!!, "专题", GrowingData.getSubjectType(subInfo.third!!))
                }
            }
        )

        // Action 0 is ACTION_DOWN, so each press is reported once. Returning false leaves the
        // touch unconsumed, so the button's own click still works. id.toInt() throws if id is not
        // numeric.
        binding.btnDownload.setOnTouchListener { v, event ->
            if (event.action == 0) {
                GGSMD.reportTopicGameDownloadClick(
                    bean.gameId,
                    bean.gameName,
                    id.toInt(),
                    extra
                )
            }
            return@setOnTouchListener false
        }

        // Posting defers this until after layout, and it uses layoutPosition at that moment rather
        // than the position passed in.
        binding.root.post {
            val trackDataEx = buildTrackData(layoutPosition)
            TrackHelper.attachTrackInfo(
                binding.root,
                trackDataEx,
                null,
                bean.gameId,
                bean.gameName,
                bean.gameOs.toString()
            )
        }

        // Forces the bound bean onto the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun reportDownloadState(isReseved: Boolean, bean: GameTopicBean.DataBeanX.ContentListBean.DataBean, index: Int) {
        // Example: section type 3 gives subject type "15".
        val subjectType = dataBean.type.plus(12)
        GGSMD.reportReserveClick(
            bean.gameId,
            bean.gameName,
            "5",
            dataBean.title,
            subjectType.toString(),
            isReseved,
            buildTrackData(index)
        )
    }

    private fun buildTrackData(index: Int): TrackData {
        return TrackData.create()
            .withName(dataBean.title)
            .withId(dataBean.id.toString())
            .withIndex(index)
            .withType(dataBean.type.toString())
    }

    /**
     * When h5Game or miniGame is 1, the H5 view shows and the download button hides; otherwise the
     * reverse. The H5 view is updated either way.
     */
    private fun updateButtonVisibility(i: Int, bean: GameTopicBean.DataBeanX.ContentListBean.DataBean, activity: Activity?) {
        activity?.let {
            // H5游戏或小游戏
            binding.h5GameView.visibility = if (bean.h5Game == 1 || bean.miniGame == 1) View.VISIBLE else View.GONE
            //标准游戏
            binding.btnDownload.visibility = if (bean.h5Game == 1 || bean.miniGame == 1) View.GONE else View.VISIBLE
            val isMiniGame = bean.miniGame == 1
            binding.h5GameView.updateState(
                bean.status,
                bean.reserve,
                bean.reserveStatus,
                buildTrackData(i),
                "专题页"
            )
            // The mode argument is 1 for a mini game and 0 otherwise.
            binding.h5GameView.bindGame(
                activity,
                H5GameInfo(bean.gameId, bean.gameName, bean.gameIcon),
                if (isMiniGame) 1 else 0,
                bean.gameName,
                "专题页",
                bean.gameScreens
            )
        }
    }
}
