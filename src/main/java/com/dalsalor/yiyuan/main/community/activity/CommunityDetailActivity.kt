/*
 * Opens a full-screen article detail screen that hosts a CommunityDetailFragment. A launch flows
 * from openFromUrl, which takes the article id from the URL, through startIfValid, which rejects
 * an empty id, to start, which packs the id, tracking data, click source and optional comment jump
 * info into the intent. The activity reads those extras lazily and hands them to the fragment it
 * adds once into its container. As the CommunityDetailController, it closes itself when the
 * fragment asks to dismiss.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.community.CommunityDetailController
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.databinding.ActivityCommunityDetailBinding
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

class CommunityDetailActivity : BaseActivity(), CommunityDetailController {

    companion object {
        fun openFromUrl(
            context: Context,
            url: String,
            data: TrackData? = null,
            info: CommentJumpInfo? = null,
            clickSource: Int = -1
        ) {
            val uri = Uri.parse(url)
            // The id is the last path segment, so a URL with no path opens nothing. For example,
            // ".../article/123&sdkuserid=9" gives "123&sdkuserid=9".
            val articleId = uri.lastPathSegment ?: return

            startIfValid(
                context = context,
                articleId = stripSdkUserId(articleId),
                data = data,
                info = info,
                clickSource = clickSource
            )
        }

        /**
         * 去掉URL中多余的参数
         */
        fun stripSdkUserId(articleId: String): String {
            // Cuts at the first "&sdkuserid". "123&sdkuserid=9" becomes "123", but "&sdkuserid=9"
            // would leave an empty prefix, so the whole string is returned unchanged.
            return if (articleId.contains("&sdkuserid")) {
                articleId.substring(0, articleId.indexOf("&sdkuserid"))
                    .takeIf { it.isNotEmpty() }
                    ?: articleId
            } else {
                articleId
            }
        }


        fun startIfValid(
            context: Context,
            articleId: String,
            data: TrackData? = null,
            info: CommentJumpInfo? = null,
            clickSource: Int = -1
        ) {
            // An empty id shows an error toast instead of opening a screen with nothing to load.
            if (articleId.isEmpty()) {
                MessageUtil.showMessage("数据异常，请联系客服！")
                return
            }

            start(
                context = context,
                articleId = articleId,
                data = data,
                info = info,
                clickSource = clickSource
            )
        }

        fun start(
            context: Context,
            articleId: String,
            data: TrackData? = null,
            info: CommentJumpInfo? = null,
            clickSource: Int = -1
        ) {
            val intent = Intent(context, CommunityDetailActivity::class.java)
                .apply {
                    // These keys must match the ones read by the lazy properties below.
                    putExtra("articleId", articleId)
                    putExtra("trackData", data)
                    putExtra("click_source", clickSource)
                    // Put only when present, so the reader gets null when there is no jump info.
                    info?.let { putExtra("comment_info", it) }
                }
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityCommunityDetailBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Read on first use, and a missing id becomes an empty string rather than null.
     */
    private val articleId by lazy { intent.getStringExtra("articleId") ?: "" }
    private val trackData by lazy { intent.getParcelableExtra<TrackData>("trackData") }
    /**
     * Here as? yields null when the extra is absent or is some other Parcelable type.
     */
    private val commentInfo by lazy { intent.getParcelableExtra<Parcelable>("comment_info") as? CommentJumpInfo }
    private val clickSource by lazy { intent.getIntExtra("click_source", -1) }

    override val openFullScreenCommunityDetail: Boolean
        get() = true

    override fun dismissCommunityDetail() {
        finish()
    }

    override fun initViewProperty() {
        // If the container already holds a fragment, as after recreation restores it, this skips
        // adding, so no second copy is stacked.
        if (supportFragmentManager.findFragmentById(binding.fragmentParent.id) != null) return
        // Commits synchronously and tolerates a commit after state has been saved.
        supportFragmentManager.beginTransaction()
            .add(
                binding.fragmentParent.id,
                CommunityDetailFragment.newInstance(
                    articleId = articleId,
                    isActivity = true,
                    data = trackData,
                    info = commentInfo,
                    clickSource = clickSource
                )
            )
            .commitNowAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100014 closes this screen and opens a fresh one for the same id and
        // tracking data. Comment info and click source are not passed on, so they fall back to
        // none and -1.
        if (requestCode == 100014) {
            finish()
            intent.getStringExtra("articleId")?.let {
                val trackData = intent.getParcelableExtra<TrackData>("trackData")
                start(this, articleId = it, data = trackData)
            }
        }
    }

}
