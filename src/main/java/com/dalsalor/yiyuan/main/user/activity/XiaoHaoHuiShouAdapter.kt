/*
 * Shows recycle records in a RecyclerView, one row per item of mList, with the game icon, name,
 * order id, formatted time, nickname and coin amount, and it styles the action button by the
 * record's status. A tap opens a confirmation dialog only while the row's status is 0. The
 * dialog's listener records the user's choice with GGSMD.trackRedeemClick, and on confirm it hands
 * the record to the callback supplied by the owning screen. The adapter reads mList by reference,
 * so the owner must call a notify method after changing that list in place.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter
import com.dalsalor.yiyuan.databinding.XiaohaoJiluBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.XiaoHaoDialog
import com.dalsalor.yiyuan.utils.DateUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R

/**
 * callback is invoked only from RecycleConfirmListener.onOk, never directly by the row click.
 */
class XiaoHaoHuiShouAdapter(val act: Activity,
                            var mList:MutableList<XHHSBean.DataPageBean.ResultBean>,
                            val callback:(bean:XHHSBean.DataPageBean.ResultBean)->Unit)
    :RecyclerView.Adapter<CommonVH<XiaohaoJiluBinding>>(){
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CommonVH<XiaohaoJiluBinding>, position: Int) {
        val bean = mList[position]
        val binding = holder!!.binding!!

        Glide.with(act).load(bean.gameIcon).into(binding.icon)

        binding.gamename.text = bean.gameNamePrefix
        GameSuffixBindingAdapter.bindGameSuffix(binding.tvGameSuffix,bean.gameNameSuffix)
        binding.danhao.text = StringBuilder().append("回收单号：").append(bean.orderId)
        binding.time.text = StringBuilder().append(DateUtils.formatDate(bean.createTime))
        binding.xiaohaoname.text = bean.nickname

        // Both labels use the same recyclePtb value, so the coins credited and the coins needed to
        // redeem always match for a row.
        binding.ptb.text = StringBuilder().append("+").append(bean.recyclePtb).append("平台币")
        binding.shuhuixuyao.text = StringBuilder().append("赎回需").append(bean.recyclePtb).append("平台币")

        // status: 0 = can be redeemed, 1 = redeemed, 2 = expired
        when(bean.status){
            0->{
                binding.go.text = "赎回"
                binding.go.background = ContextCompat.getDrawable(act, R.drawable.btn_commit_rebate_selector)
                binding.go.setTextColor(Color.parseColor("#ffffff"))
            }
            1->{
                binding.go.text = "已赎回"
                binding.go.background = ContextCompat.getDrawable(act,R.drawable.dsfdsgfd)
                binding.go.setTextColor(Color.parseColor("#8A8A8F"))
            }
            2->{
                binding.go.text = "已过期"
                binding.go.background = ContextCompat.getDrawable(act,R.drawable.dsfdsgfd)
                binding.go.setTextColor(Color.parseColor("#8A8A8F"))
            }
        }

        // The listener is replaced on each bind so it captures this row's bean, and the status
        // check runs again at click time against that same bean.
        binding.go.setOnClickListener {
            if(bean.status != 0) return@setOnClickListener
            XiaoHaoDialog(act,
                RecycleConfirmListener(bean, this),
                "确认赎回“" + bean.nickname + "”？").show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<XiaohaoJiluBinding> {
        return CommonVH(XiaohaoJiluBinding.inflate(LayoutInflater.from(act),parent,false))
    }

    /**
     * As a nested rather than inner class, it needs the adapter passed in explicitly to reach
     * callback. Both outcomes are tracked with the same fields and differ only in the "1" or "2"
     * argument.
     */
    class RecycleConfirmListener(
        private val bean: XHHSBean.DataPageBean.ResultBean,
        private val adapter: XiaoHaoHuiShouAdapter
    ) :
        OKDialog.OkDialogListener {
        override fun onOk() {
            GGSMD.trackRedeemClick(bean.gameName,bean.gameId.toString(),bean.nickname,bean.gameUserId,"1",bean.payMoney.toString(),bean.recyclePtb.toString())
            // The callback runs only after the confirm choice has been tracked.
            adapter.callback.invoke(bean)
        }

        override fun onCancel() {
            GGSMD.trackRedeemClick(bean.gameName,bean.gameId.toString(),bean.nickname,bean.gameUserId,"2",bean.payMoney.toString(),bean.recyclePtb.toString())
        }
    }
}
