/*
 * Builds the second-confirm dialog on a bare activity with a bean whose last two labels are a
 * cancel text and a confirm text, records which ReasonCallback method fires, and taps the view
 * that shows the confirm label. The binding is flushed after show() so the label is bound before
 * it is searched. The record must hold exactly one confirm and no cancel, and the dialog must
 * close.
 */
package com.dalsalor.yiyuan.dialog.share;

import static apistub.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean;
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import listener.ReasonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A manage action from the share panel asks again; its confirm label is the button that confirms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ManagerTwiceDialogTest {

    @Test
    public void tappingTheConfirmLabelConfirms() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // The first string names the action, two empty strings and an empty reason list follow,
        // then the cancel and confirm labels; false is passed as it stands.
        ManagerTwiceDialog dialog = new ManagerTwiceDialog(host,
                new MangerTwiceBean("锁定帖子", "", "", new ArrayList<>(), "取消", "确认锁定"), false,
                new ReasonCallback() {
                    @Override
                    public void cancel() {
                        answers.add("cancel");
                    }

                    @Override
                    public void onReasonSelected(CommunityReasonBean bean) {
                        answers.add("confirm");
                    }
                });
        dialog.show();
        // Flushes the binding so the labels are set before the text search.
        dialog.getBinding().executePendingBindings();

        // The search is by text, so it finds whichever view shows the confirm label.
        withText(dialog.getWindow().getDecorView(), "确认锁定").performClick();

        // A cancel call as well, or no call at all, would fail this equality.
        assertEquals(List.of("confirm"), answers);
        assertFalse(dialog.isShowing());
    }
}
