/*
 * Shows the history of one topic as a paged list with pull-to-refresh. initData passes the subject
 * id from the intent to the view model. Each value emitted by the view model's history is
 * submitted to the adapter and also stops the refresh spinner. A pull-to-refresh asks the adapter
 * to reload its data.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.databinding.ActTopicHistoryBinding
import com.dalsalor.yiyuan.main.game.adapter.GameTopicHistoryAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameTopicHistoryVM

class GameTopicHistoryActivity: BaseBindingActivity<ActTopicHistoryBinding>() {

    companion object Launcher {

        const val SUBJECT_ID = "subjectId"

        fun start(context: Context, id: String) {
            context.startActivity(
                Intent(context, GameTopicHistoryActivity::class.java).putExtra(
                    SUBJECT_ID, id
                )
            )
        }
    }


    private val viewModel: GameTopicHistoryVM by viewModels()

    /**
     * Null when the activity is started without the extra.
     */
    private val subjectId by lazy {
        intent.getStringExtra(SUBJECT_ID)
    }

    private val adapter by lazy {
        GameTopicHistoryAdapter()
    }


    override fun initData() {
        // Without a subject id, setSubjectId is never called.
        subjectId?.let {
            viewModel.setSubjectId(it)
        }
    }

    override fun initViewProperty() {
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.historyList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.historyList.adapter = adapter

        viewModel.history.observe(this) {
            binding.refreshLayout.isRefreshing = false
            // Passing the activity lifecycle ties the paging collection to this screen's lifetime.
            adapter.submitData(lifecycle, it)
        }
    }

    override fun createBinding(): ActTopicHistoryBinding {
        return ActTopicHistoryBinding.inflate(layoutInflater)
    }

    private fun onRefresh() {
        adapter.refresh()
    }
}
