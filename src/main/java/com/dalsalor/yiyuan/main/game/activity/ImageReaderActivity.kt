/*
 * Shows a full-screen, swipeable pager over a list of image URLs passed in the launching intent,
 * with a page counter and a save button. The companion functions build that intent and its launch
 * options, and onCreate reads the extras back, picks the starting page, builds the pager and
 * attaches listeners. The field currentPosition is the shared state: it is seeded from the intent,
 * updated on each page selection, and read by both the counter and the save action. Only sources
 * of type CommunitySourceType are reported to CommunityGioHelper, on open and after each save.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.setOnThrottleClickListener
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ActivityImageReaderBinding
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.norteria.kapaiougdt00.R
import nd.MathUtils

class ImageReaderActivity : BTBaseActivity() {

    companion object {
        /**
         * Name given to the shared element in makeTransitionBundle; the reader's layout must use
         * the same name for the scene transition to match views.
         */
        const val TRANSITION_TAG: String = "yiyuan_image_reader_transition_tag"

        @JvmStatic
        fun launchImagerReader(context: Context, position: Int, images: List<String>, type: ImageSourceType? = null, bundle: Bundle? = null) {
            // An empty list returns without starting anything, so the reader never opens with
            // nothing to show.
            if (images.isEmpty()) return
            val intent = Intent(context, ImageReaderActivity::class.java).apply {
                putExtra("current_item", position)
                putExtra("source_type", type)
                putStringArrayListExtra("images_url", ArrayList(images))
            }
            // A caller-supplied bundle, such as one from makeTransitionBundle, takes precedence;
            // otherwise the reader fades in.
            ContextCompat.startActivity(context, intent, bundle ?: makeCustomAnimationBundle(context))
        }

        /** Name the Kotlin callers use for [launchImagerReader]. */
        @JvmStatic
        fun startReader(context: Context, position: Int, images: List<String>, type: ImageSourceType? = null, bundle: Bundle? = null) =
            launchImagerReader(context, position, images, type, bundle)

        /**
         * Uses the same alpha_in and alpha_out pair that finish and onBackPressed use, so entry
         * and exit fade alike.
         */
        fun makeCustomAnimationBundle(context: Context): Bundle? {
            return ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.alpha_in,
                R.anim.alpha_out
            ).toBundle()
        }

        // Shared-element transition options; null when the context is not an Activity
        fun makeTransitionBundle(context: Context, view: View): Bundle? {
            return (context as? Activity)?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(it, view, TRANSITION_TAG).toBundle()
            }
        }
    }

    /**
     * Scoped to this activity by viewModels, so the instance survives configuration changes.
     */
    val viewModel: ImageReaderViewModel by viewModels()
    private val binding by lazy { ActivityImageReaderBinding.inflate(layoutInflater) }
    /**
     * Index of the shown page; onCreate must set it before initView, since initView reads it.
     */
    private var currentPosition = 0

    /**
     * A missing extra gives an empty list, so later size and getOrNull calls do not hit null.
     */
    val imageList by lazy { intent.getStringArrayListExtra("images_url") ?: listOf() }

    /**
     * Null when the launcher passed no type, and then neither tracking method reports anything.
     */
    val sourceType by lazy { intent.getParcelableExtra<ImageSourceType>("source_type") }

    fun trackCommunityView() {
        val type = sourceType
        if(type is CommunitySourceType) {
            CommunityGioHelper.reportSourceImageDownload(type)
        }
    }

    fun trackCommunityExit() {
        val type = sourceType
        if(type is CommunitySourceType) {
            CommunityGioHelper.reportSourceExpose(type)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    fun initView() {
        // The counter is hidden for a single image; for example, page index 2 of 5 images reads
        // 3/5.
        binding.veryImageViewpagerText.visibility = if (imageList.size > 1) View.VISIBLE else View.GONE
        binding.veryImageViewpagerText.text = "${1 + currentPosition}/${imageList.size}"
        // The adapter also receives the start index, and the pager is then moved to that page.
        binding.imagePager.adapter = ImageReaderAdapter(imageList, supportFragmentManager, currentPosition)
        binding.imagePager.currentItem = currentPosition
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the shared-element enter animation until startPostponedEnterTransition is called.
        postponeEnterTransition()
        setContentView(binding.root)
        initWindow()
        val position = intent.getIntExtra("current_item", 0)
        // The requested index is passed through MathUtils.clamp with the list size before any view
        // reads it.
        currentPosition = MathUtils.clamp(position, imageList.size)
        initView()
        setupListeners()
        // Reports through reportSourceExpose on open, while the save path reports through
        // reportSourceImageDownload; only CommunitySourceType sources are reported.
        trackCommunityExit()
    }

    fun initWindow() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtils.setLightStatusBar(this, false)
    }

    private fun setupListeners() {
        binding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                binding.veryImageViewpagerText.text = "${1 + currentPosition}/${imageList.size}"
            }
        })
        binding.saveBigImageText.setOnThrottleClickListener {
            // Save the current image (or the first one) once storage permission is granted
            FlavorsUtil.checkMediaStoragePermission(this) { permissionGranted ->
                if (!permissionGranted) return@checkMediaStoragePermission
                // Falls back to the first image when the current index has no entry in the list.
                val imager = imageList.getOrNull(currentPosition)
                    ?: imageList.getOrNull(0)
                    ?: ""
                viewModel.saveImage(imager)
                // Reporting runs only after permission is granted and saveImage has been
                // requested.
                trackCommunityView()
            }
        }
    }
}
