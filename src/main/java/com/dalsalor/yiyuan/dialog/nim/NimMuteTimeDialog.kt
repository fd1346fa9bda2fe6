/*
 * Lets the user pick one mute duration from the list supplied by NimConfigManager and passes that
 * entry's value to onSelectedTime on save. setupAdapter loads the list, disables save and wires
 * row taps to a single-selection update. setupListeners connects cancel and save, and onCreate
 * runs both before setting the content view.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.DialogNimMuteTimeBinding
import com.dalsalor.yiyuan.main.chat.adapter.MuteTimeAdapter
import com.dalsalor.yiyuan.main.home.view.ItemVerticalSpace
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.kapaiougdt00.R

class NimMuteTimeDialog(private val activity: ComponentActivity, private val onSelectedTime:(time: Long)->Unit) : Dialog(activity, R.style.customDialog_1) {

    private val mBinding: DialogNimMuteTimeBinding by lazy {
        DialogNimMuteTimeBinding.inflate(layoutInflater)
    }

    /**
     * This starts at 0, but save stays disabled until a tap sets it, so entry 0 is never sent
     * without being chosen.
     */
    private var selectedIndex = 0
    private var muteTimes: ArrayList<MuteTimeBean> = arrayListOf()
    private lateinit var mAdapter: MuteTimeAdapter
    private fun setupAdapter(){

        // The list is fetched again every time setupAdapter runs, and the adapter is built on this
        // same instance.
        muteTimes = NimConfigManager.getInstance().clearSelectionAndGetMuteTimes()
        mAdapter = MuteTimeAdapter(muteTimes)


        mBinding.saveButton.isEnabled = false
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            // Only the tapped bean ends up selected. For example, tapping position 2 of four gives
            // false, false, true, false.
            muteTimes.forEachIndexed { index, bean ->
                bean.select = (index == position)
            }
            mBinding.saveButton.isEnabled = true
            // A full refresh is used because both the old and the new selected rows change.
            mAdapter.notifyDataSetChanged()
        }

        mBinding.recyclerView.addItemDecoration(ItemVerticalSpace())

        NimManager.getInstance().apply {
            // Passes the current room id and name from NimManager to GGSMD each time the list is
            // set up.
            GGSMD.trackImForbiddenTimePopupView(getRoomId(), getRoomName())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        setupListeners()
        setContentView(mBinding.root)
    }

    private fun setupListeners() {
        mBinding.cancelButton.setOnClickListener { dismiss() }
        mBinding.saveButton.setOnClickListener {
            // The value is read from the bean at the last tapped position, and the dialog closes
            // after the callback returns.
            onSelectedTime(muteTimes[selectedIndex].value)
            dismiss()
        }
    }
}
