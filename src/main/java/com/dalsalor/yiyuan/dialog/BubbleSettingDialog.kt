/*
 * A bottom-anchored dialog that cannot be cancelled shows UserBubbleBean items in a grid and
 * passes the tapped item to callBack through BubbleSettingAdapter. onCreate sizes the list by item
 * count, builds the adapter and then reports a page view with that count. mAdapter is lateinit and
 * is assigned only in initAdapter, so setBubbleList and showEmptyView need onCreate to have run
 * first.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.databinding.DialogSetBubbleBinding
import com.dalsalor.yiyuan.main.user.adapter.BubbleSettingAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.norteria.kapaiougdt00.R

class BubbleSettingDialog(
    context: Context,
    private var dataList: ArrayList<UserBubbleBean>,
    var callBack: (UserBubbleBean) -> Unit
): BaseFullScreenDialog<DialogSetBubbleBinding>(context){



    private fun showEmptyView(){
        val emptyView = EmptyView(context).apply {
            setMessage(BTApp.getInstances().getString(R.string.string_empty_bubble_tip))
            setContentHorMargin(DimensionUtils.dpToPx(context, 42))
            setContentGravity(Gravity.CENTER_HORIZONTAL)
        }
        mAdapter.setEmptyView(emptyView)
    }
    private fun setContainerHeight(px:Int){
        val containerLayoutParams = getBinding().rvBubble.layoutParams
        containerLayoutParams.height = px
        getBinding().rvBubble.layoutParams = containerLayoutParams
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // More than six items get a fixed 454dp list height, and an empty list gets 258dp. One to
        // six items keep the height set in the layout.
        if(dataList.size > 6){
            setContainerHeight(DimensionUtils.dpToPx(context, 454))
        }else if(dataList.size == 0){
            setContainerHeight(DimensionUtils.dpToPx(context, 258))
        }
        initAdapter()
        AnalyticsEvents.reportChatBubblePageview(dataList.size)
    }



    /**
     * This swaps only the adapter items. The column count and height were fixed from the
     * constructor list in onCreate.
     */
    fun setBubbleList(dataList:ArrayList<UserBubbleBean>){
        mAdapter.setList(dataList)
    }

    /**
     * Zero or one item gives one column, two gives two, and anything larger gives three. For
     * example, five items make two rows of three columns.
     */
    private fun getColumnCount(size:Int):Int{

        return when(size) {
            1 -> 1
            2 -> 2
            0 -> 1
            else -> 3
        }
    }

    private lateinit var mAdapter: com.dalsalor.yiyuan.main.user.adapter.BubbleSettingAdapter

    private fun initAdapter(){
        mAdapter = BubbleSettingAdapter(dataList, callBack)
        with(getBinding()){
             rvBubble.apply {
                 setAdapter(mAdapter)
                 val gridLayoutManager = GridLayoutManager(context, getColumnCount(dataList.size))

                 layoutManager = gridLayoutManager
             }
            ViewExt.setClickListener(ivClose, {
                dismiss()
            }, 7)
        }

        // This must come after mAdapter is assigned above, or the lateinit access throws.
        showEmptyView()

    }


    override fun createBinding(): DialogSetBubbleBinding {
        return DialogSetBubbleBinding.inflate(layoutInflater)
    }
}
