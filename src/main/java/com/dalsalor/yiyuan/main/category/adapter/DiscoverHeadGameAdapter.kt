/*
 * Shows up to nine game cards from a mixed list by converting each supported bean type into a
 * DiscoverGameBean, so one DiscoverHeadGameViewHolder layout can render all of them.
 * onBindViewHolder checks the item's runtime class and builds the DiscoverGameBean positionally
 * from that bean's fields. Slots the source lacks are filled with empty strings or zero, and the
 * result is bound together with the shared DiscoverTypeBean. getItemCount caps the count at nine,
 * and onCreateViewHolder always inflates the same layout, so there is a single view type.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.SubGift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.SubVoucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverHeadGameViewHolder

/**
 * 发现页头部游戏列表，最多显示9个
 */
class DiscoverHeadGameAdapter(private val dataList: ArrayList<Any>,
                              private val typeBean: DiscoverTypeBean
): RecyclerView.Adapter<DiscoverHeadGameViewHolder>() {

    override fun onBindViewHolder(
        holder: DiscoverHeadGameViewHolder,
        position: Int
    ) {
        val obj = dataList[position]
        // The list is typed Any; an item whose class matches none of the branches is not bound.
        when(obj){
            is SubGift648GameBean -> { // 648礼包游戏
                holder.bind(obj.run {
                    // The first tag fills the single-label slot, or it is empty when tagList is
                    // empty. gameIcon fills a second image slot and pcImg fills two slots.
                    // voucherCount and gameDiscountRatio are carried over only in this branch.
                    DiscoverGameBean(gameTagList,gameId,gameName,gameIcon,gameScoreStr,if (tagList.size > 0) tagList[0] else "","","","","","",tagList,playersNum,"","",
                        "",gameIcon,pcImg,pcImg,"","",voucherCount,status,0,cloudGame,gameDiscountRatio,gameNamePrefix,gameNameSuffix,"",
                        downloadUrl,gameScreens,h5url,h5Game,gameOs,miniGame,miniGameAppid,"",0,"",packageName,md5code,reserve,reserveStatus)
                }, typeBean)
                holder.binding.executePendingBindings()
            }
            is DiscoverGameBean -> { // 精选Bean对象
                holder.bind(obj, typeBean)
                holder.binding.executePendingBindings()
            }
            is SubVoucher648GameBean -> { // 648代金券游戏
                holder.bind(obj.run {
                    // gameTagList is copied into a new ArrayList and score is passed through
                    // unchanged. There is no pc image, voucher count or discount ratio here, so
                    // those slots get empty strings.
                    DiscoverGameBean(ArrayList(gameTagList),gameId,gameName,gameIcon,score,if (tagList.size > 0) tagList[0] else "","","","","","",tagList,playersNum,"","",
                        "",gameIcon,"","","","","",status,0,cloudGame,"",gameNamePrefix,gameNameSuffix,"",downloadUrl,gameScreens,
                        h5url,h5Game,gameOs,miniGame,miniGameAppid,"",0,"",packageName,md5code,reserve,reserveStatus)
                }, typeBean)
                holder.binding.executePendingBindings()
            }
            is GameTopicBean.DataBeanX.ContentListBean.DataBean -> { // 游戏专区
                holder.bind(obj.run {
                    // score and playersNum are turned into strings with toString, and miniGame is
                    // narrowed with toInt. tagList is copied, and gameDownUrl fills the
                    // download-url slot.
                    DiscoverGameBean(ArrayList(gameTagList),gameId,gameName,gameIcon,score.toString(),if (tagList.size > 0) tagList[0] else "",
                        "","","","","",ArrayList(tagList),playersNum.toString(),
                        "","","",gameIcon,"","","","","",status,0,cloudGame,"",gameNamePrefix,
                        gameNameSuffix,"",gameDownUrl,gameScreens,h5url,
                        h5Game,gameOs,miniGame.toInt(),miniGameAppid,"",0,"",packageName,md5code,reserve,reserveStatus)
                }, typeBean)
                holder.binding.executePendingBindings()
            }

            is CategoryGameBean -> { // 分类列表
                holder.bind(obj.run {
                    // Both lists are copied into fresh ArrayLists; a null tagList becomes an empty
                    // list rather than failing.
                    val tags = arrayListOf<GameTagListBean>().apply {
                        addAll(gameTagList)
                    }
                    val labels = arrayListOf<String>().apply {
                        addAll(tagList?: arrayListOf())
                    }
                    var os = 0
                    // A null gameOs also yields 0 through the elvis operator.
                    try {
                        os = gameOs?.toInt()?:0
                    }catch (e: Exception){
                        // gameOs 不是数字时保持 0
                    }
                    // Only this branch passes the trailing service-time arguments: serviceTime,
                    // then 0L, then startServiceTime and firstServiceTime. The category bean
                    // supplies iconUrl for both image slots and gameTag as the label.
                    DiscoverGameBean(tags,gameId,gameName,iconUrl,
                        score.toString(),gameTag,"","","","","",
                        labels,playersNum.toString(),"","",
                        "",iconUrl,"","","","","",status,0,
                        cloudGame,"",gameNamePrefix,gameNameSuffix,"",downloadUrl,gameScreens,h5url,h5Game,os,
                        miniGame,miniGameAppid,"",0,"",packageName,md5code,reserve,reserveStatus,"",serviceTime,0L,startServiceTime,
                        firstServiceTime)
                }, typeBean)
                holder.binding.executePendingBindings()
            }
        }

    }

    override fun getItemCount(): Int {
        // Caps the count at nine: 12 items show 9, and 5 items show 5.
        return if (dataList.size <= 9) dataList.size else 9
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverHeadGameViewHolder {
        return DiscoverHeadGameViewHolder(LayoutDiscoverHeadGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
