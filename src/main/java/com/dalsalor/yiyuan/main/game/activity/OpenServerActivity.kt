/*
 * Shows one game's server-opening entries in a two-column grid and lets a logged-in user turn a
 * reminder on or off for an entry. A caller launches it through start or startFromContext, which
 * put the game id, and optionally the name, into the intent. onCreate reads them and registers two
 * observers on OpenServerVM before calling getList. The first observer binds the server info and
 * rebuilds the adapter whenever list data arrives. Tapping an entry calls
 * getOpenServerReserveList, and the second observer applies that result to the entry's
 * reserveStatus, refreshes the item and sends a tracking event.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util3.ToastUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBinding
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.StringExt

class OpenServerActivity : BaseActivity() {

    private var adapter: DialogOpenServerAdapter? = null

    var vm: OpenServerVM? = null

    var gameId = 0

    var gameName: String? = null

    var mBinding: ActivityNewOpenSerBinding? = null

    companion object {

        const val KEY_GAME_ID = "gameId"
        const val KEY_GAME_NAME = "gameName"

        /**
         * When there is no network connection this only shows a toast and returns, so no activity
         * is launched.
         */
        fun start(act: Activity, gameId: Int, gameName: String) {
            if(!(AppSessionHelper.isNetworkConnected(act))) {
                ToastUtil.show(act, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001")
                return
            }
            val intent = Intent(act, OpenServerActivity::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            intent.putExtra(KEY_GAME_NAME, gameName)
            act.startActivity(intent)
        }

        /**
         * Works like start but passes no name, so gameName stays null and the tracking call sends
         * an empty string instead.
         */
        fun startFromContext(context: Context, gameId: Int) {
            if(!(AppSessionHelper.isNetworkConnected(context))) {
                ToastUtil.show(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001")
                return
            }
            val intent = Intent(context, OpenServerActivity::class.java)
            intent.putExtra(KEY_GAME_ID, gameId)
            context.startActivity(intent)
        }
    }

    override fun initData() {}

    override fun initViewProperty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActivityNewOpenSerBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        super.onCreate(savedInstanceState)
        gameId = intent.getIntExtra(KEY_GAME_ID, 0)
        gameName = intent.getStringExtra(KEY_GAME_NAME)
        // The missing-extra default is 0, so an absent or zero id closes the screen before any
        // view model exists or any request is made.
        if (gameId == 0) {
            finish()
            return
        }
        vm = ViewModelProvider(this).get(OpenServerVM::class.java)
        // Runs on each list emission and skips the update when the data is null, its dataList is
        // null or the binding is gone.
        vm?.data?.observe(this, Observer { data: OpenServerBean? ->
            val activity = mBinding
            if (data == null || data.dataList == null || activity == null) {
                return@Observer
            }
            activity.setServerInfo(data)
            // A null noOpenRemark does not equal the empty string, so the empty layout appears
            // only for an empty remark together with an empty list.
            if (data.noOpenRemark == "" && data.dataList?.isEmpty() == true) {
                showOpenDataLayout()
            }
            // Every emission builds a new adapter that replaces the old one, and a tap reaches the
            // view model only when checkLoginOrJump returns true.
            adapter = DialogOpenServerAdapter(this, data.dataList) { entity: OpenData ->
                if (AppSessionHelper.checkLoginOrJump(this)) {
                    vm?.getOpenServerReserveList(entity)
                }
            }
            activity.serverList.layoutManager = GridLayoutManager(this, 2)
            activity.serverList.setAdapter(adapter)
        })
        vm?.openServerLiveData?.observe(this, createObserver())
        vm?.getList(this, gameId)
    }

    private fun createObserver(): Observer<BaseDataModel<Pair<OpenData, Boolean>>> {
        return Observer label@{ serviceBooleanPair: BaseDataModel<Pair<OpenData, Boolean>> ->
            if (!serviceBooleanPair.isSuccess) {
                StringExt.instance.showToast(serviceBooleanPair.message)
                return@label
            }
            // A successful result is expected to carry data, and null data here throws.
            val data = serviceBooleanPair.data!!
            val serviceStatus = data.first
            val isService = data.second
            // A second value of true sets reserveStatus to 1 and checks account binding, while
            // false sets it to 0 and shows a toast.
            if (isService) {
                serviceStatus.reserveStatus = 1
                checkBindAndReserve()
            } else {
                serviceStatus.reserveStatus = 0
                StringExt.instance.showToast("\u5df2\u53d6\u6d88\u63d0\u9192")
            }
            // 刷新adapter
            adapter?.refreshItem(serviceStatus)
            GGSMD.trackServerEntryClick(gameId, gameName ?: "", isService)
        }
    }

    //检测用户手机号绑定微信状态，以检测回调微信的内容
    private fun checkBindAndReserve() {
        val userData = UserManager.getInstance().userData
        // Without user data, nothing is shown after a successful reservation.
        if (userData != null) {
            val isBindPhone = userData.bindPhone()
            val isBindWeChat = userData.hasBindWechat
            // The success toast appears only when both phone and WeChat are bound. Any other
            // combination opens the bind tip dialog instead.
            if (isBindPhone && isBindWeChat) {
                StringExt.instance.showToast("\u8bbe\u7f6e\u6210\u529f\uff0c\u5f00\u670d\u524d15\u5206\u949f\u5c06\u901a\u8fc7\u77ed\u4fe1/\u5fae\u4fe1\u516c\u4f17\u53f7\u901a\u77e5")
                return
            }
            val dialogReserveBindTip = DialogReserveBindTip(this)
            dialogReserveBindTip.show()
        }
    }

    override fun showErrorMsg(msg: String?) {
        super.showErrorMsg(msg)
        // After the base handling, a load error also reveals the empty-data layout.
        showOpenDataLayout()
    }

    private fun showOpenDataLayout() {
        mBinding?.openDataLayout?.visibility = View.VISIBLE
    }

}
