/*
 * Binds rows of joined groups through MVVMBaseQuickAdapter. Each item is set on the row's binding,
 * and tapping the row opens that group's circle and then records a click event.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity

class PersonalFilesGroupAdapter(data: ArrayList<JoinGroupObj>) : MVVMBaseQuickAdapter<JoinGroupObj, MVVMBaseViewHolder<ItemPersonalFilesGroupBinding>>(data) {

    override fun bindItem(
        holder: MVVMBaseViewHolder<ItemPersonalFilesGroupBinding>,
        item: JoinGroupObj
    ) {
        holder.mBinding.item = item
        holder.mBinding.nameText.paint.isFakeBoldText = true
        // Applies the bound item immediately instead of waiting for the next frame.
        holder.mBinding.executePendingBindings()
        // The listener captures item, so each row opens the group it was last bound to. The
        // context here comes from the adapter's mBinding, not the holder's.
        holder.mBinding.root.setOnClickListener {
            NimEnterHelper.openGamersCircle(
                mBinding.root.context,
                JumpEnterBean.createForTid(item.tid, 0, 0, NimEnterSourceType.PERSONAL_HOME_MY_CIRCLE)
            )
            GGSMD.trackCircleClick("${item.roomId}", item.roomName, selfString)
        }
    }

    /**
     * Read on each click. It falls back to an empty string when the context is not a
     * PersonalCenterActivity.
     */
    private val selfString: String
        get() = (mBinding.root.context as? PersonalCenterActivity)?.selfString() ?: ""

    override fun inflateBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalFilesGroupBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

}
