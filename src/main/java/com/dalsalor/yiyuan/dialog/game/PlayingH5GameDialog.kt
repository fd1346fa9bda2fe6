/*
 * Bottom sheet listing the games in play, opened through the companion show. Tapping a game calls
 * onItemClick and then dismisses. Closing a game calls onCloseClick, then drops that game by
 * gameId and refreshes the adapter, and dismisses when nothing is left. GGSMD events are logged
 * when the list is set up and when cancel is pressed, one for each kind of game that
 * WebGameEntranceFloatHelper reports.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.DialogPlayingH5GameBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.PlayingH5GameAdapter
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.utils.extension.setupLayout
import com.growingio.android.sdk.autoburry.VdsAgent

class PlayingH5GameDialog(
    context: Context,
    var gameList: List<PlayingH5GameBean>,
    private val onItemClick: (PlayingH5GameBean) -> Unit,
    private val onCloseClick: (PlayingH5GameBean) -> Unit,
) : BaseFullScreenDialog<DialogPlayingH5GameBinding>(context) {
    /**
     * Assigned in initViews; the close callback reads it only after assignment, when a user taps.
     */
    lateinit var playingH5GameAdapter: PlayingH5GameAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(true)
        initViews()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun useWindowAnimation(): Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    fun initViews() {
        binding.cancelButton.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            // Dismisses first, then logs one event per game kind that the entrance currently
            // holds; both events can fire on the same tap.
            dismiss()

            if (WebGameEntranceFloatHelper.getInstance().hasH5Game()) {
                GGSMD.trackRawEvent("h5game_floatingBall_close_click_count", "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5173\u95ed-\u70b9\u51fb\u91cf")
            }

            if (WebGameEntranceFloatHelper.getInstance().hasMiniGame()) {
                GGSMD.trackRawEvent("smallgame_Ball_close_click_count", "\u5c0f\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5173\u95ed-\u70b9\u51fb\u91cf")
            }
        }

        binding.rvGameList.setupLayout()
        playingH5GameAdapter = PlayingH5GameAdapter(gameList, { onItemClick(it) ;dismiss() }) {
            onCloseClick(it)

            // When only one game is listed, closing it dismisses at once, without filtering.
            if (gameList.size == 1) {
                dismiss()
            }else {
                // Drop the closed game and refresh the list, or close when nothing is left
                gameList = gameList.filter { gs -> gs.gameId != it.gameId }

                if (gameList.isNotEmpty()) {
                    playingH5GameAdapter.setNewData(gameList)
                }else {
                    dismiss()
                }
            }
        }

        binding.rvGameList.adapter = playingH5GameAdapter

        // Impression events are logged once for each call to initViews, which happens in onCreate.
        if (WebGameEntranceFloatHelper.getInstance().hasH5Game()) {
            GGSMD.trackRawEvent("h5game_floatingBall_popupcount", "H5\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5f39\u7a97-\u6d4f\u89c8\u91cf")
        }

        if (WebGameEntranceFloatHelper.getInstance().hasMiniGame()) {
            GGSMD.trackRawEvent("smallgame_floatingBall_popupcount", "\u5c0f\u6e38\u620f-\u5168\u5c40\u60ac\u6d6e\u7403-\u5f39\u7a97-\u6d4f\u89c8\u91cf")
        }
    }

    override fun createBinding(): DialogPlayingH5GameBinding {
        return DialogPlayingH5GameBinding.inflate(layoutInflater)
    }

    companion object {
        fun show(
            context: Context,
            data: List<PlayingH5GameBean>,
            onItemClick: (game: PlayingH5GameBean
            ) -> Unit,
            onCloseClick: (game: PlayingH5GameBean
            ) -> Unit
        ): Dialog {
            // Returns the dialog already shown and reported to VdsAgent.
            return PlayingH5GameDialog(context, data, onItemClick, onCloseClick).apply {
                show()
                VdsAgent.showDialog(this)
            }
        }
    }
}
