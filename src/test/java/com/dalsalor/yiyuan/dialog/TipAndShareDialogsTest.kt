/*
 * Each test builds one dialog on a shared bare activity, shows it, drains the main looper, checks
 * isShowing, and then taps its close control through the tap helper. The tip dialogs get their
 * binding from the test before show(), so the view the test taps is the one attached to the shown
 * window. The group list gets its groups before show(), and its adapter count is read afterwards.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import apistub.tap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding
import com.dalsalor.yiyuan.databinding.DialogTipKnowBinding
import com.dalsalor.yiyuan.dialog.nim.NimGroupListDialog
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The share sheet, the two tip dialogs and the IM group list are built on the screen they are given:
 * each shows, and the share sheet and the tip dialogs close by their buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class TipAndShareDialogsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs work posted to the main looper, such as view setup that follows show().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theShareSheetShowsAndClosesByItsCancelButton() {
        val dialog = GameShareDialog(host)
        // The share bean is set before show(); fromType 5 is passed as it stands.
        dialog.shareBean = ShareBean(fromType = 5)
        dialog.show()
        idle()
        assertTrue(dialog.isShowing)

        // The cancel view is looked up in the dialog's own window, so a tap on it closes this
        // dialog.
        dialog.findViewById<View>(R.id.tv_cancel).tap()

        assertFalse(dialog.isShowing)
    }

    @Test
    fun theTipDialogsShowAndCloseByTheirButton() {
        val gift = GiftGuideTipKnowDialog(host)
        // Inflated with the dialog's own inflater before show(); the root is then checked for
        // window attachment, which proves this binding is the one on screen.
        gift.binding = DialogGiftTipKnowBinding.inflate(gift.layoutInflater)
        gift.show()
        idle()
        assertTrue(gift.isShowing && gift.binding.root.isAttachedToWindow)
        gift.binding.knowText.tap()
        assertFalse(gift.isShowing)

        val tip = TipKnowDialog(host)
        val card = tip.layoutInflater.inflate(R.layout.dialog_tip_know, null) as ConstraintLayout
        // This binding is filled by hand: its root and tvKnow come from the inflated layout, so
        // the tap below lands on a view in the shown window.
        tip.binding = DialogTipKnowBinding().apply { rootView = card; tvKnow = card.findViewById(R.id.tv_know) }
        tip.show()
        idle()
        assertTrue(tip.isShowing && card.isAttachedToWindow)
        tip.binding.tvKnow.tap()
        assertFalse(tip.isShowing)
    }

    @Test
    fun theGroupListShowsEachGroup() {
        val dialog = NimGroupListDialog(host)
        // Two groups go in, so the list's adapter must report two items.
        dialog.groupLit = arrayListOf(EnterChartBean.DataList(realRoomName = "一群"), EnterChartBean.DataList(realRoomName = "二群"))
        dialog.show()
        idle()

        assertTrue(dialog.isShowing)
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
