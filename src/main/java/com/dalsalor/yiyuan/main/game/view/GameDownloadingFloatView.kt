/*
 * Shows a floating download ball with the icon and percent of the running download that started
 * first, plus a badge counting running downloads. When a finished download is reported while the
 * app's resume status is not true, it also shows an install tip beside the ball. A
 * DownloadBroadcastReceiver registered on attach passes each DownloadEntity to updateTip, which
 * refreshes the badge and calls setGameDowningInfo, and that may call showTip. While currentEntity
 * is non-null, new broadcasts are ignored until dismissTip clears it. changeLocation styles the
 * ball for dragging or docking, then moves the tip to the side away from the docked edge.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.FloatViewGameDownloadingBinding
import com.dalsalor.yiyuan.databinding.FloatViewGameInstallTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.DownloadTask
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import imageloader.loadImageOrPlaceholder

class GameDownloadingFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * DRAGGING shows the drag card and hides the background card, while LEFT and RIGHT pick the
     * corner radius, the margin and which side the tip goes on.
     */
    enum class FloatLocation {
        DRAGGING,
        LEFT,
        RIGHT
    }

    /**
     * Called only when removeTipView runs with notify set to true, which only dismissTip does.
     */
    interface OnTipRemovedListener {
        fun onTipRemoved()
    }

    /**
     * Attached to this layout on construction, so the ball is the only child until a tip is added.
     */
    private val binding = FloatViewGameDownloadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Inflated once without attaching, and the same tip view is reused for every showTip.
     */
    private val tipBinding by lazy {
        FloatViewGameInstallTipBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var downloadReceiver: DownloadBroadcastReceiver? = null

    /**
     * The finished download whose tip is shown; while it is set, updateTip returns early.
     */
    private var currentEntity: DownloadEntity? = null

    /**
     * Set on the tip root in showTip so isTipVisible can find it with findViewById.
     */
    private val tipViewId = View.generateViewId()

    private var location: FloatLocation = FloatLocation.RIGHT
    var listener: OnTipRemovedListener? = null

    init {
        val gameIcon = binding.gameIcon
        gameIcon.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the debounce.
            if (currentTimeMillis - gameIcon.getLastClickTime() > 800L || gameIcon is Checkable) {
                gameIcon.setLastClickTime(currentTimeMillis)
                AppUtils.startActivityIfNotTop(DownloadActivity::class.java)
                // Opening the download page also clears any tip and notifies the listener.
                dismissTip()
                GGSMD.trackDownloadBallClick()
            }
        }
        orientation = LinearLayout.HORIZONTAL
    }

    private fun getDownTaskMap(): Map<String, DownloadTask> {
        return DownloadManager.getInstance(context).runningTasks
    }

    private fun getDowningCount(): Int {
        // Counts tasks that are not cancelled and whose status is RUNNING.
        return getDownTaskMap().filterValues { !it.isCancelled && it.status == AsyncTask.Status.RUNNING }.count()
    }

    private fun getDowningFirstTask(): DownloadTask? {
        // Takes the running task with the smallest startTime; for start times 1000 and 1500 the
        // comparator gives -500, so the 1000 task wins.
        return getDownTaskMap().values.toList().filter { !it.isCancelled && it.status == AsyncTask.Status.RUNNING }.minWithOrNull { o1, o2 ->
            (o1.startTime - o2.startTime).toInt()
        }
    }

    private fun setGameDowningInfo(entity: DownloadEntity) {
        loadImageOrPlaceholder(context, binding.gameIcon, entity.icon)
        // Integer percent: an offset of 512 with a total of 1024 gives 50, and a total of 0 gives
        // 0 instead of dividing by zero.
        val progress =
            if (entity.total == 0L) {
                0L
            } else {
                entity.offset * 100 / entity.total
            }
        // Status 2 counts as finished even when the percent is below 100.
        val isDownloaded = progress >= 100 || entity.status == 2
        if (isDownloaded) {
            binding.progressText.visibility = View.GONE
            binding.progressDescText.text = "下载完成"
        } else {
            binding.progressText.visibility = View.VISIBLE
            binding.progressText.text = progress.toString()
            binding.progressDescText.text = "%"
        }
        // currentEntity is set before the tip is shown so later broadcasts stop overwriting the
        // ball.
        if (BTApp.getInstances().getResumeStatus().value != true && isDownloaded) {
            currentEntity = entity
            showTip(entity)
        }
    }

    /**
     * 正在下载的游戏数量大于1时-展示该View
     */
    private fun updateCountText(){
        val downingCount = getDowningCount()
        // With 1 running task the badge is hidden, and 12 running tasks show as "9+".
        binding.countText.visibility = if (downingCount <= 1) View.GONE else View.VISIBLE
        binding.countText.text = if (downingCount > 9) "9+" else downingCount.toString()
    }

    fun removeTipView(notify: Boolean = false) {
        // Two children means the tip sits beside the ball.
        if (childCount == 2) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (tipBinding.root == childAt) {
                    removeView(childAt)

                    if (notify) {
                        listener?.onTipRemoved()
                    }
                }
            }
            // After removal the ball is child 0 again, and this clears the 18 dp bottom padding
            // that showTip added.
            val childAt = getChildAt(0)
            childAt?.setPadding(0, 0, 0, 0)
        }
    }

    private fun dismissTip() {
        // Nothing is removed or notified unless a tip entity is set.
        currentEntity?.let { removeTipView(true) }
        currentEntity = null
    }

    private fun onInstallButtonClick() {
        AppUtils.bringAppToFront()
        dismissTip()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerDownloadReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterDownloadReceiver()
    }

    /**
     * Public so an owner can unregister before detach; onDetachedFromWindow also calls it.
     */
    fun unregisterDownloadReceiver() {
        downloadReceiver?.unregisterReceiver()
    }

    private fun registerDownloadReceiver() {
        // A new receiver is created on every attach.
        downloadReceiver = object : DownloadBroadcastReceiver(context) {
            override fun onReceiveDownloader(bean: DownloadEntity?) {
                updateTip(bean)
            }

            override fun onReceiveDeleteTask(gameid: Int, url: String?) {

            }
        }
        downloadReceiver?.registerReceiver()
        GGSMD.trackDownloadBallView()
    }

    private fun updateTip(entity: DownloadEntity?) {
        entity ?: return
        if (entity.gameId == 0) return
        // Only status 1 (downloading) and status 2 (finished) with a non-zero gameId are handled.
        if (entity.status != 1 && entity.status != 2) return

        // 游戏在下载或者完成时，设置最新一条游戏信息
        if (currentEntity != null) return
        updateCountText()

        val downloadManager = DownloadEntityManager.getInstance()
        // A finished game is looked up again by gameId, and nothing is shown if no stored entity
        // is found.
        if (entity.status == 2) {
            val newEntity = downloadManager.findByGameId(entity.gameId)
            newEntity?.let {
                setGameDowningInfo(it)
            }
        } else {
            // While downloading, the ball shows the earliest-started running task, not the entity
            // in the broadcast.
            val defaultDownloadTask = getDowningFirstTask()
            val url = defaultDownloadTask?.url

            if (url.isNullOrEmpty()) return

            val newEntity = downloadManager.findByUrl(url)
            setGameDowningInfo(newEntity)
        }
    }

    fun getBallView(): View {
        return binding.root
    }

    fun isTipVisible(): Boolean {

        // Finds the tip only while it is attached under this layout.
        val tipView = findViewById<View>(tipViewId)
        return tipView != null && tipView.visibility == View.VISIBLE
    }

    private fun showTip(entity: DownloadEntity) {
        // remove already showing tip view
        ViewExt.removeFromParent(tipBinding.root)
        // The id is set on each call so isTipVisible keeps working after the tip is re-added.
        tipBinding.root.id = tipViewId

        // The ball, which is the only child at this point, gets 18 dp of bottom padding before the
        // tip is added.
        getChildAt(0).setPadding(0, 0, 0, DimensionExt.dpToPx(18, context))

        loadImageOrPlaceholder(context, tipBinding.icon, entity.icon)
        // In this horizontal layout, LEFT places the tip at index 1 (right of the ball) and RIGHT
        // at index 0 (left of it).
        if (location == FloatLocation.LEFT) {
            addView(tipBinding.root, 1)
        } else {
            addView(tipBinding.root, 0)
        }

        tipBinding.isInstalled = location == FloatLocation.LEFT
        gravity = Gravity.BOTTOM or Gravity.END

        // A click anywhere on the tip does what the install button does, but without the debounce.
        tipBinding.root.setOnClickListener {
            onInstallButtonClick()
        }
        val installButton = tipBinding.installButton
        installButton.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - installButton.getLastClickTime() > 800L || installButton is Checkable) {
                installButton.setLastClickTime(currentTimeMillis)
                onInstallButtonClick()
                GGSMD.trackDownloadInstallGuideClick(entity.gameId.toString(), entity.gameName)
            }
        }
        val dismissButton = tipBinding.dismissButton
        dismissButton.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - dismissButton.getLastClickTime() > 800L || dismissButton is Checkable) {
                dismissButton.setLastClickTime(currentTimeMillis)
                dismissTip()
            }
        }

        GGSMD.trackDownloadInstallGuideView(entity.gameId.toString(), entity.gameName)
    }

    fun changeLocation(type: FloatLocation) {
        updateLocation(type)
        // Compares the new type with the old location before overwriting it. RIGHT to DRAGGING
        // sets moveEnd but skips the re-add. DRAGGING to LEFT removes the tip and re-adds it at
        // index 1.
        val moveEnd = location != type
        location = type
        if (moveEnd && location != FloatLocation.DRAGGING && childCount == 2) {
            currentEntity?.let {
                // Repositioning removes the tip without notify, so the listener is not called.
                removeTipView()
                showTip(it)
            }
        }
    }

    private fun updateLocation(newLocation: FloatLocation) {
        val dp11 = DimensionExt.dpToPx(11, context).toFloat()
        val isDragging = newLocation == FloatLocation.DRAGGING
        binding.dragCard.visibility = if (isDragging) View.VISIBLE else View.GONE

        when (newLocation) {
            FloatLocation.RIGHT -> {
                binding.bgCard.visibility = View.VISIBLE
                binding.bgCard.setLeftRadius(dp11)
                // If the layout params are not margin params, the method returns here and the
                // badge margins below are not changed.
                val params = binding.gameFloatLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                params.marginStart = DimensionExt.dpToPx(5, context)
                binding.gameFloatLayout.layoutParams = params
            }
            FloatLocation.LEFT -> {
                binding.bgCard.visibility = View.VISIBLE
                binding.bgCard.setRightRadius(dp11)
                val params = binding.gameFloatLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                params.marginStart = DimensionExt.dpToPx(10, context)
                binding.gameFloatLayout.layoutParams = params
            }
            else -> {
                // INVISIBLE keeps the card's space in the layout while dragging.
                binding.bgCard.visibility = View.INVISIBLE
            }
        }
        (binding.countText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (isDragging) {
                // While dragging, the badge shifts 5 dp up and 5 dp outward; when docked it sits 4
                // dp up with no end offset.
                it.topMargin = DimensionExt.dpToPx(-5, context)
                it.marginEnd = DimensionExt.dpToPx(-5, context)
            } else {
                it.topMargin = DimensionExt.dpToPx(-4, context)
                it.marginEnd = 0
            }
            binding.countText.layoutParams = it
        }
    }
}
