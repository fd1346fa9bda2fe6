/*
 * Drives GameCollectTopicVM against canned server replies: first the topic, then the content of
 * one of its labels. Each step is awaited by polling its LiveData until a value is posted. Errors
 * reach a list through the callback passed to loadTopicList. The second test answers with a
 * non-zero code and expects the server's message in that list, with the topic LiveData left unset.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apistub.ApiStubRule;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game topic (subject): its labels, then the mixed content of a label, typed by each item's "type". */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameCollectTopicVMTest {

    @Rule
    public ApiStubRule api = new ApiStubRule("app.api.base", "/appapi/");

    private final List<String> errors = new ArrayList<>();

    @Test
    public void topicAndItsMixedContentArrive() throws Exception {
        api.answer("subjectfront/getSubjectLabelList.json", "{\"code\":0,\"message\":\"\",\"data\":{\"id\":31,\"title\":\"暑期必玩\"}}");
        // The two items share one list but differ in their data: an object for type game, a plain
        // string for type text.
        api.answer("subjectfront/getSubjectLabelContentList.json", "{\"code\":0,\"message\":\"\",\"data\":["
                + "{\"type\":\"game\",\"data\":{\"gameName\":\"海岛求生\"}},{\"type\":\"text\",\"data\":\"编辑推荐语\"}]}");
        GameCollectTopicVM vm = new GameCollectTopicVM();

        vm.loadTopicList(errors::add, "31");
        ApiStubRule.idleUntil(() -> vm.topicLiveData.getValue() != null);
        assertEquals("暑期必玩", vm.topicLiveData.getValue().getData().getTitle());

        vm.loadContentList("31", "4");
        ApiStubRule.idleUntil(() -> vm.contentListLiveData.getValue() != null);
        BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>> content = vm.contentListLiveData.getValue();
        // getData is typed Object here. The game item has to come back parsed as DataBean while
        // the text item stays a String, which the next two checks show.
        Object game = content.getData().get(0).getData();
        assertEquals("海岛求生", ((GameTopicBean.DataBeanX.ContentListBean.DataBean) game).getGameName());
        assertEquals("编辑推荐语", content.getData().get(1).getData());
        // The second argument of loadContentList travels as the subjectLabelId query parameter.
        assertTrue(api.lastRequest().query.contains("subjectLabelId=4"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void refusedTopicOnlyShowsTheMessage() throws Exception {
        api.answer("subjectfront/getSubjectLabelList.json", "{\"code\":2,\"message\":\"专题已下架\",\"data\":null}");
        GameCollectTopicVM vm = new GameCollectTopicVM();

        vm.loadTopicList(errors::add, "31");
        ApiStubRule.idleUntil(() -> !errors.isEmpty());

        assertEquals("专题已下架", errors.get(0));
        assertEquals(null, vm.topicLiveData.getValue());
    }
}
