/*
 * Builds one card of the playing-games list from a PlayingGameData; the binding is inflated
 * unattached, so the caller must add getRootView() to a container. bindData sets up the community,
 * service and tool grids (three columns each) and the server list, and records report data in
 * JumpReportCache. It tints two gradient backgrounds from the item's colour through withAlpha. It
 * also wires click handlers that toggle the detail area, open the server or game-info screens, or
 * start the game, and each handler reads the item captured by that bindData call.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.MyPlayingGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.user.adapter.GameServerListAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameJumpAdapter
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameToolsAdapter
import com.dalsalor.yiyuan.utils.InstalledGameChecker
import com.dalsalor.yiyuan.utils.JumpReportCache
import com.dalsalor.yiyuan.utils.PackageLauncher
import com.dalsalor.yiyuan.utils.web.WebGameLauncher
import app.util3.ToastUtil
import nd.MathUtils
import obvinex.bridge.MiniGameLauncher

/**
 * description :我的游戏正在玩的游戏
 */
class PlayingGameHolder(private var activity: ComponentActivity, parent: ViewGroup) {
    val binding: MyPlayingGameItemBinding = MyPlayingGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun getRootView(): View {
        return binding.root
    }

    /**
     * 视频背景颜色改变
     */
    private fun applyColourPicture(item: PlayingGameData) {
        // Color.parseColor throws on malformed text, so a bad colour ends in the catch, which
        // paints both gradients with #ff6565. A null videoColourPicture or an empty colour sets no
        // gradient, and the views keep their current backgrounds.
        try {
            item.videoColourPicture?.let { videoColourPicture ->
                if (!TextUtils.isEmpty(videoColourPicture.colour)) {
                    // Accepts colours with or without a #: "ff6565" becomes "#ff6565", and
                    // "#ff6565" is parsed as given.
                    val colorValue = if (videoColourPicture.colour.contains("#")) {
                        Color.parseColor(videoColourPicture.colour)
                    } else {
                        Color.parseColor(String.format("#%s", videoColourPicture.colour))
                    }
                    // 设置侧边渐变 - 从左到右
                    setSideGradient(colorValue)
                    // 设置底部渐变 - 从上到下
                    setBottomGradient(colorValue)
                }
            }
        } catch (e: Exception) {
            val colorValue = Color.parseColor(String.format("#ff6565"))
            // 设置侧边渐变 - 从左到右
            setSideGradient(colorValue)
            // 设置底部渐变 - 从上到下
            setBottomGradient(colorValue)
        }
    }

    /**
     * 设置底部渐变 - 从上到下
     * 第一色：alpha 0.08
     * 第二色：透明
     */
    private fun setBottomGradient(colorValue: Int) {
        // 创建底部渐变drawable - 从上到下
        val gradientColors = intArrayOf(
            // 第一色：alpha 0.08
            withAlpha(0.08f, colorValue),
            // 第二色：透明
            (Color.parseColor("#00FFFFFF"))
        )
        // The top edge is the base colour at alpha byte 20 (0x14), and it fades to transparent at
        // the bottom.
        val bottomDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        binding.bottomGradient.background = bottomDrawable
    }

    /**
     * 设置侧边渐变
     */
    private fun setSideGradient(colorValue: Int) {
        // 创建侧边渐变drawable - 从左到右渐变，右侧 alpha 0.7
        val gradientColors = intArrayOf(
            colorValue,
            withAlpha(0.7f, colorValue)
        )
        // The left edge keeps the parsed colour as is, and the right edge has the same RGB at
        // alpha byte 178 (0xB2).
        val sideDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            gradientColors
        )
        binding.topMergeBinding.sideGradient.background = sideDrawable
    }

    /**绑定正在玩的游戏数据*/
    fun bindData(item: Any, condition: Int) {
        (item as? PlayingGameData)?.let { playingGameData ->
            binding.data = playingGameData

            // 应用颜色渐变
            applyColourPicture(playingGameData)

            //玩友圈
            binding.communityRecycler.adapter = PlayingGameJumpAdapter(playingGameData.communityList, playingGameData.gameId, playingGameData.gameName, 3, activity)
            binding.communityRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
            // The condition passed to bindData is used only as a key for JumpReportCache; the
            // adapters never receive it.
            JumpReportCache.getInstance().putCommunityReports(condition, playingGameData.communityList, playingGameData.gameId, playingGameData.gameName)
            //官方服务
            binding.serviceRecycler.adapter = PlayingGameJumpAdapter(playingGameData.serviceyList, playingGameData.gameId, playingGameData.gameName, 3, activity)
            binding.serviceRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
            JumpReportCache.getInstance().putServiceReports(condition, playingGameData.serviceyList, playingGameData.gameId, playingGameData.gameName)
            // 游戏大区
            binding.roleRecycler.adapter = GameServerListAdapter(playingGameData.gameRoleList)
            binding.roleRecycler.layoutManager = LinearLayoutManager(binding.root.context)
            //游戏工具
            if (playingGameData.showGameTools()) {
                // The tool grid gets an adapter only when showGameTools() is true; otherwise
                // toolRecycler is left untouched.
                binding.toolRecycler.adapter = PlayingGameToolsAdapter(playingGameData.gameToolList, playingGameData.gameId, playingGameData.gameName, 3, activity)
                binding.toolRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
            }

            // Only GONE switches to VISIBLE; VISIBLE or INVISIBLE switches to GONE.
            binding.toggleView.setOnClickListener { view ->
                if (binding.detailView.visibility == View.GONE) {
                    binding.detailView.visibility = View.VISIBLE
                } else {
                    binding.detailView.visibility = View.GONE
                }
            }

            binding.openServerButton.setOnClickListener { view ->
                OpenServerActivity.startFromContext(binding.root.context, playingGameData.gameId)
            }

            // Does nothing if InstalledGameChecker has no entry for gameId or the entry is not
            // installed. Otherwise launchPackageOrElse gets a fallback lambda that shows a toast.
            binding.launchButton.setOnClickListener { view ->
                InstalledGameChecker.getInstance().gamesById[playingGameData.gameId]?.let {
                    if (it.isInstalled) {
                        PackageLauncher.launchPackageOrElse(it.packageName) { ToastUtil.showMessageOnApp("游戏已删除~") }
                    }
                }
            }

            // 添加游戏点击事件
            binding.gameClickView.setOnClickListener { view ->
                val h5GameInfo = H5GameInfo(
                    playingGameData.gameId,
                    playingGameData.gameName,
                    playingGameData.gameIcon
                )
                // A miniGame value of 1 selects MiniGameLauncher with miniGameAppid. Any other
                // value opens h5url through WebGameLauncher.
                if (playingGameData.miniGame == 1) {
                    MiniGameLauncher.getInstance().launchGameWithInfo(
                        activity,
                        playingGameData.gameId,
                        h5GameInfo,
                        playingGameData.miniGameAppid
                    )
                } else {
                    WebGameLauncher.getInstance().launch(activity, playingGameData.h5url, h5GameInfo, 0)
                }
            }

            // Opens the game detail screen with TrackData for tab "0", then calls
            // GGSMD.trackMyGameItemClick with the name, the id and 0.
            binding.topMergeBinding.root.setOnClickListener { view ->
                GameInfoActivity.jumpSimple(view.context, playingGameData.gameId, createTrackData())
                GGSMD.trackMyGameItemClick(playingGameData.gameName, playingGameData.gameId, 0)
            }

        }
    }

    /**
     * The 0..1 alpha is scaled to 0..255, truncated, clamped, and shifted into the top byte, then
     * added to the base colour's low 24 bits. The two parts share no bits, so + acts as OR. For
     * 0.7: (0.7*255).toInt() = 178 = 0xB2, and with 0xFF6565 the result is 0xB2FF6565, which is a
     * negative Int but still the intended colour.
     */
    private fun withAlpha(alpha: Float, baseColor: Int): Int {
        val a = MathUtils.min(
            255,
            MathUtils.max(0, (alpha * 255).toInt())
        ) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    fun createTrackData(): TrackData {
        return TrackData.create().withDefaults().withTabId("0")
    }

}
