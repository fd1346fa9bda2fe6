/*
 * Drives a welfare application form: it loads the activity's rules, picks a sub-account, and lets
 * the user choose a role, server, join date and open-server date. It also checks the amount,
 * collects screenshots and finally submits. RebatePresenter does the requests, and its results
 * come back through the RebateFormView overrides, each of which updates the views and may start
 * the next request: getInfo ends by asking for game users, showAccount picks an account and asks
 * for prices and roles, and checkPrice sets canApply. The commit button is enabled only when role
 * and server text are present, canApply is true and any required open-server date is set, and this
 * rule is re-evaluated from several callbacks and text watchers. Fields such as dataBean,
 * joinTime, openServerTime, selectedRole and urlList carry the state that later requests read
 * back.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyTierBean
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityCommitRebateBinding
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.dialog.welfare.SelectRoleDialog
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.welfare.adapter.AccountAdapter
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyReachedTierAdapter
import com.dalsalor.yiyuan.main.welfare2.apply.decoration.WelfareApplyTierDecoration
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.ConfirmPopup
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.SoftKeyBoardListener
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration
import com.norteria.kapaiougdt00.R
import app.util3.GlideEngine
import app.kefu.ConsultHelper
import app.presenter.RebatePresenter
import app.welfare.view.RebateFormView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements RebateFormView, so presenter results arrive through the override methods below; the
 * presenter is created in initViewProperty and must exist before initData runs, because initData
 * dereferences it with !!.
 */
@SuppressLint("SetTextI18n")
class CommitWelfareActivity : BaseActivity(), RebateFormView {

    companion object {
        /**
         * Builds the launch intent for applying to the same welfare activity again: isApplyAgain
         * is fixed at 1, which initViewProperty reads into applyAgain and submitApply forwards,
         * and scheme is fixed at false.
         */
        @JvmStatic
        fun createApplyAgainIntent(context: Context,
                                   account: String,
                                   type: Int,
                                   welfareId: Int,
                                   time: String,
                                   endTime: String,
                                   title: String,
                                   icon: String,
                                   activityTimeType: Int,
                                   remark: Int,
                                   gameName: String,
                                   gameId: Int): Intent {
            val intent = Intent(context, CommitWelfareActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("type", type)
            intent.putExtra("welfareId", welfareId)
            intent.putExtra("time", time)
            intent.putExtra("end_time", endTime)
            intent.putExtra("title", title)
            intent.putExtra("icon", icon)
            intent.putExtra("isApplyAgain", 1)
            intent.putExtra("activityTimeType", activityTimeType)
            intent.putExtra("remark", remark)
            intent.putExtra("game_name", gameName)
            intent.putExtra("scheme", false)
            intent.putExtra("gameId", gameId)
            return intent
        }
    }

    /**
     * Assigned in onCreate before super.onCreate; every view access in this class goes through it.
     */
    lateinit var mBinding: ActivityCommitRebateBinding

    /**
     * Activity kind from getInfo: types 1 and 5 let the user pick a join date inside the activity
     * window, while types 2, 3 and 4 show a fixed period and use its start as the join time.
     */
    private var activityType: Int = 0
    private var welfareTitle: String? = null
    var gameName: String? = null
    var remark: Int = 0
    private var gameIcon: String? = null
    /**
     * Holds the current date when set up; the join-date picker writes the chosen date into it, and
     * initBeginDatePicker reads its year, month and day, so a rebuilt picker opens on the last
     * chosen date.
     */
    var c: Calendar? = null
    private var server: String? = null
    private var role: String? = null
    private var account: String? = null
    private var imgAdapter: WelfareImgAdapter? = null
    /**
     * Image slots shown by imgAdapter: uploaded URLs, "uploading" placeholders, and at most one
     * empty string acting as the add button, which the code moves to the end while the list has
     * fewer than six entries.
     */
    private val urlList = ArrayList<String>()
    var mPopupWindow: PopupWindow? = null
    /**
     * Join-date picker, replaced each time initBeginDatePicker runs; getInfo and
     * checkOpenServerTime set its min and max dates.
     */
    var dialog: DatePickerDialog? = null
    /**
     * Open-server date picker, created in getInfo only when openserverType is not 0, so its tap
     * handler calls show through ?. and does nothing while it is absent.
     */
    var dialog2: DatePickerDialog? = null
    /**
     * activityTimeType from getInfo: 0 shows only a start time, while 1 also uses the end time,
     * which caps the join date for types 1 and 5.
     */
    private var timeType: Int = 0

    /**
     * Last account list from showAccount; the change button and the final enable rule in
     * checkOpenServerTime read it.
     */
    var accountResult: GetAccountResult? = null
    var mPresenter: RebatePresenter? = null

    private var activityTime: String? = null
    private var activityEndTime: String? = null

    /**
     * Sent as the account in price, role, judge and submit requests; replaced when the user picks
     * another entry in showPopup.
     */
    var dataBean: GetAccountResult.DataListBean? = null //选中的小号数据
    private var popupView: View? = null
    private var welfareId: Int = 0 //活动id

    private var applyAgain: Int = 0// 再次申请

    /**
     * For types 1 and 5 it follows the date shown through setOpenServerTimeText; for other types
     * it is the activity start, and checkPrice can overwrite it with the server's value.
     */
    var joinTime: String? = null//已参与时间
    /**
     * Stays null until the open-server picker is used; while openserverType is 1 and it is empty,
     * the enable rules keep the commit button off.
     */
    var openServerTime: String? = null //开服时间
    /**
     * Value 1 makes the role and server fields read-only and makes requestPrice wait until a role
     * is chosen.
     */
    private var applyDimension: Int = 0//申请维度
    /**
     * Set by SelectRoleDialog; its ids are sent only while the role and server text still match
     * it, as getSelectedRoleId and getSelectedServerId check.
     */
    private var selectedRole: RoleBean? = null //已选角色
    private var roleList: ArrayList<RoleBean> = ArrayList() //可选角色列表
    /**
     * Forwarded unchanged to submitApply.
     */
    private var scheme: Boolean = false// 是否通过 scheme 打开
    var rebateInfoResult: RebateInfoResult? = null//活动信息
    private var timeFailed = false//活动时间无效标记，为 true 时禁止提交

    // 最近一次价格校验结果
    var result: CheckPriceResult? = null
    var url: String? = null
    // 已达档位列表
    private val tierAdapter = WelfareApplyReachedTierAdapter()
    // 价格校验是否允许申请
    private var canApply = false

    /**
     * The binding is created and set as the content view before super.onCreate, so mBinding is
     * already initialised by the time the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActivityCommitRebateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Starts the request chain by asking for the activity details of the welfareId read from the
     * launch intent.
     */
    override fun initData() {
        mPresenter!!.checkWelfareMsg(welfareId)
    }

    private fun initListener() {
        // Both watchers recompute whether commit is allowed after any edit: role and server must
        // be non-blank after trimming, canApply must be set by the last price check, and an
        // open-server date must exist when openserverType is 1.
        mBinding.etGameRoleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                mBinding.btnRebateCommit.isFocusable = true
                val canSubmit =
                     StringUtils.isNotEmpty(mBinding.etGameRoleName.text.toString().trim())
                     && StringUtils.isNotEmpty(mBinding.etGameService.text.toString().trim())
                     && canApply
                    && !(rebateInfoResult!!.data.openserverType == 1 && !StringUtils.isNotEmpty(openServerTime))
                mBinding.btnRebateCommit.isEnabled = canSubmit
            }
        })
        // Same rule as the role watcher, written with isEmpty instead of a negated isNotEmpty.
        mBinding.etGameService.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                mBinding.btnRebateCommit.isFocusable = true
                val canSubmit =
                    StringUtils.isNotEmpty(mBinding.etGameRoleName.text.toString().trim())
                            && StringUtils.isNotEmpty(mBinding.etGameService.text.toString().trim())
                            && canApply
                            && !(rebateInfoResult!!.data.openserverType == 1 && StringUtils.isEmpty(openServerTime))

                mBinding.btnRebateCommit.isEnabled = canSubmit
            }
        })
    }

    /**
     * Creates a new join-date picker that opens on c's date. A chosen date is written into c,
     * shown and stored as joinTime, and then a new price check is requested because the price
     * request carries joinTime. The new dialog has no min or max date, so callers set those
     * afterwards.
     */
    private fun initBeginDatePicker() {
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            c!!.set(year, monthOfYear, dayOfMonth)
            setOpenServerTimeText(DateFormat.format("yyy-MM-dd", c).toString())
            requestPrice()
        }
        dialog = DatePickerDialog(this, R.style.MyDatePickerDialogTheme, datePickerListener, c!!.get(Calendar.YEAR), c!!.get(Calendar.MONTH), c!!.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Creates the presenter, reads the launch extras, and wires the title bar, click handlers,
     * image grid and tier list; the commit button starts disabled and only later price and text
     * checks enable it.
     */
    override fun initViewProperty() {
        mPresenter = RebatePresenter()
        mPresenter!!.setView(this)
        mBinding.btnRebateCommit.isEnabled = false//默认不可提交
        // 初始化时滚动到底部
         mBinding.scrollview.postDelayed({
            mBinding.scrollview.fullScroll(View.FOCUS_DOWN)
        }, 500)
        // 获取软键盘的监听
        SoftKeyBoardListener.attach(this, object : SoftKeyBoardListener.OnKeyboardChangeListener {
            override fun onKeyboardShown(height: Int) {
            }

            override fun onKeyboardHidden(height: Int) {
                mBinding.scrollview.post {
                    //键盘弹出或收起需要滚动到底部，以完整显示提交部分
                    val alipayH = mBinding.llContent.measuredHeight - mBinding.scrollview.height
                    mBinding.scrollview.scrollTo(0, if (alipayH < 0) 0 else alipayH)
                }
            }
        })

        c = Calendar.getInstance()

        //读取启动参数
        val intent = intent
        // server and role are optional extras; when present they pre-fill the fields below, and
        // setText also fires the text watchers.
        scheme = intent.getBooleanExtra("scheme", false)
        welfareId = intent.getIntExtra("welfareId", 0)
        applyAgain = intent.getIntExtra("isApplyAgain", 0)
        account = intent.getStringExtra("account")
        server = intent.getStringExtra("server")
        role = intent.getStringExtra("role")


        mBinding.tlTitle.setRightTextColor(ContextCompat.getColor(this@CommitWelfareActivity, com.norteria.webgame.R.color.appColor))
        mBinding.tlTitle.setTitleText("福利申请")
        mBinding.tlTitle.setRight1Content(0, "申请记录")
        mBinding.tlTitle.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                finish()
            }

            override fun onClickRight1() {
                // The record list opens only when checkLoginOrJump returns true.
                if(AppSessionHelper.checkLoginOrJump(this@CommitWelfareActivity)) {
                    startActivity(Intent(this@CommitWelfareActivity, ApplyWelfareListActivity::class.java))
                }
            }

            override fun onClickRight2() {

            }
        })
        initListener()

        if (!StringUtils.isEmpty(role)) {
            mBinding.etGameRoleName.setText(role)
        }
        if (!StringUtils.isEmpty(server)) {
            mBinding.etGameService.setText(server)
        }
        setForbidStartActivityAnimation(true)

        // 自由切换小号
        mBinding.change.setOnClickListener {
            // The account popup opens only when showAccount received more than one sub-account.
            val it = accountResult
            if(it != null && it.dataList != null && it.dataList.size > 1) {
                hideProgress()
                showPopup(it.dataList)
            }
        }

        // 开服时间提示弹窗
        mBinding.ivOpenServerTip.setOnClickListener {
            ConfirmPopup.showConfirmPopup(this,
                    "开服时间为您填写的游戏区服的开服时间，而且需要在活动有效期内才能申请\n \n如果您不记得开服时间，请咨询客服后再申请",
                    mBinding.tlTitle,
                    object: ConfirmPopup.ConfirmListener {
                        override fun onConfirm() {
                            ConsultHelper.openConsult(this@CommitWelfareActivity, "福利申请",0)
                        }

                        override fun onCancel() {

                        }
                    }, "", "确定", "咨询客服")
        }

        // 选择开服时间
        mBinding.ivOpenServerTime.setOnClickListener {  dialog2?.show() }

        // When the activity needs an open-server date, the join date can be edited only after one
        // is picked and not rejected, because checkOpenServerTime shows llCheckError on code 1031.
        mBinding.ivEditTime.setOnClickListener {
            if(rebateInfoResult != null && rebateInfoResult!!.data.openserverType == 1) {
                if(StringUtils.isEmpty(openServerTime)) {
                    showToast("请先选择开服时间！")
                } else if(mBinding.llCheckError.visibility == View.VISIBLE) {
                    showToast("请选择正确的开服时间！")
                } else {
                    dialog!!.show()
                }
            } else {
                dialog!!.show()
            }
        }

        //提交
        mBinding.btnRebateCommit.setOnClickListener {
            // Checks run in this order: invalid activity time, rejected open-server date, login,
            // remark and then screenshots; the first failing check shows a toast and stops the
            // click.
            if(timeFailed) {
                showToast(getString(R.string.string_activity_time_fail))
                return@setOnClickListener
            }

            if(mBinding.llCheckError.visibility == View.VISIBLE) {
                showToast("请选择正确的开服时间！")
                return@setOnClickListener
            }

            if(!AppSessionHelper.checkLoginOrJump(this@CommitWelfareActivity)) {
                return@setOnClickListener
            }

            // 上报点击申请
            if (rebateInfoResult == null || rebateInfoResult!!.data != null) {
                GGSMD.detailsRebateApplyButtonClick(rebateInfoResult!!.data.gameName, rebateInfoResult!!.data.pfgameId, welfareId)
            }

            //备注
            if (remark == 1) {
                // Remark is required only when getInfo set remark to 1.
                if (StringUtils.isEmpty(mBinding.etRemark.text.toString())) {
                    showToast("请输入备注信息!")
                    return@setOnClickListener
                }
            }
            //截图
            if (rebateInfoResult!!.data.screenshot == 1) {
                // The list always keeps the empty "add" slot while below six entries, so size < 2
                // means no real image has been uploaded. Pending "uploading" placeholders also
                // block submission until the upload returns.
                if (urlList.size < 2 || urlList.contains("uploading")) {
                    showToast("请上传图片!")
                    return@setOnClickListener
                }
            }

            // 二次确认弹窗
            val currentAccount = this.dataBean ?: return@setOnClickListener
            val accountName = extractBracketContent(currentAccount.nickName, "(")
            val roleServer = mBinding.etGameService.text.toString()
            val roleName = mBinding.etGameRoleName.text.toString()
            // On confirm, login is checked again and judgeApply is sent; joinTime is sent only for
            // types 1 and 5, and other types send an empty string.
            WelfareApplyConfirmDialog(
                this,
                subAccount = accountName,
                serverName = roleServer,
                roleName = roleName,
                onConfirm = {
                    if (!AppSessionHelper.checkLoginOrJump(this)) return@WelfareApplyConfirmDialog

                    val p = mPresenter ?: return@WelfareApplyConfirmDialog
                    val b = dataBean ?: return@WelfareApplyConfirmDialog

                    p.judgeApply(
                        welfareId,
                        b.account,
                        if (activityType == 1 || activityType == 5) joinTime else "",
                        openServerTime,
                        getSelectedRoleId(),
                        getSelectedServerId()
                    )
                }
            ).show()
        }

       // 切换角色
        mBinding.tvSelectRole.setOnClickListener {
            // Picking a role fills both fields from it and requests a new price, since
            // getSelectedRoleId and getSelectedServerId now match that role.
            SelectRoleDialog(this, roleList = roleList,
                selectCallBack = { data: RoleBean ->
                    selectedRole = data
                    mBinding.etGameRoleName.setText(data.roleName)
                    mBinding.etGameService.setText(data.serverName)
                    requestPrice()
                }).show()
        }

        initImageGrid()
        initTierList()
    }

    /**
     * Starts the grid with only the empty add slot, so urlList.size - 1 counts the real and
     * pending images.
     */
    private fun initImageGrid() {
        urlList.add("")
        imgAdapter = WelfareImgAdapter(urlList)
        imgAdapter?.setOnImgClickListener(object : WelfareImgAdapter.OnImageClickListener {
            override fun onAddClick() {
                if (!FlavorsUtil.ensureStorageOrPrompt(this@CommitWelfareActivity, true)) {
                    return
                }
                // The selector is limited to the free slots: two images plus the add slot (size 3)
                // allow 6 - 2 = 4 more picks, and the picks come back to onActivityResult under
                // request code 188.
                PictureSelector.create(this@CommitWelfareActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.getInstance())
                    .setMaxSelectNum(6 - (urlList.size - 1))
                    .setCompressEngine(PictureUtils.createCompressEngine())
                    .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                    .forResult(188)
            }

            override fun onPreviewClick(position: Int) {
                // Empty add slots are dropped before the viewer opens; because the add slot sits
                // at the end, the positions of the other entries do not change.
                val filteredUrls = urlList.filter { it != "" }
                ArrayList<String>().apply {
                    addAll(filteredUrls)
                }.let { ImageReaderActivity.startReader(this@CommitWelfareActivity, position, it) }

            }

            override fun onDeleteClick(position: Int) {
                // After a removal, the add slot is appended if the list has fewer than six entries
                // and none exists; for example, deleting one of six images leaves five images plus
                // a new add slot.
                urlList.removeAt(position)
                if (urlList.size < 6 && urlList.indexOf("") < 0) {
                    urlList.add("")
                }
                imgAdapter?.notifyDataSetChanged()
            }
        })
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = imgAdapter
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DimensionExt.dpToPx(6), false))

        mBinding.etCustomInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the typed length against the limit, for example 7/20; before getInfo
                // supplies the limit, the limit shows as 0.
                mBinding.tvCustomInputLimit.text = "${sequence?.length ?: 0}/${rebateInfoResult?.data?.activityModelTitleLimit ?: 0}"
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })
    }

    /**
     * Asks the presenter to validate the amount for the current account, join time, open-server
     * date and role, and the answer arrives in checkPrice. It does nothing without a sub-account,
     * and in account-dimension mode it also waits until a role is chosen.
     */
    fun requestPrice() {
        if (dataBean == null) {
            return
        }
        if (isAccountDimension() && selectedRole == null) {
            return
        }
        mPresenter?.let {
            it.validateAmount(activityType, dataBean!!.account, joinTime, welfareId, openServerTime, getSelectedRoleId(), getSelectedServerId())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks leave the list unchanged.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            188 -> {
                val images = ArrayList<String>()
                val selectList: List<LocalMedia>
                // Each picked file adds its compressed path when compression ran (otherwise its
                // real path) and adds one "uploading" placeholder that blocks submission.
                // removeEmptyImageSlot then moves the add slot to the end, so [u1, ""] with two
                // picks becomes [u1, uploading, uploading, ""].
                selectList = PictureSelector.obtainSelectorList(data)
                if (selectList != null) {
                    for (media in selectList) {
                        if (media.isCompressed) images.add(media.compressPath) else images.add(media.realPath)
                        urlList.add("uploading")
                    }
                    removeEmptyImageSlot()
                    mPresenter!!.uploadImages(images)
                }
            }
        }
    }

    /**
     * Keeps the role list for SelectRoleDialog; a null list is replaced by an empty one.
     */
    override fun getRoleList(list: List<RoleBean?>?) {
      roleList = if(list != null) {
          list as ArrayList<RoleBean>
      } else {
          ArrayList()
      }
    }

    /**
     * Applies the activity details: copies the rules into fields and shows or hides the tags,
     * custom input, screenshot, remark and open-server sections. It then builds the join-date
     * picker, sets its range by activity type, and finally asks for the game's sub-accounts.
     */
    @SuppressLint("SimpleDateFormat")
    override fun getInfo(result: RebateInfoResult) {
        rebateInfoResult = result

        // 上报申请页浏览事件
        if (result.data != null) {
            GGSMD.reportRebateApplyPageView(rebateInfoResult!!.data.gameName, rebateInfoResult!!.data.pfgameId, welfareId)
        }

        activityType = result.data.activityType
        activityTime = result.data.activityTime
        activityEndTime = result.data.activityEndTime
        welfareTitle = result.data.title
        gameIcon = result.data.gameIcon
        remark = result.data.playerRemark
        timeType = result.data.activityTimeType
        gameName = result.data.gameName
        applyDimension = result.data.applyDimension

        mBinding.layoutWelfareGame.tvQuicklyTag.visibility = if (result.data.autoSend == 1) View.VISIBLE else View.GONE
        mBinding.layoutWelfareGame.tvRebateTag.visibility = if (result.data.rebateType != 0) View.VISIBLE else View.GONE

        // Activity model 2 with type 1 hides the rebate time row; for that same pair, checkPrice
        // takes joinTime from the server.
        val hideRebateTime = result.data.activityModel == 2 && result.data.activityType == 1
        mBinding.layoutRebateTime.visibility = if (hideRebateTime) View.GONE else View.VISIBLE

        if(StringUtils.isNotEmpty(result.data.activityModelName)) {
            mBinding.layoutCustomInput.visibility = View.VISIBLE
            mBinding.tvCustomInput.text = result.data.activityModelName
            mBinding.etCustomInput.hint = result.data.activityModelTips
            // The length filter enforces the same limit that the counter shows.
            mBinding.etCustomInput.filters = arrayOf(InputFilter.LengthFilter(result.data.activityModelTitleLimit))
            mBinding.tvCustomInputLimit.text = "${mBinding.etCustomInput.text?.length ?: 0}/${result.data.activityModelTitleLimit}"
        } else {
            mBinding.layoutCustomInput.visibility = View.GONE
        }


        mBinding.rlImg.visibility = if (result.data.screenshot == 1) View.VISIBLE else View.GONE
        if (remark == 1) {
            mBinding.rlRemark.visibility = View.VISIBLE
        } else {
            mBinding.rlRemark.visibility = View.GONE
        }

        Glide.with(this).load(gameIcon).into(mBinding.layoutWelfareGame.ivGameIcon)
        mBinding.layoutWelfareGame.tvTitle.text = welfareTitle
        mBinding.layoutWelfareGame.tvGameName.text = gameName

        // The join-date picker must exist before the branch below sets its min and max dates.
        initBeginDatePicker()

        when (activityType) {
            5, 1 -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // For timeType 0 the join date defaults to the date held in c. For timeType 1 it
                // also defaults to c unless the end date is already before it, in which case the
                // end date is used, and the picker's max date becomes the end date.
                if(timeType == 0) {
                    setOpenServerTimeText(DateFormat.format("yyy-MM-dd", c).toString())
                } else if(timeType == 1) {
                    val endDate = DateUtils.parseDate(activityEndTime, sdf)
                    if (endDate >= c!!.time) {
                        setOpenServerTimeText(DateFormat.format("yyy-MM-dd", c).toString())
                    } else {
                        setOpenServerTimeText(activityEndTime)
                    }
                    try {
                        // An end time equal to the epoch date in this format marks the activity
                        // time as invalid: timeFailed blocks the commit click and no max date is
                        // set.
                        if(activityEndTime == sdf.format(Date(0))) {
                            timeFailed = true
                            showToast(getString(R.string.string_activity_time_fail))
                        } else {
                            dialog!!.datePicker.maxDate = sdf.parse(activityEndTime).time
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                mBinding.ivEditTime.visibility = View.VISIBLE
                try {
                    // Dates before the activity start cannot be picked; a parse failure only logs
                    // and leaves that bound unset.
                    dialog!!.datePicker.minDate = sdf.parse(activityTime).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                mBinding.tvRebateTime.text = "$activityTime - $activityEndTime"
                mBinding.ivEditTime.visibility = View.GONE
            }
            3 -> {

                mBinding.tvRebateTime.text = "$activityTime  开始"
                mBinding.ivEditTime.visibility = View.GONE
            }
            4 -> {
                mBinding.ivEditTime.visibility = View.GONE
                if (timeType == 0) {
                    mBinding.tvRebateTime.text = "$activityTime  开始"
                } else if (timeType == 1) {
                    mBinding.tvRebateTime.text = "$activityTime - $activityEndTime"
                }
            }
        }
        // Types 1 and 5 keep the joinTime set through the picker, while every other type joins at
        // the activity start.
        if(activityType == 1 || activityType == 5) {

        } else {
            joinTime = activityTime
        }

        //开服时间选择弹窗
        if(result.data.openserverType == 0) {
            mBinding.llOpenServer.visibility = View.GONE
        } else {
            mBinding.llOpenServer.visibility = View.VISIBLE
            mBinding.tvOpenServerTip.text = "该活动在${result.data.openserverMsg}，请注意选择时间"
            // Choosing an open-server date stores it, turns its text black and asks the server to
            // check it; the join-date picker is rebuilt first, so checkOpenServerTime can set the
            // new window on the fresh dialog.
            val openServerDatePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                calendar.set(year, monthOfYear, dayOfMonth)
                openServerTime = DateFormat.format("yyy-MM-dd", calendar).toString()
                mBinding.tvOpenServer.setTextColor(ContextCompat.getColor(this,  R.color.txt_black))
                mBinding.tvOpenServer.text = openServerTime
                initBeginDatePicker()
                mPresenter!!.checkOpenServerTime(welfareId, openServerTime)
            }
            dialog2 = DatePickerDialog(this, R.style.MyDatePickerDialogTheme, openServerDatePickerListener, c!!.get(Calendar.YEAR), c!!.get(Calendar.MONTH), c!!.get(Calendar.DAY_OF_MONTH))
        }

        // Runs after applyDimension is known, so account-dimension activities lock the role and
        // server fields.
        showSelectRoleTips()
        mPresenter!!.getGameUsers(result.data.pfgameId)
    }

    /**
     * Result of the open-server date check: code 0 narrows the join dates to the returned window,
     * clears the error and rechecks the price; code 1031 shows the error row and disables commit;
     * any other code changes nothing.
     */
    @SuppressLint("SimpleDateFormat")
    override fun checkOpenServerTime(result: CheckOpenServerTimeResult) {
        if(result.code == 0) {

            when(activityType) {
                1, 5 -> {

                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    // The date held in c stays the join date when it falls inside the returned
                    // window; otherwise the window's end date is used, and the picker is bounded
                    // to that window.
                    val endDate = DateUtils.parseDate(DateUtils.formatDate(result.canChoiceEndTime), sdf)
                    val startDate = DateUtils.parseDate(DateUtils.formatDate(result.canChoiceBeginTime), sdf)
                    val dateRange = startDate..endDate

                    if (dateRange.contains(c!!.time)) {
                        setOpenServerTimeText(DateFormat.format("yyy-MM-dd", c).toString())
                    } else {
                        setOpenServerTimeText(DateUtils.formatDate(result.canChoiceEndTime))
                    }
                    try {
                        dialog!!.datePicker.maxDate =
                            sdf.parse(DateUtils.formatDate(result.canChoiceEndTime)).time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    mBinding.ivEditTime.visibility = View.VISIBLE
                    try {
                        dialog!!.datePicker.minDate =
                            sdf.parse(DateUtils.formatDate(result.canChoiceBeginTime)).time
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    mBinding.tvRebateTime.text =
                        "${DateUtils.formatDate(result.canChoiceBeginTime)} - ${DateUtils.formatDate(result.canChoiceEndTime)}"
                    mBinding.ivEditTime.visibility = View.GONE
                }
                3 -> {
                    mBinding.tvRebateTime.text =
                        "${DateUtils.formatDate(result.canChoiceBeginTime)}  开始"
                    mBinding.ivEditTime.visibility = View.GONE
                }
                4 -> {
                    mBinding.ivEditTime.visibility = View.GONE
                    if (timeType == 0) {
                        mBinding.tvRebateTime.text =
                            "${DateUtils.formatDate(result.canChoiceBeginTime)}  开始"
                    } else if (timeType == 1) {
                        mBinding.tvRebateTime.text =
                            "${DateUtils.formatDate(result.canChoiceBeginTime)} - ${
                                DateUtils.formatDate(
                                    result.canChoiceEndTime
                                )
                            }"
                    }
                }
            }

            if(activityType == 1 || activityType == 5) {

            } else {
                // Types other than 1 and 5 join at the start of the returned window.
                joinTime = DateUtils.formatDate(result.canChoiceBeginTime)
            }


            // 根据角色、区服和开服时间更新提交按钮
            mBinding.btnRebateCommit.isFocusable = true
            mBinding.btnRebateCommit.isEnabled = StringUtils.isNotEmpty(mBinding.etGameRoleName.text.toString().trim())
                    && StringUtils.isNotEmpty(mBinding.etGameService.text.toString().trim())
                    && dataBean != null && canApply
                    && !(rebateInfoResult!!.data.openserverType == 1 && StringUtils.isEmpty(openServerTime))


            mBinding.llCheckError.visibility = View.GONE
            // The final state here checks the role and server text, canApply and the account list.
            mBinding.btnRebateCommit.isEnabled = !TextUtils.isEmpty(mBinding.etGameRoleName.text.toString().trim()) &&
                    !TextUtils.isEmpty(mBinding.etGameService.text.toString().trim()) &&
                    canApply &&
                    (accountResult?.dataList?.size ?: 0) > 0

            // A new price check follows because joinTime and openServerTime may have changed.
            requestPrice()
        } else if(result.code == 1031) {
            // 开服时间不符合判定
            mBinding.llCheckError.visibility = View.VISIBLE
            mBinding.btnRebateCommit.isEnabled = false
        }
    }

    /**
     * 显示返利时间并记录为参与时间
     */
    private fun setOpenServerTimeText(timeStr: String?) {
        mBinding.tvRebateTime.text = timeStr
        joinTime = timeStr
    }

    /**
     * 展示小号的数据
     */
    override fun showAccount(result: GetAccountResult) {
        // Prefers the account passed in the launch intent and falls back to the first entry: with
        // accounts [a1, a2], intent account a2 selects a2, while a3 selects a1.
        accountResult = result
        if (result.dataList != null && result.dataList.size > 0) {
            var isCheck = false //是否找到传入的小号
            var i = 0
            val len = result.dataList.size
            while (i < len) {
                if (result.dataList[i].account == account) {
                    dataBean = result.dataList[i]
                    isCheck = true
                    break
                }
                i++
            }
            if (!isCheck) {//未找到传入的小号，使用第一个小号
                dataBean = result.dataList[0]
            }
            if (dataBean == null) {
                return
            }
            // 显示小号昵称
            mBinding.account.text = dataBean!!.nickName

            // 判定小号数量
            if (result.dataList.size > 1) {
                mBinding.change.visibility = View.VISIBLE
            } else {
                mBinding.change.visibility = View.GONE
            }

            // In account-dimension mode the price check waits for a role to be chosen; roles are
            // fetched in both modes.
            if(!isAccountDimension()) {
                requestPrice()
            }
            fetchRoles()
        } else {
            // With no accounts, dataBean stays null, so requestPrice and the commit click do
            // nothing.
            mBinding.account.text = "暂无小号,请进入游戏內创建"
            mBinding.change.visibility = View.GONE
        }
    }


    /**
     * Every branch drops the "uploading" placeholders. Code 0 adds the returned URLs, 102 adds
     * them and shows the message, and -1 or any other code adds nothing and shows a toast.
     * removeEmptyImageSlot then restores the add slot at the end and refreshes the grid.
     */
    override fun uploadImg(result: BaseDataListModel<String>) {
        when (result.code) {
            0 -> {
                removeUploadingPlaceholders()
                urlList.addAll(result.dataList)
                removeEmptyImageSlot()
            }
            102 -> {
                showToast(result.message)
                removeUploadingPlaceholders()
                urlList.addAll(result.dataList)
                removeEmptyImageSlot()
            }
            -1 -> {
                removeUploadingPlaceholders()
                removeEmptyImageSlot()
                showToast("系统错误")
            }
            else -> {
                removeUploadingPlaceholders()
                removeEmptyImageSlot()
                showToast(result.message)
            }
        }
    }

    /**
     * The message is always shown; only code 0 opens the detail page with the returned id and
     * closes this form.
     */
    override fun commit(result: CommitRebateResult) {
            showToast(result.message)
            if (result.code == 0) {
                val intent = Intent(this@CommitWelfareActivity, ApplyWelfareDetailActivity::class.java)
                intent.putExtra("id", result.data)
                startActivity(intent)
                finish()
            }

    }

    override fun showErrMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Checks run before submitting: an earlier application shows the repeat dialog and stops. For
     * types 1 and 5, an application already made today asks for confirmation first, and its
     * positive button calls submitApply.
     */
    override fun checkApplyInfo(result: CheckApplyInfoResult) {
        if (result.data.isHaveApplied) {
          showRepeatApplyDialog(result.data)
            return
        }
        // 检验当日是否申领
        if(activityType == 1 || activityType == 5) {
            if(result.data.isTodayApplied) {
                showRepeatInTodayDialog()
                return
            }
        }
        submitApply()
    }

    /**
     * The positive button calls applyWelfare again with the same params and the flag true.
     */
    override fun showApplyConfirmDialog(params: Map<String, Any>) {
        CommonDialog.Builder(this)
            .setContent("该区服已被冠名，立即申请获得冠名礼包")
            .setPositive("继续申请") {
                mPresenter?.applyWelfare(params, true)
            }
            .build()
            .show()
    }

    /**
     * 切换账号弹窗
     */
    fun showPopup(data: List<GetAccountResult.DataListBean>) {
        // Marks the first entry as the most recent login before building the list.
        data[0].isRecentLogin = true
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_charge_account, null)
        val accountRcv = popupView?.findViewById<View>(R.id.rcv_account_popup) as RecyclerView
        val itemAdapter = AccountAdapter(this, R.layout.rcv_account_item, data)
        accountRcv.adapter = itemAdapter
        accountRcv.layoutManager = LinearLayoutManager(this)
        itemAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
            if (itemAdapter.data != null) {
                // Remembers the previous account, so role and server are reset and roles are
                // fetched again only when a different account is picked; the price is rechecked in
                // both cases.
                val account = if( dataBean?.account != null) {
                    dataBean?.account
                } else  {
                    ""
                }
                dataBean = itemAdapter.data[i]
                dataBean?.let {
                    mBinding.account.text = dataBean!!.nickName
                    mPopupWindow!!.dismiss()

                    if(account != dataBean!!.account) {
                        resetRoleAndServer()
                        fetchRoles()
                    }
                    requestPrice()
                }?: return@setOnItemClickListener
            }
        }
        // Dims the activity to half alpha while the popup is open; the dismiss listener restores
        // full alpha.
        AppPackageUtils.setWindowAlpha(this, 0.5f)
        val window = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow = window
        mPopupWindow!!.animationStyle = R.style.Animation
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = false
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        window.showAtLocation(mBinding.btnRebateCommit, Gravity.BOTTOM, 0, 0)
        window.setOnDismissListener { AppPackageUtils.setWindowAlpha(this, 1.0f) }

    }

    /**
     * 重复申请弹窗
     */
    private fun showRepeatApplyDialog(dataBean: CheckApplyInfoResult.DataBean) {
        // With no server message, the dialog offers to open the record of the earlier application;
        // otherwise it shows the server's message alone, without a negative button.
        if (StringUtils.isEmpty(dataBean.applyMsg)) {
            CommonDialog.Builder(this)
                    .setContent("您已申请过此活动，可选择查看记录")
                    .setPositive("查看记录") { ApplyWelfareDetailActivity.jump(this@CommitWelfareActivity, dataBean.applyResultId) }
                    .build()
                    .show()
        } else {
            CommonDialog.Builder(this)
                    .setContent(dataBean.applyMsg)
                    .clearNegative()
                    .build()
                    .show()
        }
    }
    /**
     * 当日已申请确认弹窗
     */
    private fun showRepeatInTodayDialog() {
            // Continuing goes straight to submitApply, skipping the checks already passed in
            // checkApplyInfo.
            CommonDialog.Builder(this)
                .setContent("现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？")
                    .setPositive("继续申请") { submitApply() }
                    .build()
                    .show()
    }

    /**
     * Sends every form value with the current account and the ids from getSelectedRoleId and
     * getSelectedServerId; it returns without sending when the presenter or the account is
     * missing.
     */
    private fun submitApply() {
        mPresenter?.let { p ->
            dataBean?.let { b ->
                p.submitApply(
                    "$welfareId",
                    activityType,
                    b.account,
                    mBinding.etGameRoleName.text.toString(),
                    mBinding.etGameService.text.toString(),
                    joinTime,
                    applyAgain,
                    mBinding.etRemark.text.toString(),
                    scheme,
                    urlList,
                    openServerTime,
                    b.nickName,
                    getSelectedRoleId(),
                    getSelectedServerId(),
                    mBinding.etCustomInput.text?.toString() ?: "")
            }
        }
    }

    /**
     * 从字符串中提取括号里的内容
     */
    private fun extractBracketContent(str: String, brack: String): String {
        // Returns the text after the first bracket up to, but not including, the last character:
        // "name(abc)" gives "abc", and a string without the bracket comes back unchanged.
        var str = str
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(brack)) {
                val index = str.indexOf(brack)
                if (index != -1) {
                    str = str.substring(index + 1, str.length - 1)
                }
            }
        }
        return str
    }

    /**
     * 移除上传中的占位项
     */
    private fun removeUploadingPlaceholders() {
      urlList.removeAll{ it == "uploading" }
    }
    /**
     * 移除空的添加项，未满6张时在末尾补回
     */
    private fun removeEmptyImageSlot() {
        // Removes only the first empty slot found, then appends one if none is left and there are
        // fewer than six entries, so the add slot ends up last; with six images none is added.
        for (i in 0 until urlList.size) {
            if (urlList[i].isEmpty()) {
                urlList.removeAt(i)
                break
            }
        }
        if (urlList.indexOf("") < 0 && urlList.size < 6) {
            urlList.add("")
        }
        imgAdapter?.notifyDataSetChanged()
    }

    /**
     * 切换小号后重置已选角色和区服
     */
    private fun resetRoleAndServer() {
        // Clearing the texts also runs the watchers, which keep commit disabled while the fields
        // are empty; showSelectRoleTips locks the fields again in account-dimension mode.
        mBinding.etGameRoleName.setText("")
        mBinding.etGameService.setText("")
        selectedRole = null
        showSelectRoleTips()
    }

    /**
     * 获取当前小号的角色列表
     */
    private fun fetchRoles() {
        // Needs both an account and the loaded activity info; the roles arrive in getRoleList.
        val accountData = dataBean
        accountData?.let {
            rebateInfoResult?.let {
                mPresenter?.getRoleInfo(it.data.pfgameId, accountData.account)
            }
        }
    }

    /**
     * applyDimension 为 1 时需先选择角色
     */
    private fun isAccountDimension() = applyDimension == 1


    /**
     * 显示选择角色提示
     */
    private fun showSelectRoleTips() {
        // Acts only in account-dimension mode and only ever disables the fields.
        if (isAccountDimension()) {
            mBinding.tvApplyTips.text = "请先选择角色哦"
            mBinding.tvApplyTips.visibility = View.VISIBLE
            mBinding.etGameRoleName.isEnabled = false
            mBinding.etGameService.isEnabled = false

            mBinding.etGameRoleName.hint = "请选择角色名"
            mBinding.etGameService.hint = "请选择所在区服"
        }
    }

    /**
     * Hides the tier section when the list is null or empty; otherwise a header row is put in
     * front, so two tiers become three rows.
     */
    private fun showReachedTiers(tiers: List<WelfareApplyTierBean>?, msg: String?) {
        val safeList = tiers.orEmpty()
        if (safeList.isEmpty()) {
            mBinding.layoutReachedTier.visibility = View.GONE
            tierAdapter.submitList(emptyList())
        } else {
            mBinding.layoutReachedTier.visibility = View.VISIBLE
            mBinding.tvReachedTierTitle.text = msg.orEmpty()
            val tierH1 = WelfareApplyTierBean(
                isHeader = true
            )
            // Puts a heading row, marked by isHeader, ahead of the reached tiers.
            tierAdapter.submitList(listOf(tierH1) + safeList)
        }
    }

    private fun initTierList() {
        // Vertical scrolling is turned off, so the tier list does not scroll on its own.
        mBinding.rvReachedTier.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        mBinding.rvReachedTier.adapter = tierAdapter
        mBinding.rvReachedTier.addItemDecoration(WelfareApplyTierDecoration())
    }

    /**
     * Applies the price check: it stores the result, may take joinTime from the server, enables or
     * clears the custom input, shows warnings in place of the margin text, and sets canApply. When
     * canApply is true but role or server is empty, the button is left as it was, and the watchers
     * can enable it later. When canApply is false, the button is disabled and labelled with
     * amountMsg.
     */
    override fun checkPrice(result: CheckPriceResult) {
        // 记录价格校验结果
        this.result = result
        // 更新已参与时间
        if (rebateInfoResult != null && rebateInfoResult!!.data != null) {
            // This is the same model and type pair that hides the rebate time row in getInfo.
            if (rebateInfoResult!!.data.activityModel == 2 && rebateInfoResult!!.data.activityType == 1) {
                joinTime = result.data.joinTime
            }
        }
        // 自定义入参
        if (result.data.isActivityModelStatus) {
            // 自定义入参有效
            mBinding.tvCustomInput.isEnabled = true
            mBinding.etCustomInput.isEnabled  = true
            mBinding.etCustomInput.setHintTextColor(ResExpFun.getColorById(R.color.color_c4c4c5))
            mBinding.tvCustomInputLimit.visibility = View.VISIBLE
        } else {
            // 自定义入参无效
            mBinding.etCustomInput.setText("")
            mBinding.tvCustomInput.isEnabled = false
            mBinding.etCustomInput.isEnabled  = false
            mBinding.etCustomInput.setHintTextColor(ResExpFun.getColorById(R.color.color_88c4c4c5))
            mBinding.tvCustomInputLimit.visibility = View.GONE
        }

        // 特殊提示
        if (result.data.warnMsgList.isNotEmpty()) {
            mBinding.tvApplyTips.visibility = View.VISIBLE
            mBinding.tvApplyTips.text = result.data.warnMsgList?.joinToString("\n").orEmpty()
            mBinding.tvRebateMargin.visibility = View.GONE
        } else {
            mBinding.tvApplyTips.visibility = View.GONE
            mBinding.tvRebateMargin.visibility = View.VISIBLE
        }

        mBinding.btnRebateCommit.isFocusable = true
        // Either flag allows applying, and both branches use the same submit rule. Only here is
        // the label set back to 点击申请, when both fields are filled.
        if (result.data.isActivityDateApply) {
            canApply = true
            val canSubmit =
                StringUtils.isNotEmpty(mBinding.etGameService.text.toString())
                        && StringUtils.isNotEmpty(mBinding.etGameRoleName.text.toString())
                        && !(rebateInfoResult!!.data.openserverType == 1 && !StringUtils.isNotEmpty(openServerTime))
            if (canSubmit) {
                mBinding.btnRebateCommit.isEnabled = true
                mBinding.btnRebateCommit.text = "点击申请"
            }
        } else if (result.data.isReach) {
            canApply = true
            val canSubmit =
                StringUtils.isNotEmpty(mBinding.etGameService.text.toString())
                        && StringUtils.isNotEmpty(mBinding.etGameRoleName.text.toString())
                        && !(rebateInfoResult!!.data.openserverType == 1 && !StringUtils.isNotEmpty(openServerTime))
            if (canSubmit) {
                mBinding.btnRebateCommit.isEnabled = true
                mBinding.btnRebateCommit.text = "点击申请"
            }
        } else {
            canApply = false
            mBinding.btnRebateCommit.isEnabled = false
            mBinding.btnRebateCommit.text = result.data.amountMsg
        }
        showReachedTiers(result.data.reachWelfareContentList, result.data.reachWelfareContentMsg)
    }

    /**
     * Returns the chosen role's id only while the trimmed role text still equals its name, so
     * after the name is edited it returns an empty string; getSelectedServerId applies the same
     * rule to the server.
     */
    private fun getSelectedRoleId(): String {
        return selectedRole?.let {
            if (it.roleName == mBinding.etGameRoleName.text.toString().trim()) {
                it.roleId
            } else {
                ""
            }
        } ?: ""
    }

    private fun getSelectedServerId(): String {
        return selectedRole?.let {
            if (it.serverName == mBinding.etGameService.text.toString().trim()) {
                it.serverId
            } else {
                ""
            }
        } ?: ""
    }
}
