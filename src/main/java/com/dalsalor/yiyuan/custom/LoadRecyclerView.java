/*
 * Adds paged loading to a RecyclerView that always starts with a LinearLayoutManager. After the
 * first global layout, a handler message installs one scroll listener and the layout listener
 * removes itself, so the setup runs once. In mode 0 the listener calls onLoadMore when scrolling
 * stops on the last item and the last horizontal motion was not rightward. In mode 1 it calls
 * onLoadMore while scrolling down within accuracy items of the end. The loading flag blocks repeat
 * calls until resetLoading is called.
 */
package com.dalsalor.yiyuan.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalsalor.yiyuan.main.home.view.MessVelocityRecyclerView;

/**
 * 分页加载RecyclerView,支持RecyclerView原有方法
 * 支持水平滚动加载
 */

public class LoadRecyclerView extends MessVelocityRecyclerView {

    /**
     * 距离末尾多少条时触发加载
     */
    public int accuracy = 4;
    /**
     * 计算滑动方向 上一个x的位置
     */
    public float lastX = 0;
    /**
     * 是否为右滑动,即不是左滑动
     */
    public boolean movedRight = false;

    /**
     * 最后一个down事件是否是右滑
     */
    public boolean lastMoveRight = false;

    /**
     * Called on the main thread from the scroll listener. loading is set to true even when this is
     * null.
     */
    public LoadListener loadListener;
    /**
     * 是否正在加载
     */
    public boolean loading;
    /**
     * 0 滚动停止时触发加载 1 滚动过程中触发加载
     */
    public int mode = 0;

    /**
     * 按下时的x坐标，用于在move事件中计算滑动方向
     */
    public float downX;

    /**
     * 延迟调用 类似于onCreate
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is sent only by layoutListener, so initScrollListener runs after the first
            // layout pass.
            if (msg.what == 0) {
                initScrollListener();
            }
        }
    };

    /**
     * 获取视图树监听,当UI绘制完毕后移除监听
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handler.sendEmptyMessage(0);
            // A fresh observer is fetched inside removeGlobalLayoutListener, because the one used
            // in the constructor may no longer be alive after the view is attached.
            removeGlobalLayoutListener(LoadRecyclerView.this, layoutListener);
        }
    };

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Receives every scroll event in both modes, before any load check runs.
     */
    public CustomScrollListener customScrollListener = null;

    public interface CustomScrollListener {
        void onScrollStateChanged2(RecyclerView recyclerView, int newState);

        void onScrolled2(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * 初始化内置滑动监听
     */
    private void initScrollListener() {
        LayoutManager manager = getLayoutManager();
        // The check is needed because setLayoutManager can replace the manager set in the
        // constructor before the first layout.
        if (!(manager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager");
        }
        //取消动画刷新
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (customScrollListener != null) {
                    customScrollListener.onScrollStateChanged2(recyclerView, newState);
                }

                // Mode 0 handles loading only in this callback, and only on the idle state.
                if (mode != 0) return;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果是最后一条加载数据
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Example: with 10 items, the last visible position 9 gives 10 <= 10, which
                    // counts as the bottom.
                    boolean isBottom = totalItemCount <= linearLayoutManager.findLastVisibleItemPosition() + 1;
                    // A list with a single item never triggers loading in mode 0.
                    boolean isItemOne = totalItemCount >= 2; // 小于2说明只有一条item
                    // Mode 0 needs both the latest move step and the drag since down to not
                    // point right; any rightward motion blocks loading.
                    if (!loading && isBottom && isItemOne && !movedRight && !lastMoveRight) {
                        loading = true;       //防止重复调用
                        if (loadListener != null) {           //数据加载成功后置于false
                            loadListener.onLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (customScrollListener != null) {
                    customScrollListener.onScrolled2(recyclerView, dx, dy);
                }

                if (mode != 1) return;

                // Example: with 20 items and accuracy 4, loading starts once position 16 or later
                // is visible while dy is positive. Only downward scrolling counts here.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                if (lastPosition >= itemCount - accuracy && dy > 0) {        //自己设置行数
                    if (loading) return;
                    loading = true;       //防止重复调用
                    if (loadListener != null) {           //数据加载成功后置于false
                        loadListener.onLoadMore();
                    }
                }
            }
        });
    }

    public interface LoadListener {
        void onLoadMore();
    }

    /**
     * 重置加载
     */
    public void resetLoading() {
        // Must be called after each load finishes or fails. Otherwise loading stays true and
        // neither mode loads again.
        loading = false;
    }

    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only records direction. Every event is still passed to super, so scrolling itself is
        // unchanged.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Sign of the whole drag since the down event; a zero offset leaves lastMoveRight
                // unchanged.
                float xx = e.getX() - downX;
                if (xx < 0) {
                    lastMoveRight = false;
                }
                if (xx > 0) {
                    lastMoveRight = true;
                }
                // 0 means no earlier sample. lastX is not reset on the down event, so the first
                // move of a gesture is compared with the last position of the previous gesture.
                if (lastX != 0) {
                    float offsetX = e.getX() - lastX;
                    if (offsetX > 0) {
                        movedRight = true;
                    }
                    if (offsetX < 0) {
                        movedRight = false;
                    }
                }
                lastX = e.getX();
                break;
        }
        return super.onTouchEvent(e);
    }

    public final void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Calling remove on a dead ViewTreeObserver throws an IllegalStateException, so the call
        // is skipped instead.
        if (!viewTreeObserver.isAlive()) {
            return;
        }

        viewTreeObserver.removeOnGlobalLayoutListener(listener);
    }

    /**
     * 设置加载模式
     *
     * @param mode 0 滚动停止时触发加载 1 滚动过程中触发加载
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 设置距离末尾多少条时触发加载，默认4
     *
     * @param accuracy
     */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setCustomScrollListener(CustomScrollListener customScrollListener) {
        this.customScrollListener = customScrollListener;
    }
}
