/*
 * Shows the members of a chat group, either for browsing members and opening a member's profile
 * or, in the mention mode, for picking a member to mention. initViewProperty launches a coroutine
 * that loads members and user infos and builds MemberInfo items. It gives each item an initial and
 * builds displayList: the owner, then managers, then normal members under letter titles. It also
 * fills the adapter's index maps for the side bar. When the ViewModel's online-user result
 * arrives, its observer builds sectionedMemberList (owner and managers, online, others) and
 * switches the adapter to it. A popup switches between the two lists, and the search box filters
 * whichever list is current.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.ToastUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.bean.chart.TeamMemberExtension
import com.dalsalor.yiyuan.custom.SideBar
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBinding
import com.dalsalor.yiyuan.databinding.PopStatusSelectOptionBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupMemberVM
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.character.PinyinComparator
import com.dalsalor.yiyuan.utils.character.PinyinHelper
import com.dalsalor.yiyuan.utils.character.PinyinUtil
import com.dalsalor.yiyuan.utils.report.PageParamsUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import kotlinx.coroutines.launch
import u3.MessageService
import u3.MessageServiceFactory
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

class NimGroupMemberActivity : BaseActivity() {


    /**
     * Created in setupPopupWindow once the post from initStatusPopup runs, so it is null before
     * that and is only reached through safe calls.
     */
    private var popupWindow: PopupWindow? = null
    private lateinit var memberAdapter: NimMemberListAdapter
    private var pinyinHelper: PinyinHelper? = null
    /**
     * Becomes true only in checkCurrentUserInTeam, which is called for the owner and managers, so
     * a normal member never sets it. Together with isAtMemberMode it decides whether the
     * mention-all row is added.
     */
    private var isCurrentUserInTeam = false
    private lateinit var binding: NimActivityGroupMemberlistBinding
    /**
     * Set only when the LIST_TYPE extra equals LIST_TYPE_AT_MEMBER; every other value leaves the
     * screen in browse mode.
     */
    private var isAtMemberMode = false // 是否为@成员模式

    //存储所有成员
    private var allMemberList = mutableListOf<Any>()
    //存储带首字母并排序后的全部成员
    private var memberInfos: List<MemberInfo> = ArrayList()
    /**
     * 按首字母分组的成员列表
     */
    private val displayList = ArrayList<Any>()

    /**
     * 按在线状态分组的成员列表
     */

    private var sectionedMemberList = mutableListOf<Any>()

    /*
    * ViewModel
    * */
    private val viewModel: NimGroupMemberVM by viewModels()

    /**
     * Chosen by MessageServiceFactory from sessionType and passed to loadGroupMembers, so it must
     * be set before the loading coroutine starts.
     */
    private var sessionInfo: MessageService? = null
    private var sessionType:Int = SessionTypeEnum.Team.value
    /**
     * Kept on tap because the profile observer only receives a string from the ViewModel; the name
     * and nickname for tracking come from here.
     */
    private var selectedMember: MemberInfo? = null
    /**
     * Filled only by start; startForResult puts no IM_ID or IM_NAME extras, so both stay empty
     * strings on that path.
     */
    private var imName: String = ""
    private var imId: String = ""

    companion object {
        const val LIST_TYPE = "list_type"
        const val IM_NAME = "im_name" // im名称
        const val IM_ID = "im_id" // im id
        const val LIST_TYPE_LOOK_MEMBER = 1 // 查看成员模式
        const val LIST_TYPE_AT_MEMBER = 2 // @成员模式

        /**
         * Opens the screen for a result with request code 10001. The result goes to the activity
         * when one is given, otherwise to the fragment. It returns silently when both are null,
         * when the network check fails, or when the login check reports false.
         */
        fun startForResult(listType: Int, sessionType: Int, activity: Activity? = null, fragment: Fragment? = null) {
            // The activity wins when both are passed; requireActivity throws if the fragment is
            // not attached.
            val context = activity ?: fragment?.requireActivity() ?: return

            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.showMessageOnApp("请检查网络状态")
                return
            }

            if (!AppSessionHelper.checkLoginOrJump(context)) {
                return
            }

            val params = Intent(context, NimGroupMemberActivity::class.java).apply {
                putExtra(LIST_TYPE, listType)
                putExtra("session_type", sessionType)
            }

            when {
                activity != null -> activity.startActivityForResult(
                    params,
                    10001
                )

                fragment != null -> fragment.startActivityForResult(
                    params,
                    10001
                )
            }
        }

        /**
         * Plain launch without a result; unlike startForResult it carries the IM id and name later
         * used for page and click tracking.
         */
        fun start(
            activity: Activity,
            listType: Int,
            imId: String,
            imName: String,
            sessionTypeValue: Int,
        ) {
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }

            if (!AppSessionHelper.checkLoginOrJump(activity)) {
                return
            }

            val intent = Intent(activity, NimGroupMemberActivity::class.java).apply {
                putExtra(LIST_TYPE, listType)
                putExtra(IM_ID, imId)
                putExtra(IM_NAME, imName)
                putExtra("session_type", sessionTypeValue)
            }

            activity.startActivity(intent)
        }
    }

    /**
     * The binding is assigned before super.onCreate, so any setup the base class runs during its
     * own onCreate can already read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = NimActivityGroupMemberlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        // Read before the factory call on the next line so the service matches the session type; a
        // missing extra keeps the team value.
        sessionType = intent.getIntExtra("session_type",sessionType)
        sessionInfo = MessageServiceFactory.forSessionType(sessionType)
        //页面埋点
        NimManager.getInstance().apply {
            //圈子成员页
            val roomIdStr = this.roomId
            // Page tracking uses the room id and name held by NimManager, not the intent extras.
            GGSMD.trackGroupMemberPageView(roomIdStr, this.roomName)
            PageParamsUtils.instance.setGroupPageName(
                this@NimGroupMemberActivity,
                roomIdStr,
                this.roomName
            )

        }


        //侧边字母索引栏
        val sideBar = binding.sideBar
        //设置文本到控件里面
        sideBar.setTextView(binding.tipLetter)


        // A missing extra defaults to browse mode.
        val listType = intent.getIntExtra(LIST_TYPE, LIST_TYPE_LOOK_MEMBER)
        intent.getStringExtra(IM_ID)?.let { imId = it }
        intent.getStringExtra(IM_NAME)?.let { imName = it }
        if (listType == LIST_TYPE_AT_MEMBER) {
            isAtMemberMode = true
        }
        if (isAtMemberMode) {
            binding.tvTitle.text = "选择提醒的人"
        } else {
            // 圈子成员页页面埋点
            GGSMD.reportGroupMembersPageview(imId, imName)
            binding.tvTitle.text = "圈子成员"
        }

        binding.backIcon.setOnClickListener {
            finish()
        }

        pinyinHelper = PinyinHelper.getInstance()
        // Runs filterMembers on every change, including clearing the box, which puts back the full
        // current list.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterMembers(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 布局
        binding.rv.layoutManager = LinearLayoutManager(this)

        // 观察ViewModel数据变化
        viewModel.data.observe(this, createProfileObserver())
        viewModel.atAllCount.observe(this, createAitAllCountObserver())
        // 添加在线用户数据观察者
        viewModel.onlineUsers.observe(this, createOnlineUsersObserver())

        // 初始化适配器
        memberAdapter = NimMemberListAdapter(
            ArrayList(),
            listType,
            this@NimGroupMemberActivity,
            //点击成员
            { memberInfo ->
                // 保存选中的成员
                selectedMember = memberInfo

                // A null account does nothing. Otherwise the ViewModel's answer arrives later
                // through viewModel.data and createProfileObserver, which opens the profile.
                val account = memberInfo?.account
                if (account != null) {
                    viewModel.fetchOpenId(account)
                }
            }
        )
        binding.rv.adapter = memberAdapter

        // 记录最基础数据
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
            val manager = GroupMemberViewUtil.instance
            val memberList = manager.loadGroupMembers(sessionInfo)
            val userInfoMap = manager.fetchAllUserInfo()
            // A null or empty member list leaves allMemberList empty, and members without a user
            // info entry are dropped below.
            if (memberList != null && memberList.isNotEmpty()) {
                for (groupMember in memberList) {
                    val userInfo = userInfoMap[groupMember.account]
                    var headImgUrl: String = ""
                    userInfo?.let {
                        headImgUrl = NimManager.getInstance().extractImageUrl(it.extensionMap).orEmpty()
                    }

                    if (userInfo != null) {
                        allMemberList.add(
                            MemberInfo(
                                groupMember.tid, userInfo.account,
                                userInfo.name, "", userInfo, groupMember.type, groupMember.teamNick,
                                headImgUrl,memberExtension = TeamMemberExtension.create(groupMember)
                            )
                        )
                    }
                }
            }


            // assignLetters returns the same list object cast to List<MemberInfo>, so memberInfos
            // and allMemberList are one list and the sort reorders both in place.
            memberInfos  = assignLetters(allMemberList)
            // 排序 按照名称拼音排序
            Collections.sort(memberInfos, PinyinComparator.instance)
            // 过滤出名字拼音和群主管理员
            val ownerList: MutableList<Any> = ArrayList()
            val managerList: MutableList<MemberInfo> = ArrayList()
            val listAndLetter: MutableList<Any> = ArrayList()
            val letterList: MutableList<String> = ArrayList()
            for (memberInfo in memberInfos) {
                // Only owner and manager entries are checked against the logged-in account.
                if (memberInfo.roleType == TeamMemberType.Owner) {
                    ownerList.add(MemberTitle("圈主"))
                    ownerList.add(memberInfo)
                    checkCurrentUserInTeam(memberInfo)
                } else if (memberInfo.roleType == TeamMemberType.Manager) {
                    managerList.add(memberInfo)
                    checkCurrentUserInTeam(memberInfo)
                } else {
                    val letter = memberInfo.letter
                    if (!TextUtils.isEmpty(letter) && !letterList.contains(letter)) {
                        letterList.add(letter!!)
                        listAndLetter.add(MemberTitle(memberInfo.letter))
                    }
                    listAndLetter.add(memberInfo)
                }
            }
            // Managers are sorted after the loop, so their order comes from managerType, not from
            // pinyin.
            sortByManagerType(managerList)
            // 构建完整的分类列表
            displayList.addAll(ownerList)
            displayList.addAll(managerList)
            displayList.addAll(listAndLetter)
            // 处理成员映射
            displayList.forEachIndexed { index, item ->
                if (item is MemberInfo) {
                    if (item.roleType == TeamMemberType.Manager) {
                        memberAdapter.memberMap[item] = index
                    } else if (item.roleType == TeamMemberType.Normal) {
                        // assignLetters gives every item a letter, so the '#' default applies only
                        // to items whose letter was cleared elsewhere.
                        val letter = item.letter ?: "#"
                        if (!memberAdapter.letterIndexMap.containsKey(letter)) {
                            memberAdapter.letterIndexMap[letter] = index
                        }
                        // 计算字母标题的项目数
                        if (!memberAdapter.letterCountMap.containsKey(letter)) {
                            memberAdapter.letterCountMap[letter] = 1
                        } else {
                            memberAdapter.letterCountMap[letter] = (memberAdapter.letterCountMap[letter] ?: 0) + 1
                        }
                    }
                }
            }


            // The mention-all row is added only in mention mode and only when the logged-in user
            // is the owner or a manager.
            if (isAtMemberMode && isCurrentUserInTeam) {
                //@全体成员
                displayList.add(
                    0,
                    MemberInfo(
                        "",
                        "@全体成员",
                        "@全体成员",
                        "全体成员",
                        null,
                        TeamMemberType.Owner, "@全体成员", "",
                        null
                    )
                )
                // The title is inserted at 0 after the row, pushing the row to index 1.
                // createAitAllCountObserver and the online-user observer both read that row at
                // displayList[1] and its title at displayList[0].
                displayList.add(0, MemberTitle("全体成员"))


                // With no team id the count is never requested, so the row keeps whatever
                // aitAllCount it was created with.
                NimManager.getInstance().teamId?.let {teamId ->  viewModel.fetchAtAllCount( teamId ) }
            }
            //先展示全部成员，在线状态获取成功后再更新为分类列表
            // 获取在线状态
            NimManager.getInstance().teamId?.let {teamId ->  viewModel.fetchOnlineUsers(teamId ) }



            // The alphabetical list shows first. If teamId is null the online fetch is never made,
            // sectionedMemberList stays empty and the screen stays on this list.
            memberAdapter.setItems(displayList)
        }



        //设置侧边栏字母变化监听器
        binding.sideBar.setOnTouchingLetterChangedListener(object :
            SideBar.OnTouchingLetterChangedListener {
            // Scrolls only when the touched letter has an entry in letterIndexMap. The target
            // position comes from the adapter's findTitlePosition.
            override fun onLetterChanged(letter: String?) {

                memberAdapter.apply {
                    if (letterIndexMap.containsKey(letter)) {
                        // 滚动到该字母标题位置
                        memberAdapter.scrollToMemberPosition(binding.rv, findTitlePosition(letter!!))
                    }
                }
            }
        })

        initStatusPopup()
    }


    /**
     * 根据管理员类型降序排序
     */
    private fun sortByManagerType(members: MutableList<MemberInfo>) {
        // The comparator swaps its arguments, so the order is descending. compareValues ranks null
        // below any value, so members without a managerType end last: types 2, null, 3 become 3,
        // 2, null.
        if (members.size > 1) {
            val managerComparator = Comparator<MemberInfo> { o1: MemberInfo, o2: MemberInfo ->
                val aManagerType = o1.memberExtension?.managerType?.type
                val bManagerType = o2.memberExtension?.managerType?.type
                compareValues(bManagerType, aManagerType)
            }
            members.sortWith(managerComparator)
        }
    }


    /**
     * 根据状态降序排序
     */
    private fun sortByStatus(members: MutableList<MemberInfo>) {
        // Same descending pattern on status: statuses 0, 2, 1 become 2, 1, 0.
        if (members.size > 1) {
            val statusComparator = Comparator<MemberInfo> { o1: MemberInfo, o2: MemberInfo ->
                compareValues(o2.status, o1.status)
            }
            members.sortWith(statusComparator)
        }
    }

    //初始化状态选项弹窗
    private fun initStatusPopup() {
        // 创建弹窗布局
        val popView = PopStatusSelectOptionBinding.inflate(LayoutInflater.from(this))
        // Posted to the UI queue, so the popup and the selectIcon click listener only exist once
        // this runs after initViewProperty returns.
        binding.selectIcon.post { setupPopupWindow(popView) }
        // isSelected marks the sectioned list as the chosen mode from the start. The confirm
        // button ignores taps while it is true, and reset clears it.
        popView.isSelected = true
    }

    /**
     * 检查当前用户是否在团队中
     */
    private fun checkCurrentUserInTeam(memberInfo: MemberInfo) {
        // Marks membership when the logged-in NimManager account equals this member's account.
        if (NimManager.getInstance().account == memberInfo.account) {
            isCurrentUserInTeam = true
        }
    }


    private fun setupPopupWindow(  popView: PopStatusSelectOptionBinding) {
        // 创建弹窗
        popupWindow = PopupWindow(
            popView.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popView.confirmButton.setOnClickListener {
            // Blocks switching until both lists have content, that is, until the online-user
            // result has filled sectionedMemberList.
            if (displayList.size == 0 || sectionedMemberList.size == 0) {
                ToastUtil.show(this@NimGroupMemberActivity, "正在同步成员数据")
                return@setOnClickListener
            }


            //避免重复
            if (popView.isSelected) {
                // Already on the sectioned list.
                return@setOnClickListener
            }
            popView.isSelected = true
            setSelectionMode(true)
            popupWindow?.dismiss()
        }
        popView.resetButton.setOnClickListener {

            // selectable is false while displayList is shown, so reset has nothing to switch back
            // from.
            if (!memberAdapter.selectable) {
                return@setOnClickListener
            }
            //避免重复
            if (!popView.isSelected) {
                return@setOnClickListener
            }
            popView.isSelected = false
            setSelectionMode(false)
            popupWindow?.dismiss()
        }
        binding.selectIcon.setOnClickListener {

            popupWindow?.apply {
                // 显示或隐藏弹窗
                if (!isShowing) {
                    // With Gravity.END, x is measured from the right edge and y from the top. If
                    // the status bar is 72px and dpToPx turns 38dp into 114px, the popup sits
                    // 186px down.
                    val parent = binding.root
                    // 计算水平位置（屏幕右侧距离）
                    val x = DimensionUtils.dpToPx(this@NimGroupMemberActivity, 17) // 距离右侧17dp的位置
                    // 计算垂直位置（顶部导航栏高度+间距）

                    val y = BTApp.getStatusBarHeight(this@NimGroupMemberActivity) +
                            DimensionUtils.dpToPx(this@NimGroupMemberActivity, 38)
                    // 右对齐父视图并应用偏移量
                    showAtLocation(parent, Gravity.TOP or Gravity.END, x, y)
                    // 降低背景透明度在方法中处理
                    setWindowAlpha(0.8f)
                    // 弹窗关闭时恢复背景
                    setOnDismissListener {
                        // The listener is set on every show and restores full opacity however the
                        // popup is closed.
                        setWindowAlpha(1.0f)
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    //降低背景透明度 展示透视效果

    private fun setWindowAlpha(alpha: Float) {
        // Changes the alpha of the whole activity window, list included, not just a dim layer
        // behind the popup.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }




    // 辅助方法：创建Profile观察者
    private fun createProfileObserver(): Observer<String> {
        // Fires for each value the ViewModel posts after fetchOpenId. Tracking runs only if a
        // member was tapped, using the last tapped one.
        return Observer { account ->
            // 跳转到个人资料页面
            PersonalCenterActivity.start(this@NimGroupMemberActivity, account)
            selectedMember?.let { member ->
                GGSMD.trackGroupMemberUserClick(
                    imName,
                    imId,
                    account,
                    member.name,
                    member.nickName
                )
            }
        }
    }

    // 辅助方法：创建AtAll观察者
    private fun createAitAllCountObserver(): Observer<Int> {
        // Only the mention-all flow requests this count, and in that flow index 1 is the
        // mention-all row. The online-user observer places the same object at index 1 of the
        // sectioned list, so notifying position 1 updates it in either list.
        return Observer { atAllCount ->
            if (displayList.size > 1) {
                val atAllItem = displayList[1]
                if (atAllItem is MemberInfo) {
                    atAllItem.aitAllCount = atAllCount
                    memberAdapter.notifyItemChanged(1)
                }
            }
        }
    }

    // 辅助方法：创建在线用户观察者
    private fun createOnlineUsersObserver(): Observer<BaseDataModel<NimOnlineUserListBean>> {
        // On success with a non-empty list it rebuilds the sectioned list and switches to it. An
        // empty list changes nothing, and a failure shows the server message.
        return Observer<BaseDataModel<NimOnlineUserListBean>> { onlineUserList ->
            if (onlineUserList.isSuccess) {
                val onlineUsers = onlineUserList.data.dataList
                if (onlineUsers.isNotEmpty()) {
                    // 创建在线用户账号到在线状态的映射，保存原始顺序
                    val onlineUserMap = LinkedHashMap<String, NimOnlineUserBean>(16)
                    for (onlineUser in onlineUsers) {
                        // The map keeps insertion order; if an accid appears twice, the later
                        // entry's status wins.
                        onlineUserMap[onlineUser.accid] = onlineUser
                    }
                    // 分类成员：在线成员和离线成员
                    val ownerList = arrayListOf<MemberInfo>()
                    val managerList = arrayListOf<MemberInfo>()
                    val onlineList = arrayListOf<MemberInfo>()
                    val offline = arrayListOf<MemberInfo>()
                    // 将成员分类
                    for (member in memberInfos) {
                        if (member.roleType == TeamMemberType.Owner) {
                            // 设置在线状态
                            if (onlineUserMap.containsKey(member.account)) {
                                // Members found in the map get the reported status, with 0 when it
                                // is null. Members not found keep whatever status they had before.
                                member.status = onlineUserMap[member.account]?.status?.toInt()?:0
                            }
                            ownerList.add(member)
                        } else if (member.roleType == TeamMemberType.Manager) {
                            // 设置在线状态
                            if (onlineUserMap.containsKey(member.account)) {
                                member.status = onlineUserMap[member.account]?.status?.toInt()?:0
                            }
                            managerList.add(member)
                        } else {
                            // A normal member counts as online just by being in the map, whatever
                            // its status value. Everyone else goes to the other-members section,
                            // still in pinyin order unless statuses differ.
                            if (onlineUserMap.containsKey(member.account)) {
                                // 设置在线状态
                                member.status = onlineUserMap[member.account]?.status?.toInt()?:0
                                onlineList.add(member)
                            } else {
                                offline.add(member)
                            }
                        }
                    }
                    // 按管理员类型排序管理员列表
                    sortByManagerType(managerList)
                    // 按状态排序在线用户列表
                    sortByStatus(onlineList)
                    // 按状态排序离线用户列表
                    sortByStatus(offline)
                    // 添加圈主和管理员部分
                    if (ownerList.isNotEmpty() || managerList.isNotEmpty()) {
                        // One owner title covers both the owner and the managers; managers have no
                        // title of their own here.
                        sectionedMemberList.add(MemberTitle("圈主"))
                        sectionedMemberList.addAll(ownerList)
                        sectionedMemberList.addAll(managerList)
                    }

                    // 添加在线和离线分类（如果有数据）
                    var onlineListSize = onlineList.size
                    var offlineSize = offline.size
                    // A section title is added only when its section has members.
                    if (onlineListSize > 0) {
                        // 在线成员部分
                        sectionedMemberList.add(MemberTitle("在线成员"))
                        sectionedMemberList.addAll(onlineList)
                    }
                    if (offlineSize > 0) {
                        // 离线成员部分
                        sectionedMemberList.add(MemberTitle("其他成员"))
                        sectionedMemberList.addAll(offline)
                    }


                    // Reuses the mention-all title and row from displayList indices 0 and 1, so
                    // both lists start the same way in mention mode.
                    if (isAtMemberMode && isCurrentUserInTeam) {
                        sectionedMemberList.add(0, displayList[0])
                        sectionedMemberList.add(1, displayList[1])
                    }
                    // Passes the online and other-member counts to the adapter.
                    memberAdapter.setCounts(onlineListSize, offlineSize)
                    // Switching to the sectioned list also hides the letter side bar, because
                    // sideBarVisible is the inverse of able.
                    setSelectionMode(true)
                }
            } else {
                showErrorMsg(onlineUserList.message)
            }
        }
    }
    override fun initData() {

    }
    //格式化名字首字母
    private  fun assignLetters(listMember: List<Any>):List<MemberInfo> {
        // Every item is cast to MemberInfo, so any other type in the list throws. An empty name,
        // an empty initial, or an initial outside A to Z all give '#'. If toPinyinInitial returns
        // "zs", the first character uppercased gives Z. If it returns "1", the regex fails and the
        // letter becomes '#'.
        listMember.forEach {
            val memberInfo = it as MemberInfo
            val name = memberInfo.getNickOrName()
            if (name.isNullOrEmpty()) {
                memberInfo.letter = "#"
                return@forEach
            }
            //显示到列表 处理这个名字
            //获取它的首字母
            var headChar =
                memberInfo.getNickOrName()?.let { PinyinUtil.toPinyinInitial(it) }.orEmpty()
            if (headChar.isNotEmpty()) {
                headChar = headChar.substring(0, 1).uppercase()
            } else {
                memberInfo.letter = "#"
                return@forEach
            }
            // 正则表达式，判断首字母是否是英文字母
            val pattern = "[A-Z]"
            // The whole string must be one character from A to Z.
            if (headChar.matches(pattern.toRegex())) {
                memberInfo.letter = headChar.uppercase()
            } else {
                memberInfo.letter = "#"
            }
        }
        return listMember as List<MemberInfo>
    }

    /**
     * able true shows sectionedMemberList, hides the side bar and makes the adapter selectable.
     * False shows displayList with the side bar. Because selectable doubles as the record of which
     * list is on screen, filterMembers and the reset button read it.
     */
    private fun setSelectionMode(able:Boolean) {
        binding.setSideBarVisible(!able)
        memberAdapter.apply {
            selectable = able
            if(able){
                setItems(sectionedMemberList)
            }else{
                setItems(displayList)
            }
        }
    }
    private fun filterMembers(filter: String) {
        // Filters the list currently on screen. Title rows are dropped from results, and matching
        // keeps list order.
        val targetList = if (memberAdapter.selectable) sectionedMemberList else displayList
        val data: MutableList<Any> = ArrayList()
        // Empty text restores the whole current list, titles included.
        if (TextUtils.isEmpty(filter)) {
            memberAdapter.setItems(targetList)
        } else {
            for (o in targetList) {
                if (o is MemberInfo) {
                    val item = o
                    val nick = item.getNickOrName()

                    // The name match is a case-sensitive substring test, while the pinyin match
                    // ignores case. If toPinyin gives "lisi", typing "LI" matches through the
                    // pinyin test.
                    if (nick?.indexOf(filter) != -1 ||
                        PinyinUtil.toPinyin(nick).contains(filter, ignoreCase = true)
                    ) {
                        data.add(item)
                    }
                }
            }
            memberAdapter.setItems(data)
        }
    }
}
