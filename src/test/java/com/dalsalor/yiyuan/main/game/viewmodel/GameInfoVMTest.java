/*
 * Checks GameInfoVM's two comment requests against a stubbed server. sendComment must send a new
 * comment's text, game id and stars in the JSON body, then post the returned comment id.
 * getGameComment must ask for the game's comments at the page set beforehand, then post the parsed
 * reply with its comment count.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.tencent.mmkv.ShadowMMKV;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Game comments: GameCommentActivity's send (text, stars) and the game's comment list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoVMTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    @Test
    public void newCommentIsSentWithItsStarsForTheGame() throws Exception {
        api.answer("comment/addorupdatecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentId\":\"9001\"}}");
        GameInfoVM vm = new GameInfoVM();

        // the arguments as GameCommentActivity passes them: text, game id, images, stars, comment id, send type
        vm.sendComment(new SpannableStringBuilder("画面很好玩"), 812, Collections.emptyList(), 8, -1, 0, true, false);
        // The send is asynchronous; polling its LiveData waits for the parsed reply.
        ApiStubRule.idleUntil(() -> vm.getSendCommentLiveData().getValue() != null);

        assertEquals("9001", vm.getSendCommentLiveData().getValue().getData().getCommentId());
        String body = api.lastRequest().body;
        assertEquals("/appapi/comment/addorupdatecomment", api.lastRequest().path);
        // In the body the game id 812 becomes objId and the 8 stars become starNum; gameTimeShow
        // must be 1.
        assertTrue(body.contains("\"objId\":812") && body.contains("\"starNum\":8") && body.contains("\"gameTimeShow\":1"));
        assertTrue(body.contains("画面很好玩"));
        // A comment id of -1 marks a new comment, so no commentId field may be sent.
        assertFalse(body.contains("commentId"));
    }

    @Test
    public void commentListOfTheGameArrives() throws Exception {
        api.answer("comment/getgamecomment.json", "{\"code\":0,\"message\":\"\",\"data\":{\"commentNum\":37,"
                + "\"dataPage\":{\"pageNo\":2,\"totalPages\":4,\"result\":[]},\"canComment\":true,\"gameScore\":\"8.6\"}}");
        GameInfoVM vm = new GameInfoVM();
        // The page number is model state read when the request is built, so it must be set before
        // getGameComment.
        vm.setPageNo(2);

        vm.getGameComment(812, false);
        ApiStubRule.idleUntil(() -> vm.getCommentGameListLiveData().getValue() != null);

        assertEquals(37, vm.getCommentGameListLiveData().getValue().getData().getCommentNum());
        String query = api.lastRequest().query;
        assertTrue(query.contains("objId=812") && query.contains("pageNo=2"));
    }
}
