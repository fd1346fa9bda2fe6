/*
 * Shows one tab of network emojis: it loads the tab's list through the view model and, when an
 * emoji is clicked, asks the view model to add it to the user's own emojis. The click is stored in
 * selectedPosition and selectedEmojiId so that the asynchronous add result can be matched back to
 * the item shown. emojiList keeps a copy of the list last pushed to the view. Both the add result
 * and each resume are reported through GGSMD. Create the fragment with newInstance, because
 * onCreateView requires the "tab_id" argument.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NimNetworkEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.kapaiougdt00.R

import app.util3.MessageUtil

import listener.NetworkEmojiClickListener

class NetworkEmojiFragment : BTBaseFragment(), NetworkEmojiClickListener {

    private val viewModel by viewModels<NetworkEmojiVM>()
    var binding: NimNetworkEmojiFragmentBinding? = null
    /**
     * -1 means nothing has been clicked, and the result observer's range check rejects it.
     */
    private var selectedPosition = -1
    private var selectedEmojiId = -1
    /**
     * Used to confirm that the clicked position still holds the same id when the add result
     * arrives.
     */
    private var emojiList: ArrayList<NetworkEmojiBean> = arrayListOf()

    private var tabId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NimNetworkEmojiFragmentBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was built without arguments.
        val id = requireArguments().getInt("tab_id")
        loadEmojiTab(id)
        return binding!!.root
    }

    fun loadEmojiTab(id: Int) {
        tabId = id
        // Observers are tied to viewLifecycleOwner, so this must run while a view exists, as it
        // does from onCreateView.
        viewModel.collectResultEvent.observe(viewLifecycleOwner,
            Observer {
                if (it.isSuccess) {
                    // Only mark the emoji as added if the list still holds the clicked one at that position
                    if (emojiList.isNotEmpty() && selectedPosition >= 0 && selectedPosition < emojiList.size
                        && emojiList[selectedPosition].id == selectedEmojiId
                    ) {
                        // The view refresh passes the selected position and false, unlike the
                        // initial load, which passes 0 and true.
                        emojiList[selectedPosition].isAdded = 1
                        binding?.emojiList?.updateNetworkEmojis(emojiList, selectedPosition, false)
                        MessageUtil.showMessageWithContext(requireContext(), requireContext().getString(R.string.toast_string_network_emoji_add_tv))
                    }
                } else {
                    MessageUtil.showMessageWithContext(requireContext(), it.message)
                }

                // Reported on both success and failure, even when the guard above skipped the
                // update.
                NimManager.getInstance().apply {
                    GGSMD.reportNetworkPicAddClick(
                        roomId,
                        roomName,
                        tabId,
                        selectedEmojiId,
                        it.isSuccess
                    )
                }
            })
        viewModel.emojiListLiveData.observe(viewLifecycleOwner,
            Observer {
                // The view is updated first, then emojiList's contents are replaced in place.
                binding?.emojiList?.updateNetworkEmojis(it, 0, true)
                emojiList.clear()
                emojiList.addAll(it)
            })
        // Requested after both observers are attached so that the result reaches them.
        viewModel.getNetworkEmojiList(id)
        selectedPosition = -1
        binding?.emojiList?.setNetworkEmojiClickListener(this)
    }

    override fun onNetworkEmojiClick(position: Int, networkEmojiBean: NetworkEmojiBean?) {
        // A null bean is ignored: no request is sent and the previous selection stays.
        if (networkEmojiBean != null) {
            selectedPosition = position
            selectedEmojiId = networkEmojiBean.id
            viewModel.addEmojiToSelfEmoji(networkEmojiBean.id)
        }
    }

    override fun onResume() {
        super.onResume()
        NimManager.getInstance().apply {
            // Reported on every resume, using the tabId set in loadEmojiTab.
            GGSMD.reportNetworkPicView(roomId, roomName, tabId)
        }
    }

    override fun showErrorMsg(errorMsg: String?) {
        // A null message is dropped instead of being passed to the base class.
        errorMsg?.let { super.showErrorMsg(it) }
    }

    companion object {

        /**
         * Stores tabId under the "tab_id" key that onCreateView reads.
         */
        fun newInstance(tabId: Int): NetworkEmojiFragment {
            val args = Bundle()
            args.putInt("tab_id", tabId)
            val fragment = NetworkEmojiFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
