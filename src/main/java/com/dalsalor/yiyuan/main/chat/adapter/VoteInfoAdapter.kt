/*
 * Renders a vote's options as rows, each with its description, a progress drawable and, once the
 * vote has ended, its percentage. The vote's status, each option's status, imMine and enterType
 * together decide the colors and drawables in bindItem. The row count stays capped by itemCap
 * until updateMaxItemCount shows every option. Rows become selectable only through setupItemClick,
 * which toggles each option's selected flag that getSelectedIds and getSelectedDescriptions then
 * read.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R

class VoteInfoAdapter(
    private var voteInfo: VoteInfoBean,
    private var dataList: ArrayList<VoteOptions>,
    private var imMine: Boolean = false,
    private var enterType: Int,
    private val itemClick: ((VoteOptions) -> Unit)? = null,
) : MVVMBaseQuickAdapter<VoteOptions, MVVMBaseViewHolder<NimItemVoteOptionBinding>>(dataList) {

    /**
     * The cap every adapter starts with; updateMaxItemCount lifts it for its own adapter only.
     */
    companion object {
        var maxItemCount = 4

        val TYPE_NORMAL = 0
        val TYPE_VOTED = 1
    }

    /**
     * Copied once at construction, so a later change to maxItemCount only affects adapters created
     * afterwards.
     */
    private var itemCap = maxItemCount

    fun setTextColors(binding: NimItemVoteOptionBinding, item: VoteOptions) {
        // An option with status 1 gets the app color for both texts. Any other status gets the
        // dark description color and the grey percent color.
        if (item.status == 1) {
            binding.descText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    com.norteria.webgame.R.color.appColor
                )
            )
            binding.percentText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    com.norteria.webgame.R.color.appColor
                )
            )
        } else {
            binding.descText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_FF17171A
                )
            )
            binding.percentText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_FF8A8A99
                )
            )
        }
    }

    fun bindSelectIcon(
        holder: MVVMBaseViewHolder<NimItemVoteOptionBinding>,
        item: VoteOptions
    ) {
        // While the vote is ongoing (status 0) every row gets a plain background. The f2f4f7 shape
        // is used only for TYPE_NORMAL on a message that is not mine; every other case gets white.
        holder.binding.setProgressDrawable(
            if (voteInfo.status == 0) {
                if (TYPE_NORMAL == enterType) {
                    if (imMine) {
                        ResExpFun.getDrawableById(R.drawable.shape_radius_4_white)
                    } else {
                        ResExpFun.getDrawableById(R.drawable.shape_r4_f2f4f7)
                    }
                } else {
                    ResExpFun.getDrawableById(R.drawable.shape_radius_4_white)
                }
            } else {
                // After the vote ends, TYPE_VOTED uses the plain select or default drawable, while
                // any other entry type picks by imMine. For example, a chosen option in someone
                // else's message under TYPE_NORMAL gets select_info_1.
                if (item.status == 1) {
                    if (TYPE_VOTED == enterType) {
                        ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_select_info)
                    } else {
                        if (imMine) {
                            ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_select_info)
                        } else {
                            ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_select_info_1)
                        }
                    }

                } else {
                    if (TYPE_VOTED == enterType) {
                        ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_default_info)
                    } else {
                        if (imMine) {
                            ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_default_info_2)
                        } else {
                            ResExpFun.getDrawableById(R.drawable.progressbar_nim_vote_default_info_1)
                        }
                    }

                }
            }
        )
    }

    /**
     * Caps the visible rows, e.g. 6 options with a cap of 4 shows only the first 4.
     */
    override fun getDefItemCount(): Int {
        return if (dataList.size > itemCap) {
            itemCap
        } else {
            dataList.size
        }
    }

    fun getSelectedDescriptions(): List<String> {
        return dataList.filter { it.selected }.map { it.optionDesc }
    }

    fun getSelectedIds(): List<String> {
        return dataList.filter { it.selected }.map { it.voteOptionId }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMaxItemCount() {
        // Raises the cap to the list size at the time of the call; options added later are still
        // cut off at that number.
        itemCap = dataList.size
        notifyDataSetChanged()
    }

    /**
     * The voteInfo parameter, not the constructor's field, decides whether rows get a listener.
     * For an ended vote no listener is set, so taps do nothing.
     */
    fun setupItemClick(voteInfo : VoteInfoBean, tvCommit : TextView, message: IMMessage? = null) {
        val voteInfoLocal = voteInfo
        val tvCommitLocal = tvCommit
        val messageLocal = message
        if (voteInfo.status == 0) { // 0进行中 1 已结束
            setOnItemClickListener { _, _, position ->
                val isMulti = voteInfoLocal.multipleChoice != 0
                if (!isMulti) {
                    // Single choice: tapping toggles that option and clears all others, so tapping
                    // the chosen option again leaves nothing selected. Every row is redrawn
                    // because any of them may have changed.
                    dataList.forEachIndexed { index, data ->
                        if (index == position) {
                            data.selected = !data.selected
                            itemClick?.invoke(data)
                        } else {
                            data.selected = false
                        }
                    }
                    notifyDataSetChanged()
                } else {
                    // Multiple choice: only the tapped option flips, so only its row is redrawn.
                    dataList[position].selected = !dataList[position].selected
                    itemClick?.invoke(dataList[position])
                    notifyItemChanged(position)
                }
                // The commit button stays enabled while at least one option is selected; it turns
                // off when the last choice is tapped away.
                tvCommitLocal.isEnabled = dataList.filter { it.selected }.isNotEmpty()
                //上报点击
                messageLocal?.also {
                    val votePostBean = ImMessageLinkReporter.createCommunityVote(it)
                    // 1 records that the tap left the option selected, 2 that it left it
                    // unselected.
                    votePostBean.voteSelect = if(dataList[position].selected) 1 else 2
                    GGSMD.reportImVoteOptionClick( votePostBean)
                }
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return NimItemVoteOptionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(
        holder: MVVMBaseViewHolder<NimItemVoteOptionBinding>,
        item: VoteOptions
    ) {
        holder.binding.setVoteOptions(item)
        setTextColors(holder.binding, item)
        bindSelectIcon(holder, item)
        // Percent and progress are shown only once the vote is no longer ongoing. Otherwise both
        // are reset, so a recycled row does not show another option's numbers.
        if (voteInfo.status != 0) {
            holder.binding.percentText.text = item.percent
            holder.binding.progressBar.progress = item.getProcess()
        } else {
            holder.binding.percentText.text = ""
            holder.binding.progressBar.progress = 0
        }
        // Applies the pending data binding now, so the row is complete before it is drawn.
        holder.binding.executePendingBindings()
    }
}
