/*
 * Shows each RecommendUserBean as a card with avatar, frame, nickname, a horizontal row of medals,
 * identity titles, fan count, signature and a follow button. Every bind builds a new MedalAdapter
 * for that user's medals and hides the medal row when the list is empty. Taps on the card and on
 * the follow button go to UserActionListener, and the follow label only follows isFocused when the
 * item is bound again.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.dalsalor.yiyuan.bean.RecommendUserBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.databinding.ItemRecommendUserBinding
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils

class RecommendUserAdapter(
    private val items: List<RecommendUserBean>,
    private val listener: UserActionListener
) : RecyclerView.Adapter<RecommendUserAdapter.Holder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        val userMedalDetailList = item.userMedalDetailList
        holder.binding.apply {
            sivIcon.load(item.headImg)
            ivFrame.load(item.frameImg)
            tvTitle.text = item.nickName
            rvMedal.isVisible = userMedalDetailList.isNotEmpty()
            rvMedal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter per bind, given 18dp converted to pixels, so recycled rows never show
            // the previous user's medals.
            rvMedal.adapter = MedalAdapter(userMedalDetailList, DimensionUtils.intDpToPx(18), object : MedalAdapter.OnMedalClickListener {
                override fun onItemClick(mPos: Int, userMedal: UserMedal) {
                    // Medal clicks are ignored in this list
                }
            })
            // toMutableList passes a new list, not the item's own one.
            rvPersonalTitle.setData(item.memberIdentityList.toMutableList())
            tvFansNum.text = "${item.fansCount}粉丝"
            tvSign.text = item.membersDesc.toString()
            // The divider is shown only when membersDesc is neither null nor empty.
            ivSplit.isVisible = item.membersDesc.isNullOrEmpty().not()
            btnFollow.isSelected = item.isFocused
            btnFollow.text = if (item.isFocused) "已关注" else "关注"

            // Both handlers capture the item bound now; a later bind replaces them.
            root.setOnClickListener { listener.onUserClick(item) }
            btnFollow.setOnClickListener { listener.onFollowClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecommendUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The medal row gets a horizontal layout manager when the card is created, and each bind
        // sets a new one.
        binding.rvMedal.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        // Each card gets an 8dp top gap once, at creation.
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = DimensionUtils.intDpToPx(8)
        }
        return Holder(binding)
    }

    class Holder(val binding: ItemRecommendUserBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Lets the host react to a user card tap or a follow tap for the tapped bean.
     */
    interface UserActionListener {
        fun onUserClick(bean: RecommendUserBean)
        fun onFollowClick(bean: RecommendUserBean)
    }
}
