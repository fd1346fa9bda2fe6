/*
 * Shows the system emoji list in a RecyclerView together with recently used emojis from
 * EmojiTagManager. onCreateView inflates the binding and then calls initData, which seeds the
 * recents, observes the system emoji data and listens for refreshCommonEmoji. Each data delivery
 * builds a new adapter from the data and the same emojiList object. A click records the emoji as
 * recent and then forwards it to the listener set through setEmojiClickListener.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.databinding.EmojiSysListLayoutBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.OnEmojiSelectListener
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel

import listener.EmojiClickListener

class SysEmojiFragment : BTBaseFragment(), EmojiClickListener {
    /**
     * Replaced each time system emoji data arrives.
     */
    private var adapter: SysEmojiModelAdapter? = null
    /**
     * If no listener is set, clicks still update the recents but are not forwarded.
     */
    private var emojiClickListener: OnEmojiSelectListener? = null
    private var binding: EmojiSysListLayoutBinding? = null
    private val emojiList: ArrayList<OnLineEmojiDetailBean> = arrayListOf()

    companion object {}

    private fun onDataLoaded(model: BaseDataListModel<SysEmojiBean>) {
        binding?.let {
            adapter = SysEmojiModelAdapter(model.dataList, emojiList)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
            adapter?.setListener(this@SysEmojiFragment)
        }
    }

    fun initData() {
        // Built directly rather than through a ViewModel provider, so every initData call gets a
        // fresh instance.
        val viewModel: SysEmojiViewModel = SysEmojiViewModel()
        // Seeded only when empty, so a repeated call keeps the existing recents.
        if (emojiList.isEmpty()) {
            emojiList.addAll(EmojiTagManager.getInstance().getRecentEmojis())
        }
        viewModel.sysEmojiData.observe(this@SysEmojiFragment.viewLifecycleOwner, Observer {
                onDataLoaded(it)
            })
        viewModel.getSysEmojiData()
        // Cleared and refilled in place, keeping the list instance that was handed to the adapter.
        ClassifyEvent.instance.refreshCommonEmoji.observe(this@SysEmojiFragment.viewLifecycleOwner, Observer <Any>{
            emojiList.clear()
            emojiList.addAll(EmojiTagManager.getInstance().getRecentEmojis())
            adapter?.refreshRecentUsedItem()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmojiSysListLayoutBinding.inflate(inflater, container, false);
        initData()
        return binding?.root!!
    }

    override fun onEmojiClick(emojiBean: OnLineEmojiDetailBean, isLongClick: Boolean) {
        // The recents are updated before forwarding, and isLongClick is not used.
        EmojiTagManager.getInstance().updateRecentEmojis(emojiBean)
        emojiClickListener?.onEmojiSelected(emojiBean)
    }

    fun setEmojiClickListener(mEmojiClick:OnEmojiSelectListener){
        this.emojiClickListener = mEmojiClick
    }
}
