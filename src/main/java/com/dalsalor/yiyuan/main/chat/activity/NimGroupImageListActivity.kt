/*
 * Shows every image message of one chat session in a three-column grid, with a full-width header
 * row inserted whenever the formatted message time changes. initViewProperty reads the IMMessage
 * extra and picks a MessageService for its session type. initData builds the image-only history
 * query and the adapter, and sets the header rows to span the grid. The query callback hands
 * results to appendMessages, which appends header and image rows to the shared items list and
 * refreshes the adapter. If message or messageHistory is null, no query runs and the grid stays
 * empty.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityImageListBinding
import com.dalsalor.yiyuan.main.chat.adapter.MediaAdapter
import com.dalsalor.yiyuan.utils.DateUtils
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import u3.MessageService
import u3.MessageServiceFactory
import kotlinx.coroutines.launch

/** 聊天群图片列表 */
class NimGroupImageListActivity : BaseActivity() {

    var message: IMMessage? = null
    var messageHistory: MessageService? = null
    var mAdapter: MediaAdapter? = null
    /**
     * Shared row list: MediaAdapter gets it at construction, and appendMessages appends to it
     * before calling notifyDataSetChanged.
     */
    private val items: MutableList<MediaAdapter.MediaItem>? = mutableListOf()
    private val mBinding by lazy { NimActivityImageListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
        val types = ArrayList<MsgTypeEnum>()
        types.add(MsgTypeEnum.image)
        // An empty message built from the session id and type, with time 0, is the anchor the
        // history query starts from.
        val anchor = MessageBuilder.createEmptyMessage(
            message?.sessionId, message?.sessionType, 0
        ) // 锚点 message
        lifecycleScope.launch {
            // 非同步方案
            messageHistory?.queryMessageListByTypes2(
                types,
                anchor as IMMessage?,
                0L,
                QueryDirectionEnum.QUERY_OLD,
                Int.MAX_VALUE,
                false
            )?.setCallback(object : RequestCallbackWrapper<List<IMMessage?>?>() {
                // The code and exception are not checked; any non-null result is appended.
                override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {
                    result?.let {
                        appendMessages(it)
                    }

                }
            })
        }

        mAdapter = MediaAdapter(this, items)
        val mLayoutManager = GridLayoutManager(this, 3)
        mBinding.rv.layoutManager = mLayoutManager
        mBinding.rv.adapter = mAdapter
        // 设置时间item 占据3格
        mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Header rows take all 3 spans so each starts its own row; for example, a header
            // returns 3 and an image returns 1.
            override fun getSpanSize(position: Int): Int {
                return if (mAdapter!!.isDateItem(position)) mLayoutManager.getSpanCount() else 1
            }
        })
        mAdapter?.addImageDecoration(mBinding.rv)
    }

    override fun initViewProperty() {
        message = (intent.getSerializableExtra("key_immessage") ?: finish()) as IMMessage?
        message?.let {
            messageHistory = MessageServiceFactory.forSessionType(it.sessionType.value)
        }
        mBinding.titleLayout.getLayoutTitleBinding().titleText.text = "全部图片"
    }
    private fun appendMessages(messages: List<IMMessage?>) {
        if (messages.size < 0) {
            return
        }
        var lastShowTime: String? = ""
        for (msg in messages) {
            val curShowTime: String = DateUtils.millis2String(msg!!.time, DateUtils.DEFAULT_FORMAT14)
            // A header is added only when the formatted time differs from the previous message's;
            // times formatted A, A, B give header, image, image, header, image.
            if ((TextUtils.equals(curShowTime, lastShowTime)).not()) {
                val item = MediaAdapter.MediaItem(msg, true)
                // The header row also stores the message's raw time.
                item.time = msg.time
                items?.add(item)
                lastShowTime = curShowTime
            }
            val mediaItem = MediaAdapter.MediaItem(msg, false)
            items?.add(mediaItem)
        }
        mAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The message is passed as a Serializable extra under the key that initViewProperty reads
         * back.
         */
        fun start(activity: Activity, imMessage: IMMessage) =
            activity.startActivity(
                Intent(activity, NimGroupImageListActivity::class.java)
                .apply { putExtra("key_immessage", imMessage) }

            )
    }

}
