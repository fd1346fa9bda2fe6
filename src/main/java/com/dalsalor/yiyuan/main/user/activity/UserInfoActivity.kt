/*
 * Runs the user-profile screen: each tapped row opens a dialog, picker or another screen, and each
 * chosen value is sent to UserInfoViewModel. Results come back through the view model's LiveData,
 * which initViewProperty observes and routes to the on…/show… handlers. A successful field update
 * posts the "change_userinfo" event, whose subscriber reloads the user data. A loaded profile is
 * stored through AppSessionHelper, while the layout's userData is set only from UserManager's
 * LiveData. The pickers and dialogs are kept in fields so that their custom buttons and later list
 * refreshes reach the same instance.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBinding
import com.dalsalor.yiyuan.dialog.BottomHeadDialog
import com.dalsalor.yiyuan.dialog.BubbleSettingDialog
import com.dalsalor.yiyuan.dialog.FrameSettingDialog
import com.dalsalor.yiyuan.dialog.SetNickNameDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.home.viewmodel.UserInfoViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DialogUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norteria.kapaiougdt00.R
import app.util3.GlideEngine
import app.util3.ToastUtil

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import java.util.Calendar

class UserInfoActivity : BaseBindingActivity<ActivityUserinfoBinding>() {

    /**
     * Kept so the custom layout's buttons in bindBirthdayView can call returnData and dismiss on
     * this same picker; it is rebuilt on every showBirthdayPicker call.
     */
    private var birthdayPicker: TimePickerView? = null     //出生日期选择器
    /**
     * Kept so that showFrameDialog can refresh the list of a dialog that is already open instead
     * of opening a second one.
     */
    private var frameDialog: FrameSettingDialog? = null //补刀头像框页

    /**
     * Plays the same role for bubbles in showBubbleDialog as frameDialog does for frames.
     */
    private var bubbleDialog: BubbleSettingDialog? = null // 聊天气泡页

    /**
     * Rebuilt on each showSexPicker call; bindSexView reads it through the activity when its
     * buttons are tapped.
     */
    private var sexPicker: OptionsPickerView<String>? = null

    private val viewModel: UserInfoViewModel by viewModels()

    companion object {

        // Checks the network before starting the screen, so without a connection the user gets
        // only a toast and no new screen.
        @JvmStatic
        fun jump(activity: Activity) {
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, activity.getString(R.string.string_please_check_network_status))
                return
            }
            activity.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    /**
     * Runs after onBirthdaySaved posts this tag, so every successful profile update reloads the
     * user data.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_userinfo")
    private fun change_userinfo(event: String) {
        viewModel.loadUserData()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private fun loginOut(event: String) {
        finish()
    }

    override fun createBinding(): ActivityUserinfoBinding =
        ActivityUserinfoBinding.inflate(layoutInflater)

    override fun initData() {

    }

    /**
     * Wires clicks and switches first, then starts loadUserData, then registers an observer for
     * each view-model stream. Each observer is tied to this activity's lifecycle.
     */
    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        initClick()

        //游戏上线开关
        binding.autoLoginSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateOpenOnlineTime(isChecked)
        }

        //在玩游戏展示开关
        binding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updatePlayingGamesStatus(isChecked)
        }

        //在玩游戏开关点击上报
        binding.pushSwitch.setOnClickListener {
            // A CompoundButton toggles itself before calling its click listener, so isChecked here
            // is the state after the tap.
            AnalyticsEvents.reportPlayingGameSwitchClick(binding.pushSwitch.isChecked)
        }
        //监听用户数据变化刷新数据
        UserManager.getInstance().getUserDataLiveData().observe(this) {
            // This is the only place in the class where binding.userData is set, so every click
            // branch that reads binding.userData sees the most recent value from UserManager.
            checkLogin(it)
        }

        // Starts the first profile load; the result arrives through getMemberInfoLiveData below.
        viewModel.loadUserData()

        viewModel.getOpenOnlineTime().observe(this) { result ->
            if (result.isSuccess) {
                // A failed result only shows its message, and the switch stays as it was.
                binding.setAutoLoginEnabled(result.data)
            } else {
                showToast(result.message)
            }
        }

        viewModel.getPlayGamesShowLiveData().observe(this) { result ->
            if (result.isSuccess) {
                // A null data value on success leaves the switch unchanged.
                result.data?.let { binding.setPushEnabled(it) }
            } else {
                showToast(result.message)
            }
        }
        viewModel.getFrameListLiveData().observe(this) { result ->
            showFrameDialog(result)
        }
        viewModel.getFrameResultLiveData().observe(this) { result ->
            onSettingSaved(result)
        }
        viewModel.getBubbleFrameList().observe(this) { result ->
            showBubbleDialog(result)
        }
        viewModel.getBubbleFrameResultLiveData().observe(this) { result ->
            onSaveResult(result)
        }
        viewModel.getUserUpdateResult().observe(this) { model ->
            onBirthdaySaved(model)
        }
        viewModel.getImageUploadResult().observe(this) { result ->
            onUploadResult(result)
        }
        viewModel.getMemberInfoLiveData().observe(this) { userData ->
            onUserDataLoaded(userData)
        }
    }

    /**
     * Only a successful result with non-null data is saved. A successful result with null data
     * does nothing and shows no toast.
     */
    fun onUserDataLoaded(list: BaseDataModel<UserData>) {
        if (list.isSuccess) {
            list.data?.let {
                AppSessionHelper.saveUserData(it)
            }
        } else {
            showToast(list.message)
        }
    }

    /**
     * On failure nothing is reloaded and the message is shown as a toast.
     */
    fun onBirthdaySaved(model: BaseDataModel<Any>) {
        if (model.isSuccess) {

            //修改成功后发送修改通知
            EventBus.getDefault().post("change_userinfo", "change_userinfo")
        } else {
            showToast(model.message)
        }
    }

    fun onUploadResult(model: BaseDataListModel<String>) {
        // Success is judged here by code == 0, not by isSuccess as in the other handlers. Only the
        // first returned URL is used, and only if it is non-empty.
        if (model.code == 0) {
            if (!model.dataList?.getOrNull(0).isNullOrEmpty()) {
                viewModel.updateIcon(model.dataList[0])
            }
        } else {
            showToast(model.message)
        }
    }

    /**
     * 点击事件
     */
    fun initClick() {
        // The position numbers come from the layout binding. Position 6 and any unknown value fall
        // through to the empty else branch.
        binding.setClickListener { position ->
                when (position) {
                    //查看头像
                    1 -> BottomHeadDialog(this) { index ->
                        lookHead(index)
                    }.show()

                    2 -> { //修改昵称
                        // Passes the current nickname, or an empty string before data has loaded,
                        // as the dialog's starting text.
                        val userData = binding.userData
                        val name = userData?.nickname ?: ""
                        SetNickNameDialog.show(this@UserInfoActivity, name) { nickName ->
                            setNickName(nickName)
                        }
                    }


                    3 -> { //修改手机号
                        AuthCurrentPhoneActivity.jump(this, AppSessionHelper.isBindPhone())
                    }

                    4 -> { // 身份认证
                        if (AppSessionHelper.checkLoginOrJump(this)) {
                            // The analytics value and the screen argument are inverted. An authed
                            // user reports from = 1 but opens VerifyIDActivity with 2; an unauthed
                            // user reports 2 and opens it with 1.
                            val hasAuth = AppSessionHelper.isUserAuthed()
                            val from = if (hasAuth) {
                                1 //已实名认证
                            } else {
                                2 //未实名认证
                            }
                            AnalyticsEvents.reportIdentityVerifyPageView(from)
                            VerifyIDActivity.jump(this, if (hasAuth) 2 else 1)
                        }
                    }
                    5 -> {
                        // With a bound phone, the current phone is verified first with
                        // CheckType.pwd. Without one, SetNewPWDActivity opens directly with true
                        // and an empty string.
                        if (AppSessionHelper.isBindPhone()) {
                            AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
                        } else {
                            SetNewPWDActivity.jump(this, true, "")
                        }
                    }
                    7 -> {
                        val userData = binding.userData
                        val isHavedBirthday = if (userData?.isSetBirthDay == true) {
                            1
                        } else {
                            0
                        }
                        // A missing profile counts as 0, which allows the edit. Only 0 lets the
                        // warning dialog and then the picker open; any other value shows a toast,
                        // so the birthday can be changed once.
                        val modifiedBirthday = userData?.modifiedBirthday ?: 0
                        AnalyticsEvents.trackBirthdayClick(isHavedBirthday)
                        if (modifiedBirthday == 0) {
                            TipCommonKnowDialog(
                                this,
                                "温馨提醒",
                                "终身只允许修改一次生日日期，谨慎操作",
                                "我知道了"
                            ) {
                                showBirthdayPicker()
                            }.show()
                            AnalyticsEvents.trackRawEvent("personal_account_birthday_pageview_count", "个人中心-账号信息-生日弹窗-浏览量")
                        } else {
                            StringExt.showToast("涉及会员权益，不支持二次修改")
                        }
                    }
                    8 -> {
                        val userData = binding.userData
                        // A sex code of 0, or no profile at all, is reported as not set (0); codes
                        // 1 or 2 are reported as set (1).
                        val isHavedSex = userData != null && userData.sex != 0
                        AnalyticsEvents.reportAccountSexClick(
                            if (isHavedSex) {
                                1
                            } else {
                                0
                            }
                        )
                        showSexPicker()
                    }
                    9 -> { //换补刀头像框
                        openFrameSettings()
                    }
                    10 -> { //聊天气泡入口
                        val userData = binding.userData
                        userData?.let {
                            // The flag is the inverse of bubbleIsEmpty. The tap is reported only
                            // when the profile is loaded, but the list request below is made
                            // either way.
                            AnalyticsEvents.trackChatBubbleClick(!it.bubbleIsEmpty())
                        }
                        loadBubbleList()
                    }
                    else -> {}
                }
            }
    }

    fun openFrameSettings() {
        val userData = binding.userData
        userData?.let {
            AnalyticsEvents.trackFrameDressClick(
                if (it.showFrameImg()) {
                    1
                } else {
                    2
                }
            )
        }
        viewModel.getFrame()
    }

    /**
     * Index 0 previews the saved head image, 1 takes a photo and 2 picks from the gallery. The
     * camera returns through its callback, while the gallery returns through onActivityResult with
     * request code 188.
     */
    fun lookHead(index: Int) {
        when (index) {
            0 -> {
                // Reads the copy saved by onUserDataLoaded, not binding.userData; with none saved,
                // nothing opens.
                val userData = AppSessionHelper.getUserData() ?: return
                val imgList = ArrayList<String>()
                imgList.add(userData.headImg)
                ImageReaderActivity.startReader(this, 0, imgList)
            }

            1 -> PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(PictureUtils.createCropEngine(PictureUtils.createCropOptions(true))) //裁剪
                .setCompressEngine(PictureUtils.createCompressEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result == null) {
                            return
                        }
                        uploadHeadImage(result)
                    }

                    override fun onCancel() {}
                })

            2 -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(2)
                .setCropEngine(PictureUtils.createCropEngine(PictureUtils.createCropOptions(true))) //裁剪
                .setCompressEngine(PictureUtils.createCompressEngine())
                .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                .forResult(188)
        }
    }

    fun uploadHeadImage(result: ArrayList<LocalMedia>) {
        // Prefers the cropped file and falls back to the original path. If both are empty, a toast
        // is shown and nothing is uploaded.
        val select = result[0]
        val realPath = select.realPath
        val cutPath = select.cutPath
        if (!TextUtils.isEmpty(cutPath)) {
            viewModel.uploadImage(cutPath)
        } else if (realPath != null && !TextUtils.isEmpty(realPath)) {
            viewModel.uploadImage(realPath)
        } else {
            ToastUtil.show(this, "图片获取异常")
        }
    }

    /**
     * 弹出性别选择器
     */
    fun showSexPicker() {
        // The list order sets the option index: index 0 is "男" and index 1 is "女". setSex turns
        // these strings back into the codes 1 and 2.
        val listSex = listOf("男", "女")
        // The callback runs only when bindSexView's complete button calls returnData. It looks up
        // the chosen string by index, so option 1 gives "女" and then sex code 2.
        sexPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            setSex(listSex[options1])
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                bindSexView(this, v)
            }
            .setContentTextSize(15)
            .setLineSpacingMultiplier(3f)
            .setTextXOffset(0, 0, 0)
            .setDividerColor(-0x1F1F20)
            .setOutSideCancelable(false)
            .build()
        if (sexPicker != null) {
            sexPicker!!.setPicker(listSex)
            val userData = binding.userData
            if (userData != null) {
                //设置默认选中项
                if (userData.sex == 2) {
                    sexPicker!!.setSelectOptions(1)
                }
            }
            sexPicker!!.show()
        }
    }

    //绑定自定义布局中的完成、取消按钮
    fun bindSexView(activity: UserInfoActivity, v: View) {
        val tv_complete = v.findViewById<TextView>(R.id.tv_complete)
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        tv_complete.setOnClickListener { v ->
            if (activity.sexPicker != null) {
                activity.sexPicker!!.returnData()
                activity.sexPicker!!.dismiss()
            }
        }
        tv_cancel.setOnClickListener { v -> if (activity.sexPicker != null) activity.sexPicker!!.dismiss() }
    }

    /**
     * 弹出出生日期选择器
     */
    fun showBirthdayPicker() {
        // Picks the wheel's starting date. It is 1 January 2000 when there is no birthday or it
        // cannot be parsed, and the parsed date otherwise. Calendar months start at 0, so the 0
        // here is January.
        val selectedDate = Calendar.getInstance()
        val userData = binding.userData
        val birthDayStr = userData?.birthday ?: ""
        if (TextUtils.isEmpty(birthDayStr)) {
            selectedDate[2000, 0] = 1
        } else {
            val birthday = DateUtils.parseDate(birthDayStr, DateUtils.dateFormat)
            if (birthday == null) {
                selectedDate[2000, 0] = 1
            } else {
                selectedDate.time = birthday
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so this sets the
                // date to its own year, month and day.
                selectedDate[selectedDate[1], selectedDate[2]] =
                    selectedDate[5]
            }
        }

        // The selectable range runs from 1 January 1900 to today, so a future birthday cannot be
        // chosen.
        val startDate = Calendar.getInstance()
        startDate[1900, 0] = 1 //1900 年1 月1 日
        val endDate = Calendar.getInstance()
        endDate[endDate[1], endDate[2]] = endDate[5] //获取本日时间
        // Date.time is in milliseconds and is divided by 1000 to give seconds, truncating. For
        // example, 1,500 ms becomes 1.
        birthdayPicker = TimePickerBuilder(this) { date, v ->
            setBirthday(date.time / 1000)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                bindBirthdayView(this, v)
            }
            .setContentTextSize(15)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //显示类型：年月日
            .setLabel(
                getString(R.string.year),
                getString(R.string.month),
                getString(R.string.day),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second)
            ) //单位。
            .setLineSpacingMultiplier(2f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false) //是否只显示中间选中项的Label文字，false则每项Item位置都会显示
            .setDividerColor(-0x1F1F20)
            .setGravity(Gravity.CENTER) //内容居中
            .setOutSideCancelable(false)
            .build()

        if (birthdayPicker != null) {
            birthdayPicker?.show()
        }
    }

    //绑定自定义布局中的完成、取消按钮
    fun bindBirthdayView(activity: UserInfoActivity, v: View) {
        val tv_complete = v.findViewById<TextView>(R.id.tv_complete)
        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        tv_complete.setOnClickListener { v ->
            if (activity.birthdayPicker != null) {
                activity.birthdayPicker?.returnData()
                activity.birthdayPicker?.dismiss()
            }
        }
        tv_cancel.setOnClickListener { v -> activity.birthdayPicker?.dismiss() }
    }

    //点击保存
    fun setBirthday(theBirth: Long) {
        viewModel.updateBirthday(theBirth)
    }

    //点击保存
    fun setNickName(name: String) {
        viewModel.updateNickname(name)
    }

    //点击保存
    fun setSex(sex: String?) {
        val trueSex = when (sex) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }
        viewModel.updateSex(trueSex)
    }

    //保存头像框结果
    fun onSettingSaved(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            viewModel.getFrame()
            viewModel.loadUserData()
        } else {
            showToast(model.message)
        }
    }

    //保存气泡结果
    fun onSaveResult(model: BaseDataModel<Any>) {
        if (model.isSuccess) {
            viewModel.getBubbleFrame()
            viewModel.loadUserData()
        } else {
            showToast(model.message)
        }
    }

    fun loadBubbleList() {
        viewModel.getBubbleFrame()

    }

    //气泡列表的弹窗，只能保存当前的
    fun showBubbleDialog(data: BaseDataListModel<UserBubbleBean>) {
        if (data.isSuccess()) {
            if (DialogUtils.isDialogShowing(bubbleDialog)) {
                bubbleDialog?.setBubbleList(data.dataList as ArrayList<UserBubbleBean>)
            } else {
                val frameList = data.dataList as ArrayList<UserBubbleBean>
                bubbleDialog = BubbleSettingDialog(
                    this,
                    frameList
                ) { (_, _, bubbleId, bubbleName, _, _, status) ->
                    if (status == 0) {//换上气泡
                        viewModel.setBubbleFrame(bubbleId, 1)
                        AnalyticsEvents.reportChatBubbleDressClick(bubbleId, bubbleName)
                    } else {
                        viewModel.setBubbleFrame(bubbleId, 2)
                        AnalyticsEvents.reportChatBubbleTakeoffClick(bubbleId, bubbleName)
                    }
                }
                bubbleDialog?.show()
            }
        } else {
            showToast(data.message)
        }
    }

    //头像框的弹窗，只能保存当前的
    fun showFrameDialog(data: BaseDataListModel<UserFrameBean>) {
        if (data.isSuccess()) {
            if (DialogUtils.isDialogShowing(frameDialog)) {
                frameDialog?.refreshList(data.dataList as ArrayList<UserFrameBean>)
            } else {
                val frameList = data.dataList as ArrayList<UserFrameBean>
                frameDialog = FrameSettingDialog(
                    this,
                    frameList,
                    object : FrameSettingDialog.FrameSelectListener {
                        override fun onFrameSelected(bean: UserFrameBean) {
                            // As with bubbles, status 0 sends 1 to put the frame on, and any other
                            // status sends 2 to take it off.
                            if (bean.status == 0) {//换上头像框
                                AnalyticsEvents.reportFrameDressClick(bean.frameId, bean.frameName)
                                viewModel.setFrame(bean.frameId, 1)
                            } else {
                                AnalyticsEvents.reportFrameTakeOffClick(bean.frameId, bean.frameName)
                                viewModel.setFrame(bean.frameId, 2)
                            }
                        }
                    })
                frameDialog?.show()
            }
        } else {
            showToast(data.message)
        }
    }

    fun checkLogin(data: UserData?) {
        binding.userData = data
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Skips the upload once the screen is closing.
        if (isFinishing) {
            return
        }
        if (resultCode == RESULT_OK) {
            // 188 is the gallery request made in lookHead. Results with 909 are read the same way,
            // and both go to uploadHeadImage.
            if (requestCode == 188 || requestCode == 909) { // 图片选择
                val result = PictureSelector.obtainSelectorList(data)
                uploadHeadImage(result)
            }
        }
    }
}
