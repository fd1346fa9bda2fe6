/*
 * Swipe callback for a stacked card RecyclerView: cards can be swiped left or right but never
 * dragged. While a card moves, the cards below it grow toward full size and slide left by a share
 * of their width. A swiped card's layout position goes to the adapter's moveItemToTop.
 */
package com.dalsalor.yiyuan.custom.swipeview;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeAdapter adapter;
    public RecyclerView recyclerView;

    public ItemTouchCallback(RecyclerView recyclerView, SwipeAdapter adapter) {
        // No drag directions; swipes go left or right.
        this(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, recyclerView, adapter);
    }

    public ItemTouchCallback(int dragDirs, int swipeDirs, RecyclerView recyclerView, SwipeAdapter adapter) {
        super(dragDirs, swipeDirs);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * 在ItemTouchHelper中dx，dy是手指距离起始接触的水平和垂直偏移量
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        //计算拖动位移在滑动总距离占比
        double fraction = Math.sqrt(dX * dX + dY * dY) / getSwipeDistance(viewHolder);
        // fraction is the distance moved over 30% of the width, capped at 1; with width 1000, a
        // 150 px move gives 0.5.
        if (fraction > 1) {
            fraction = 1;
        }

        //设定滑动过程中的缩放比例相关
        int childCount = recyclerView.getChildCount();
        //按当前屏幕密度刷新偏移量
        SwipeConfig.getInstance(viewHolder.itemView.getContext()).getOffset();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);

            // Level 0 is the last child, the top card, which this loop leaves alone; each card
            // below it is one level higher.
            int level = childCount - i - 1;
            // With scaleStep 0.1, a level-1 card among three gets scaleY 1 - 0.1 + 0.1 × fraction
            // - 0.03, which runs from 0.87 at rest to 0.97 at fraction 1. With only two cards, the
            // +0.01 form reaches 1.01 and is capped at 1.
            if (level > 0) {
                //底层卡片随拖动比例逐渐放大
                if (childCount == 2 && level == 1) {
                    //只剩两张卡片时使用单独的偏移值
                    float scale = (float) (1 - SwipeConfig.scaleStep * level + SwipeConfig.scaleStep * fraction + 0.01);
                    if (scale >= 1) {
                        scale = 1;
                    }
                    child.setScaleY(scale);
                } else {
                    float scale = (float) (1 - SwipeConfig.scaleStep * level + SwipeConfig.scaleStep * fraction - 0.03f);
                    if (scale >= 1) {
                        scale = 1;
                    }
                    child.setScaleY(scale);
                }

                //只处理可见层数以内的卡片
                if (level < SwipeConfig.visibleCount - 1) {
                    //设定滑动过程中的水平方向偏移量
                    //这里偏移量（初始以及随拖动填充的值）根据缩放比例算出来
                    child.setTranslationX(-(float) (child.getWidth() * (SwipeConfig.scaleStep - 0.02) * fraction));

                    //设定滑动过程中的水平方向缩放
                    if (childCount == 2 && level == 1) {
                        // With visibleCount 4, levels 1 and 2 also shift left by 8% of their width
                        // times fraction (72 px for a 900 px card at fraction 1). Their scaleX is
                        // 1 - 0.1 × (level + 1) + 0.1 × fraction plus a constant, so a level-1
                        // card goes from 0.865 to 0.965, or from 0.9 to 1.0 with two cards.
                        float scale = (float) (1 - SwipeConfig.scaleStep * (level + 1) + SwipeConfig.scaleStep * fraction + 0.1f);
                        child.setScaleX(scale);
                    } else {
                        float scale = (float) (1 - SwipeConfig.scaleStep * (level + 1) + SwipeConfig.scaleStep * fraction + 0.065f);
                        child.setScaleX(scale);
                    }
                }
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // NO_POSITION means the holder is no longer laid out, so there is no index to hand on.
        if (viewHolder.getLayoutPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        adapter.moveItemToTop(viewHolder.getLayoutPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Drag reordering is refused.
        return false;
    }

    /**
     * 计算滑动比例时参照的距离，为RecyclerView宽度的30%
     * dX和dY代表view实时滑动距离(跟随手指)，
     * 根据滑动位移占比来决定下一层卡片的缩放大小，旋转角度等
     */
    public float getSwipeDistance(RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getWidth() * 0.3f;
    }

}
