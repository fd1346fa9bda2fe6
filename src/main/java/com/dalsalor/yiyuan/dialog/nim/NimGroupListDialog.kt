/*
 * Dialog that lists the entries in groupLit through the inner GroupAdapter. Callers fill groupLit
 * before the dialog is first shown, because onCreate builds the adapter on that same list. With
 * more than five entries the list gets a fixed height, and each row's muted flag depends on
 * whether the row is last.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.NimDialogGroupListBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class NimGroupListDialog(context: Context): Dialog(context) {

    /**
     * The adapter keeps this list instance, so assigning a new list after onCreate does not change
     * the rows shown.
     */
    var groupLit: ArrayList<EnterChartBean.DataList> = ArrayList()
    private val mBinding: NimDialogGroupListBinding by lazy {
        NimDialogGroupListBinding.inflate(layoutInflater)
    }

    private lateinit var nimGroupAdapter: GroupAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nimGroupAdapter = GroupAdapter(groupLit)
        nimGroupAdapter.setOnItemClickListener { adapter, view, position ->
            this@NimGroupListDialog.dismiss()
            val item = groupLit[position]
            throw NullPointerException()
        }
        // with(BaseExpandFun) brings setViewHeight into scope. Up to five rows keep the layout's
        // height, while six or more get a fixed 250dp box that the RecyclerView scrolls.
        if(groupLit.size > 5) with(BaseExpandFun) {
            mBinding.recyclerView.setViewHeight(DimensionUtils.intDpToPxWithContext(250, context))
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = nimGroupAdapter

        setContentView(mBinding.root)
    }

    inner class GroupAdapter(val items: ArrayList<EnterChartBean.DataList>): MVVMBaseQuickAdapter<EnterChartBean.DataList, MVVMBaseViewHolder<NimItemGroupBinding>>(items){
        override fun bindItem(holder: MVVMBaseViewHolder<NimItemGroupBinding>, item: EnterChartBean.DataList) {
            holder.binding.apply {
                groupName = item.realRoomName
                // muted is true for every row except the last. For example, with three items rows
                // 0 and 1 are muted and row 2 is not.
                muted = holder.layoutPosition != items.size -1
            }
        }

        override fun inflateBinding(parent: ViewGroup): ViewBinding {
            // context here is the dialog's context, reached because the adapter is an inner class.
            return NimItemGroupBinding.inflate(LayoutInflater.from(context), parent,false)
        }
    }


}
