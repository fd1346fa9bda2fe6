/*
 * Shows the image attached to a chat IMMessage full screen, and lets the user save it to the
 * gallery or open the image list screen. The message arrives as an intent extra. initViewProperty
 * finishes the activity if the message is missing or its attachment is not an ImageAttachment.
 * Otherwise it sets imageType from the attachment extension and calls loadMedia. Every display
 * path ends in showImageFragment, which puts an ImageReaderDetailFragment into the groupImage
 * container. saveImage decodes a file on the IO dispatcher, then writes the bitmap to the gallery
 * back on the main thread.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityBigImageBinding
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment
import com.dalsalor.yiyuan.utils.ImageSaveUtils
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NimGroupBigImageActivity : BaseActivity() {
    companion object {
        const val KEY_IMMESSAGE = "key_immessage"

        /**
         * The message goes in as an extra under KEY_IMMESSAGE, and initViewProperty reads it back
         * with getSerializableExtra.
         */
        fun start(activity: Activity, imMessage: IMMessage) {
            val intent = Intent(activity, NimGroupBigImageActivity::class.java)
            intent.putExtra(KEY_IMMESSAGE, imMessage)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { NimActivityBigImageBinding.inflate(layoutInflater) }

    private var message: IMMessage? = null
    private var loadFuture: AbortableFuture<*>? = null
    /**
     * Set to 1 only when the extension is "gif" in any letter case, otherwise left at 0; it must
     * be set before loadMedia reads it.
     */
    private var imageType = 0

    /**
     * 读取图片
     */
    private fun loadImage(message: IMMessage) {
        if (imageType == 0) {
            // Handler() binds to the current thread's looper, so the fragment transaction runs
            // after the current initialization pass returns, not inside it.
            Handler().post {
                showImage(message, this)
            }
        } else if (imageType == 1) {
            //显示图片接口
            showImageFromUrl()
        }
    }

    private fun onSaveClick(activity: NimGroupBigImageActivity) {
        activity.saveImage()
    }

    private fun onOpenListClick(activity: NimGroupBigImageActivity) {
        NimGroupImageListActivity.start(activity, message!!)
    }

    /**
     * Falls back to thumbUrl whenever url is empty, and passes it on without checking that it is
     * non-empty itself.
     */
    private fun showImage(msg: IMMessage, activity: NimGroupBigImageActivity) {
        val path = (msg.attachment as ImageAttachment).url
        if (!TextUtils.isEmpty(path)) {
            activity.showImageFragment(path)
        } else {
            val thumbPath = (msg.attachment as ImageAttachment).thumbUrl
            activity.showImageFragment(thumbPath)
        }
    }

    /**
     * replace swaps out any fragment already in the container instead of stacking one on top, and
     * the transaction is not added to the back stack.
     */
    fun showImageFragment(url: String) {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.groupImage.id,
                ImageReaderDetailFragment.newInstance(url)
            )
            .commit()
    }

    fun saveImage() {
        // Uses the attachment's local path, not url; for example, an empty path with thumbUrl "t"
        // loads from "t".
        var path = (message?.attachment as ImageAttachment).path
        if (TextUtils.isEmpty(path)) {
            path = (message?.attachment as ImageAttachment).thumbUrl
        }
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                val file = ImageSaveUtils.INSTANCE.getFileFromUrl(
                    this@NimGroupBigImageActivity,
                    path
                )
                // decodeFile yields null for an unreadable file, so the let block below skips both
                // the save and the toast.
                BitmapFactory.decodeFile(file, BitmapFactory.Options())
            }
            bitmap?.let {
                ImageSaveUtils.INSTANCE.saveBitmapToGallery(this@NimGroupBigImageActivity,bitmap)
                showToast_("保存成功")
            }
        }
    }

    override fun initData() {

    }

    override fun initViewProperty() {
        // With no extra, the activity finishes and returns before any listener is wired.
        message = intent.getSerializableExtra(KEY_IMMESSAGE) as IMMessage? ?: run {
            finish()
            return
        }
        binding.titleLayout.getLayoutTitleBinding().titleRightIcon1.apply {
            this.setOnClickListener {
                onOpenListClick(this@NimGroupBigImageActivity)
            }
        }
        var attachment = message!!.attachment
        if (attachment !is ImageAttachment) {
            finish()
            return
        }
        // A null extension leaves imageType at its default of 0.
        attachment.extension?.let { extension ->
            imageType =
                if (!TextUtils.isEmpty(extension) && extension.lowercase() == "gif") 1 else 0
        }

        loadMedia()
        binding.tvSaveBigImage.setOnClickListener {
            onSaveClick(this@NimGroupBigImageActivity)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
        loadFuture?.abort()
    }

    private fun loadMedia() {
        if (imageType == 0) {
            loadImage(message!!)
        } else if (imageType == 1) {
            showImageFromUrl()
        }
    }

    private fun showImageFromUrl() {
        //优先显示attachment中的url原图，没有的话显示thumbUrl缩略图
        val `object` = message!!.attachment as ImageAttachment
        val url = `object`.url
        val path = (message!!.attachment as ImageAttachment).thumbUrl

        // If both url and thumbUrl are empty, no fragment is shown.
        if (!TextUtils.isEmpty(url)) {
            showImageFragment(url)
        } else if (!TextUtils.isEmpty(path)) {
            showImageFragment(path)
        }
    }
}
