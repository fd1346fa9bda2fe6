/*
 * Shows one collected emoji image at full size. The account id and emoji bean arrive through the
 * intent, and initData reads both, wires the back, more and add buttons, and subscribes to two
 * view-model results. Reporting takes two steps: the dialog's report callback stores the dialog
 * and asks the view model to turn the account id into a user id. When that result arrives, the
 * stored dialog either opens the report page or is dismissed. Adding goes through the view model
 * and, on success, posts an event-bus refresh.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.clicks
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBinding
import com.dalsalor.yiyuan.dialog.ReportDialog
import com.dalsalor.yiyuan.main.chat.viewmodel.EmojiDetailVM
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewUtils
import org.simple.eventbus.EventBus
import imageloader.loadImageOrPlaceholder

class EmojiImgDetailActivity : BaseActivity() {

    companion object {
        const val KEY_ACCID = "key_accid"
        const val KEY_IMG_BEAN = "key_img_bean"
        /**
         * Both extras are read back in initData under these same keys.
         */
        fun start(context: Context, accid: String, collectEmojiBean: CollectEmojiBean) {
            val intent = Intent(context, EmojiImgDetailActivity::class.java)
            intent.putExtra(KEY_ACCID, accid)
            intent.putExtra(KEY_IMG_BEAN, collectEmojiBean)
            context.startActivity(intent)
        }
    }
    val binding by lazy {
        ActEmojiDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<EmojiDetailVM>()

    private var emojiBean: CollectEmojiBean? = null

    /**
     * Set only inside the report callback, so the report result always acts on the dialog the user
     * last confirmed. While it is null, the result handler shows only the failure toast.
     */
    private var reportDialog: ReportDialog? = null

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        emojiBean = intent?.getParcelableExtra(KEY_IMG_BEAN)
        val accid = intent?.getStringExtra(KEY_ACCID)

        // With no bean there is nothing to display, add or report, so the screen closes before any
        // listener or observer is attached.
        if (emojiBean == null) {
            finish()
            return
        }

        ViewUtils.setSingleClickListener(binding.backicon, {
            finish()
        }, DimensionExt.dpToPx(4))

        binding.ivMore.clicks {

            ReportDialog.show(this, object : ReportDialog.OnReportListener {
                override fun onReport(dialog: ReportDialog) {
                    this@EmojiImgDetailActivity.reportDialog = dialog
                    // With no account id extra, no lookup runs and reportObserver never fires, so
                    // the dialog stays open.
                    accid?.let { viewModel.getUserIdByAcid(it) }
                    emojiBean?.let {
                        GGSMD.trackEmoticonLargerImageReport(it.emojiId)
                    }
                }
            })

            emojiBean?.let {
                GGSMD.reportImEmoticonMoreClick(it.emojiId)
            }
        }

        binding.tvAdd.clicks {
            emojiBean?.apply {
                viewModel.addEmojiToSelfEmoji(this.emojiId)
            }
        }


        loadImageOrPlaceholder(binding.ivEmoji, emojiBean?.url)

        // Both observers are tied to this activity's lifecycle and are registered only after the
        // bean check passes.
        viewModel.userIdResult.observe(this, reportObserver)
        viewModel.emojiCollectResult.observe(this, collectObserver)
        emojiBean?.let {
            GGSMD.trackEmoticonLargerImageView(it.emojiId)
        }
    }

    private val reportObserver: Observer<BaseDataModel<String>> = Observer {
        onReportResult(this@EmojiImgDetailActivity,it)
    }

    private val collectObserver: Observer<BaseDataModel<String>> = Observer {
        onCollectResult(this@EmojiImgDetailActivity,it)
    }

    private fun onReportResult(activity: EmojiImgDetailActivity, collectEmojiBeanBaseDataModel: BaseDataModel<String>) {

        collectEmojiBeanBaseDataModel.let {
            if (it.isSuccess) {
                // The report carries the resolved user id, a fixed 3 and the current team id, or
                // an empty string when there is none.
                reportDialog?.openReportPage(
                        activity, ReportBean(
                        it.data as String, 3,
                        NimManager.getInstance().teamId?:""
                )
                )
            } else {
                // On failure the dialog is closed and the server message is shown instead of the
                // report page.
                reportDialog?.dismiss()
                StringExt.showToast(it.message)
            }
        }
    }

    private fun onCollectResult(activity: EmojiImgDetailActivity, collectEmojiBeanBaseDataModel: BaseDataModel<String>) {
        collectEmojiBeanBaseDataModel.let {
            if (it.isSuccess) {
                StringExt.showToast("添加成功")
                // Sends an empty payload tagged "refresh_collect_emoji_list", so subscribers
                // registered for that tag can reload the collected list.
                EventBus.getDefault()
                        .post("", "refresh_collect_emoji_list")
            } else {
                StringExt.showToast(it.message)
            }
        }

        // Runs for both outcomes and passes the success flag along with the emoji id.
        emojiBean?.let {
            GGSMD.reportImEmoticonAddClick(
                it.emojiId,
                collectEmojiBeanBaseDataModel.isSuccess
            )
        }
    }
}
