/*
 * Drives a DanmakuView that scrolls text items drawn at random from a message list. attach
 * installs a callback and prepares the view. When the view reports prepared, the callback sets
 * running, starts the view and launches a background thread that keeps picking a random message
 * and handing it to addDanmaku. release clears running, which ends that thread's loop, and drops
 * the view. show, hide, pause and resume do nothing while no view is attached.
 */
package app.danmaku;

import android.graphics.Color;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bitmapcache.DanmakuParserImpl;
import master.flame.danmaku.controller.DrawHandler;
import danmaku.DanmakuDrawTask;
import le.CollectionUtils;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuController {
    public DanmakuView danmakuView;
    public DanmakuContext config;
    /**
     * Volatile because the sender thread polls it while the UI callback and release write it.
     */
    public volatile boolean running;
    /**
     * Must hold at least one entry before the view becomes prepared, since the sender thread calls
     * nextInt(messages.size()), which throws for zero.
     */
    public List<String> messages = new ArrayList<>();

    /**
     * Supplies the parser passed to prepare; its createCache returns a new DanmakuParserImpl on
     * each call.
     */
    public DanmakuDrawTask parserFactory = new DanmakuDrawTask() {
        @Override
        public CollectionUtils createCache() {
            return new DanmakuParserImpl();
        }
    };

    public void show() {
        View view = danmakuView;
        if (view != null){
            view.setVisibility(View.VISIBLE);
            // The visibility change is also reported to VdsAgent.
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        }
    }

    public void hide() {
        View view = danmakuView;
        if (view != null){
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }
    }

    public void pause(){
        // pause and resume are skipped until the view is prepared, as well as when no view is
        // attached.
        if (danmakuView != null && danmakuView.isPrepared()){
            danmakuView.pause();
        }
    }

    public void resume(){
        if (danmakuView != null && danmakuView.isPrepared()){
            danmakuView.resume();
        }
    }

    public void attach(DanmakuView danmakuView){
        this.danmakuView = danmakuView;
        // The callback is set before prepare so it is in place for the prepared notification; only
        // prepared does any work, and the other three methods are empty.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                running = true;
                DanmakuController.this.danmakuView.start();
                startSending();
            }

            @Override
            public void updateTimer(DanmakuTimer danmakuEvent) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmakuItem) {
            }

            @Override
            public void drawingFinished() {

            }
        });
        // A fresh default context is made on each attach; addDanmaku later uses its factory to
        // build items.
        config = DanmakuContext.create();
        this.danmakuView.enableDanmakuDrawingCache(true);
        this.danmakuView.prepare(parserFactory, config);

        this.danmakuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click listener only reports the click to VdsAgent.
                VdsAgent.onClick(this, v);
            }
        });
    }

    public void release(){
        // Cleared first so the sender thread stops at its next loop check and addDanmaku drops any
        // further items.
        running = false;
        if (danmakuView != null){
            danmakuView.release();
            danmakuView = null;
        }

    }

    public void addMessage(String s){
        messages.add(s);
    }

    public final void addDanmaku(String txt, boolean islive) {
        // The field is read once into a local so the null check and the later calls use the same
        // view even if release clears the field meanwhile.
        DanmakuView view = danmakuView;
        // Items are dropped silently before prepared fires or after release.
        if (!running || view == null){
            return;
        }
        BaseDanmaku danmakuItem = config.mDanmakuFactory.createDanmaku(1);
        danmakuItem.text = txt;
        danmakuItem.type = 6;
        danmakuItem.textSize = 14 * 4;
        danmakuItem.locked = true;
        danmakuItem.priority = -1;
        danmakuItem.setStartTime(view.getCurrentTime());
        // Items marked live are drawn blue; others keep whatever color the factory gave them.
        if (islive) {
            danmakuItem.textColor = Color.BLUE;
        }
        view.addDanmaku(danmakuItem);
    }

    public final void startSending(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // keeps posting random messages until released
                while (running){
                    // Each pass picks an index at random, and the sleep grows with it: index 3
                    // waits 503 ms, so with n messages the gap runs from 500 to 499+n ms.
                    Random random = new Random();
                    int index = random.nextInt(messages.size());
                    String msg = messages.get(index);
                    addDanmaku(msg, false);
                    try {
                        Thread.sleep(500 + index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
