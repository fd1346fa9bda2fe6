/*
 * Bottom-anchored share sheet that lists the group rooms of a ShareBean in a horizontal strip and
 * forwards share, follow and download taps. If there is no group info, onCreate posts a dismiss
 * and returns at once. Otherwise it registers with EventBus, and the dismiss listener unregisters
 * it, so follow-state broadcasts update the binding only while the sheet is up. Room taps and
 * share-button taps both write into the same config object before handing it to ShareUtil and
 * dismissing.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.GroupSelectAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class NewGameShareMergeDialog(
    val activity: AppCompatActivity,
    private val config: ShareBean,
    var clickListener: ShareClickListener?,
    var onViewClick: ((view: View) -> Boolean)?
): BaseFullScreenDialog<NewLayoutMergeShareBinding>(activity), DialogInterface.OnDismissListener {

    interface ShareClickListener {
        fun click(clickType: Int)
    }

    @Subscriber(tag = "update_game_share_followed", mode = ThreadMode.MAIN)
    private fun setFollow(pair: Pair<out Context, Boolean>) {
        // only react to events coming from this dialog's own activity
        if (pair.first != activity) {
            return
        }
        binding.setFollowed(pair.second)
    }

    override fun dismiss() {
        // Clearing the listener on dismiss means a closed dialog no longer holds the caller's
        // callback.
        clickListener = null
        super.dismiss()
    }

    fun onViewClicked(view: View) {
        // The dialog closes only when the callback returns true; a null callback or a false result
        // keeps it open.
        if (onViewClick?.invoke(view) == true) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config.shareGroupListInfo == null) {
            // The dismiss is posted so it runs after onCreate returns. Returning here also skips
            // EventBus registration and the dismiss listener, so onDismiss has nothing to undo.
            activity.window.decorView.post { dismiss() }
            return
        }

        // This registration is paired with the unregister in onDismiss, which is wired on the next
        // line.
        EventBus.getDefault().register(this)
        setOnDismissListener(this)
        initGroupList()
        binding.shareInfo = config.shareGroupListInfo
        binding.setFollowed(config.isFollowed)

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.llFollowed.setOnClickListener { onViewClicked(it) }
        binding.llDownload.setOnClickListener { onViewClicked(it) }

        binding.setShareClickListener(object : ShareClickListener {
            override fun click(clickType: Int) {
                // The clickType is stored on the shared config itself, and ShareUtil reads it from
                // there.
                shareConfig().clickType = clickType
                ShareUtil.getInstance().handleShareClick(activity, shareConfig())
                dismiss()
            }
        })
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(): NewLayoutMergeShareBinding {
        return NewLayoutMergeShareBinding.inflate(layoutInflater)
    }

    override fun getGravity() = Gravity.BOTTOM

    fun shareConfig() = config

    fun initGroupList() {
        val groupShareInfo = config.shareGroupListInfo ?: return

        val shareAdapter = GroupSelectAdapter(groupShareInfo.roomList) {
            // Exactly one room ends up selected. For example, tapping index 1 of three rooms
            // leaves select as false, true, false before sharing.
            groupShareInfo.roomList.forEachIndexed { index, shareRoom ->
                shareRoom.select = index == it
            }
            ShareUtil.getInstance().shareToGroup(activity, shareConfig())
            dismiss()
        }
        binding.rvShare.run {
            // The spacing values of 10dp and 16dp are converted to pixels for this activity's
            // density.
            addItemDecoration(
                HorizontalEndingDecoration(
                    DimensionUtils.intDpToPxWithContext(10, activity),
                    DimensionUtils.intDpToPxWithContext(16, activity)
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shareAdapter
        }
    }
}
