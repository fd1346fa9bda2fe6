/*
 * Bottom-anchored full-screen dialog that shows two comment actions, edit and delete, in a
 * horizontal list, plus a cancel text that only dismisses it. The menu items and the caller's
 * listener both go to CommentManagerAdapter, so item taps reach the listener through the adapter,
 * not through this dialog.
 */
package com.dalsalor.yiyuan.dialog.game

import android.os.Bundle
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.CommentManagerBean
import com.dalsalor.yiyuan.databinding.LayoutCommentManagerBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.CommentManagerAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

import listener.CommentManagerListener

class CommentManagerDialog(private val activity: AppCompatActivity, var listener: CommentManagerListener) : BaseFullScreenDialog<LayoutCommentManagerBinding>(activity) {
    /**
     * A single decoration instance is created with the dialog and added to the list in onCreate.
     */
    private val itemDecoration = CommonShareDecoration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding.commentList) {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
            adapter = CommentManagerAdapter(createMenuItems(), listener)
        }

        binding.cancelText.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)
            dismiss()
        }
    }

    /**
     * Ids 0 and 1 pair the edit and delete icons with labels from string resources, which are
     * resolved through the dialog's context.
     */
    fun createMenuItems(): ArrayList<CommentManagerBean> {
        return arrayListOf<CommentManagerBean>().apply {
            add(CommentManagerBean(0, R.drawable.manager_edit_icon, context.getString(R.string.edit_tv_desc)))
            add(CommentManagerBean(1, R.drawable.manager_del_icon, context.getString(R.string.string_delete)))
        }
    }

    /**
     * Anchors the dialog to the bottom edge of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(): LayoutCommentManagerBinding {
        return LayoutCommentManagerBinding.inflate(layoutInflater)
    }
}
