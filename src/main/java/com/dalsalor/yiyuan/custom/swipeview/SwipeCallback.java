/*
 * Extends the card swipe callback so that a card can leave only when its x position is 50 dp or
 * more from 0, which blocks both distance and fling swipes inside that band. While a card is
 * dragged, it reapplies the lower-card scaling and translation, fades lower cards by level, tilts
 * the top card with its vertical movement and records the drag side in isSwipedRight. After a
 * swipe, and when a card's interaction is cleared, it sets the shared SpKeys.showErrorToast flag
 * to true.
 */
package com.dalsalor.yiyuan.custom.swipeview;

import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.SpKeys;

/**
 * description: 对ItemTouchCallback的滑动事件进行处理扩展
 */
public class SwipeCallback extends ItemTouchCallback {
    /**
     * This runs after the super constructor has stored recyclerView, so the field can be read
     * here; 50 dp is 100 px at density 2.
     */
    public int swipeThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, recyclerView.getResources().getDisplayMetrics());

    public SwipeCallback(RecyclerView recyclerView, SwipeAdapter adapter) {
        super(recyclerView, adapter);

    }


    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        //顶层卡片靠近中心位置时，不允许通过滑动速度将其滑出
        if (isNearCenter(recyclerView.getChildAt(recyclerView.getChildCount() - 1))) {
            // Float.MAX_VALUE is a speed no fling reaches, so inside the band a fast flick cannot
            // throw the card out.
            return Float.MAX_VALUE;
        }
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        //同理
        if (isNearCenter(recyclerView.getChildAt(recyclerView.getChildCount() - 1))) {
            return Float.MAX_VALUE;
        }
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    public boolean isSwipedRight;

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        //卡片靠近中心位置时不触发滑出
        if (isNearCenter(viewHolder.itemView)) {
            return Float.MAX_VALUE;
        }
        // ItemTouchHelper reads this as a fraction of the view's size, so outside the band a move
        // of 10% counts as a swipe.
        return 0.1f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // super already sets scaleX, scaleY and translation for the lower cards; the loop below
        // sets the same values again and adds alpha and rotation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        //计算拖动位移在滑动总距离占比
        double fraction = Math.sqrt(dX * dX + dY * dY) / getSwipeDistance(viewHolder);
        if (fraction > 1) {
            fraction = 1;
        }

        //设定滑动过程中的缩放比例相关
        int childCount = recyclerView.getChildCount();
        //按当前屏幕密度刷新偏移量
        SwipeConfig.getInstance(viewHolder.itemView.getContext()).getOffset();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);

            int level = childCount - i - 1;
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
                    //设定滑动过程中的水平方向缩放
                    if (childCount == 2 && level == 1) {
                        float scale = (float) (1 - SwipeConfig.scaleStep * (level + 1) + SwipeConfig.scaleStep * fraction + 0.1f);
                        child.setScaleX(scale);
                    } else {
                        float scale = (float) (1 - SwipeConfig.scaleStep * (level + 1) + SwipeConfig.scaleStep * fraction + 0.065f);
                        child.setScaleX(scale);
                    }

                    //设定滑动过程中的水平方向偏移量
                    //这里偏移量（初始以及随拖动填充的值）根据缩放比例算出来
                    child.setTranslationX(-(float) (child.getWidth() * (SwipeConfig.scaleStep - 0.02) * fraction));

                    //设定滑动过程中的alpha值的变化
                    float alpha;
                    // Trace with alphaMid 0.5 and alphaThreshold 0.3: level 1 stays at 0.5 up to
                    // fraction 0.5, then equals fraction, and is 0.9 at 1. Level 2 is 0.3 below
                    // 0.3, equals fraction above 0.3 up to 0.5, and is 0.5 at exactly 0.3 and
                    // above 0.5.
                    if (level == 1 && (fraction > SwipeConfig.alphaMid)) {
                        //上层卡片的透明度随拖动比例增大
                        if (fraction >= 1) {
                            alpha = 0.9f;
                        } else {
                            alpha = (float) fraction;
                        }

                    } else if (level == 1) {
                        //初始状态半透明
                        alpha = SwipeConfig.alphaMid;
                    } else if (level == 2 && (fraction > SwipeConfig.alphaThreshold && fraction <= SwipeConfig.alphaMid)) {
                        //将底下的卡片逐渐显示出来
                        alpha = (float) fraction;
                    } else if (level == 2 && (fraction < SwipeConfig.alphaThreshold)) {
                        //将这一层级透明度设置为0.3
                        alpha = SwipeConfig.alphaThreshold;
                    } else if (level == 2) {
                        //将这一层级透明度设置为0.5
                        alpha = SwipeConfig.alphaMid;
                    } else {
                        // Only levels 3 and up reach this, which requires visibleCount above 4.
                        alpha = 1.0f;
                    }
                    child.setAlpha(alpha);
                } else {
                    //如果这一层超出了visibleCount定义的范围，我们就直接设置为透明，不显示这一层级
                    child.setAlpha(0.0f);
                }
            } else {
                //设定顶层的child view旋转角度
                //动画过程中旋转角度应该跟随dy的滑动距离所占比例来确定
                float ratio = dY / getSwipeDistance(viewHolder);
                //设定了两个临界，ratio超过临界就按临界计算，不然可能为负的较大数，旋转角度太大
                if (ratio > 1) {
                    ratio = 1;
                } else if (ratio < -1) {
                    ratio = -1;
                }
                //设定了旋转角度的最大值
                float rotation = ratio * 15;
                // For example, a dY of half the swipe distance gives ratio 0.5 and 7.5 degrees;
                // the sign follows dY.
                child.setRotation(rotation);
            }
        }


        // The integer division happens before the conversion to float.
        float centerX = this.recyclerView.getWidth() / 2;

        //中心偏离量
        float off = centerX - viewHolder.itemView.getX() - centerX;

        // off works out to minus the card's x, so isSwipedRight becomes true when x is below 0 and
        // false when above; at exactly 0 it keeps its last value.
        if (off > 0) {
            isSwipedRight = true;
        } else if (off < 0) {
            isSwipedRight = false;
        }

    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        SpKeys.showErrorToast = true;
        super.clearView(recyclerView, viewHolder);
    }

    
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        super.onSwiped(viewHolder, direction);
        // Clears the drag tilt so the moved card is not left rotated.
        viewHolder.itemView.setRotation(0L);
        SpKeys.showErrorToast = true;
    }

    /**
     * 判断卡片是否靠近水平中心位置
     */
    public boolean isNearCenter(View itemView) {
        int center = this.recyclerView.getWidth() / 2;

        float x = itemView.getX();
        float childCenter = center - x;
        // center - childCenter reduces to x, so this tests |x| < swipeThreshold.
        return Math.abs(center - childCenter) < swipeThreshold;
    }
}
