/*
 * Shows a bottom-anchored dialog that uses a window animation and lists the given gift welfare
 * entries in a vertical RecyclerView. When the dialog is created, the caller's list and listener
 * are handed straight to GameGiftWelfareAdapter.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.databinding.DialogGameGiftWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.game.adapter.GameGiftWelfareAdapter
import com.norteria.kapaiougdt00.R
import listener.GiftWelfareListener

/**
 * 礼包福利
 */
class GiftWelfareDialog(context: Context, val dataList: ArrayList<GiftWelfareBean>, var listener: GiftWelfareListener)
    : BaseFullScreenDialog<DialogGameGiftWelfareBinding>(context, R.style.no_animation_customDialog) {

    /**
     * Stays null until setupRecyclerView runs from onCreate; it is kept as a field so the adapter
     * can still be reached after creation.
     */
    var adapter: GameGiftWelfareAdapter? = null

    override fun createBinding(): DialogGameGiftWelfareBinding {
        return DialogGameGiftWelfareBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun useWindowAnimation() = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = GameGiftWelfareAdapter(dataList, listener)
        binding.chatRecordsLive.apply {
            layoutManager = LinearLayoutManager(context)
            // The dialog label is needed because inside apply a bare adapter means the
            // RecyclerView's own property, which would make this line assign that property to
            // itself.
            adapter = this@GiftWelfareDialog.adapter
        }
        adapter?.notifyDataSetChanged()
    }

}
