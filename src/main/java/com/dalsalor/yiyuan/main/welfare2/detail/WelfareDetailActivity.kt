/*
 * Shows the detail screen for one welfare entry. The launch helpers pack the welfare id, game
 * name, game id and extra into a WelfareDetailParams under the "params" key, and the activity
 * reads it back once through a lazy property. initData asks the view model to load the detail for
 * those params. initViewProperty wires up the title, the list, the listeners and three collectors
 * that feed the view model's items, detail and status into the adapter, the action button and the
 * loading view. The action button's label, visibility and click branch all follow the detail's
 * canJoin value.
 */
package com.dalsalor.yiyuan.main.welfare2.detail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailParams
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityWelfareDetail2Binding
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.WelfareDetailAdapter
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.decoration.WelfareDetailDecoration
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import app.kefu.ConsultHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WelfareDetailActivity : BaseBindingActivity<ActivityWelfareDetail2Binding>() {

    companion object {
        @JvmStatic
        fun jump(context: Context, welfareId: Int, gameName: String, gameId: Int, extra: Int) {
            start(context, welfareId, gameName, gameId, extra)
        }

        /**
         * Kotlin callers may omit extra, which then defaults to 0. The "params" key here must
         * match the key paramsLazy reads, or the screen falls back to default params.
         */
        fun start(context: Context, welfareId: Int, gameName: String, gameId: Int, extra: Int = 0) {
            val params = WelfareDetailParams(welfareId, gameName, gameId, extra)
            val intent = Intent(context, WelfareDetailActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity, so the loaded detail and status are kept in it rather than in the
     * views.
     */
    val viewModel: WelfareDetailViewModel by viewModels()
    /**
     * Lazy so the intent is parsed once, on first use, after the activity has its intent; every
     * welfareParams call shares this one instance.
     */
    private val paramsLazy: Lazy<WelfareDetailParams> = lazy {
        // Falls back to default params when the extra is missing, so welfareParams never returns null
        // and the screen still loads with defaults instead of crashing.
        intent.getParcelableExtra<WelfareDetailParams>("params") ?: WelfareDetailParams()
    }
    /**
     * One adapter instance: initRecyclerView attaches it to the list and the items collector
     * submits each new list to it.
     */
    val adapter = WelfareDetailAdapter()

    override fun createBinding(): ActivityWelfareDetail2Binding =
        ActivityWelfareDetail2Binding.inflate(layoutInflater)

    override fun initData() {
        // Loads the detail for the launch params; the results arrive through the flows collected
        // in initObserver.
        viewModel.getWelfareDetail(welfareParams())
    }

    fun initListener() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickRight1() {
                // The right title action opens the application records list only when the login
                // check passes.
                if (AppSessionHelper.checkLoginOrJump(this@WelfareDetailActivity)) {
                    ApplyWelfareListActivity.jump(this@WelfareDetailActivity)
                }
            }

            override fun onClickRight2() {

            }
        })
        // The loading view's retry callback repeats the same request with the same params.
        binding.loadingView.setCallback {
            viewModel.getWelfareDetail(welfareParams())
        }
        binding.applyText.setOnClickListener {
            // The click is reported before branching, passing the current canJoin value along with
            // the game name, game id and welfare id.
            if (AppSessionHelper.checkLoginOrJump(this@WelfareDetailActivity)) {
                //福利详情页申请按钮点击
                GGSMD.reportRebateApplyButtonClick(
                    welfareParams().gameName, welfareParams().gameId, welfareParams().welfareId,
                    viewModel.detail.value!!.canJoin
                )

                // canJoin 1 opens the apply screen for this welfare id, 2 opens a consult with the
                // welfare detail string, and any other value does nothing. The same values pick
                // the label in updateActionButton, and the button layout is only visible for 1 or
                // 2.
                when(viewModel.detail.value!!.canJoin) {
                    1 -> {
                        WelfareApplyActivity.jump(this@WelfareDetailActivity,welfareParams().welfareId)
                    }

                    2 -> {
                        ConsultHelper.openConsult(this@WelfareDetailActivity, getString(com.norteria.kapaiougdt00.R.string.welfare_detail), 1)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun initViewProperty() {
        window?.setSharedElementsUseOverlay(false)

        // Listeners and collectors are set up last, after the title and the list are configured.
        initTitle()
        initRecyclerView()
        initListener()
        initObserver()
    }

    override fun onResume() {
        // Reported here rather than at creation, so each return to the foreground counts as
        // another page view.
        super.onResume()
        //福利详情页浏览
        GGSMD.reportRebateDetailsPageView(
            welfareParams().gameName,
            welfareParams().gameId,
            welfareParams().welfareId
        )
    }

    fun initRecyclerView() {
        binding.detailList.run {
            layoutManager = LinearLayoutManager(this@WelfareDetailActivity,LinearLayoutManager.VERTICAL, false)
            adapter = this@WelfareDetailActivity.adapter
            addItemDecoration(WelfareDetailDecoration())
        }
    }

    fun initTitle() {
        binding.titleLayout.setRightTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
        binding.titleLayout.setRight1Content(
            0,
            "申请记录"
        )
    }

    /**
     * Every call returns the same instance, so repeated calls in one handler read identical
     * values.
     */
    fun welfareParams(): WelfareDetailParams = paramsLazy.value

    fun showLoadingState(type: LoadingView.StatusType) {
        when(type) {
            LoadingView.StatusType.LOADING -> binding.loadingView.showLoading()
            // The empty state shows a fixed expired-activity message instead of an empty list.
            LoadingView.StatusType.EMPTY -> binding.loadingView.showEmpty("活动已过期",null)
            LoadingView.StatusType.ERROR -> binding.loadingView.showError()
            LoadingView.StatusType.HIDE -> binding.loadingView.hide()
            else ->  {
                //不进行任何操作
            }
        }
    }

    fun updateActionButton(bean: WelfareDetailBean) {
        // Example: canJoin 2 gives the customer-service label with the layout visible, while 0 or
        // any other value hides the whole action layout.
        when(bean?.canJoin) {
            1 -> {
                binding.applyText.text = "申请"
                binding.layoutAction.visibility = View.VISIBLE
            }

            2 -> {
                binding.applyText.text = "联系客服"
                binding.layoutAction.visibility = View.VISIBLE
            }


            else -> {
                binding.layoutAction.visibility = View.GONE
            }
        }

    }

    fun initObserver() {
        // 收集详情列表数据
        lifecycleScope.launch {
            // Each flow runs in its own coroutine, so a slow collector cannot hold up the other
            // two. collectLatest drops unfinished handling of a value once a newer one arrives.
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collectLatest { items ->
                    adapter.submitList(items)
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detail.collectLatest { bean ->
                    updateActionButton(bean)
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collectLatest { type ->
                    showLoadingState(type)
                }
            }
        }
    }
}
