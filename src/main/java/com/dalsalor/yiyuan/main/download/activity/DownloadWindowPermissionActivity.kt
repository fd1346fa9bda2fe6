/*
 * Shows a dialog-style screen asking for the overlay (draw over other apps) permission, with an
 * auto-advancing two-image banner above it. If the permission is missing, the open button sends
 * the user to the system overlay settings for this package; if it is already held, the screen
 * finishes at once with RESULT_OK. On return from settings, the result callback checks the
 * permission again. Showing the screen stores the current time under KEY_SHOW_PERMISSION_TIME and
 * sends a view event, and both buttons report their taps with gameId and gameName. The banner
 * helper is started in initBanner and stopped in onDestroy.
 */
package com.dalsalor.yiyuan.main.download.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Checkable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.databinding.ActDownloadWindowPermissionBinding
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.download.DownloadWindowHelper
import com.dalsalor.yiyuan.main.download.adapter.FloatTipBannerAdapter
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

class DownloadWindowPermissionActivity : AppCompatActivity() {

    companion object {
        const val KEY_SHOW_PERMISSION_TIME = "key_show_permission_time"
    }


    private val binding by lazy { ActDownloadWindowPermissionBinding.inflate(layoutInflater) }

    /**
     * A missing intent or extra gives an empty string, so the reports below always get a non-null
     * value.
     */
    val gameId: String by lazy { intent?.getStringExtra("gameId") ?: "" }
    val gameName: String by lazy { intent?.getStringExtra("gameName") ?: "" }

    private val bannerHelper by lazy {
        BannerLoopHelper(lifecycleScope)
    }

    private fun initBanner() {
        val adapter = FloatTipBannerAdapter(listOf(R.drawable.ic_float_tip_1,R.drawable.ic_float_tip_2))
        binding.bannerPager.adapter = adapter
        binding.bannerPager.setPageTransformer(MarginPageTransformer(DimensionExt.instance.dpToPx(10, this)))
        binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPage = position
                bannerHelper.updateLastTime()
                // Keeps the dialog offset in step with the page image: even positions show the
                // first drawable with no start margin, odd ones show the second with 18 dp.
                updateBannerMargin(position % 2 == 0)
            }
        })
        currentPage = Int.MIN_VALUE / 2
        binding.bannerPager.setCurrentItem(currentPage, false)
        bannerHelper.setObserver {
            // Each helper tick moves one page forward with animation; because the adapter picks
            // images by parity, this alternates the two images.
            binding.bannerPager.setCurrentItem(++currentPage, true)
        }
        bannerHelper.start()
    }

    private var currentPage: Int = 0

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Sets the result by checking the permission again rather than using the result code
            // returned by the settings screen.
            setResult(if (DownloadWindowHelper.hasOverlayPermission(this)) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initBanner()

        binding.openButton.setOnClickListener {
            if (!DownloadWindowHelper.hasOverlayPermission(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .setData(Uri.parse("package:$packageName"))
                overlayPermissionLauncher.launch(intent)
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }

            // Runs after either branch, so every tap is reported, even when finish has already
            // been called.
            GGSMD.reportAuthPopupOpenClick(
                gameId,
                gameName
            )
        }
        val closeImage = binding.closeImage
        closeImage.setOnClickListener {
            // Ignore repeated taps within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - closeImage.getLastClickTime() > 800L || closeImage is Checkable) {
                closeImage.setLastClickTime(currentTimeMillis)
                finish()

                GGSMD.reportAuthPopupCloseClick(
                    gameId,
                    gameName
                )
            }
        }

        // Written on every onCreate, including when the activity is recreated after a
        // configuration change.
        MmkvPrefs.putLong(KEY_SHOW_PERMISSION_TIME, System.currentTimeMillis())

        GGSMD.trackDownloadAuthorizePopupView(gameId, gameName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the automatic page advancing once the activity is destroyed.
        bannerHelper.stop()
    }

    private fun updateBannerMargin(isEven: Boolean) {
        val margin = if (!isEven) DimensionExt.instance.dpToPx(18, this) else 0
        val lp = binding.dialogLayout.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // Applied only when the layout params are MarginLayoutParams; assigning layoutParams
            // back makes the new margin take effect.
            lp.marginStart = margin
            binding.dialogLayout.layoutParams = lp
        }
    }
}
