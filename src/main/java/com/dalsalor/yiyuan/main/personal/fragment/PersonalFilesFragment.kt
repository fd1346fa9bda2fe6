/*
 * Shows a profile's files tab with up to one recently played game, up to four medals and the
 * joined group chats, each in a horizontal list, plus links that open web pages for the full
 * lists. Data arrives as LiveData from two activity-scoped view models. The observers copy it into
 * the lists handed to the three adapters and show or hide each section. Click handlers read
 * openId, totalUrl and the last stored files result, then report analytics tagged with the host
 * activity's self string.
 */
package com.dalsalor.yiyuan.main.personal.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.bean.personal.PersonalMedalBean
import com.dalsalor.yiyuan.bean.personal.PlayGamesObj
import com.dalsalor.yiyuan.databinding.FragmentPersonalFilesBinding
import com.dalsalor.yiyuan.databinding.LayoutDataEmptyViewBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesGroupAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalFilesPlayAdapter
import com.dalsalor.yiyuan.main.personal.adapter.PersonalMedalAdapter
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalDetailVM
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

class PersonalFilesFragment : BTBaseFragment() {
    private lateinit var binding: FragmentPersonalFilesBinding

    /**
     * Backing lists handed to the adapters at setup. Observers clear and refill them, then call
     * notifyDataSetChanged.
     */
    private val playGames = ArrayList<PlayGamesObj>()
    private val medals = ArrayList<PersonalMedalBean>()
    private val joinGroups = ArrayList<JoinGroupObj>()

    // 空视图缓存
    private var emptyPlayView: LayoutDataEmptyViewBinding? = null

    /**
     * Scoped to the host activity, so the fragment observes the same instance and LiveData as that
     * activity.
     */
    private val filesViewModel: PersonalFilesVM by activityViewModels()
    private var openId: String = ""
    private var medalAdapter: PersonalMedalAdapter? = null
    lateinit var playAdapter: PersonalFilesPlayAdapter
    private var groupAdapter: PersonalFilesGroupAdapter? = null

    private var filesResult: PersonalFilesResult? = null

    /**
     * Medal page address from the latest medal list. It stays empty until that observer runs and
     * is combined with openId on the medal link click.
     */
    private var totalUrl = ""
    companion object {
        private const val KEY_OPEN_ID = "openId"

        /**
         * Stores the id in the arguments. initViews reads it back with an empty fallback when the
         * key is absent.
         */
        fun newInstance(id: String): PersonalFilesFragment {
            val bundle = Bundle()
            bundle.putString(KEY_OPEN_ID, id)
            val fragment = PersonalFilesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val detailViewModel: PersonalDetailVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initViews must run before observeData. It creates playAdapter, which observeData uses,
        // and reading that lateinit property earlier would throw.
        binding = FragmentPersonalFilesBinding.inflate(inflater, container, false)
        initViews()
        observeData()
        loadOpenId()
        return binding.root
    }

    private fun initViews() {
        openId = requireArguments().getString(KEY_OPEN_ID, "")
        setupRecyclerViews()
    }

    private fun loadOpenId() {
        openId = requireArguments().getString(KEY_OPEN_ID, "")
    }
    private fun observeData() {
        observePersonalDetail()
        filesViewModel.personalFilesData.observe(viewLifecycleOwner, filesObserver())
        filesViewModel.personalMedalData.observe(viewLifecycleOwner, medalListObserver())
        // Clicking a played-game item opens the full game page. When a game is listed, it also
        // reports the first game's id and name.
        playAdapter.setOnItemClickListener { _, _, _ ->
            openPlayGamesPage()
            if (playGames.isNotEmpty()){
                AnalyticsEvents.reportRecentlyPlayMoreClick(playGames[0].gameId.toString(),playGames[0].gameName, selfString)

            }
        }

    }

    private fun observePersonalDetail() {
        detailViewModel.personalDetailResult.observe(viewLifecycleOwner) {
            // A value of 1 marks the viewer's own profile. Any other value picks the wording for
            // someone else's circles.
            if (it.oneself == 1) {
                binding.tvCircleNameTips.text = getString(R.string.string_my_enter_circle_tips)
            } else {
                binding.tvCircleNameTips.text = getString(R.string.string_other_people_enter_circle_tips)
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun filesObserver(): Observer<PersonalFilesResult> = Observer {
        updatePlayGames(it)
        updateJoinGroups(it)
    }

    /**
     * Empty when the host is not a PersonalCenterActivity or the fragment is detached.
     */
    private val selfString: String
        get() = (context as? PersonalCenterActivity)?.selfString() ?: ""

    private fun updateJoinGroups(filesResult: PersonalFilesResult) {
        // The section shows only when groups exist. An empty result hides it without touching
        // joinGroups.
        if (filesResult.joinGroupChatVos.isEmpty()) {
            binding.joinGroupLayout.visibility = View.GONE
        } else {
            binding.joinGroupLayout.visibility = View.VISIBLE
        }
        if (filesResult.joinGroupChatVos.isNotEmpty()) {
            joinGroups.clear()
            joinGroups.addAll(filesResult.joinGroupChatVos)
            groupAdapter?.notifyDataSetChanged()

        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updatePlayGames(filesResult: PersonalFilesResult) {
        // Kept on the binding for layout expressions and openPlayGamesPage, and in the field read
        // by the click handlers.
        binding.filesResult = filesResult
        this.filesResult = filesResult
        // 更新游戏显示
        if (filesResult.playGamesVos.isEmpty() || filesResult.gameShow != 0) {
            binding.playGamesLayout.visibility = View.GONE
        } else {
            binding.playGamesLayout.visibility = View.VISIBLE
        }
        if (filesResult.gameShow == 0) {
            if (filesResult.playGamesVos.isNotEmpty()) {
                playGames.clear()
                // Only the first game is displayed. With three entries in playGamesVos, the list
                // holds one item, and totals come from playGamesTotal instead.
                playGames.add(filesResult.playGamesVos[0])
                playAdapter.notifyDataSetChanged()
            }
        } else {
            // For any nonzero gameShow, the cached empty view switches to the unpublished tip.
            // This is why emptyPlayView is kept in a field.
            emptyPlayView?.tipsText?.text = BTApp.getInstances().getString(R.string.string_empty_join_game_unpublished_tip)
        }
    }

    private fun setupRecyclerViews() {
        with(binding.rvMedal) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            medalAdapter = PersonalMedalAdapter(medals).apply {
                adapter = this
            }
            // Spacing of 12 dp, converted to pixels, between medal items.
            addItemDecoration(PersonalLabelDecoration(DimensionUtils.dpToPx(requireContext(), 12)))
        }

        with(binding.rlPlay) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            playAdapter = PersonalFilesPlayAdapter(playGames).apply {
                adapter = this
            }
        }

        with(binding.rvMyCircle) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            groupAdapter = PersonalFilesGroupAdapter(joinGroups).apply {
                adapter = this
            }
        }

        // 初始化空视图
        setupEmptyViews()

        binding.jumpMedal.setOnClickListener {
            val url = AppUtils.appendOpenId(totalUrl, openId)
            WebActivity.jump(requireContext(), url)
            filesResult?.let {
                // Reports medals.size, which is capped at four, not the full count shown in
                // tvMedalCount.
                AnalyticsEvents.reportProfileMedalClick(medals.size.toString(), selfString)
            }
        }

        binding.jumpGameList.setOnClickListener {
            // Acts only while a game is listed. openPlayGamesPage then reports its own click, and
            // this handler adds the more-click with the total game count.
            if (playGames.isNotEmpty()) {
                openPlayGamesPage()
                filesResult?.let {
                    AnalyticsEvents.reportProfileGameMoreClick(it.playGamesTotal.toString(), selfString)
                }
            }
        }

        binding.jumpGroup.setOnClickListener {
            if (joinGroups.isNotEmpty()) {
                // Tagged with this class's simple name as the first source.
                WebActivity.jump(
                    requireActivity(),
                    "https://share.app.example/join/group/$openId",
                    createTrackData("主页")
                )

                filesResult?.let {
                    AnalyticsEvents.trackCommunityMoreClick(it.joinGroupChatTotal.toString(), selfString)
                }
            }
        }
    }

    private fun openPlayGamesPage() {
        // Uses default tracking data rather than createTrackData. The total played count is
        // reported only once a files result is on the binding.
        val trackData = TrackData.create().withDefaults()
        WebActivity.jump(
            requireActivity(),
            "https://share.app.example/join/game/$openId",
            trackData
        )
        binding.filesResult?.let {
            AnalyticsEvents.reportRecentlyPlayClick(it.playGamesTotal, selfString)
        }
    }

    private fun createTrackData(secondSource: String) = TrackData.create(
        PersonalFilesFragment::class.java.simpleName,
        secondSource
    )

    private fun setupEmptyViews() {
        // 初始化空视图
        emptyPlayView = LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context))
        emptyPlayView!!.tipsText.text = BTApp.getInstances().getString(R.string.string_empty_join_game_tip)
        playAdapter.setEmptyView(emptyPlayView!!.root)

        // The medal and group empty views are not kept, since their text never changes after
        // setup.
        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tipsText.text = BTApp.getInstances().getString(R.string.string_medal_empty_tips)
            medalAdapter?.setEmptyView(this.root)
        }

        LayoutDataEmptyViewBinding.inflate(LayoutInflater.from(context)).apply {
            tipsText.text = BTApp.getInstances().getString(R.string.string_empty_join_chat_tip)
            groupAdapter?.setEmptyView(this.root)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun medalListObserver(): Observer<TypeMedalListBean> = Observer {
        totalUrl = it.totalUrl
        // The label uses the full list size. With 6 medals it counts 6 while only the first 4 are
        // displayed.
        val countText = if (it.dataList.isNotEmpty()) "共${it.dataList.size}个" else "共0个"
        binding.tvMedalCount.text = countText
        // An empty list updates only the count and leaves the displayed medals unchanged.
        if (it.dataList.isNotEmpty()) {
            medals.clear()
            // Each item is copied into a PersonalMedalBean with an empty string in one slot and
            // the list's totalUrl.
            val medalBeans = it.dataList.map { item ->
                PersonalMedalBean(
                    item.showId,
                    item.name,
                    item.desc,
                    item.zipImg,
                    item.userStatus,
                    item.getTime,
                    "",
                    it.totalUrl
                )
            }
            // Caps the display at four. subList(0, 4) is in range because size exceeds 4.
            if (medalBeans.size > 4) {
                medals.addAll(medalBeans.subList(0, 4))
            } else {
                medals.addAll(medalBeans)
            }

            medalAdapter?.notifyDataSetChanged()
        }
    }


}
