/*
 * Shows a list of roles anchored to the bottom of the screen and hands the tapped role to
 * selectCallBack. onCreate sets the title and builds the list. Tapping a row marks that role as
 * the only selected one in roleList, refreshes the adapter, closes the dialog and then invokes the
 * callback. The list height depends on how many roles there are, and an empty-state view with a
 * message is attached to the adapter.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare.adapter.RoleSelectAdapter
import com.dalsalor.yiyuan.utils.DimensionUtils

/**
 * description:选择角色弹框
 */
class SelectRoleDialog(
    context: Context,
    private var roleList: ArrayList<RoleBean>,
    private var selectCallBack: (RoleBean) -> Unit
) : BaseFullScreenDialog<DialogSelectRoleBinding>(context) {
    
    lateinit var roleSelectAdapter: RoleSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = "请选择角色"
        setupRecyclerView()
    }

    override fun useWindowAnimation(): Boolean {
        return true
    }

    fun setupRecyclerView() {
        roleSelectAdapter = RoleSelectAdapter(roleList).also {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = it
            // The click clears select on every other role, so exactly one RoleBean ends up
            // selected, and the callback receives that updated bean.
            it.setOnItemClickListener { _, _, position ->
                roleList.forEachIndexed { index, bean ->
                    bean.select = position == index
                }
                roleSelectAdapter.notifyDataSetChanged()
                dismiss()
                selectCallBack.invoke(roleList[position])
            }
        }
        // More than 7 roles sets the height to 470dp, and fewer than 4 sets it to 240dp. Counts
        // from 4 to 7 keep the layout's own height.
        if (roleList.size > 7) {
           // RecyclerView的高度
            setRecyclerHeight(470)
        }else if (roleList.size < 4){
            // RecyclerView的高度
            setRecyclerHeight(240)
        }
        showEmptyView()
    }

    /**
     * The height is given in dp and converted to pixels for this dialog's context.
     */
    fun setRecyclerHeight(height:Int){
        binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
            this.height = DimensionUtils.intDpToPxWithContext(height,context)
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun showEmptyView() {
        roleSelectAdapter.setEmptyView(EmptyView(context).apply {
            setMessage("暂无数据")
            setContentHorMargin(DimensionUtils.dpToPx(context, 42))
            setContentGravity(Gravity.CENTER_HORIZONTAL)
        })
    }

    override fun createBinding(): DialogSelectRoleBinding {
        return DialogSelectRoleBinding.inflate(layoutInflater)
    }
}
