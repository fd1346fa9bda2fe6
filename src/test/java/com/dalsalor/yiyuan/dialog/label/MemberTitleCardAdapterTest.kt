/*
 * Binds one holder first to an identity with custom colors and then to a plain one, as a
 * RecyclerView does when it reuses a row, and checks that the second bind resets the text color
 * and the background. The holder is created with a FrameLayout parent made from a live activity,
 * so inflation has a themed context.
 */
package com.dalsalor.yiyuan.dialog.label

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.personal.MemberIdentity
import com.dalsalor.yiyuan.dialog.label.adapter.MemberTitleCardAdapter
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The member title cards: a card's colors follow the identity it shows now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class MemberTitleCardAdapterTest {

    @Test
    fun aCardReusedForAPlainIdentityLosesTheCustomColors() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val identities = listOf(
            MemberIdentity(identityDesc = "站长", type = 4, frontColor = "#FFD700", backColor = "#4B0B0D"),
            MemberIdentity(identityDesc = "玩家", type = 1)
        )
        // The empty lambda is the click callback; no click is made here.
        val adapter = MemberTitleCardAdapter(identities) {}
        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        // The first bind gives the row #FFD700 text on a #4B0B0D background.
        adapter.onBindViewHolder(holder, 0)

        // Binding the same holder to the type 1 identity, which has no colors, stands for
        // recycling the row.
        adapter.onBindViewHolder(holder, 1)

        // #333333 is the plain text color; a gold color left over from the first bind would fail
        // here.
        assertEquals(Color.parseColor("#333333"), holder.binding.titleText.currentTextColor)
        // A ColorDrawable background would mean the custom back color from the first bind is still
        // in place.
        assertFalse(holder.binding.titleText.background is ColorDrawable)
    }
}
