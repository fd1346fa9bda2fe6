/*
 * Shows a paged reward ranking for one comment, whose id arrives through the intent extra that
 * start sets. onCreate reports an exposure event, sets the content view, and attaches a paging
 * adapter with a load-state footer. It then observes the view model's list for the comment id and
 * submits each result to the adapter, and tapping an entry may open that user's personal center.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.dalsalor.yiyuan.databinding.ActivityRewardRankingBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingAdapter
import com.dalsalor.yiyuan.main.community.adapter.RewardRankingFooterAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.RewardRankingVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.StatusBarUtils

class RewardRankingActivity : AppCompatActivity() {

    val binding: ActivityRewardRankingBinding by lazy { ActivityRewardRankingBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<RewardRankingVM>()

    companion object {
        fun start(activity: Activity, commentId: String) {
            // The extra key must match the one read in onCreate, or no list is requested.
            activity.startActivity(Intent(activity, RewardRankingActivity::class.java).putExtra("key_comment_id", commentId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommunityDetailGioHelper.reportTippingExposure()
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBar(this, true)
        WindowCompat.setDecorFitsSystemWindows(window, true)

        binding.backLayout.setOnClickListener { this.finish() }

        val adapter = RewardRankingAdapter {
            // Officially authenticated users and entries without an openid never open a personal
            // center.
            if (it.isOfficiallyAuth()) return@RewardRankingAdapter
            val openid = it.openid ?: return@RewardRankingAdapter
            PersonalCenterActivity.start(this@RewardRankingActivity, openid)
        }
        binding.rewardRecyclerView.adapter = adapter.withLoadStateFooter(RewardRankingFooterAdapter())

        val commendId: String? = intent.getStringExtra("key_comment_id")
        // With no comment id, nothing is observed and the list stays empty.
        commendId?.apply {
            viewModel.getRewardRankingList(this).observe(this@RewardRankingActivity) {
                // Passing the activity lifecycle stops paging updates when the activity is
                // destroyed.
                adapter.submitData(lifecycle, it)
            }
        }
    }
}
