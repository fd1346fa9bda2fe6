/*
 * Binds one extra row before it is attached, lets the main looper lay it out, then taps the row's
 * video cover and checks the event that tap posts on the EventBus. The test subscribes itself
 * under the tag play_tool_box_video and collects each posted VideoData in a list. The event must
 * carry the row's video link and the cover's centre in screen coordinates, read after the tap.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.MoreDescData;
import com.dalsalor.yiyuan.bean.details.VideoData;
import com.tencent.mmkv.ShadowMMKV;

import apistub.Views;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** A tool box entry's extra rows: a tap on a row's cover plays its video from where the cover is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class ToolsBoxMoreItemAdapterTest {

    private final List<VideoData> played = new ArrayList<>();

    @Subscriber(tag = "play_tool_box_video")
    private void onPlay(VideoData video) {
        played.add(video);
    }

    @After
    public void unregister() {
        // The default bus is shared by the whole run; without this it would keep delivering to a
        // finished test instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aRowBoundBeforeLayoutPlaysFromItsCoversCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        // The padding moves the cover off the screen origin, so a centre taken from the wrong
        // reference point would not match.
        list.setPadding(40, 60, 0, 0);
        activity.setContentView(list);
        ToolsBoxMoreItemAdapter adapter = new ToolsBoxMoreItemAdapter(activity);
        adapter.submitList(Collections.singletonList(new MoreDescData("连招演示", "三段连击", "", "https://v.example/combo.mp4", null, 0f, 0f, 0)));
        ToolsBoxMoreItemAdapter.RelateVM row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        list.addView(row.itemView);
        // Idling lets the layout pass and any work posted up to 100 ms ahead run, so the cover has
        // its final size and place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EventBus.getDefault().register(this);

        View cover = row.getBinding().ivVideo;
        Views.tap(cover);

        int[] at = new int[2];
        cover.getLocationOnScreen(at);
        assertEquals("https://v.example/combo.mp4", played.get(0).getVideo());
        // The expected centre is screen left plus half the width, halved as an int: a cover at x
        // 40 that is 101 wide gives 40 + 50 = 90. The delta of 0 demands an exact match.
        assertEquals(at[0] + cover.getWidth() / 2, played.get(0).getXPoint(), 0f);
        assertEquals(at[1] + cover.getHeight() / 2, played.get(0).getYPoint(), 0f);
    }
}
