/*
 * Displays one page of emoji in a seven-column grid built from the parcelable list passed under
 * "emoji_list". Item clicks are forwarded with the fragment and the list to a companion handler
 * whose body is empty.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.EmojiBean
import com.dalsalor.yiyuan.databinding.NimEmojiSubFragmentBinding
import com.dalsalor.yiyuan.main.chat.adapter.EmojiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

class EmojiSubFragment : BTBaseFragment() {
    private lateinit var binding: NimEmojiSubFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NimEmojiSubFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        // requireArguments throws if the fragment was created without arguments; a missing key
        // gives null, and the grid is then left without an adapter.
        val emojiList = requireArguments().getParcelableArrayList<EmojiBean>("emoji_list")
        emojiList?.let {
            val adapter: EmojiAdapter = EmojiAdapter(it)
            binding.recyclerView.adapter = adapter
            // The same list given to the adapter is passed on, so the handler can map position to
            // its EmojiBean.
            adapter.setOnItemClickListener { list, view, position ->
                onEmojiItemClick(this@EmojiSubFragment, it, list, view, position)
            }
        }
        return binding.root
    }

    companion object {
        // Item clicks are currently not handled.
        private fun onEmojiItemClick(
            fragment: EmojiSubFragment,
            emojiList: ArrayList<EmojiBean>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
        }
    }
}
