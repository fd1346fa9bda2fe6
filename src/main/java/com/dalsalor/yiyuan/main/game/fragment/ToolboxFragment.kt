/*
 * Shows a game's toolbox entries in a vertical list and handles taps on them. newInstance stores
 * the game name and id in the arguments. onCreateView inflates the binding, then initView sets up
 * the RecyclerView, observes the view model's toolbox list and requests that list by the stored
 * id. Each list the view model emits goes to the adapter. A tap logs a click, then opens
 * CloudOnHookActivity for cloud games or the entry's web page for the rest. On each resume, the
 * host activity's popup is marked as shown in MmkvPrefs and hidden.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.GameToolBoxData
import com.dalsalor.yiyuan.databinding.FragmentToolBoxBinding
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.ToolsBoxAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs

/**
 * 工具箱
 */
class ToolboxFragment : BTBaseFragment() {

    /**
     * Scoped to this fragment, so each toolbox page keeps its own request and list.
     */
    private val viewModel by viewModels<GameDetailInfoVM>()

    private lateinit var binding: FragmentToolBoxBinding

    /**
     * Built on first use in setupRecyclerView, which runs from onCreateView, so the activity is
     * already attached when requireActivity is called.
     */
    private val toolsBoxAdapter: ToolsBoxAdapter by lazy {
        ToolsBoxAdapter(requireActivity(), createItemClickListener())
    }

    companion object {
        /**
         * These arguments are the only source of the name and id. loadToolBoxData and onItemUse
         * read both keys back and throw if the fragment was created without arguments.
         */
        fun newInstance(gameName: String, gameId: Int): ToolboxFragment {
            val fragment = ToolboxFragment()
            val bundle = Bundle()
            bundle.putString("game_name", gameName)
            bundle.putInt("game_id", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun observeData() {
        viewModel.gameToolBoxData.observe(requireActivity()) {
            toolsBoxAdapter.submitList(it)
        }
    }

    private fun loadToolBoxData() {
        viewModel.requestToolBoxDetails(requireArguments().getInt("game_id"))
    }

    private fun createItemClickListener(): ToolsBoxAdapter.ToolsBoxItemListener {
        return object : ToolsBoxAdapter.ToolsBoxItemListener {
            override fun onItemUse(data: GameToolBoxData) {
                val gameName = arguments?.getString("game_name")
                val gameId = arguments?.getInt("game_id")!!
                GGSMD.trackToolsBoxClick(gameName, gameId, data.title)
                // Cloud games log one extra event before opening CloudOnHookActivity. Other
                // entries open their jumpUrl in WebActivity.
                if (data.isCloudGame()) {
                    GGSMD.trackToolsBoxEvent(
                        GGSMD.ToolsBoxEnum.box_phone_click, gameName, gameId
                    )
                    CloudOnHookActivity.start(requireActivity())
                } else {
                    WebActivity.jump(activity, data.jumpUrl)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // 19 dp is converted to pixels and used as the gap below each row.
        val margin = DimensionUtils.dpToPx(requireActivity(), 19)
        binding.rvTools.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvTools.addItemDecoration(BottomDecoration(margin))
        binding.rvTools.adapter = toolsBoxAdapter
    }


    fun initView() {
        // The adapter is attached before the data is observed and requested, so the first list can
        // be shown as soon as it arrives.
        setupRecyclerView()
        observeData()
        loadToolBoxData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentToolBoxBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dismissPopup()
    }

    private fun dismissPopup() {
        // Requires the host to be GameInfoActivity, because any other host makes this cast throw.
        val gameInfoActivity = requireActivity() as GameInfoActivity
        // Saves true under the key named by currPopText, then hides the popup.
        MmkvPrefs.putBoolean(gameInfoActivity.currPopText, true)
        gameInfoActivity.hidePopView()
    }
}
