/*
 * Binds a DownloadButton to one game in one of three ways: reuse a download record that already
 * exists, run a reservation flow, or build a new download record from the game data. setReverse
 * does its work in the lifecycle scope found from the button's context. It applies the optional
 * style, and if a record for the game id already exists it binds that record and stops. Otherwise
 * GameInfoResult data goes to listenGame and topic data goes to listenTopGame. Each of these
 * either sets up a reserve click handler with states 16, 10 or 9, or builds a DownloadEntity,
 * passes it to setSource and binds it.
 */
package com.dalsalor.yiyuan.utils.extension

import android.view.View
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.DownloadEntityFinder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.StatusHelper
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch
import listener.StatusListener
import style.ButtonStyle

/**
 * 根据游戏信息绑定下载按钮
 */
fun DownloadButton.setReverse(gameId:Int, monitor: StatusListener, track: TrackData? = null, gameInfo: GameInfoResult.DataBean? = null, topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean? = null , buttonStyle: ButtonStyle? = null, reserveCallBack: ((Boolean) -> Unit)? = null, setSource :((DownloadEntity) -> Unit)? = null){
    // If the context is null or no lifecycle scope is found, nothing runs and the button keeps
    // whatever state it had before.
    context?.let { ActivityFinder.findLifecycleScope(it) }?.launch {
        if (buttonStyle!= null){
            setOnDownButtonStyle(buttonStyle)
        }
        // A record that already exists for the game takes priority, so gameInfo and topGame are
        // ignored and neither reserveCallBack nor setSource is called.
        val bind = DownloadEntityFinder.findByGameId(gameId)
        if (bind != null){
            bind(bind, track, 0, monitor)
            return@launch
        }
        // When both gameInfo and topGame are given, both branches run, and listenTopGame replaces
        // the click listener and state set by listenGame. bindGame always passes only topGame.
        if (gameInfo != null) {
            listenGame(gameId, monitor, track, gameInfo, reserveCallBack, setSource)
        }
        if (topGame != null) {
            listenTopGame(gameId, monitor, track, topGame, reserveCallBack, setSource)
        }
    }

}

/**
 * 根据专题游戏绑定下载按钮（setReverse 的专题形式）：[onStateChange] 收到预约结果，
 * [onClickAction] 在绑定前收到为该游戏建的下载记录。
 */
fun DownloadButton.bindGame(
    id: Int,
    listener: StatusListener,
    trackData: TrackData? = null,
    buttonStyle: ButtonStyle? = null,
    gameInfo: GameTopicBean.DataBeanX.ContentListBean.DataBean? = null,
    onStateChange: ((Boolean) -> Unit)? = null,
    onClickAction: ((DownloadEntity) -> Unit)? = null,
) = setReverse(id, listener, trackData, null, gameInfo, buttonStyle, onStateChange, onClickAction)

/**
 * 根据GameInfoResult.DataBean绑定下载按钮
 */
private fun DownloadButton.listenGame(gameId:Int,monitor: StatusListener, track: TrackData?, gameInfo: GameInfoResult.DataBean, reserveCallBack: ((Boolean) -> Unit)?,setSource :((DownloadEntity) -> Unit)?){
    // Status 0 means the game has been taken down and shows state 16. Otherwise, reserve 1 shows
    // state 10 (reserved) and any other value shows 9. For example, status 1 with reserve 2 gives
    // state 9.
    if (gameInfo.isAppointGame) {
        setOnClickListener { v -> onGameReserveClick(gameInfo, gameId, reserveCallBack, v) }
        if (gameInfo.status == 0) {
            setStateAndText(16, StatusHelper.fromStatus(16).des)
        } else {
            val state = if (gameInfo.reserve == 1) 10 else 9
            setStateAndText(state, StatusHelper.fromStatus(state).des)
        }
    }else{
        // setSource receives the same entity object that is bound on the next lines, so anything
        // it sets on that object is already in place when bind runs.
        val downloadEntity: DownloadEntity = DownloadEntityFactory.fromGameInfo(gameId, gameInfo)
        if (setSource != null) {
            setSource(downloadEntity)
        }
        bind(downloadEntity, track, 0, monitor)
        setStateAndText(0,"下载")
    }
}

/**
 * 根据GameTopicBean.DataBeanX.ContentListBean.DataBean绑定下载按钮
 */
private fun DownloadButton.listenTopGame(gameId:Int,monitor: StatusListener, track: TrackData?, topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean, reserveCallBack: ((Boolean) -> Unit)?,setSource :((DownloadEntity) -> Unit)?){
        // The custom style is installed before any state is set, so the setState calls below draw
        // through this lambda. States 10, 9 and 16 get fixed text with a grey or gradient
        // background. Every other state falls back to applyState with the app colour.
        setOnCustomStyle { state, progress, progressBar, textView, text ->
            when (state) {
                //设置已预约样式
                10 -> {
                    textView.text = "已预约"
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_e8e8e8)
                }
                //设置未预约样式
                9 -> {
                    textView.text = "预约"
                    textView.setTextColor(ResExpFun.getColorById(R.color.white))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_app_gradient_r4)
                }
                //设置下架样式
                16 -> {
                    textView.text = "已下架"
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_e8e8e8)
                }

                //handle default binding style
                else -> {
                    this@listenTopGame.applyState(state)
                    textView.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_nim_game_backgorond)
                }
            }
        }

    // Unlike listenGame, this uses setState with no text, so the text comes from the custom style
    // above.
    if (topGame.isAppointGame) {
            setOnClickListener { v -> onTopGameReserveClick(topGame, gameId, reserveCallBack, v) }
            if (topGame.status == 0) {
                setState(16)
            } else {
                setState(if (topGame.reserve == 1) 10 else 9)
            }
        }else{
            val downloadEntity: DownloadEntity = DownloadEntityFactory.fromTopic(gameId, topGame)
            if (setSource != null) {
                setSource(downloadEntity)
            }
            bind(downloadEntity, track, 0, monitor)
            setStateAndText(0,"下载")
        }
}

private fun DownloadButton.onGameReserveClick(gameInfo: GameInfoResult.DataBean, gameId:Int, callBack: ((Boolean) -> Unit)?, view: View){
    // When the login check fails, the click ends here with no request and no callback.
    if (!AppSessionHelper.checkLoginOrJump(context)) {
        return
    }

    if (gameInfo.status == 0) {
        StringExt.showToast("该游戏已下架")
        return
    }
    // Only reserve == 2 sends a request. For any other reserve value the click does nothing, and
    // callBack is not invoked.
    if (gameInfo.reserve == 2) {
        //游戏未预约时可执行预约操作
        ActivityFinder.findLifecycleScope(view.context)?.launch {
            val rusult = NimManager.getInstance().reserveGame(gameId.toString())
            if (rusult.code == 0) {
                // The bean itself is marked reserved, so a later click skips the request because
                // reserve is no longer 2.
                gameInfo.reserve = 1
                setStateAndText(10, StatusHelper.fromStatus(10).des)
            } else {
                StringExt.showToast(rusult.message)
            }
            // The callback runs after the button has been updated, and receives true only when the
            // result code is 0.
            callBack?.invoke(rusult.code == 0)
        }
    }

}


private fun DownloadButton.onTopGameReserveClick(topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean, gameId:Int, callBack: ((Boolean) -> Unit)?, view: View){
    if (!AppSessionHelper.checkLoginOrJump(context)) {
        return
    }

    if (topGame.status == 0) {
        StringExt.showToast("该游戏已下架")
        return
    }
    if (topGame.reserve == 2) {
        //游戏未预约时可执行预约操作
        ActivityFinder.findLifecycleScope(view.context)?.launch {
            val rusult = NimManager.getInstance().reserveGame(gameId.toString())
            if (rusult.code == 0) {
                topGame.reserve = 1
                // On failure this path shows no toast, unlike onGameReserveClick, but the callback
                // still receives false.
                setState(10)
            }
            callBack?.invoke(rusult.code == 0)
        }
    }

}
