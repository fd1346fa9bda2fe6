package com.dalsalor.yiyuan.main.welfare.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.utils.DimensionUtils;

/**
 * Spreads the leftover row width as left offsets between items in a row of spanCount items.
 */
public class SysEmojiDecoration extends RecyclerView.ItemDecoration {

    public int totalWidth = 0;//总宽度 px
    public int itemsWidth = 0;//每组图片占用宽度 px
    public int gapIndex = 0;

    public int spanCount;
    public int itemWidthDp;//单位dp

    public SysEmojiDecoration(Context context, int spanCount, int itemWidthDp, int totalWidth) {
        this.spanCount = spanCount;
        this.itemWidthDp = itemWidthDp;
        // A width under 50px counts as unset. The screen width minus 20dp on each side is used
        // instead.
        if (totalWidth < 50) {
            this.totalWidth = DimensionUtils.getScreenWidth(context) - DimensionUtils.intDpToPxWithContext(20, context) * 2;
        } else {
            this.totalWidth = totalWidth;
        }
        itemsWidth = DimensionUtils.intDpToPxWithContext(this.itemWidthDp, context) * this.spanCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: totalWidth 1000, itemsWidth 800, spanCount 5 gives gapWidth 40 and gap 10.
        int gapWidth = (totalWidth - itemsWidth) / spanCount;
        int gap = gapWidth / (spanCount - 1);

        // The first item in each row has no offset and resets the counter. Offsets come from the
        // item's column, so the order in which items are measured does not matter.
        if (position % spanCount == 0) {
            gapIndex = 0;
            outRect.set(0, 0, 0, 0);
        } else if (position % spanCount == spanCount - 1) {
            // In the example the middle items get offsets of 10, 20 and 30, and the last item gets
            // 40+10-(40-30)=40.
            outRect.set(gapWidth + gap - (gapWidth - gap * (spanCount - 2)), 0, 0, 0);
        } else {
            outRect.set(gap * (position % spanCount), 0, 0, 0);
            gapIndex = position % spanCount;
        }
    }
}
