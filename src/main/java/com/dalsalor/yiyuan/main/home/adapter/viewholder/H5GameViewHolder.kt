/*
 * Binds one row of a list of H5 and mini games. It shows the game, hides the divider on the last
 * row and configures the open button. When the row layout is tapped, it launches the game through
 * the mini-game or web launcher and reports the matching click event.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.databinding.LayoutH5GameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.web.WebGameLauncher
import obvinex.bridge.MiniGameLauncher
import kotlin.jvm.internal.Ref

class H5GameViewHolder(mBinding: LayoutH5GameBinding)  : RecyclerView.ViewHolder(mBinding.root){
    private var binding:LayoutH5GameBinding
    init {
        binding=mBinding
    }

    fun bindH5Game(mActivity:Activity,position:Int, h5Games:ArrayList<H5GameBean>){

        val item=h5Games[position]
        binding.setGame(item)
        if(position==h5Games.size-1){
            binding.divider.visibility=View.GONE
        }
        else{
            binding.divider.visibility=View.VISIBLE
        }
        binding.openGameText.updateState(1,1,2,getTrackData(), "个人中心")

        // Game type is 1 for mini games and 0 otherwise; the same value is passed to the open
        // button and picks both the launcher and the click report below.
        val gameType=Ref.IntRef()
        if(item.miniGame==1){
            gameType.element=1
        }
        //点击跳转
        val h5GameInfo= H5GameInfo(
            item.gameId,
            item.gameName,
            item.gameIcon
        )
        binding.openGameText.bindGame(
            mActivity,
            h5GameInfo,
            gameType.element,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens
        )
        binding.openLayout.setOnClickListener {
            if(gameType.element==1){
                MiniGameLauncher.getInstance().launchGameWithInfo(mActivity,item.gameId, h5GameInfo, item.miniGameAppid)
            }else{
                WebGameLauncher.getInstance().launch(mActivity,item.h5url,h5GameInfo,item.gameScreens)
            }
            if(gameType.element==1){
                GGSMD.reportSmallGameCountClick(item.gameId, item.gameName)
            }else{
                GGSMD.reportMyH5GameClick(item.gameId, item.gameName)
            }
        }
    }

    /**
     * Track data for the personal-center "my games" source, handed to the open button's state.
     */
    fun getTrackData(): TrackData {
        return TrackData.create("个人中心", "我的游戏")
    }
}
