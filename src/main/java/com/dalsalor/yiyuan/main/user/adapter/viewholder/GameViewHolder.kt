/*
 * Binds one played-game row of a RecyclerView: the game's info, play time, an expandable role
 * list, a colour theme and a download or open button. bind drives it all: it resets role expansion
 * when a different game arrives, refills the role list shared with GameRoleAdapter, applies the
 * colour gradients and switches between the H5 tag and the download button. It then calls
 * initDownloadState, which checks InstalledGameChecker and passes on to bindDownloadState to
 * attach a DownloadEntity to the button. Click, exposure and download callbacks are companion
 * functions that take the holder as an argument, and each bind registers them again with the
 * current model.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.databinding.ItemMyGameInfoBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.adapter.GameRoleAdapter
import com.dalsalor.yiyuan.utils.InstalledGameChecker
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.webgame.R
import math.MathUtils

/**
 * Holds the last bound model in gameResult, which initDownloadState and updateButtonStyle read
 * after bind has set it.
 */
class GameViewHolder(var activity: Activity, var binding: ItemMyGameInfoBinding): RecyclerView.ViewHolder(binding.root) {

    //游戏数据
    var gameResult: MyGameResult? = null

    //游戏角色列表
    var roleList = ArrayList<MyGameRoleResult>()
    /**
     * The adapter is built on the same roleList instance, so bind refills that list in place
     * rather than creating a new one.
     */
    var roleAdapter: GameRoleAdapter = GameRoleAdapter(roleList)

    //初始化控件
    fun initViews(){

    }

    /**
     * The role list gets its layout manager and adapter once per holder; later binds only change
     * its data.
     */
    init {
        initViews()

        binding.roleServerInfoList.layoutManager = LinearLayoutManager(itemView.context)
        binding.roleServerInfoList.adapter = roleAdapter

        // Turns off nested scrolling for the inner role list inside the outer list.
        binding.roleServerInfoList.isNestedScrollingEnabled = false
    }

    fun bind(model: MyGameResult) {
        // Expansion is reset only when a recycled holder receives a different game, so binding the
        // same game again keeps the list expanded after onMoreClick.
        if (gameResult?.gameId != model.gameId) roleAdapter.isExpanded = false
        gameResult = model
        binding.model = model

        val gameTime = formatHours(model.gameTimes)
        // An empty hours string falls back to the fixed "0.0h" label.
        if (gameTime.isNotEmpty()) {
            binding.setGameTime("$gameTime" + "h")
        } else {
            binding.setGameTime("0.0h")
        }

        //展开剩余角色
        binding.clickReadAll.visibility = if (model.gameRoleData.size >= 3 && !roleAdapter.isExpanded) View.VISIBLE else View.GONE

        // Clearing and refilling the shared list, then notifying, is what updates the adapter's
        // rows.
        roleList.clear()
        roleList.addAll(model.gameRoleData)
        roleAdapter.notifyDataSetChanged()
        roleAdapter.gameName = model.gameName
        //无角色信息显示
        if (roleList.size == 0) {
            binding.roleServerInfoList.visibility = View.GONE
            binding.noRoleLayout.visibility = View.VISIBLE
        } else {
            if (binding.roleServerInfoList.visibility != View.VISIBLE) {
                binding.roleServerInfoList.visibility = View.VISIBLE
            }
        }
        // A recycled holder may still show the placeholder from an earlier game with no roles, so
        // it is hidden again whenever roles exist.
        if(roleList.size > 0){
            binding.noRoleLayout.visibility = View.GONE
        }

        applyColourPicture(model)
        updateH5Visibility(model)
        initDownloadState()

        // Posted to the root view's queue so exposure is reported after this bind pass, not during
        // it.
        binding.root.post { reportExposure(this, model) }

        // Listeners are set again on every bind so they capture the current model.
        binding.root.setOnClickListener { onGameClick(this, model, it) }

        //点击全部角色
        binding.clickReadAll.setOnClickListener { onMoreClick(this, it) }

        val trackData = createTrackData()
        binding.myGameTopMerge.h5TagText.updateState(1, 2, 1, trackData, "玩过的")

        // 设置H5游戏支持
        val localIsH5: Int = if (model.miniGame == 1) 1 else 0
        val gameInfo = H5GameInfo(model.gameId, model.gameName, model.gameIcon)
        binding.myGameTopMerge.h5TagText.bindGame(
            activity,
            gameInfo,
            localIsH5,
            model.h5url,
            model.miniGameAppid,
            model.gameScreens,
        )
    }

    /**
     * h5Game == 1 shows the H5 tag; any other value shows the download button, so the two are
     * never visible together.
     */
    fun updateH5Visibility(result: MyGameResult) {
        if (result.h5Game == 1) {
            //H5游戏
            binding.myGameTopMerge.h5TagText.visibility = View.VISIBLE
            binding.myGameTopMerge.downloadButton.visibility = View.GONE
        } else {
            //安卓游戏
            binding.myGameTopMerge.h5TagText.visibility = View.GONE
            binding.myGameTopMerge.downloadButton.visibility = View.VISIBLE
        }
    }

    fun createTrackData(): TrackData {
        return TrackData.create()
            .fromMyGame()
            .withIndex(1)
    }

    fun formatHours(time: Long): String {
        return DateUtils.getHours(time)
    }

    /**
     * Colour strings may come with or without a leading '#'; for example "ff6565" is formatted to
     * "#ff6565" before parsing. If Color.parseColor throws on a malformed value, the catch applies
     * default gradients in #ff6565, but the H5 tag text colour is left unchanged. A null picture
     * or empty colour changes nothing.
     */
    fun applyColourPicture(result: MyGameResult) {
        try {
            val colourPic = result.videoColourPicture
            if (colourPic != null) {
                if (!TextUtils.isEmpty(colourPic.colour)) {
                    if (colourPic.colour.contains("#")) {
                        val color = Color.parseColor(colourPic.colour)
                        applyLeftRightGradient(color)
                        applyTopGradient(color)
                        binding.myGameTopMerge.h5TagText.setTextColor(color)
                    } else {
                        val colorStr = String.format("#%s", colourPic.colour)
                        val color = Color.parseColor(colorStr)
                        applyLeftRightGradient(color)
                        applyTopGradient(color)
                        binding.myGameTopMerge.h5TagText.setTextColor(color)
                    }
                }
            }
        } catch (e: Exception) {
            val defaultColorStr = String.format("#ff6565")
            val defaultColor = Color.parseColor(defaultColorStr)
            applyLeftRightGradient(defaultColor)
            applyTopGradient(defaultColor)
        }
    }

    /**
     * Fades left to right from the full colour to the same colour at alpha 0.7.
     */
    fun applyLeftRightGradient(color: Int) {
        val alpha = adjustAlpha(0.7f, color)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(color, alpha)
        )
        binding.myGameTopMerge.gradientBackground.background = gradientDrawable
    }

    /**
     * Fades from the colour at alpha 0.08 down to fully transparent white on the row's root
     * layout.
     */
    fun applyTopGradient(baseColor: Int) {
        val startColor = adjustAlpha(0.08f, baseColor)
        val endColor = Color.parseColor("#00FFFFFF")
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )
        binding.rootLayout.background = gradientDrawable
    }

    /**
     * Replaces only the alpha byte and keeps the RGB bits; for example 0.7 * 255 = 178.5 truncates
     * to 178 (0xB2), so #ff6565 becomes 0xB2FF6565, and 0.08 gives 20 (0x14). The min/max calls
     * bound the product to 0..255.
     */
    fun adjustAlpha(alpha: Float, color: Int): Int {
        return ((MathUtils.min(255, MathUtils.max(0,(alpha * 255).toInt())) shl 24) or (color and 0x00FFFFFF))
    }

    /**
     * Sets an initial label from the installed-game map: an installed game gets "打开" with state 3,
     * and a missing or uninstalled game gets "下载" with state 12.
     */
    fun initDownloadState() {
        var installedGame: GamePackageName? = null
        val result = gameResult
        if (result != null) {
            val gamesById = InstalledGameChecker.getInstance().gamesById
            installedGame = gamesById[result.gameId]
            if (installedGame != null && installedGame.isInstalled) {
                binding.myGameTopMerge.downloadButton.setCurrentText("打开")
                binding.myGameTopMerge.downloadButton.setState(3)
            } else {
                binding.myGameTopMerge.downloadButton.setCurrentText("下载")
                binding.myGameTopMerge.downloadButton.setState(12)
            }
        } else {
            binding.myGameTopMerge.downloadButton.setCurrentText("下载")
            binding.myGameTopMerge.downloadButton.setState(12)
        }

        // bindDownloadState registers its own style callback afterwards whenever the game has a
        // download URL.
        binding.myGameTopMerge.downloadButton.setOnCustomStyle { state, _, _, tvProgress, _ ->
            if (state == 3 || state == 8) {
                tvProgress?.text = "打开"
            }
            updateButtonStyle(state)
        }

        // installedGame stays null when gameResult is null or the game is not in the map.
        bindDownloadState(gameResult, installedGame)
    }

    fun bindDownloadState(result: MyGameResult?, installedGame: GamePackageName?) {
        // Games without a download URL keep only the initial state set by initDownloadState.
        if (result == null || StringUtils.isEmpty(result.downloadUrl)) {
            return
        }

        var downloadEntity = DownloadEntityManager.getInstance(binding.root.context)
            .findByGameId(result.gameId)
        var isNewEntity = false
        // When the game has no stored record, a new entity is built from the model. Its status is
        // 3 if the game is installed and 0 otherwise.
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity()
            downloadEntity.gameId = result.gameId
            downloadEntity.url = result.downloadUrl
            downloadEntity.icon = result.gameIcon
            downloadEntity.gameName = result.gameName
            downloadEntity.packageType = result.packageType
            downloadEntity.gameNamePrefix = result.gameNamePrefix
            downloadEntity.gameNameSuffix = result.gameNameSuffix
            if (installedGame != null && installedGame.isInstalled) {
                downloadEntity.status = 3
            } else {
                downloadEntity.status = 0
            }
            isNewEntity = true
        }

        // packageName and md5 are written on every bind, for existing records as well as new ones.
        installedGame?.let {
            downloadEntity.packageName = it.packageName
        }
        downloadEntity.md5 = result.md5code

        binding.myGameTopMerge.downloadButton.addEntityListener { entity ->
            handleDownloadStatus(this, entity)
        }
        binding.myGameTopMerge.downloadButton.bindDownload(
            downloadEntity,
            createTrackData(),
            0
        ) { entity, progress, _ ->
            onDownloadProgress(entity, progress)
        }
        // 新建的下载记录先显示为下载状态
        if (isNewEntity) {
            binding.myGameTopMerge.downloadButton.setState(0)
            showDownloadText()
        }
        binding.myGameTopMerge.downloadButton.setOnCustomStyle { state, _, progressBar, tvProgress, _ ->
            onCustomStyle(result, this, tvProgress, progressBar, state)

            if (state == 0) {
                updateButtonStyle(state)
            }
        }

        // Chooses the button label from the entity's stored status. For status 0 the label changes
        // only when the game is in the installed map but not installed, so with a null
        // installedGame the earlier text stays.
        when (downloadEntity.status) {
            0 -> {
                if (installedGame != null && !installedGame.isInstalled) {
                    showDownloadText()
                }
            }
            2 -> {
                binding.myGameTopMerge.downloadButton.setCurrentText("安装")
            }
            3,
            8 -> {
                binding.myGameTopMerge.downloadButton.setCurrentText("打开")
            }
            5,
            14 -> {
                binding.myGameTopMerge.downloadButton.setCurrentText("重试")
            }
            6,
            13 -> {
                binding.myGameTopMerge.downloadButton.setCurrentText("等待中")
            }
            7 -> {
                binding.myGameTopMerge.downloadButton.setCurrentText("已暂停")
            }
            else -> {
            }
        }
    }

    /**
     * With a theme colour the button is styled from that colour string on the white rounded shape.
     * Without one it falls back to applyState for the given state. A null gameResult does nothing.
     */
    fun updateButtonStyle(state: Int) {
            val result = gameResult ?: return
            val colourPic = result.videoColourPicture
            if (colourPic != null && !StringUtils.isEmpty(colourPic.colour)) {
                val color = colourPic.colour
                binding.myGameTopMerge.downloadButton.setStyleByColorString(com.norteria.kapaiougdt00.R.drawable.shape_radius_4_white, color)
            } else {
                binding.myGameTopMerge.downloadButton.applyState(state)
            }
    }

    fun showDownloadText() {
        binding.myGameTopMerge.downloadButton.setCurrentText("下载")
    }

    companion object {
        /**
         * Opens the game's detail page with this row's track data, then records the click.
         */
        fun onGameClick(holder: GameViewHolder, result: MyGameResult, view: View?) {
            val itemView = holder.binding.root
            GameInfoActivity.jumpSimple(itemView.context, result.gameId, holder.createTrackData())
            GGSMD.trackMyGameItemClick(result.gameName, result.gameId, 1)
        }

        /**
         * Expands every role row and hides the control. The flag survives rebinds of the same game
         * because of the check at the top of bind.
         */
        fun onMoreClick(holder: GameViewHolder, view: View?) {
            holder.roleAdapter.isExpanded = true
            holder.roleAdapter.notifyDataSetChanged()
            holder.binding.clickReadAll.visibility = View.GONE
        }

        fun reportExposure(holder: GameViewHolder, model: MyGameResult) {
            ExposureTrackHelper.trackExposure(
                holder.binding.root,
                holder.createTrackData(),
                null,
                model.gameId,
                model.gameName,
                model.gameOs
            )
        }

        private fun onDownloadProgress(downloadEntity: DownloadEntity?, progress: Int) {}

        /**
         * Status 0 restores the "下载" label. For status 3 or 8 it asks InstalledGameChecker to
         * check the install again, but only when the map lists the game as not installed.
         */
        private fun handleDownloadStatus(
            holder: GameViewHolder,
            downloadEntity: DownloadEntity
        ) {
            if (downloadEntity.status == 0) {
                holder.showDownloadText()
            }

            if (downloadEntity.status == 8 ||
                downloadEntity.status == 3
            ) {
                val gamesMap = InstalledGameChecker.getInstance().gamesById
                if (gamesMap != null) {
                    val gamePackage = gamesMap[downloadEntity.gameId]
                    if (gamePackage != null && !gamePackage.isInstalled) {
                        InstalledGameChecker.getInstance().checkGameInstalled(downloadEntity.gameId)
                    }
                }
            }
        }

        private fun onCustomStyle(
            result: MyGameResult,
            holder: GameViewHolder,
            tvProgress: TextView?,
            progressBar: ProgressBar?,
            state: Int
        ) {
            // States 3 and 8 tint the progress text with the theme colour, adding '#' when
            // missing, or with the app colour, and use the white rounded progress drawable. Every
            // other state is delegated to applyState.
            if (state == 3 || state == 8) {
                val colorPic = result.videoColourPicture
                if (colorPic == null || StringUtils.isEmpty(colorPic.colour)) {
                    val context = holder.binding.root.context
                    tvProgress?.setTextColor(ContextCompat.getColor(context, R.color.appColor))
                } else {
                    tvProgress?.setTextColor(Color.parseColor(if (colorPic.colour.contains("#")) colorPic.colour else "#" + colorPic.colour))
                }
                progressBar?.progressDrawable = ContextCompat.getDrawable(
                    holder.binding.root.context,
                    com.norteria.kapaiougdt00.R.drawable.shape_radius_4_white
                )
            } else {
                holder.binding.myGameTopMerge.downloadButton.applyState(state)
            }
        }
    }
}
