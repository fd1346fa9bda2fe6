/*
 * Fills one row per red-envelope claim record with the claimer's avatar, an icon chosen by award
 * type, the nickname, the formatted claim time, the source room and an amount label. Rows are
 * inflated by inflateBinding and filled by bindItem through the MVVMBaseQuickAdapter base. The
 * LoadMoreModule mix-in adds the adapter library's load-more support to the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ItemRedEnvelopeDetailsBinding
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norteria.kapaiougdt00.R
import z3.ImageLoaders.loadImage

class RedEnvelopeDetailsAdapter constructor(
     data: ArrayList<RedEnvelopeResultInfo>
):MVVMBaseQuickAdapter<RedEnvelopeResultInfo,MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding>>(data),
    LoadMoreModule{

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: MVVMBaseViewHolder<ItemRedEnvelopeDetailsBinding>, resultInfo: RedEnvelopeResultInfo) {

        // tvHighest is the row's amount beside the award icon, shown for every claim.
        holder.binding.tvHighest.visibility = View.VISIBLE

        loadImage(holder.binding.ivHead,resultInfo.headImg)

        // awardType 0 gives the score icon and 1 the voucher icon. Any other value, including 2,
        // falls to the coin icon.
        holder.binding.ivIcon.setImageResource(when(resultInfo.awardType){
            0 -> R.drawable.icon_score_red_envelope
            1 ->R.drawable.icon_voucher_red_envelope
            else ->R.drawable.icon_score_red_envelope_coin
        })

        holder.binding.tvName.text = resultInfo.nickname

        holder.binding.tvTime.text = DateUtils.formatTime(resultInfo.createTime)

        // The localized string_from prefix is joined directly to the room name, with no separator
        // added here.
        holder.binding.tvReward.text = ResExpFun.getStringById(R.string.string_from)+resultInfo.roomName

        // For award types 0 and 2, num is shown unchanged. Other types are vouchers. When type is
        // 1, the text is string_full plus arriveMoney, a dash and minusMoney, so arriveMoney 100
        // and minusMoney 10 gives string_full then "100-10". Any other type shows minusMoney
        // followed by the string_yuan_no_limits_voucher suffix.
        holder.binding.tvHighest.text = when(resultInfo.awardType){
            0, 2 ->resultInfo.num

            else -> if (resultInfo.type == 1)BTApp.getInstances().getString(R.string.string_full)+resultInfo.arriveMoney+"-"+resultInfo.minusMoney else resultInfo.minusMoney.toString()+BTApp.getInstances().getString(R.string.string_yuan_no_limits_voucher)

        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun inflateBinding(parent: ViewGroup): ViewBinding {
       return ItemRedEnvelopeDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }
}
