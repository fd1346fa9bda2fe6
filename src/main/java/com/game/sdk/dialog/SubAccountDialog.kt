/*
 * Shows a dialog that cannot be cancelled, listing a user's sub accounts. Each row has a checkbox
 * that marks the default login account, and tapping a row switches to that account. When the
 * fragment is created, `onActivityCreated` runs `initData`, `initView`, `setViewData` and
 * `defaultLogin` in that order. If a default account id exists and `showSubList` is false, it logs
 * in at once through `LoginSubAccountTask`, and `loginCallBack` sends the result to other
 * processes and closes the dialog. `selectedPosition` and `defaultLoginAccountId` are state shared
 * by the adapter's rendering and the checkbox listeners, and the listeners keep at most one row
 * checked.
 */
package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.bean.SubAccountBean
import com.game.sdk.bean.SubAccountRecord
import com.game.sdk.bean.ask.LoginSubParams
import com.game.sdk.business.SdkLoginLogic
import com.game.sdk.databinding.ASdkDialogSubAccountBinding
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.LoginSubAccountBean
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.task.LoginSubAccountTask
import com.game.sdk.ui.DialogUtil
import com.game.sdk.utils.CrossProcessInvoke
import com.game.sdk.utils.GsonUtils
import com.game.sdk.utils.MResource

/**
 * `subAccountList` is reordered in place by `sortData`, so `jump` passes a copy made with
 * `toMutableList` rather than the caller's list.
 */
class SubAccountDialog(
    val mContext: Context,
    val userName: String?,
    val token: String?,
    val subAccountList: MutableList<SubAccountBean>,
    val miniGameInfo: MiniGameInfo,
    val showSubList: Boolean
) :
    BaseDialogFragment<ASdkDialogSubAccountBinding>(),
    View.OnClickListener {

    /**
     * Id of the account being logged into or switched to. It is set by `defaultLogin` or by a row
     * tap and read later by `loginCallBack`.
     */
    private var accountId = 0
    private var defaultLoginAccountId = 0
    private var lastUsedAccountId = 0

    /**
     * 默认选中的index(如有)
     */
    private var selectedPosition: Int = 0

    /**
     * -1 means no click has been recorded yet. It is set only once, on the first click that
     * reaches `passAvoidMultiClick`, so the 3000 ms window is always measured from that first
     * click.
     */
    private var loginTime: Long = -1L

    companion object {
        /**
         * Sentinel for "no row selected" and "no account id" in every id and position field here.
         */
        const val NOT_SELECT = -1
        private const val TAG = "SubAccountActivity"

        fun jump(
            context: Context,
            userName: String?, token: String?,
            subAccountList: List<SubAccountBean>?,
            miniGameInfo: MiniGameInfo?, showSubList: Boolean = true
        ) {
            // Does nothing if the list or the info is null, or if the context is not an
            // `AppCompatActivity`.
            if (subAccountList != null && miniGameInfo != null && context is AppCompatActivity) {
                val dialog = SubAccountDialog(
                    context, userName, token,
                    subAccountList.toMutableList(), miniGameInfo, showSubList
                )
                dialog.show(context.supportFragmentManager, javaClass.name)
            }
        }
    }

    /**
     * Declared inner so it can read the dialog's `selectedPosition`, `lastUsedAccountId` and
     * listeners.
     */
    inner class SubAccountAdapter(
        context: Context,
        private val resource: Int,
        private val dataList: List<SubAccountBean>?
    ) :
        ArrayAdapter<SubAccountBean>(context, resource) {

        /**
         * Maximum number of nickname characters shown. The last-used row gets the shorter limit of
         * 8 because the suffix "（上次使用）" is appended to it.
         */
        private val LIMIT_LENGTH = 12
        private val LAST_LIMIT_LENGTH = 8

        /**
         * The superclass is given no items, so the row count comes only from `dataList`, which
         * must be non-null.
         */
        override fun getCount(): Int = dataList!!.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var convertView1 = convertView
            val holder: ViewHolder

            // A new row gets a fresh `ViewHolder` stored as its tag. A recycled row reuses its
            // holder, and only the position is updated.
            if (convertView1 == null) {
                convertView1 = LayoutInflater.from(context)
                    .inflate(resource, parent, false)
                holder = ViewHolder()
                holder.initView(convertView1, position)
                convertView1.tag = holder

            } else {
                holder = convertView1.tag as ViewHolder
                holder.position = position
            }

            /**
             * 设置check状态
             */
            if (selectedPosition != NOT_SELECT && selectedPosition == position) {
                if (!holder.checkBox!!.isChecked)
                    holder.checkBox!!.isChecked = true
            } else {
                // The check state is rebuilt on every bind because recycled rows keep their old
                // state. Unchecking here can fire the listener left from an earlier bind, but that
                // clears nothing because `selectedPosition` differs from this row's position.
                holder.checkBox!!.isChecked = false
            }

            /**
             * 设置昵称
             */
            setNickName(holder, position)

            /**
             * 设置监听器
             */
            holder.checkBox!!.setOnCheckedChangeListener(checkedChangeListener)
            holder.checkArea!!.setOnClickListener(defaultLoginListener)
            return convertView1!!
        }

        /**
         * With a limit of 12, a 14-character nickname becomes its first 12 characters plus "…".
         * The comparison uses `>=`, so a name of exactly 12 characters is also cut and gets the
         * ellipsis. For the last-used row, cutting happens at 8 characters, before the suffix is
         * added.
         */
        private fun setNickName(holder: ViewHolder, position: Int) {
            var accountId = -1
            var nickName: String? = null

            val limitLength: Int =
                if (dataList!![position].gameUserId == lastUsedAccountId)
                    LAST_LIMIT_LENGTH
                else
                    LIMIT_LENGTH

            /**
             * 判断昵称是否超过最大显示数
             */
            nickName = if (dataList[position].nickName.length >= limitLength) {
                dataList[position].nickName.substring(0, limitLength) + "…"
            } else {
                dataList[position].nickName
            }
            accountId = dataList[position].gameUserId
            val length = nickName.length

            /**
             * 判断是否上次使用的账号（需增加“（上次使用）”字样）
             */
            if (accountId == lastUsedAccountId) {
                // The colour span covers the six suffix characters. For example, a nickname of
                // length 9 is coloured from 9 to 15.
                val builder = SpannableStringBuilder(nickName + "（上次使用）")
                builder.setSpan(
                    ForegroundColorSpan(
                        MResource.getColorInt(context, "yiyuan_sdk_theme")
                    ),
                    length, length + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                holder.account!!.text = builder
            } else {
                holder.account!!.text = nickName
            }
        }

        /**
         * Stored as the row root's tag. Both listeners reach it by walking up from the clicked
         * view, so they depend on the depth of the item layout.
         */
        inner class ViewHolder {

            var checkBox: CheckBox? = null
            var account: TextView? = null
            var position: Int = 0
            var checkArea: LinearLayout? = null

            fun initView(view: View, position: Int) {
                this.position = position
                checkBox = view.findViewById(
                    MResource.getIdentifier(
                        this@SubAccountAdapter.context, "id", "checkbox"
                    )
                )
                account = view.findViewById(
                    MResource.getIdentifier(
                        this@SubAccountAdapter.context, "id", "account"
                    )
                )
                checkArea = view.findViewById(
                    MResource.getIdentifier(
                        this@SubAccountAdapter.context, "id", "check_area"
                    )
                )
            }

        }

    }

    /**
     * The order matters: `sortData` in `setViewData` reads `lastUsedAccountId`, which `initData`
     * sets, and `defaultLogin` relies on ids that are already loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initView()
        setViewData()
        defaultLogin()
    }

    /**
     * `selectedPosition` stays `NOT_SELECT`, so no checkbox starts out checked. The two ids are
     * then overwritten from `miniGameInfo`.
     */
    private fun initData() {
        selectedPosition = NOT_SELECT
        lastUsedAccountId = NOT_SELECT
        defaultLoginAccountId = NOT_SELECT

        lastUsedAccountId = miniGameInfo.lastUsedAccountId
        defaultLoginAccountId = miniGameInfo.defaultLoginAccountId
        Log.e(
            TAG, "initData: userName:${userName} selectedPosition:${selectedPosition} "
                    + "lastUsedAccountId:${lastUsedAccountId} " +
                    "defaultLoginAccountId:${defaultLoginAccountId}"
        )
    }

    /**
     * Because the dialog cannot be cancelled, the user leaves it only through close, add, a row
     * tap, or the automatic login.
     */
    private fun initView() {
        //不可点击关闭
        setCancelable(false)
        mBinding?.tvAdd?.setOnClickListener(this)
        mBinding?.imgAdd?.setOnClickListener(this)
        mBinding?.explain?.setOnClickListener(this)
        mBinding?.imClose?.setOnClickListener(this)
        mBinding?.list?.onItemClickListener = itemClickListener
    }

    private fun setViewData() {
        sortData(subAccountList)
        mBinding?.account?.text = userName
        val adapter =
            SubAccountAdapter(
                mContext,
                MResource.getLayoutID(mContext, "a_sdk_item_account_list"),
                subAccountList
            )
        mBinding?.list?.adapter = adapter
        mBinding?.list?.addFooterView(View(mContext))
    }

    /**
     * Moves the last-used account to the front. For example, ids [5,7,9] with last-used 9 become
     * [9,5,7]. The `return` leaves the function right after the first move, so iteration does not
     * continue over the changed list.
     */
    private fun sortData(list: MutableList<SubAccountBean>) {
        /**
         * 如果上次没有使用小号登录
         */
        if (lastUsedAccountId == NOT_SELECT) return

        list.forEachIndexed { index, subAccountBean ->
            if (lastUsedAccountId == subAccountBean.gameUserId) {
                val temp = list[index]
                list.removeAt(index)
                list.add(0, temp)
                return
            }

        }

    }

    /**
     * Runs only when a default exists and the list was not requested. `userName` and `token` must
     * be non-null here. `layout_2` is hidden while the request runs, and `onFail` shows it again
     * if a default is set.
     */
    private fun defaultLogin() {
        if (defaultLoginAccountId != NOT_SELECT && !showSubList) {
            accountId = defaultLoginAccountId
            val params = LoginSubParams(accountId, userName!!, "", token!!)
            LoginSubAccountTask(loginCallBack, params).postExecute()
            mBinding?.layout_2?.visibility = View.INVISIBLE
        }

    }

    /**
     * 查询选择登录的子账号信息
     */
    private val loginCallBack = object : IBaseCallBack<LoginSubAccountBean?> {

        // Stores both ids in `miniGameInfo` and sends a `SubAccountRecord` to the main process. It
        // forwards the bean to the applet only when the bean is non-null, publishes `miniGameInfo`
        // to the process-wide manager, and notifies `SdkLoginLogic` before dismissing.
        override fun onSuccess(subAccountBean: LoginSubAccountBean?) {
            miniGameInfo.defaultLoginAccountId = defaultLoginAccountId
            miniGameInfo.lastUsedAccountId = accountId
            /**
             * 更改本地小号数据，保存缓存
             */
            val data = SubAccountRecord(
                subAccountBean?.username ?: "",
                miniGameInfo.gameId,
                defaultLoginAccountId,
                accountId
            )
            CrossProcessInvoke.invokeMainProcessFun(
                "update_open_info",
                GsonUtils.toJson(data), null
            )

            if (subAccountBean != null) {
                CrossProcessInvoke.invokeAppletFun(
                    "switch_sub_account",
                    GsonUtils.toJson(subAccountBean)
                )
            }
            //更新信息至进程单例
            FinAppProcessDataManager.miniGameInfo = miniGameInfo
            SdkLoginLogic.getInstance().subLoginCallBack.onSuccess(subAccountBean)
            dismiss()
        }

        override fun onFail(errorMsg: String) {
            if (defaultLoginAccountId != NOT_SELECT)
                mBinding?.layout_2?.visibility = View.VISIBLE

            // A failure reaches the applet as a `LoginSubAccountBean` built from -1 and the error
            // message.
            val subAccountBean = LoginSubAccountBean(-1, errorMsg)
            CrossProcessInvoke.invokeAppletFun(
                "switch_sub_account",
                GsonUtils.toJson(subAccountBean)
            )

            this@SubAccountDialog.dismiss()
        }

    }

    /**
     * Each tap is checked against the 3000 ms window first. If it passes, the tap records the
     * row's id in `accountId`, dismisses this dialog and opens a confirmation dialog. Confirming
     * sends a record with the chosen id and the previous last-used id to the main process.
     * Declining reopens this dialog with `showSubList` true, so the automatic login is skipped.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        if (!passAvoidMultiClick(
                mContext,
                SystemClock.uptimeMillis()
            )
        ) return@OnItemClickListener
        val account = subAccountList[position].nickName

        accountId = subAccountList[position].gameUserId

        SwitchSubAccountDialog.jump(mContext, account, click = {
            if (it) {
                //确定登录
                val data = SubAccountRecord(
                    userName ?: "",
                    miniGameInfo.gameId,
                    accountId,
                    lastUsedAccountId
                )
                CrossProcessInvoke.invokeMainProcessFun(
                    "switch_sub_account",
                    GsonUtils.toJson(data), null
                )
            } else {
                jump(mContext, userName, token, subAccountList, miniGameInfo, true)
            }

        })
        dismiss()
    }

    /**
     * 点击事件防抖
     */
    private fun passAvoidMultiClick(context: Context, time: Long): Boolean {
        if (loginTime == -1L)
            loginTime = time
        else if (time - loginTime < 3000) {
            DialogUtil.getInstance().toast(context, "请勿频繁点击")
            return false
        }
        return true
    }

    /**
     * Keeps a single selection. Checking a row records its position and `gameUserId` as the
     * default, and unchecking the selected row clears both back to `NOT_SELECT`. The row root is
     * assumed to sit two parents above the checkbox.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val parent = buttonView.parent.parent as View
        val viewHolder = parent.tag as SubAccountAdapter.ViewHolder

        /**
         * 复选框被选中
         */
        if (isChecked) {
            if (selectedPosition != NOT_SELECT) {

                /**
                 * 改变上个item的默认状态
                 */
                val viewHolder1 = getViewByPosition(selectedPosition, mBinding?.list)
                if (viewHolder1 != null) {
                    val holder = viewHolder1.tag as SubAccountAdapter.ViewHolder
                    // Toggling the old checkbox fires this listener again with `isChecked` false
                    // while `selectedPosition` still holds the old position, which briefly resets
                    // both fields. The lines below then store the new row, so this order must
                    // stay.
                    holder.checkBox!!.toggle()
                }

                selectedPosition = viewHolder.position
                defaultLoginAccountId = subAccountList[selectedPosition].gameUserId

            } else {
                /**
                 * 第一次点击
                 */
                selectedPosition = viewHolder.position
                defaultLoginAccountId = subAccountList[selectedPosition].gameUserId
            }

        } else {

            /**
             * 取消默认
             */
            if (selectedPosition == viewHolder.position) {
                selectedPosition = NOT_SELECT
                defaultLoginAccountId = NOT_SELECT
            }
        }
    }


    /**
     * 默认登录
     */
    private val defaultLoginListener = View.OnClickListener {
        // A tap on the check area toggles the row's checkbox, which in turn runs
        // `checkedChangeListener`.
        val holder = it.parent as View
        val viewHolder = holder.tag as SubAccountAdapter.ViewHolder
        viewHolder.checkBox!!.toggle()
    }

    /**
     * Returns the on-screen child when `pos` is visible; otherwise the adapter builds a new,
     * unattached view. For example, with first visible 3 and 5 children the range is 3..7, and pos
     * 5 maps to child index 2.
     */
    private fun getViewByPosition(pos: Int, listView: ListView?): View? {

        if (listView == null) return null

        val firstListItemPosition = listView.firstVisiblePosition
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1

        return if (pos < firstListItemPosition || pos > lastListItemPosition) {
            listView.adapter.getView(pos, null, listView)
        } else {
            val childIndex = pos - firstListItemPosition
            listView.getChildAt(childIndex)
        }
    }

    /**
     * Close only dismisses. Add opens `AddSubAccountDialog` with the current list and then
     * dismisses. The explain view is matched by identity rather than by id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            MResource.getIdentifier(mContext, "id", "im_close") -> dismiss()
            MResource.getIdentifier(mContext, "id", "tv_add"),
            MResource.getIdentifier(mContext, "id", "img_add") -> {

                AddSubAccountDialog.jump(mContext, userName, token, subAccountList, miniGameInfo)
                dismiss()
            }
            else -> if (view == mBinding?.explain) {
                SubAccountExplainDialog(mContext).show()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogSubAccountBinding =
        ASdkDialogSubAccountBinding.inflate(inflater)

    override fun setWinMatchParent(): Boolean = false
}
