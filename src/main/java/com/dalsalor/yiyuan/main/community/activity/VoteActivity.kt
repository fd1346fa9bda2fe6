/*
 * Edits the vote attached to a community post. The vote arrives as a VoteResultEntity intent
 * extra, or as a default entity with preset options, and is changed in place as the user types the
 * title, edits option rows in VoteAdapter, and picks a choice mode and a deadline from two dialogs
 * whose callbacks this activity implements. Saving checks the title, options, mode and deadline in
 * that order, then returns the same entity under KEY_RESULT with RESULT_OK. The three id extras
 * are only passed on to the GGSMD report calls at each step.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.MessageUtil
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActVoteBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.VoteAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.dialog.VoteDatePickerDialog
import com.dalsalor.yiyuan.utils.DateUtils
import java.util.Calendar

class VoteActivity : BaseActivity(), VoteChoiceModePickerDialog.ChoiceModePickerListener, VoteDatePickerDialog.DatePickerListener {

    /**
     * Intent extra keys: callers put the vote under KEY_RESULT and the ids under the other three,
     * and the result intent reuses KEY_RESULT.
     */
    companion object{
        const val KEY_RESULT = "key_result"
        const val OBJ_ID = "obj_id"
        const val COMMUNITY_ID = "communityId"
        const val CIRCLE_ID = "circleId"
    }

    private val binding by lazy {
        ActVoteBinding.inflate(layoutInflater)
    }

    /**
     * Single shared vote state. A missing extra, or one that is not a VoteResultEntity, gives a
     * new entity with getDefaultVoteOptions and its other four fields null.
     */
    private val voteResult by lazy {
        intent.getSerializableExtra(KEY_RESULT) as? VoteResultEntity
            ?: VoteResultEntity(null, null, VoteResultEntity.getDefaultVoteOptions(), null, null)
    }

    private val objId by lazy {
        intent.getStringExtra(OBJ_ID)
    }

    private val communityId by lazy {
        intent.getStringExtra(COMMUNITY_ID)
    }

    private val circleId by lazy {
        intent.getStringExtra(CIRCLE_ID)
    }

    /**
     * Passed to VoteAdapter as the lower and upper bounds on option rows.
     */
    private val minOptions = 2

    private val maxOptions = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {

    }

    override fun initViewProperty() {
        GGSMD.reportPostVoteEditView(communityId,objId, circleId)

        binding.etTitle.setText(title)
        binding.rvVote.layoutManager = LinearLayoutManager(this)
        // The adapter gets voteResult.voteOptions itself, the same list onSubmitClick later
        // checks, and the two lambdas report option add and delete clicks.
        binding.rvVote.adapter = VoteAdapter(
            voteResult.voteOptions,
            minOptions,
            maxOptions,
            {
                GGSMD.reportVoteOptionAddClick(communityId,objId, circleId)
            },
            {
                GGSMD.reportVoteOptionDeleteClick(communityId,objId, circleId)
            },
        )
        // Prefills from an existing vote; a null mode or date sets null text, so the row shows
        // empty.
        binding.tvChoiceMode.text = voteResult.choiceMode?.text
        binding.tvDeadline.text = voteResult.date?.let(::formatDate)
        binding.etTitle.setText(voteResult.title)
        // Called once here because text set before the watcher is attached does not trigger it.
        updateTitleCount()

        binding.btnBack.setOnClickListener(::onCloseClick)
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps both the counter and voteResult.title in step with every edit.
            override fun afterTextChanged(s: Editable?) {
                updateTitleCount()
                voteResult.title = s.toString()
            }
        })
        binding.vgDeadline.setOnClickListener(::onDateClick)
        binding.vgChoiceMode.setOnClickListener(::onChoiceModeClick)
        binding.btnSave.setOnClickListener(::onSubmitClick)
    }

    /**
     * Shows length over the EditText's LengthFilter max, e.g. 5 characters with a 30-character
     * filter gives "5/30"; with no LengthFilter the limit is empty and it shows "5/".
     */
    private fun updateTitleCount() {
        val count = binding.etTitle.text.length
        val limit =
            (binding.etTitle.filters.find { it is InputFilter.LengthFilter } as? InputFilter.LengthFilter)?.max
                ?: ""
        binding.tvWordLimit.text = "$count/$limit"
    }

    private fun onChoiceModeClick(view: View) {
        GGSMD.reportEditVoteOptionTypeClick(communityId,objId, circleId)
        GGSMD.reportEditVoteOptionView(communityId,objId, circleId)
        // The choice comes back through onOptionSelected or onChoiceModePickerCancel.
        VoteChoiceModePickerDialog().show(supportFragmentManager, null)
    }

    private fun onDateClick(view: View) {
        GGSMD.reportCommunityPostEditVoteTimeClick(communityId,objId, circleId)
        GGSMD.reportPostVoteDeadlineExposure(communityId,objId, circleId)
        // The choice comes back through onDateSelected or onDatePickerCancel.
        VoteDatePickerDialog().show(supportFragmentManager, null)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Stops at the first gap and shows a message: empty title, every option blank (one non-empty
     * option is enough), no choice mode, no deadline. The entity is returned only when all four
     * checks pass.
     */
    private fun onSubmitClick(view: View) {
        GGSMD.reportEditVoteSaveClick(communityId,objId, circleId)
        if (voteResult.title.isNullOrEmpty()) {
            MessageUtil.showMessage("请输入标题")
            return
        }

        if (voteResult.voteOptions.all { it.data.isEmpty() }) {
            MessageUtil.showMessage("请输入选项")
            return
        }
        if (voteResult.choiceMode == null) {
            MessageUtil.showMessage("请输入单选/多选")
            return
        }
        if (voteResult.date == null) {
            MessageUtil.showMessage("请输入截止时间")
            return
        }

        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, voteResult))
        finish()
    }

    /**
     * Stores the picked option on the entity and copies its text into the row.
     */
    override fun onOptionSelected(option: VoteChoiceModePickerDialog.Option) {
        GGSMD.reportEditVoteOptTypeSaveClick(communityId,objId, circleId)
        binding.tvChoiceMode.text = option.text
        voteResult.choiceMode = option
    }

    override fun onChoiceModePickerCancel() {
        GGSMD.reportEditVoteOptTypeCancelClick(communityId,objId, circleId)
    }

    /**
     * Stores the picked deadline on the entity and shows it formatted.
     */
    override fun onDateSelected(date: Calendar) {
        GGSMD.reportCommunityEditVoteSaveClick(communityId,objId, circleId)
        binding.tvDeadline.text = formatDate(date)
        voteResult.date = date
    }

    override fun onDatePickerCancel() {
        GGSMD.reportCommunityEditVoteCancelClick(communityId,objId, circleId)
    }

    /**
     * Shared by the prefill and onDateSelected, so both show the deadline the same way.
     */
    private fun formatDate(date: Calendar) = DateUtils.format(date.time)
}
