/*
 * Shows a list of mixed game records in one RecyclerView, using a single row layout and
 * DiscoverDetailGameViewHolder. onBindViewHolder turns each SubGift648GameBean,
 * SubVoucher648GameBean, NewGameDetailBean or CategoryGameBean into a DiscoverGameBean.
 * DiscoverGameBean items pass through unchanged. The result goes to the holder's bindItem together
 * with the activity, discoverTypeBean and listener. updateReserve changes the reserve value on the
 * stored record and notifies that row, so the next bind builds the row from the updated record.
 * The caller and this adapter share the same dataList object for counting and binding.
 */
package com.dalsalor.yiyuan.main.classify.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverGameItemBinding
import com.dalsalor.yiyuan.main.classify.viewHolder.DiscoverDetailGameViewHolder
import x0.LikeClickListener

/**
 * dataList holds records of any type and is the caller's own list object, so RecyclerView only
 * sees changes to it after a matching notify call. discoverTypeBean and listener are passed
 * unchanged to every bound row.
 */
class DiscoverDetailGameAdapter(
    val activity: Activity,
    val dataList: ArrayList<Any>,
    val discoverTypeBean: DiscoverTypeBean,
    var listener: LikeClickListener
) : RecyclerView.Adapter<DiscoverDetailGameViewHolder>() {

    /**
     * Sets reserve on the record at position in place and requests a rebind of that row; for
     * converted types the rebind copies the new reserve into a fresh DiscoverGameBean. A record of
     * none of the four checked types, such as a CategoryGameBean, is left unchanged and no change
     * is notified. A position outside dataList throws from the list lookup.
     */
    fun updateReserve(position: Int, reserve: Int) {
        if (dataList[position] is SubGift648GameBean) {
            (dataList[position] as SubGift648GameBean).reserve = reserve
            notifyItemChanged(position)
        } else if (dataList[position] is DiscoverGameBean) {
            (dataList[position] as DiscoverGameBean).reserve = reserve
            notifyItemChanged(position)
        } else if (dataList[position] is SubVoucher648GameBean) {
            (dataList[position] as SubVoucher648GameBean).reserve = reserve
            notifyItemChanged(position)
        } else if (dataList[position] is NewGameDetailBean) {
            (dataList[position] as NewGameDetailBean).reserve = reserve
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every row uses the same layout whatever viewType is; attachToParent is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverDetailGameViewHolder {
        return DiscoverDetailGameViewHolder(LayoutDiscoverGameItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    // Every supported item type is converted to a DiscoverGameBean before binding
    override fun onBindViewHolder(holder: DiscoverDetailGameViewHolder, position: Int) {
        // A record that matches none of the branches below binds nothing to the holder.
        val data = dataList[position]
        if (data is SubGift648GameBean) {
            val subGitBean = data
            // Only the first tag becomes the single tag text, e.g. tagList ["RPG", "Card"] gives
            // "RPG"; an empty list gives "".
            val tagNames = if (subGitBean.tagList.size > 0) subGitBean.tagList[0] as String else ""
            // Arguments are positional, so their order must match DiscoverGameBean's constructor,
            // and empty strings and zeros fill the slots this source has no value for. gameTagList
            // is passed as the same list object, and pcImg fills two slots.
            val discoverGameBean = DiscoverGameBean(
                subGitBean.gameTagList,
                subGitBean.gameId,
                subGitBean.gameName,
                subGitBean.gameIcon,
                subGitBean.gameScoreStr,
                tagNames,
                "",
                "",
                "",
                "",
                "",
                subGitBean.tagList,
                subGitBean.playersNum,
                "",
                "",
                "",
                subGitBean.gameIcon,
                subGitBean.pcImg,
                subGitBean.pcImg,
                "",
                "",
                subGitBean.voucherCount,
                subGitBean.status,
                0,
                subGitBean.cloudGame,
                subGitBean.gameDiscountRatio,
                subGitBean.gameNamePrefix,
                subGitBean.gameNameSuffix,
                "",
                subGitBean.downloadUrl,
                subGitBean.gameScreens,
                subGitBean.h5url,
                subGitBean.h5Game,
                subGitBean.gameOs,
                subGitBean.miniGame,
                subGitBean.miniGameAppid,
                "",
                0,
                "",
                subGitBean.packageName,
                subGitBean.md5code,
                subGitBean.reserve,
                subGitBean.reserveStatus,
                openServerTimeStr = subGitBean.openServerTimeStr
            )

            // The bean is built anew on every bind, so changes the holder makes to it are not kept
            // in dataList.
            holder.bindItem(activity, position, discoverGameBean, discoverTypeBean, listener)
            // Applies pending data-binding updates now, so the row shows this position's data
            // before it is laid out rather than on a later frame.
            holder.binding.executePendingBindings()
        } else if (data is DiscoverGameBean) {
            // This record is already a DiscoverGameBean, so the stored object itself is bound and
            // changes to it stay in dataList.
            holder.bindItem(activity, position, data, discoverTypeBean, listener)
            holder.binding.executePendingBindings()
        } else if (data is SubVoucher648GameBean) {
            val subGitBean = data
            val tagNames = if (subGitBean.tagList.size > 0) subGitBean.tagList[0] as String else ""
            // Copying the tags into a new list keeps the built bean from sharing the source's list
            // object.
            val gameOfficialBean = arrayListOf<GameTagListBean>()
            gameOfficialBean.addAll(subGitBean.gameTagList)
            // Same positional layout as the gift branch, but score fills the score slot and empty
            // strings stand in for the image, voucher and discount values.
            val discoverGameBean = DiscoverGameBean(
                gameOfficialBean,
                subGitBean.gameId,
                subGitBean.gameName,
                subGitBean.gameIcon,
                subGitBean.score,
                tagNames,
                "",
                "",
                "",
                "",
                "",
                subGitBean.tagList,
                subGitBean.playersNum,
                "",
                "",
                "",
                subGitBean.gameIcon,
                "",
                "",
                "",
                "",
                "",
                subGitBean.status,
                0,
                subGitBean.cloudGame,
                "",
                subGitBean.gameNamePrefix,
                subGitBean.gameNameSuffix,
                "",
                subGitBean.downloadUrl,
                subGitBean.gameScreens,
                subGitBean.h5url,
                subGitBean.h5Game,
                subGitBean.gameOs,
                subGitBean.miniGame,
                subGitBean.miniGameAppid,
                "",
                0,
                "",
                subGitBean.packageName,
                subGitBean.md5code,
                subGitBean.reserve,
                subGitBean.reserveStatus,
                openServerTimeStr = subGitBean.openServerTimeStr
            )
            holder.bindItem(activity, position, discoverGameBean, discoverTypeBean, listener)
            holder.binding.executePendingBindings()
        } else if (data is NewGameDetailBean) {
            val subGitBean = data
            val tagNames = if (subGitBean.tagList.size > 0) subGitBean.tagList[0] as String else ""
            val gameOfficialBeans = arrayListOf<GameTagListBean>()
            // Each tag is rebuilt as a GameTagListBean from its name, type, icon, backgroundColor
            // and wordColor.
            for (i in 0 until subGitBean.gameTagList.size) {
                gameOfficialBeans.add(
                    GameTagListBean(
                        subGitBean.gameTagList[i].name,
                        subGitBean.gameTagList[i].type,
                        subGitBean.gameTagList[i].icon,
                        subGitBean.gameTagList[i].backgroundColor,
                        subGitBean.gameTagList[i].wordColor
                    )
                )
            }

            // playerTotal fills the player-count slot that the other branches fill from
            // playersNum.
            val discoverGameBean = DiscoverGameBean(
                gameOfficialBeans,
                subGitBean.gameId,
                subGitBean.gameName,
                subGitBean.gameIcon,
                subGitBean.gameScore,
                tagNames,
                "",
                "",
                "",
                "",
                "",
                subGitBean.tagList,
                subGitBean.playerTotal,
                "",
                "",
                "",
                subGitBean.gameIcon,
                "",
                "",
                "",
                "",
                "",
                subGitBean.status,
                0,
                subGitBean.cloudGame,
                "",
                subGitBean.gameNamePrefix,
                subGitBean.gameNameSuffix,
                "",
                subGitBean.downloadUrl,
                subGitBean.gameScreens,
                subGitBean.h5url,
                subGitBean.h5Game,
                subGitBean.gameOs,
                subGitBean.miniGame,
                subGitBean.miniGameAppid,
                "",
                0,
                "",
                subGitBean.packageName,
                subGitBean.md5code,
                subGitBean.reserve,
                subGitBean.reserveStatus,
                openServerTimeStr = subGitBean.openServerTimeStr
            )
            holder.bindItem(activity, position, discoverGameBean, discoverTypeBean, listener)
            holder.binding.executePendingBindings()
        } else if (data is CategoryGameBean) {
            val gameTagListGs = arrayListOf<GameTagListBean>()
            gameTagListGs.addAll(data.gameTagList)
            val arr: ArrayList<String> = arrayListOf()
            // A null tagList becomes an empty list, so arr is never null.
            arr.addAll(data.tagList ?: arrayListOf())
            // gameOs arrives as a string here but the bean takes an Int: "2" gives 2, null gives
            // 0, and text that does not parse, such as "", leaves the default 0 because the
            // exception is caught and ignored.
            var gameOsInt = 0
            try {
                gameOsInt = if (data.gameOs != null) {
                    Integer.parseInt(data.gameOs)
                } else 0
            } catch (exception: Exception) {
            }

            // score and playersNum are turned into strings for the bean, and serviceTime fills two
            // slots. This branch also fills the trailing time arguments positionally, ending with
            // startServiceTime and firstServiceTime.
            val discoverGameBean = DiscoverGameBean(
                gameTagListGs,
                data.gameId,
                data.gameName,
                data.iconUrl,
                data.score.toString(),
                data.gameTag,
                "",
                data.serviceTime,
                "",
                "",
                "",
                arr,
                data.playersNum.toString(),
                "",
                "",
                "",
                data.iconUrl,
                "",
                "",
                "",
                "",
                "",
                data.status,
                0,
                data.cloudGame,
                "",
                data.gameNamePrefix,
                data.gameNameSuffix,
                "",
                data.downloadUrl,
                data.gameScreens,
                data.h5url,
                data.h5Game,
                gameOsInt,
                data.miniGame,
                data.miniGameAppid,
                "",
                0,
                "",
                data.packageName,
                data.md5code,
                data.reserve,
                data.reserveStatus,
                "",
                data.serviceTime,
                0,
                data.startServiceTime,
                data.firstServiceTime
            )
            holder.bindItem(activity, position, discoverGameBean, discoverTypeBean, listener)
            holder.binding.executePendingBindings()
        }
    }


}
