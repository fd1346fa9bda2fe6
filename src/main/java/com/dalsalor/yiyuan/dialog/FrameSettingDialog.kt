/*
 * Shows a bottom-anchored dialog with a grid of user frames, and passes frame selections to a
 * FrameSelectListener through FrameSettingAdapter. In onCreate the binding is inflated and the
 * window is stretched to full width. The list height is then capped for long lists, and setupViews
 * builds the adapter, the grid, the empty view and the close button. refreshList works only after
 * onCreate has created the adapter; before that it does nothing. A page-view analytics event
 * reports how many frames were offered.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.DialogSetFrameBinding
import com.dalsalor.yiyuan.main.user.adapter.FrameSettingAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.norteria.kapaiougdt00.R

class FrameSettingDialog(context: Context, var dataList: ArrayList<UserFrameBean>, var listener: FrameSelectListener?)
    : Dialog(context, R.style.customDialog_1) {

    /**
     * Stays null until setupViews runs, so every use goes through a safe call.
     */
    var adapter : FrameSettingAdapter? = null
    lateinit var binding: DialogSetFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSetFrameBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        // Only lists of more than three frames get a fixed height; three or fewer keep the height
        // set in the layout.
        val needSetHeight = dataList.size > 3
        setListHeight(needSetHeight)
        setCanceledOnTouchOutside(false)
        setupViews()
        AnalyticsEvents.reportPersonalFramePageView(dataList.size)
    }

    fun setListHeight(needSetHeight : Boolean){
        if(!needSetHeight){
            return
        }
        val listHeight = DimensionUtils.dpToPx(context, 482)
        // The params are assigned back to the view so that the new 482dp height takes effect,
        // rather than only changing the object.
        binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
            this.height = listHeight
        }
    }

    fun setupViews() {
        adapter = FrameSettingAdapter(dataList, this.listener)
        binding.recyclerView.layoutManager = GridLayoutManager(context, getSpanCount(dataList))
        binding.recyclerView.adapter = adapter
        // This must come after the adapter is created, because showEmptyView calls setEmptyView
        // through adapter?.
        showEmptyView()
        ViewExt.setClickListener(binding.ivClose, {
            this.dismiss()
        }, 7)
    }

    fun showEmptyView() {
        val emptyView = EmptyView(context)
        emptyView.setMessage(BTApp.getInstances().getString(R.string.string_empty_frame_tip))
        adapter?.setEmptyView(emptyView)
    }

    /**
     * Chooses the column count from the item count. For example, 0 or 1 frames give 1 column, 2
     * give 2, and 5 give 3.
     */
    fun getSpanCount(frameList: ArrayList<UserFrameBean>): Int {
        return when (frameList.size){
            0,1 -> 1
            2 -> 2
            else -> 3
        }
    }

    interface FrameSelectListener{
        fun onFrameSelected(frame: UserFrameBean)
    }

    /**
     * Only the adapter's data is replaced; the column count and list height chosen in onCreate
     * stay as they were.
     */
    fun refreshList(list: ArrayList<UserFrameBean>){
        adapter?.setList(list)
    }

}
