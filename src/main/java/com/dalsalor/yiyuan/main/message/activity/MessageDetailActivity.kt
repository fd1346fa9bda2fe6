/*
 * Shows one message's details by reading an id and a message type from the launching intent. It
 * asks MessageViewModel to load the detail and waits for the result on `detailLiveData`. When the
 * result arrives, it binds the data to the layout, builds a fresh list adapter, and passes the
 * result back to the ViewModel through postDetail.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageDetailAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel

class MessageDetailActivity : BaseActivity() {

    lateinit var binding: ActivityMessageDetailBinding

    lateinit var viewModel: MessageViewModel
    lateinit var adapter: MessageDetailAdapter

    companion object {
        /**
         * TYPE_DETAILS_ID is the default type when the intent carries no `message_type`.
         */
        const val TYPE_DETAILS_ID = 1
        const val TYPE_PUSH_ID = 2

        fun start(context: Context, id: Int, messageType: Int) {
            val starter = Intent(context, MessageDetailActivity::class.java)
                .putExtra("messageId", id)
                .putExtra(
                    "message_type",
                    messageType
                )
            context.startActivity(starter)
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the caller's context is not an
         * Activity.
         */
        fun startNewTask(context: Context, id: Int, messageType: Int) {
            val starter = Intent(context, MessageDetailActivity::class.java)
                .putExtra("messageId", id)
                .putExtra(
                    "message_type",
                    messageType
                )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)

        }
    }

    /**
     * `binding` is assigned before super.onCreate, so anything the base onCreate triggers can
     * already use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.detailLiveData
            .observe(this,  { onDetailLoaded(it) })

        // A missing `messageId` is passed on as -1.
        viewModel.loadDetailForActivity(
            intent.getIntExtra("messageId", -1),
            this, intent.getIntExtra(
                "message_type",
                TYPE_DETAILS_ID
            )
        )
    }

    override fun initViewProperty() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MessageDetailActivity)
        }
    }

    // region 数据加载处理方法
    private fun onDetailLoaded(it: MessageDetailBean) {
        // Each load replaces the adapter rather than updating the old one.
        binding.data = it.data
        adapter = MessageDetailAdapter(it.data)
        binding.recyclerView.adapter = adapter
        viewModel.postDetail(it)
    }
    // endregion
}
