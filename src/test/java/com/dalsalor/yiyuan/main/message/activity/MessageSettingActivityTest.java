/*
 * Checks MessageSettingActivity's list against a stubbed messageType/getMessageCommand answer with
 * two types, one open and one closed. After setup the test waits for the RecyclerView to lay out
 * two rows, then confirms the row count and the title text of the TitleLayout.
 */
package com.dalsalor.yiyuan.main.message.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message settings list the server's message types under the screen's title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class MessageSettingActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void theMessageTypesAreListedUnderTheTitleBar() throws Exception {
        // The two entries differ in open (1 and 0), so the count of 2 requires a row for each
        // state, with neither filtered out.
        api.answer("messageType/getMessageCommand.json", "{\"code\":0,\"message\":\"\",\"dataList\":["
                + "{\"name\":\"评论回复\",\"code\":\"reply\",\"open\":1},{\"name\":\"点赞\",\"code\":\"like\",\"open\":0}]}");
        MessageSettingActivity screen = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);

        // Rows exist only after the answer is parsed and the adapter lays them out, so the count
        // is polled before it is asserted.
        ApiStubRule.idleUntil(() -> rows.getChildCount() == 2);

        assertEquals(2, rows.getChildCount());
        // The title is fixed screen text rather than server data, so it is read directly without
        // waiting.
        assertEquals("消息设置", ((TitleLayout) screen.findViewById(R.id.tl)).getTitleText());
    }
}
