/*
 * Lays the records given to the fragment out in a vertical grid of four columns.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.card.RecordVosBean
import com.dalsalor.yiyuan.databinding.FMoneyItemBinding
import com.dalsalor.yiyuan.main.user.adapter.UserCardItemAdapter

class UserCardFragment : BTBaseFragment() {
    companion object

    /**
     * Read only in onCreateView, so it must be set before the view is created; a later assignment
     * never reaches the list.
     */
    var records: List<RecordVosBean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FMoneyItemBinding.inflate(inflater, container, false)
        // Copied to a local so the null check smart-casts. While it is null, the RecyclerView gets
        // no layout manager or adapter.
        val records = this.records
        if(records != null){
            binding.recyclerView.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = UserCardItemAdapter(requireActivity(), records)
        }
        return binding.root
    }

}
