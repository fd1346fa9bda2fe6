/*
 * Shows a bottom-anchored dialog listing a game's server openings in a two-column grid, where a
 * logged-in user can set or cancel a reminder for each one. onCreate wires the scroll listener and
 * then the activity-scoped OpenServerVM. The view model's data LiveData builds the list. Its
 * openServerLiveData delivers reserve results to onReserveResult, which updates the item,
 * refreshes the adapter and logs analytics. Load errors arrive through showErrorMsg and reveal the
 * empty layout.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.DialogGameInfoOpenServiceBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.growingio.android.sdk.autoburry.VdsAgent

class OpenServiceDialog (
    val activity: AppCompatActivity,
    private val gameId:Int,
    private val gameName:String?,
): BaseFullScreenDialog<DialogGameInfoOpenServiceBinding>(activity), ErrorMsgView<String>{
    private var viewModel: OpenServerVM? = null
    private var adapter: DialogOpenServerAdapter? = null
    /**
     * Holds whatever openServerLiveData contained before this dialog subscribed, so that a result
     * replayed from an earlier dialog on the same activity is ignored.
     */
    private var staleReserveResult: Any? = null


    /**
     * A true second element means the reminder was set: reserveStatus becomes 1 and the bind check
     * runs. A false one sets it to 0 and shows a cancellation toast. On failure only the server
     * message is shown and the item is left unchanged.
     */
    private fun onReserveResult(baseData: BaseDataModel<Pair<OpenData, Boolean>>) {
        if (baseData.isSuccess) {
            val openData = baseData.data.first
            val reserve = baseData.data.second
            if (reserve) {
                openData.reserveStatus = 1
                showBindTipIfNeeded()
            } else {
                openData.reserveStatus = 0
                StringExt.toast("已取消提醒")
            }
            adapter?.refreshItem(openData)
            AnalyticsEvents.trackServerEntryClick(
                gameId,
                gameName ?: "",
                reserve
            )
        } else {
            StringExt.toast(baseData.message)
        }
    }

    /**
     * Hides the title until the scroll passes 24dp. For example, scrollY equal to 24dp keeps it
     * gone, and one pixel more shows it.
     */
    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val textView = binding.tvReport.tvTitle
        var visibility = View.VISIBLE
        if (scrollY <= DimensionExt.dpToPx(24)) {
            visibility = View.GONE
        }
        textView.visibility = visibility
        VdsAgent.onSetViewVisibility(textView, visibility)
    }

    /**
     * Does nothing when there is no user data. A confirmation toast appears only when both phone
     * and WeChat are bound. Otherwise DialogReserveBindTip is shown.
     */
    private fun showBindTipIfNeeded() {
        val user = UserManager.getInstance().userData
        if (user != null) {
            val bindPhone = user.bindPhone()
            val wechat = user.hasBindWechat
            // hasBindWechat is nullable, so null counts as not bound.
            if (bindPhone && wechat == true) {
                StringExt.toast("设置成功，开服前15分钟将通过短信/微信公众号通知")
            } else {
                val dialog: Dialog = DialogReserveBindTip(activity)
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }
    }

    private fun setupScrollListener() {
        binding.tvReport.tvTitle.text = "开服表"

        // View.setOnScrollChangeListener needs API 23. On older devices the title keeps its layout
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScrollListener()
        initViewModel()
    }

    override fun useWindowAnimation(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(): DialogGameInfoOpenServiceBinding {
        return DialogGameInfoOpenServiceBinding.inflate(layoutInflater)
    }

    override fun showErrorMsg(msg: String?) {
        // Concatenating with "" turns a null message into the text "null" rather than failing.
        ToastUtil.show(activity, "" + msg)
        showEmptyView()
    }

    private fun showEmptyView() {
        val emptyView = binding.contentLayout
        emptyView.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE)
    }

    private fun initViewModel() {
        // Scoped to the activity, so the view model and its LiveData outlive this dialog.
        viewModel = ViewModelProvider(activity)[OpenServerVM::class.java]
        viewModel?.data?.observe(activity) { bean ->
            if (bean != null && bean.dataList != null) {
                binding.bean = bean
                // The empty layout appears only when the remark is empty and the list has no
                // items. A null list was already excluded above.
                if (bean.noOpenRemark == "" && bean.dataList?.size == 0) {
                    // 显示空布局
                    val emptyView = binding.contentLayout
                    emptyView.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE)
                }
                // A new adapter is built on every emission. A click requests a reserve toggle only
                // if the login check passes.
                adapter = DialogOpenServerAdapter(activity, bean.dataList) { openData ->
                    if (AppSessionHelper.checkLoginOrJump(activity)) {
                        viewModel?.getOpenServerReserveList(openData)
                    }
                }
                binding.openDataList.layoutManager = GridLayoutManager(activity, 2)
                binding.openDataList.adapter = adapter
            }
        }
        // This must be read before observe, because LiveData immediately delivers its current
        // value to a new observer.
        staleReserveResult = viewModel?.openServerLiveData?.value
        viewModel?.openServerLiveData?.observe(activity, createObserver())
        // Passes this dialog as the ErrorMsgView that receives load errors.
        viewModel?.getList(this, gameId)
    }

    private fun createObserver(): Observer<BaseDataModel<Pair<OpenData, Boolean>>> {
        // Uses an identity comparison, so only the exact stale object is skipped, not an equal new
        // result.
        return Observer { baseData -> if (baseData !== staleReserveResult) onReserveResult(baseData) }
    }


}
