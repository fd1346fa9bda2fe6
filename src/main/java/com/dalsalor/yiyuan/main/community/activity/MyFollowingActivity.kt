/*
 * Lets the user tick members in a paged list of followed users, optionally filtered by search
 * text, and returns the ticked members to the caller. initData copies the three intent extras into
 * MyFollowingVM, observes its paging and empty-state LiveData, and asks for an unfiltered first
 * load. initViewProperty builds the adapter and wires the search box and buttons; paging data that
 * arrives before the adapter is attached is dropped. Tick states are remembered by openid so they
 * return when search reloads the list, and confirming finishes with RESULT_OK.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActMyFollowingBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.MyFollowingMemberAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.MyFollowingVM
import kotlinx.coroutines.launch

class MyFollowingActivity : BaseActivity() {

    private val viewModelDelegate by viewModels<MyFollowingVM>()
    private val bindingDelegate by lazy { ActMyFollowingBinding.inflate(layoutInflater) }

    val viewModel get() = viewModelDelegate
    val binding get() = bindingDelegate


    /**
     * Maps openid to the last tick state and outlives adapter reloads; unticking stores false
     * rather than removing the entry.
     */
    private val checkedStates = mutableMapOf<String, Boolean>()

    companion object {

        const val OBJ_ID = "obj_id"
        const val CIRCLE_ID = "circleId"
        const val COMMUNITY_ID = "communityId"
        const val KEY_RESULT = "key_result"
    }

    override fun initData() {
        viewModel.apply {
            objId = intent.getStringExtra(OBJ_ID)
            circleId = intent.getStringExtra(CIRCLE_ID)
            communityId = intent.getStringExtra(COMMUNITY_ID)

            getPagingData().observe(this@MyFollowingActivity) {
                // If rvMembers has no adapter of this type yet, this emission is skipped.
                val adapter = binding.rvMembers.adapter as? MyFollowingMemberAdapter ?: return@observe
                // submitData is a suspend function, so it runs in lifecycleScope, which is tied to
                // the activity's lifetime.
                lifecycleScope.launch {
                    adapter.submitData(it)
                }
            }

            getEmptyState().observe(this@MyFollowingActivity) {
                binding.vgEmpty.isVisible = it
            }

            // A null query loads the list unfiltered; search clicks pass true here, while text
            // edits pass false.
            getMyFlowingMembersPageData(null, false)
        }
    }

    override fun initViewProperty() {
        val adapter = MyFollowingMemberAdapter { isCheck, bean ->
            // 记录勾选状态
            bean?.openid?.let { checkedStates[it] = isCheck }
            if (isCheck) {
                GGSMD.reportPostUserListSelectedClick(viewModel.communityId, viewModel.objId, viewModel.circleId)
            } else {
                GGSMD.trackUserListDeselectClick(viewModel.communityId, viewModel.objId, viewModel.circleId)
            }
        }
        
        // After every page update, remembered states are written back onto the loaded items. For
        // example, if openid "a" was ticked and a search reloads "a", its item gets isCheck = true
        // again; items with no entry keep their loaded value.
        adapter.addOnPagesUpdatedListener {
            adapter.snapshot().forEach {
                val isChecked = it?.openid?.let { openid -> checkedStates[openid] }
                if (isChecked != null) {
                    it?.isCheck = isChecked
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvMembers.adapter = adapter

        // Sets the clear button's starting visibility; the text watcher keeps it in sync
        // afterwards.
        binding.btnClear.isVisible = !binding.etSearch.text.isNullOrEmpty()

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(this, actionId)
        }

        binding.btnSearch.setOnClickListener { onSearchClick(this) }

        binding.btnBack.setOnClickListener { onBackClick(this) }

        binding.btnConfirm.setOnClickListener {
            confirmSelection(adapter, this)
        }

        binding.btnClear.setOnClickListener { clearSearch(this) }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit, including clearing the text, reloads the list with the current text.
                viewModel.getMyFlowingMembersPageData(s.toString(), false)

                binding.btnClear.isVisible = !s.isNullOrEmpty()
            }
        })
    }

    /**
     * Returns false, so the editor's default handling of the action still runs.
     */
    private fun onEditorAction(context: MyFollowingActivity, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            context.binding.btnSearch.performClick()
        }
        return false
    }

    private fun onSearchClick(context: MyFollowingActivity) {
        context.viewModel.getMyFlowingMembersPageData(context.binding.etSearch.text.toString(), true)
    }

    private fun onBackClick(context: MyFollowingActivity) {
        context.finish()
    }

    private fun confirmSelection(
        myFollowingMemberAdapter: MyFollowingMemberAdapter,
        context: MyFollowingActivity
    ) {
        // Only items already loaded into the adapter's snapshot are counted, so ticked members on
        // pages not yet loaded are not returned.
        val selectedMembers = ArrayList(myFollowingMemberAdapter.snapshot().items.filter { it.isCheck })

        GGSMD.trackUserListFinishClick(context.viewModel.communityId, context.viewModel.objId, context.viewModel.circleId, selectedMembers.size)

        context.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, selectedMembers))
        context.finish()
    }

    private fun clearSearch(context: MyFollowingActivity) {
        GGSMD.trackPostUserListClearClick(context.viewModel.communityId, context.viewModel.objId, context.viewModel.circleId)
        // Clearing the text fires afterTextChanged, which reloads the list and hides the clear
        // button.
        context.binding.etSearch.text.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created lazily, so this is the same instance that initData and
        // initViewProperty use.
        setContentView(binding.root)
    }
}
