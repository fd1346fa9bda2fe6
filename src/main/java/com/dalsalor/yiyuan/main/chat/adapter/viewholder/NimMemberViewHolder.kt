/*
 * Binds one group-member row. When role is 2, tapping picks the member and returns it to the
 * calling activity. For any other role, tapping logs an analytics event and passes the member to
 * callback. The row layout depends on roleType, with a special case for the "全体成员" owner entry.
 * The official badge and user tags are shown when present. Each branch sets every view it touches,
 * because recycled holders keep the previous row's state.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter
import com.dalsalor.yiyuan.main.chat.helper.UserTagHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.norteria.webgame.R

import app.util3.MessageUtil

class NimMemberViewHolder(var binding: NimItemGroupMemberBinding, var callback:((MemberInfo) -> Unit)? = null) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * selectable is passed to the binding's owner variable, and showDivider controls only the
     * bottom divider. activity is needed both for returning a picked member and for loading the
     * badge image.
     */
    fun bind(bean: MemberInfo, role: Int, activity: Activity?, showDivider: Boolean, selectable: Boolean) {
        binding.setOwner(selectable)
        binding.memberInfo = bean
        if (role == 2) {
            binding.setMemberItem(object: NimMemberListAdapter.OnMemberClickListener {
                override fun onMemberClick(info: MemberInfo?) {
                    // The all-members entry can be picked only while aitAllCount is positive. At
                    // zero or below, a daily-limit toast is shown and the activity stays open.
                    if (info != null && info.letter == "全体成员") {
                        if (info.aitAllCount <= 0) {
                            MessageUtil.showMessageWithContext(binding.root.context, binding.root.context.getString(com.norteria.kapaiougdt00.R.string.ait_limit_today))
                            return
                        }
                    }
                    val intent = Intent(activity, GamersCircleActivity::class.java)
                    intent.putExtra("userInfo", info)
                    // The member travels back as the "userInfo" extra with result code 10001, and
                    // finish() closes the picker. Nothing happens if activity is null.
                    activity?.setResult(10001, intent)
                    activity?.finish()
                }

            })
        } else {
            binding.setMemberItem(object: NimMemberListAdapter.OnMemberClickListener {
                override fun onMemberClick(info: MemberInfo?) {
                    // The event is logged on every tap, even when info is null and the callback is
                    // skipped.
                    AnalyticsEvents.imGroupMemberUserClick(NimManager.getInstance().getRoomId(), NimManager.getInstance().getRoomName())
                    if (info != null) {
                        callback?.invoke(info)
                    }
                }

            })
        }
        when (bean.roleType) {
            TeamMemberType.Owner -> {
                // The all-members pseudo-entry has no avatar and no role tag. Instead it shows how
                // many @-all uses remain.
                if (bean.letter == "全体成员") {
                    binding.apply {
                        ivHead.visibility = View.GONE
                        setStartMargin(17)
                        tvRoleName.visibility = View.GONE
                        tvAitTimes.visibility = View.VISIBLE
                    }
                    // The count is wrapped in a font tag coloured with appColor, so only the
                    // number is highlighted.
                    binding.tvAitTimes.text =
                        Html.fromHtml("剩余<font color='${ResExpFun.getColorById(R.color.appColor)}'>${bean.aitAllCount}</font>次")
                } else {
                    binding.apply {
                        ivHead.visibility = View.VISIBLE
                        tvAitTimes.visibility = View.GONE
                        tvRoleName.visibility = View.VISIBLE
                    }
                    // An ordinary owner gets the fixed "圈主" tag on a gradient background.
                    binding.tvRoleName.text = "圈主"
                    binding.tvRoleName.background = ContextCompat.getDrawable(
                        BTApp.getContext(),
                        com.norteria.kapaiougdt00.R.drawable.shape_gradient_ff6b6b_to_ffb736
                    )
                }
            }
            TeamMemberType.Manager -> {
                setStartMargin(8)
                binding.apply {
                    ivHead.visibility = View.VISIBLE
                    tvAitTimes.visibility = View.GONE
                    // A manager's tag is visible only when managerType has a non-empty desc. When
                    // managerType is null, the background is cleared to null.
                    tvRoleName.isVisible = !bean.memberExtension?.managerType?.desc.isNullOrEmpty()
                }
                binding.tvRoleName.text = bean.memberExtension?.managerType?.desc ?: ""
                binding.tvRoleName.background = bean.memberExtension?.managerType?.let {
                    ContextCompat.getDrawable(BTApp.getContext(), it.bgRes)
                }
            }
            else -> {
                setStartMargin(8)
                binding.tvAitTimes.visibility = View.GONE
                binding.ivHead.visibility = View.VISIBLE
                binding.tvRoleName.visibility = View.GONE
            }
        }
        if (showDivider) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        // The badge view is shown whenever officialImg is non-empty, but the image loads only if
        // activity is non-null.
        if (!StringUtils.isEmpty(bean.officialImg)) {
            binding.badgeImage.visibility = View.VISIBLE
            activity?.let {
                Glide.with(it).load(bean.officialImg).into(binding.badgeImage)
            }
        } else {
            binding.badgeImage.visibility = View.GONE
        }

        // 用户标签
        bean.nimUser?.let {
            // Tags are parsed from the NIM user's extension map. When nimUser is null, olLabelTag
            // is left as it was.
            UserTagHelper.setTitles(
                binding.olLabelTag,
                it.account,
                UserTagHelper.parseTitleList(it.extensionMap),
                2
            )
        }
    }

    private fun setStartMargin(start: Int) {
        // The margin changes only when timeText sits in a ConstraintLayout. Reassigning
        // layoutParams makes the new dp-converted margin take effect.
        if (binding.timeText.layoutParams is ConstraintLayout.LayoutParams) {
            val params = binding.timeText.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = DimensionExt.dpToPx(start)
            binding.timeText.layoutParams = params
        }
    }

}
