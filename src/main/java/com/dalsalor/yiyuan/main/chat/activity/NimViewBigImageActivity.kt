/*
 * Shows chat images full screen in a ViewPager, taking them from one of three intent extras: a
 * chat message, a url list or a single url. onCreate tries those extras in that order and uses the
 * first one present. With a message, it queries the image messages of that message's session and
 * turns them into urls. It then opens the pager on the page of the passed message. The save button
 * reads currentPage, which onPageSelected keeps up to date, so saving always uses the page on
 * screen.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util3.ToastUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.NimActivityViewBigImageBinding
import com.dalsalor.yiyuan.databinding.ViewpagerVeryImageBinding
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.norteria.kapaiougdt00.R
import java.util.Collections
import kotlinx.coroutines.launch
import com.github.chrisbanes.photoview.OnViewTapListener
import u3.MessageServiceFactory

class NimViewBigImageActivity : BTBaseActivity(), ViewPager.OnPageChangeListener, OnViewTapListener {
    private val binding by lazy { NimActivityViewBigImageBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ImageReaderViewModel>()
    /**
     * Urls behind the pager pages; null until one of the load paths sets it, and read by the save
     * button and the inner adapter.
     */
    var imageuri: List<String>? = null
    /**
     * Index of the visible page, set by the message load and by onPageSelected; the save button
     * uses it to pick a url.
     */
    private var currentPage = 0
    /**
     * Set only on the message path, so the right title button does nothing for url-only launches.
     */
    private var message: IMMessage? = null
    /**
     * Pager index of the passed message within the loaded list, or 0 when it is not found.
     */
    var code = 0

    /**
     * Each starter puts exactly one extra, and onCreate decides which source to use from whichever
     * extra is present.
     */
    companion object {
        const val KEY_URL_LIST = "KEY_URL_LIST"
        const val KEY_IMMESSAGE = "KEY_IMMESSAGE"
        const val KEY_URL = "KEY_URL"

        fun startWithUrlList(activity: Activity, urlList: ArrayList<String>) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java).apply {
                putStringArrayListExtra(KEY_URL_LIST, urlList)
            }
            activity.startActivity(intent)
        }

        fun startWithMessage(activity: Activity, message: IMMessage?) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java).apply {
                putExtra(KEY_IMMESSAGE, message)
            }
            activity.startActivity(intent)
        }

        fun startWithUrl(activity: Activity, url: String) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java).apply {
                putExtra(KEY_URL, url)
            }
            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE)

        initListeners()
        // A message extra wins; without it the url list and then the single url are tried.
        val imMessage = intent.getSerializableExtra(KEY_IMMESSAGE)
        if (imMessage == null) {
            loadUrlListFromIntent()
            return
        }
        message = imMessage as IMMessage?
        val anchor = MessageBuilder.createEmptyMessage(
            message!!.sessionId, message!!.sessionType, 0
        )
        // Every callback branch hides this bar again, but a null service skips the query and never
        // reaches a callback.
        binding.loadingBar.isVisible = true
        lifecycleScope.launch {
            val teamService = MessageServiceFactory.forSessionType(message!!.sessionType.value)
            // Int.MAX_VALUE as the limit asks for all image messages in the old direction from the
            // empty anchor.
            teamService?.queryMessageListByTypes2(
                types = listOf(MsgTypeEnum.image),
                anchor = anchor,
                toTime = 0,
                direction = QueryDirectionEnum.QUERY_OLD,
                limit = Int.MAX_VALUE,
                asc = false,
            )?.setCallback(object : RequestCallback<List<IMMessage?>?> {
                override fun onSuccess(imMessages: List<IMMessage?>?) {
                    binding.loadingBar.isVisible = false
                    // A null or empty result leaves the pager without an adapter and only shows a
                    // failure toast.
                    if (imMessages == null || imMessages.isEmpty()) {
                        ToastUtil.show(this@NimViewBigImageActivity, "获取图片失败")
                        return
                    }
                    // The list is reversed in place before the urls and the index are taken, so
                    // both follow the same order. For example, if the passed message ends up third
                    // after reversing, code is 2 and the pager opens on page 2.
                    Collections.reverse(imMessages)
                    imageuri = extractImageUrls(imMessages)
                    this@NimViewBigImageActivity.code = indexOfMessage(imMessages)
                    binding.imagePager.adapter =
                        ImageReaderAdapter(imageuri ?: emptyList(), supportFragmentManager)
                    binding.imagePager.currentItem = this@NimViewBigImageActivity.code
                    currentPage = this@NimViewBigImageActivity.code
                    binding.imagePager.addOnPageChangeListener(this@NimViewBigImageActivity)
                    // isEnabled is turned off on both the message path and the url paths.
                    binding.imagePager.isEnabled = false
                }

                override fun onFailed(code: Int) {
                    binding.loadingBar.isVisible = false
                }

                override fun onException(exception: Throwable) {
                    binding.loadingBar.isVisible = false
                }

            })

        }

    }

    /**
     * Linear scan by uuid; falls back to 0, the first page, when the passed message is not in the
     * list.
     */
    private fun indexOfMessage(image: List<IMMessage?>): Int {
        for (i in image.indices) {
            if (isSameMessage(image[i], message)) {
                return i
            }
        }
        return 0
    }

    private fun initListeners() {
        binding.titleLayout.setRight1Content(R.drawable.nim_look_all_img, "")
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                finish()
            }

            // Opens the full image list only when the screen was started with a message.
            override fun onClickRight1() {
                message?.let {
                    NimGroupImageListActivity.start(this@NimViewBigImageActivity, it)
                }
            }

            override fun onClickRight2() {

            }
        })

        binding.saveImageButton.setOnClickListener {
            // The click is reported before the permission check, so it is counted even when
            // permission is then denied.
            GGSMD.reportImSaveImageClick(
                NimManager.getInstance().teamId,
                NimManager.getInstance().roomName
            )
            FlavorsUtil.checkMediaStoragePermission(this) {
                // When permission is denied, nothing is saved.
                if (!it) return@checkMediaStoragePermission
                // Fall back to the first image, or an empty url when there is none
                val image = imageuri?.getOrNull(currentPage) ?: imageuri?.getOrNull(0) ?: ""
                viewModel.saveImage(image)
            }

        }
    }

    /**
     * Both messages must be non-null; TextUtils.equals treats two null uuids as equal.
     */
    private fun isSameMessage(m1: IMMessage?, m2: IMMessage?): Boolean {
        return TextUtils.equals(m1!!.uuid, m2!!.uuid)
    }

    /**
     * A missing or empty list falls through to the single-url extra.
     */
    private fun loadUrlListFromIntent() {
        val intent = intent
        val urlList = intent.getStringArrayListExtra(KEY_URL_LIST)
        if (!urlList.isNullOrEmpty()) {
            imageuri = urlList
            setupViewPager()
        } else {
            loadUrlFromIntent()
        }
    }

    private fun loadUrlFromIntent() {
        val intent = intent
        val url = intent.getStringExtra(KEY_URL)
        // A null or empty url shows an error toast and leaves the pager without an adapter.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(this, getString(R.string.string_get_img_error))
            return
        }
        // url is non-empty here, so the empty-string fallback only satisfies the nullable type.
        imageuri = listOf(url ?: "")
        setupViewPager()
    }

    /**
     * The pager starts on page 0, so currentPage stays 0 until the user swipes.
     */
    private fun setupViewPager() {
        binding.imagePager.adapter = ImageReaderAdapter(imageuri ?: emptyList(), supportFragmentManager)
        binding.imagePager.addOnPageChangeListener(this)
        binding.imagePager.isEnabled = false
    }

    /**
     * Keeps order and drops entries that are not image messages, have no ImageAttachment or have a
     * null url. For example, [image with url, text, image without url] gives a single url.
     */
    private fun extractImageUrls(messages: List<IMMessage?>): List<String> {
        return messages.filter { it?.msgType == MsgTypeEnum.image }.mapNotNull { message ->
            val attachment = message?.attachment as? ImageAttachment
            attachment?.url
        }
    }

    override fun onPageSelected(position: Int) {
        // Kept so the save button saves the page the user is viewing.
        this.currentPage = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Builds one page per url and loads it with Glide; activity is lateinit and must be set before
     * the pager calls getCount, or access throws.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        lateinit var activity: NimViewBigImageActivity
        override fun getCount(): Int {
            // A null or empty list yields zero pages.
            return if (activity.imageuri.isNullOrEmpty()) 0 else activity.imageuri!!.size
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // Each page's root view is also its key object, so the identity check matches page to
            // view.
            return view === item
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        private fun getItemUrl(position: Int): Any? {
            // Requires imageuri to be non-null and position to be within its range.
            return activity.imageuri!![position]
        }

        /**
         * The spinner is shown at once and hidden by whichever listener callback Glide reports.
         * Returning false in both lets Glide go on with its usual handling of the target.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = ViewpagerVeryImageBinding.inflate(activity.layoutInflater, container, false)
            val url = getItemUrl(position)
            url?.let {
                Glide.with(activity).load(it as String).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.loading.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.loading.visibility = View.GONE
                        // FIT_CENTER is applied only after a successful load, so a failed load
                        // keeps the view's scale type unchanged.
                        binding.zoomImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        return false
                    }

                })
                    .into(binding.zoomImageView)
            }
            binding.loading.visibility = View.VISIBLE
            binding.loading.isClickable = false
            binding.zoomImageView.setOnViewTapListener(activity)
            // Inserting at index 0 puts the new page beneath views already in the container.
            container.addView(binding.root, 0)
            return binding.root
        }

    }

    /**
     * Any tap on a zoomable image closes the viewer.
     */
    override fun onViewTap(view: View?, x: Float, y: Float) {
        finish()
    }
}
