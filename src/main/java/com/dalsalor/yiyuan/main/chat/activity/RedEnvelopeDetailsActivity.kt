/*
 * Shows the details of one red envelope: a header with the sender, the award block and the receive
 * counts, above a paged list of receive records, all under a collapsing app bar. start packs three
 * ids into the intent, and onCreate reads them back from the intent or from saved state.
 * initViewProperty builds the adapter and sizes the header, then initData observes the view
 * model's data and requests page 1. Each delivered bean goes through overrideDetailsData, which
 * binds the header only for page 1, appends rows and advances page, so page also serves as the
 * cursor for the load-more listener. The app bar offset drives the status bar light mode and the
 * header and mask alpha.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBinding
import com.dalsalor.yiyuan.main.chat.adapter.RedEnvelopeDetailsAdapter
import com.dalsalor.yiyuan.main.chat.view.FooterViewProvider
import com.dalsalor.yiyuan.main.chat.viewmodel.RedEnvelopeDetailsViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.google.android.material.appbar.AppBarLayout
import com.norteria.kapaiougdt00.R
import z3.ImageLoaders
import kotlin.math.abs
import kotlin.math.min

class RedEnvelopeDetailsActivity : BaseActivity() {

    /**
     * Each page result arrives through its data LiveData, and requests go out through
     * getRecordDetails.
     */
    private val viewModel: RedEnvelopeDetailsViewModel by viewModels()

    /**
     * First accessed by setContentView in onCreate, before super.onCreate runs.
     */
    private val binding by lazy { ActivityRedEnvelopeDetailsBinding.inflate(layoutInflater) }

    private lateinit var adapter: RedEnvelopeDetailsAdapter
    private var statusBarHeight = 0
    /**
     * Status bar height plus topMaskView height. It stays 0 until the posted updateHeaderHeight
     * runs, and onOffsetChanged treats 0 as no collapse.
     */
    private var headerHeight = 0
    /**
     * Starts true to match the light mode turned off in onCreate. It flips only at the fully
     * expanded and fully collapsed ends, so setLightMode runs once per crossing.
     */
    private var isTitleHidden = true

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Handed to the adapter's constructor, changed in place, then followed by
     * notifyDataSetChanged.
     */
    private val resultList = ArrayList<RedEnvelopeResultInfo>()

    private var tid = ""
    private var hbid = ""
    private var pollingId = ""
    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page arrives, so
     * a null response makes the next load-more ask for the same number again.
     */
    private var page = 1
    /**
     * -1 means the detail view has not been tracked yet. The first bean replaces it, so the view
     * event fires once.
     */
    private var receiveStatus = -1
    private var roomName = ""

    /**
     * Setting page to 1 makes overrideDetailsData rebind the header and clear the list when the
     * reply arrives.
     */
    private fun requestFirstPage() {
        page = 1
        viewModel.getRecordDetails(tid, hbid, pollingId, page)
    }

    /**
     * Nothing is incremented here, because page was already advanced when the previous rows were
     * appended.
     */
    private fun loadNextPage() {
        viewModel.getRecordDetails(tid, hbid, pollingId, page)
    }

    private fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        if (headerHeight <= 0) {
            updateCollapseProgress(0.0f, 1.0f)
        } else {
            // 折叠进度：0 为完全展开，1 为完全折叠
            val offset = min(
                abs(i),
                headerHeight
            )
            // For example, headerHeight 200 and i -50 give offset 50 and progress 0.25, so the
            // head alpha is 0.25 and the mask alpha 0.75. An i of -300 is clamped to 200, which
            // gives progress 1.
            val progress = offset / headerHeight.toFloat()

            // Between the two ends the status bar mode is left unchanged.
            if (progress <= 0.0f) {
                if (!isTitleHidden) {
                    setLightStatusBar(false)
                    isTitleHidden = true
                }
            } else if (progress >= 1.0f) {
                if (isTitleHidden) {
                    setLightStatusBar(true)
                    isTitleHidden = false
                }
            }

            updateCollapseProgress(progress, 1 - progress)
        }
    }

    /**
     * Runs through post, because measuredWidth is 0 before layout. If the full text measured with
     * sourceText's paint is wider than the view, the main text drops the suffix and tvSourceEnd is
     * shown.
     */
    private fun updateSourceText(
        sourceCom: String,
        textView: TextView,
        sourceStart: String
    ) {
        val paint = binding.sourceText.paint
        val measureText = paint.measureText(sourceCom)
        if (textView.measuredWidth < measureText) {
            binding.tvSourceEnd.visibility = View.VISIBLE
            textView.text = sourceStart
        }
    }

    /**
     * Posted so that topMaskView already has its laid-out height. The toolbar takes the same
     * height, and that value becomes the collapse distance in onOffsetChanged.
     */
    private fun updateHeaderHeight() {
        headerHeight = statusBarHeight + binding.topMaskView.height
        val params = binding.toolbar.layoutParams
        params.height = headerHeight
        binding.toolbar.layoutParams = params
    }

    /**
     * Sends the click event with "1", then opens the points record page with a TrackData that
     * names this activity.
     */
    private fun openPointsRecord(view: View) {
        GGSMD.trackRedEnvelopeDetailsClick(
            tid,
            roomName,
            hbid,
            pollingId,
            "1"
        )
        WebActivity.jump(
            this,
            "https://share.example/mission/source/record",
            createDownloadTrack("我的积分")
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Same tracking as the points button, but with "2". The coin record button sends no event.
     */
    private fun openVoucherPage(view: View) {
        GGSMD.trackRedEnvelopeDetailsClick(
            tid,
            roomName,
            hbid,
            pollingId,
            "2"
        )
        MyVoucherActivity.jump(this)
    }

    private fun openCoinRecord(view: View) {
        WebActivity.jump(
            this,
            "https://share.example/personal/coin/record"
        )
    }

    /**
     * Runs only for page 1. An award block appears only when receiveStatus is 1 and awardType is
     * 0, 1 or 2; any other combination hides the whole contentLayout.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetails(bean: RedEnvelopeDetailsBean) {
        ImageLoaders.loadImage(binding.ivImgLogo, bean.headImg)
        val sourceStart =
            BTApp.getInstances().getString(R.string.string_from) + bean.nickname
        val sourceCom =
            sourceStart + BTApp.getInstances().getString(R.string.string_red_envelope_suffix)
        binding.sourceText.text = sourceCom
        binding.sourceText.post { updateSourceText(sourceCom, binding.sourceText, sourceStart) }

        binding.nameText.text = bean.hbName

        if (bean.awardType == 0 && bean.receiveStatus == 1) {
            binding.includeScore.root.visibility = View.VISIBLE
            binding.includeVoucher.root.visibility = View.GONE
            // An empty num is shown as "0".
            binding.includeScore.valueText.text = bean.num.ifEmpty { "0" }
        } else if (bean.awardType == 1 && bean.receiveStatus == 1) {
            binding.includeScore.root.visibility = View.GONE
            binding.includeVoucher.root.visibility = View.VISIBLE
            if (bean.type == 1) {
                // With arriveMoney "100" and minusMoney "10" this gives string_full followed by
                // "100-10". Any type other than 1 or 2 leaves the text unchanged.
                binding.includeVoucher.valueText.text =
                    getString(R.string.string_full) + bean.arriveMoney + "-" + bean.minusMoney
            } else if (bean.type == 2) {
                binding.includeVoucher.valueText.text =
                    bean.minusMoney + getString(R.string.string_yuan_no_limits_voucher)
            }
        } else if (bean.awardType == 2 && bean.receiveStatus == 1) {
            binding.includeCoin.root.visibility = View.VISIBLE
            binding.includeScore.root.visibility = View.GONE
            binding.includeVoucher.root.visibility = View.GONE
            binding.includeCoin.valueText.text = bean.num.ifEmpty { "0" }
        } else {
            binding.contentLayout.visibility = View.GONE
        }

        // Received over total, for example "3/10".
        val income = "${bean.hbReceiveNumber}/${bean.hbNumber}"
        // Unlike the blocks above, this ignores receiveStatus. Any awardType other than 0 or 1
        // uses the coin string.
        binding.receiveInfoText.text = when (bean.awardType) {
            0// 积分
            -> getString(
                R.string.string_receive_info_hb, income, "${bean.surplusIntegral}/${bean.integral}"
            )
            // 代金券
            1 -> getString(R.string.string_receive_info_vou, income)
            // 币
            else -> getString(
                R.string.string_receive_info_coin, income,"${ bean.surplusIntegral}/${ bean.integral}"
            )
        }
    }

    /**
     * Set only when page 1 has no rows. footerWithEmptyEnable lets the load-more footer appear
     * alongside it.
     */
    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        val message =
            BTApp.getInstances().getString(R.string.string_empty_receive_red_envelope)
        emptyView.setMessage(message)
        adapter.setEmptyView(emptyView)
    }

    private fun createDownloadTrack(secondSource: String): TrackData {
        return TrackData.create(
            RedEnvelopeDetailsActivity::class.java.simpleName,
            secondSource
        )
    }

    companion object {
        /**
         * @param hbid       红包ID
         */
        fun start(context: Context, tid: String, hbid: String, pollingId: String) {
            val intent = Intent(context, RedEnvelopeDetailsActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_TID, tid)
            intent.putExtra(KEY_HBID, hbid)
            intent.putExtra(KEY_POLLINGID, pollingId)
            context.startActivity(intent)
        }

        /**
         * These keys name both the intent extras and the saved-state entries.
         */
        const val KEY_TID = "key_tid"
        const val KEY_HBID = "key_hbid"
        const val KEY_POLLINGID = "key_pollingId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The header starts expanded, so the status bar begins transparent with light mode off.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setLightMode(this, false)

        setContentView(binding.root)

        // Arguments are read before super.onCreate so that a missing id finishes the activity
        // first, and initData then sends no request; super.onCreate must still run.
        if (!parseArguments(savedInstanceState)) {
            finish()
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)
        statusBarHeight = BTApp.getStatusBarHeight(this)
        // Sized to the status bar height read on the line above.
        binding.bottomMaskView.layoutParams.height = statusBarHeight
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written so that parseArguments reads them from the restored bundle instead of the
        // intent.
        outState.putString(KEY_TID, tid)
        outState.putString(KEY_HBID, hbid)
        outState.putString(KEY_POLLINGID, pollingId)
    }

    /**
     * Saved state takes priority over the intent, and missing values become "". Returns false
     * after a toast when a checked id is empty.
     */
    private fun parseArguments(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) {
            tid = intent.getStringExtra(KEY_TID) ?: ""
            hbid = intent.getStringExtra(KEY_HBID) ?: ""
            pollingId = intent.getStringExtra(KEY_POLLINGID) ?: ""
        } else {
            tid = savedInstanceState.getString(KEY_TID) ?: ""
            hbid = savedInstanceState.getString(KEY_HBID) ?: ""
            pollingId = savedInstanceState.getString(KEY_POLLINGID) ?: ""
        }

        if (hbid.isEmpty() || hbid.isEmpty() || pollingId.isEmpty()) {
            showToast("数据异常！")
            return false
        }
        return true
    }

    override fun setStatusBarWite(): Boolean {
        return false
    }


    private fun setLightStatusBar(lightStatusBar: Boolean) {
        StatusBarUtils.setLightMode(this, lightStatusBar)
    }

    private fun updateCollapseProgress(
        lightProgress: Float,
        maskProgress: Float
    ) {
        binding.setHeadAlpha(lightProgress)
        binding.setMaskAlpha(maskProgress)
    }

    override fun initViewProperty() {
        // Stays visible until the first delivery hides it in overrideDetailsData.
        binding.loadingView.visibility = View.VISIBLE
        layoutManager = LinearLayoutManager(this)
        adapter = RedEnvelopeDetailsAdapter(resultList)
        adapter.loadMoreModule.loadMoreView = FooterViewProvider()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.footerWithEmptyEnable = true
        // Sends the current page, which already points past the last loaded one.
        adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.topMaskView.post { updateHeaderHeight() }
        initListener()
    }

    override fun initData() {
        // After parseArguments fails the activity is finishing, so no observer is attached and no
        // request is sent.
        if (isFinishing) return
        viewModel.data.observe(this) { overrideDetailsData(it) }
        requestFirstPage()
    }

    private fun overrideDetailsData(bean: RedEnvelopeDetailsBean?) {
        binding.loadingView.visibility = View.GONE
        // A null bean only hides the loading view. Page is unchanged, so the next load-more
        // retries it.
        if (bean == null) {
            return
        }

        if (page == 1) {
            bindDetails(bean)
            // Without this, a repeated first page would be appended after the old rows.
            resultList.clear()
        }

        if (receiveStatus == -1) {
            GGSMD.trackRedEnvelopeDetailView(
                tid,
                bean.roomName,
                hbid,
                pollingId,
                bean.receiveStatus.toString()
            )
            roomName = bean.roomName
            receiveStatus = bean.receiveStatus
        }

        // An empty or missing page ends paging. The empty view is shown only when the first page
        // itself has no rows.
        if (bean.dataPage == null || bean.dataPage.result.isEmpty()) {
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.loadMoreEnd()
            if (page == 1) {
                showEmptyView()
            }
        } else {
            resultList.addAll(bean.dataPage.result)
            // For example, once page 1 delivers rows, page becomes 2, and loadNextPage requests
            // that next.
            page += 1
            adapter.notifyDataSetChanged()
            // loadMoreComplete allows another load-more trigger, and loadMoreEnd stops further
            // ones.
            if (!bean.dataPage.isLast) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun initListener() {

        binding.maskImage.setOnClickListener { onBackClick(it) }

        binding.includeScore.recordButton.setOnClickListener { openPointsRecord(it) }

        binding.includeVoucher.recordButton.setOnClickListener { openVoucherPage(it) }

        binding.includeCoin.recordButton.setOnClickListener { openCoinRecord(it) }

        // Passes every app bar move to onOffsetChanged.
        binding.appBarHeader.addOnOffsetChangedListener { layout, verticalOffset ->
            onOffsetChanged(
                layout,
                verticalOffset
            )
        }
    }
}
