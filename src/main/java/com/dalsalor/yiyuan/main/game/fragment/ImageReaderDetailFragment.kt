/*
 * Shows one image full-screen and picks a display view from the image's shape. The fragment reads
 * the URL and an optional transition name from its arguments. It first loads the image as a
 * Drawable through Glide, and the drawable target decides what to do next. GIFs and images whose
 * long side is at most three times the short side are loaded again into the zoomable view. More
 * elongated images are downloaded as a file and given to the subsampling long-image view. A tap on
 * either view finishes the hosting activity, and the postponed enter transition starts once the
 * first load succeeds or fails.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.databinding.FragmentImageReaderDetailBinding
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.growingio.android.sdk.instrumentation.Instrumented
import java.io.File

@Instrumented
class ImageReaderDetailFragment : Fragment() {

    lateinit var dataBinding: FragmentImageReaderDetailBinding

    companion object {
        /**
         * Stores both values under the keys the lazy properties read back; a null transition name
         * is stored as null and later skipped.
         */
        fun newInstance(img: String, transitionName: String? = null): Fragment {
            val bundle = Bundle()
            bundle.putString("image_url", img)
            bundle.putString("key_transition_name", transitionName)

            val imageReaderDetailFragment = ImageReaderDetailFragment()
            imageReaderDetailFragment.arguments = bundle
            return imageReaderDetailFragment
        }
    }

    /**
     * Read on first use, so the arguments set by newInstance must be in place before initView
     * runs.
     */
    private val imageUrl: String by lazy { arguments?.getString("image_url") ?: "" }
    private val transitionName: String? by lazy { arguments?.getString("key_transition_name") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentImageReaderDetailBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    /**
     * Lazy because requireContext needs an attached fragment; the detector is built on the first
     * touch of the long-image view.
     */
    private val gestureDetector by lazy { GestureDetector(requireContext(), SingleTapListener(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // Starts in the loading state with both image views hidden, and the drawable target later
        // reveals one of them.
        dataBinding.loading.visibility = View.VISIBLE
        dataBinding.zoomImageView.visibility = View.GONE
        dataBinding.zoomImageView.setOnPhotoTapListener { _, _, _ ->
            activity?.finish()
        }
        dataBinding.zoomImageView.setOnViewTapListener { _, _, _ ->
            activity?.finish()
        }
        dataBinding.longImageView.visibility = View.GONE
        dataBinding.longImageView.setMinimumScaleType(2)

        // The detector's return value decides whether the view's own touch handling is skipped for
        // that event.
        dataBinding.longImageView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // This load only inspects the decoded drawable to choose a display, and the chosen path
        // then loads the image again.
        Glide.with(this)
                .load(imageUrl)
                .into(drawableTarget)
    }

    /**
     * Used by loadLongImage; it receives the cached file instead of a decoded bitmap, so the
     * long-image view can subsample it.
     */
    private val fileTarget = object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            // nothing to do
        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            dataBinding.loading.visibility = View.GONE
            dataBinding.zoomImageView.visibility = View.GONE
            dataBinding.longImageView.visibility = View.VISIBLE

            // Keeps the view's current scale and orientation if it already has state, falls back
            // to scale 1 and orientation 0, and resets the center to the origin.
            val imageViewState = ImageViewState(dataBinding.longImageView.state?.scale
                    ?: 1f, PointF(0f, 0f), dataBinding.longImageView.state?.orientation ?: 0)
            dataBinding.longImageView.setImage(ImageSource.uri(resource.absolutePath), imageViewState)
        }
    }

    private fun applyTransitionName(view: View) {
        // Only the view that is actually shown gets the name, so the shared-element transition
        // targets that view.
        if (StringUtils.isNotEmpty(transitionName)) {
            view.transitionName = transitionName
        }
    }

    private fun loadLongImage() {
        applyTransitionName(dataBinding.longImageView)
        Glide.with(this)
                .downloadOnly()
                .load(imageUrl)
                .into(fileTarget)
    }

    private fun showZoomImage() {
        dataBinding.zoomImageView.visibility = View.VISIBLE
        dataBinding.loading.visibility = View.GONE
        dataBinding.longImageView.visibility = View.GONE

        applyTransitionName(dataBinding.zoomImageView)
        Glide.with(this)
                .load(imageUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        dataBinding.zoomImageView.setImageDrawable(null)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // GIFs animate only after start(), and posting the call runs it after
                        // setImageDrawable below, on a later main-thread pass.
                        if (resource is GifDrawable) {
                            dataBinding.zoomImageView.post {
                                val gifDrawable = resource
                                gifDrawable.start()
                            }
                        }
                        dataBinding.zoomImageView.setImageDrawable(resource)
                    }
                })
    }

    private val drawableTarget = object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            dataBinding.zoomImageView.setImageDrawable(null)
        }

        // The postponed transition still starts on failure so the activity is not left waiting,
        // and the loading view stays visible.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)

            activity?.startPostponedEnterTransition()
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (resource is GifDrawable) {
                showZoomImage()
            } else {
                val intrinsicWidth = resource.intrinsicWidth
                val intrinsicHeight = resource.intrinsicHeight

                // very elongated images are shown in the subsampling long-image view
                if (kotlin.math.max(intrinsicWidth, intrinsicHeight).toFloat() /
                    kotlin.math.min(intrinsicWidth, intrinsicHeight) <= 3f
                ) {
                    showZoomImage()
                } else {
                    loadLongImage()
                }
            }

            // Either branch has only started its own load at this point, so the transition begins
            // before the final image is drawn.
            activity?.startPostponedEnterTransition()
        }
    }

    /**
     * Holds the fragment only to reach its activity, which a confirmed single tap, not the first
     * half of a double tap, closes.
     */
    private class SingleTapListener(fragment: ImageReaderDetailFragment) : GestureDetector.SimpleOnGestureListener() {
        private val fragment: ImageReaderDetailFragment = fragment

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            fragment.activity?.finish()
            return true
        }
    }
}
