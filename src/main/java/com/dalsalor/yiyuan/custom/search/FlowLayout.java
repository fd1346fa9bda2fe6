/*
 * Lays out child views in rows that wrap when the next child would overflow the width inside the
 * padding, and can cut the rows off at maxLines. setTags fills the layout with one inflated tag
 * per HotKeyBean and, optionally, a trailing extra view. onMeasure finds the child where the row
 * after maxLines would begin, stores it in truncateIndex and shrinks the height. onLayout then
 * reads truncateIndex and hasExtraView to hide the children past the cut while keeping one
 * visible. Children seen visible at layout get the "limitTag" tag, so the next measure pass shows
 * them again before it recounts rows.
 */
package com.dalsalor.yiyuan.custom.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.dalsalor.yiyuan.bean.search.HotKeyBean;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import listener.LimitListener;
import listener.TagClickListener;

public class FlowLayout extends ViewGroup {

    /**
     * Rows built by the last onLayout pass; lineHeights and lineWidths hold each row's margin-box
     * height and width at the same index.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();
    public List<Integer> lineWidths = new ArrayList<>();
    /**
     * Row alignment used by onLayout: -1 starts rows at the left padding, 0 centers them, and 1
     * right-aligns them with their children in reverse order.
     */
    public int gravity = -1;
    public List<View> currentLine = new ArrayList<>();
    public boolean limit = false;

    public int maxLines = 2;

    /**
     * First child to hide, or -1 for no cut; every onMeasure resets it and may set it again, and
     * onLayout reads it.
     */
    public int truncateIndex = -1;
    
    /**
     * Set by setTags; when true the last child is treated as the extra view, which onMeasure hands
     * to limitListener and onLayout keeps visible after a cut.
     */
    public boolean hasExtraView = false;
    
    public LimitListener limitListener = null;
    
    public View extraView = null;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into CustomTagFlowLayout: 0 is limit, 1 is maxLines and 2
        // is gravity, and each keeps its default when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.CustomTagFlowLayout);
        limit = a.getBoolean(0, limit);
        gravity = a.getInt(2, -1);
        maxLines = a.getInt(1, maxLines);
        int defLayoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());

        // In a right-to-left locale, left alignment (-1) becomes right (1), and any other value,
        // center included, becomes left (-1).
        if (defLayoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) {
                gravity = 1;
            } else {
                gravity = -1;
            }
        }
        a.recycle();
    }

    /**
     * These overrides give children MarginLayoutParams, whether they come from XML or are added
     * without params, because measure and layout cast every child's params to that type.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public boolean getLimit() {
        return limit;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        List<List<View>> linesTmp = lines;
        List<Integer> lineHeightsTmp = lineHeights;
        List<Integer> lineWidthsTmp = lineWidths;
        linesTmp.clear();
        lineHeightsTmp.clear();
        lineWidthsTmp.clear();
        currentLine.clear();

        int width = getWidth();

        int lineHeight = 0;
        int lineWidth = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
          
            // Each child visible at this point is tagged, so onMeasure and the else branch below
            // can show it again after a cut has hidden it.
            if (child.getVisibility() == View.VISIBLE){
                child.setTag("limitTag");
            } 
            // With limit on but no cut recorded, everything fits, so the extra view (the last
            // child) is hidden.
            if (limit && truncateIndex == -1 && i == cCount - 1 && hasExtraView) {
                child.setVisibility(GONE); 
                VdsAgent.onSetViewVisibility(child, GONE);
            } else {
                // From the cut onwards children are hidden, except one: the last child when there
                // is an extra view, otherwise the child at truncateIndex. For example, with 10
                // children, an extra view and truncateIndex 6, children 6 to 8 are hidden and
                // child 9 ends the visible rows. The kept child is placed here, so the continue
                // below skips the normal wrap logic.
                if (limit && truncateIndex != -1 && i >= truncateIndex) {
                    child.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(child, GONE);
                    if ((i == cCount - 1 && hasExtraView) || (!hasExtraView && i == truncateIndex)) {
                        child.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(child, VISIBLE);
                        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                        int cWidth = child.getMeasuredWidth();
                        int cHeight = child.getMeasuredHeight();
                        lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
                        lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
                        // The kept child closes the current row and starts a new one, unless
                        // maxLines - 1 rows are already closed. In that case it is appended to the
                        // current row.
                        if (maxLines - 1 != linesTmp.size()) {
                            lineHeightsTmp.add(lineHeight);
                            linesTmp.add(currentLine);
                            lineWidthsTmp.add(lineWidth);
                            lineWidth = 0;

                            lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                            currentLine = new ArrayList<>();
                        }
                        currentLine.add(child);
                    }
                    continue;
                } else {
                    if ("limitTag".equals(child.getTag())){
                        child.setVisibility(VISIBLE);  
                        VdsAgent.onSetViewVisibility(child, VISIBLE);
                    }
                }
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();


                // A child wraps when its margin box no longer fits. For example, a width of 300
                // with 10 px padding on each side leaves 280, so a row at 200 plus a 90 px child
                // (290) sends the child to a new row.
                if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                    lineHeightsTmp.add(lineHeight);
                    linesTmp.add(currentLine);
                    lineWidthsTmp.add(lineWidth);

                    lineWidth = 0;

                    lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                    currentLine = new ArrayList<>();
                }

                lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
                currentLine.add(child);
            }
        }

        // The row still open at the end is always added, so lines has at least one entry even with
        // no children.
        lineHeightsTmp.add(lineHeight);
        lineWidthsTmp.add(lineWidth);
        linesTmp.add(currentLine);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = linesTmp.size();

        for (int i = 0; i < lineNum; i++) {
            currentLine = linesTmp.get(i);
            lineHeight = lineHeightsTmp.get(i);
            lineWidth = lineWidthsTmp.get(i);

            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centering: width 300, row width 200 and left padding 10 give left = 60.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // Right alignment: 300 - (200 + 10) - 10 = 80; the stored row is reversed in
                    // place, so its first child ends up rightmost.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                // left advances by the full margin box, and top advances by the row height, so
                // margins are the only gaps between tags and rows.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            }

            top += lineHeight;
        }
    }

    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       
        // The listener gets the extra view and the current limit at the start of every measure
        // pass, before this pass has decided whether to cut.
        if (hasExtraView && limitListener != null) {
            limitListener.onLimitChanged(extraView, limit);
        }
        truncateIndex = -1;
        
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        // height used when the tags are cut off at maxLines
        int limitHeight = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        int lineCnt = 0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Children hidden by the previous layout are shown again so they are measured and
            // counted.
            if ("limitTag".equals(child.getTag())){
                child.setVisibility(VISIBLE); 
                VdsAgent.onSetViewVisibility(child, VISIBLE);
            } 
            if (child.getVisibility() == GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                // lineCnt counts closed rows, so this fires when the row about to close is row
                // maxLines. With maxLines 2, the first wrap only raises lineCnt to 1, and the
                // second wrap places the cut at child i, the first child of row 3. If that child
                // is the last one, no cut is recorded.
                if (limit && lineCnt == maxLines - 1) {
                    int lastIndex = cCount - 1;
                    if (i != lastIndex) {
                        // if the last child does not fit after this line, cut off one child earlier
                        View lastView = getChildAt(lastIndex);
                        measureChild(lastView, widthMeasureSpec, heightMeasureSpec);
                        int lastWidth = lastView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                        // For example, 280 px of content width, lineWidth 250 and a 60 px last
                        // child give 310, so truncateIndex becomes i - 1 and one more tag gives
                        // way to the last child.
                        if (lineWidth + lastWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                            truncateIndex = i - 1;
                        } else {
                            truncateIndex = i;
                        }
                        // limitHeight is the height of the maxLines full rows, without padding; it
                        // is set once, because lineCnt only grows past maxLines - 1.
                        limitHeight = height + lineHeight;
                    }
                }
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;
                lineCnt++;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
                lineCnt++;
            }
        }

        // After a cut, the width is the spec size whatever its mode and the height is limitHeight.
        // Otherwise an EXACTLY dimension takes the spec size, and other modes use the content plus
        // padding.
        if (limit && truncateIndex != -1 && limitHeight > 0){
            setMeasuredDimension(widthSize, limitHeight);
        } else {
            setMeasuredDimension(
                    widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                    heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom());
        }
    }

    
    public void setLimitListener(LimitListener listener) {
        this.limitListener = listener;
    }
    
    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    /**
     * Replaces all children with one tag view per bean in list order. When extraLayoutId is not 0,
     * the extra view is then added as the last child, the position onMeasure and onLayout expect
     * it in.
     */
    public void setTags(final int extraLayoutId, int margins, List<HotKeyBean> tags, final TagClickListener tagClickListener) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            HotKeyBean bean = tags.get(i);
            // Inflating with this as parent but not attached gives the view MarginLayoutParams
            // from generateLayoutParams, which the cast below relies on.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_hot_tag, this, false);
            TextView tvName = inflate.findViewById(R.id.tv_tag_name);
            tvName.setText(bean.getName());
            ImageView imageView = inflate.findViewById(R.id.iv_tag_pic);
            // The image shows only when the bean's img has text, and Glide then loads it;
            // otherwise it is gone and takes no space.
            if (StringUtils.hasText(bean.getImg())) {
                imageView.setVisibility(VISIBLE);
                Glide.with(getContext()).load(bean.getImg()).into(imageView);
            } else {
                imageView.setVisibility(GONE);
            }
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) inflate.getLayoutParams();
            marginLayoutParams.setMargins(0,0,margins,margins);
            
            addView(inflate);
            final int index = i;
            inflate.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                tagClickListener.onTagClick(index, bean);
            });
        }
        
        if (extraLayoutId != 0) {
            hasExtraView = true;
            extraView = LayoutInflater.from(getContext()).inflate(extraLayoutId, this, false);
            MarginLayoutParams extraLayoutParams = (MarginLayoutParams) extraView.getLayoutParams();
            extraLayoutParams.setMargins(0,0,margins,margins);
            addView(extraView);
            extraView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                tagClickListener.onMoreClick();
            });
        } else {
            hasExtraView = false;
        }
    }

}
