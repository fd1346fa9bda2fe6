package com.dalsalor.yiyuan.main.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 18: a post's detail page shows its views and date (a post outside any module names none) and its
 * replies under the post, each with its author and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class CommunityDetailActivityTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void aPostShowsItsInfoAndItsRepliesUnderIt() throws Exception {
        api.answer("community/getcommunitydetail.json",
                "{\"code\":0,\"message\":\"\",\"data\":{\"title\":\"开荒攻略\",\"content\":\"先做主线\",\"articleId\":501,\"viewNumStr\":\"12\","
                + "\"createTime\":\"05-01\",\"memberIdentityList\":[],\"userMedalDetailList\":[],\"author\":{\"nickName\":\"楼主\",\"userId\":5}}}");
        api.answer("community/getcommentreplynestlist.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":1,"
                + "\"pageSize\":20,\"totalCount\":1,\"totalPages\":1,\"result\":[{\"articleId\":9001,\"content\":\"同意楼主\","
                + "\"nickname\":\"小七\",\"author\":{\"nickName\":\"小七\",\"userId\":7}}]}}");
        Intent intent = new Intent(BTApp.getContext(), CommunityDetailActivity.class).putExtra("articleId", "501");
        CommunityDetailActivity screen = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        RecyclerView posts = screen.findViewById(R.id.rv_community);

        ApiStubRule.idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() >= 2);
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        ApiStubRule.idleUntil(() -> withText(posts, "同意楼主") != null);

        View reply = withText(posts, "同意楼主");
        assertNotNull(reply);
        while (reply.getParent() != posts) {
            reply = (View) reply.getParent();
        }
        assertNotNull(withText(reply, "小七"));
        assertEquals("12浏览 . 05-01", ((TextView) screen.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
