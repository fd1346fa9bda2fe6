/*
 * Shows a list of MoreDialogType options in a bottom sheet that opens fully expanded, with a
 * transparent sheet container. Each tapped option is passed, together with the dialog itself, to
 * the caller's listener.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.DialogCommunityMoreLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityMoreAdapter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Constructor arguments are not saved in arguments: a fragment the system recreates is built
 * through the no-argument constructor, so it comes back with no options and no listener.
 */
class CommunityMoreDialog(
    private val datas: List<MoreDialogType> = emptyList(),
    private val isClickClose: Boolean = false,
    private val clickListener: ((BottomSheetDialogFragment, type: MoreDialogType) -> Unit)? = null
) : BottomSheetDialogFragment() {
    private lateinit var dataBinding: DialogCommunityMoreLayoutBinding

    private lateinit var mAdapter: CommunityMoreAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; the dialog attaches the root when it sets it as its content.
        dataBinding = DialogCommunityMoreLayoutBinding.inflate(layoutInflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustBottomSheet(view)
        mAdapter = CommunityMoreAdapter(datas)
        with(dataBinding.recyclerView) {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The listener runs before any dismissal. When isClickClose is set, the sheet closes after
        // each tap unless the fragment is detached; otherwise the caller can dismiss it through
        // the passed dialog reference.
        mAdapter.setItemClickListener { type ->
            clickListener?.invoke(this, type)
            if (isClickClose && !this@CommunityMoreDialog.isDetached) {
                dismiss()
            }
        }
    }

    private fun adjustBottomSheet(view: View) {
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.transparent))
        // Expanded from the start, and skipCollapsed makes hiding go straight from expanded
        // without stopping in the collapsed state.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
