// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// holding one content view plus an optional header and footer (RefreshInternal views). Pulling the
// content down at its top (or up at its bottom) moves it by a damped offset, runs the states of
// RefreshState and reports refresh / load-more / two-level to the listeners set by the code.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls start only from this layout's own touch interception: a vertical drag at an edge the
 * content can no longer scroll past moves mSpinner along an exponential damping curve, and each
 * move updates the pull state. Letting go, or the end of a played pull, calls release, which
 * settles the content at the refreshing, loading or second-floor offset or springs it back. The
 * finish methods later close it through posted steps, and each step first checks that the state is
 * still the expected one. Unlike the library's SmartRefreshLayout, which also implements
 * NestedScrollingParent, this stub takes no pulls from nested-scrolling children.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int DEFAULT_HEADER_DP = 60;

    /** Height of the refreshing part of the header, set at each measure. */
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected RefreshState mState = RefreshState.None;
    /** Duration (ms) of the spring back / open animations. */
    protected int mReboundDuration = 300;
    /** Current offset of the content: > 0 header shown, < 0 footer shown. */
    protected int mSpinner;

    protected float mDragRate = 0.5f;
    protected float mHeaderTriggerRate = 1f;
    protected float mTwoLevelFloorRate = 1.9f;
    protected boolean mEnableTwoLevel;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore;
    protected boolean mManualLoadMore;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableOverScrollDrag;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;

    private RefreshInternal mHeader;
    private RefreshInternal mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;
    private int[] mPrimaryColors;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;
    private float mStartY;
    private int mStartSpinner;
    /** 1 while the user drags the header, -1 while the footer, 0 otherwise. */
    private int mDragMode;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- children

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        resolveRoles();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        resolveRoles();
    }

    /**
     * A RefreshHeader child is the header and a RefreshFooter child the footer; another
     * RefreshInternal is the header when it comes before the content, else the footer. The first
     * other child is the content.
     */
    private void resolveRoles() {
        RefreshInternal header = null;
        RefreshInternal footer = null;
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter) {
                footer = (RefreshInternal) child;
            } else if (child instanceof RefreshHeader) {
                header = (RefreshInternal) child;
            } else if (child instanceof RefreshInternal) {
                if (content == null && header == null) {
                    header = (RefreshInternal) child;
                } else if (footer == null) {
                    footer = (RefreshInternal) child;
                }
            } else if (content == null) {
                content = child;
            }
        }
        mHeader = header;
        mFooter = footer;
        mContent = content;
        if (mFooter != null && !mManualLoadMore) {
            mEnableLoadMore = true;
        }
        applyPrimaryColors();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        mHeaderHeight = mHeader == null ? 0 : triggerHeightOf(mHeader);
        mFooterHeight = mFooter == null ? 0 : triggerHeightOf(mFooter);
    }

    /** A two-level header refreshes with the RefreshInternal it holds; others with their own height. */
    private int triggerHeightOf(RefreshInternal internal) {
        View view = internal.getView();
        int height = view.getMeasuredHeight();
        if (internal instanceof TwoLevelHeader) {
            TwoLevelHeader twoLevel = (TwoLevelHeader) internal;
            height = 0;
            for (int i = 0; i < twoLevel.getChildCount(); i++) {
                View child = twoLevel.getChildAt(i);
                if (child instanceof RefreshInternal) {
                    height = child.getMeasuredHeight();
                    break;
                }
            }
        }
        return height > 0 ? height : Math.round(DEFAULT_HEADER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (mHeader != null && child == mHeader.getView()) {
                // A two-level header stays fixed behind the content; others sit just above it.
                childTop = mHeader instanceof TwoLevelHeader ? top + lp.topMargin : top - child.getMeasuredHeight() - lp.bottomMargin;
            } else if (mFooter != null && child == mFooter.getView()) {
                childTop = bottom + lp.topMargin;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        // A running move jumps to its end so the state it leads to is reached; pending finishes
        // still run, so a refresh finished while detached is closed when the view comes back.
        if (mAnimator != null && mAnimator.isRunning()) mAnimator.end();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragMode != 0 || tryStartDrag(ev);
            default:
                return mDragMode != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0 && !tryStartDrag(ev)) return true;
                drag(ev.getY() - mStartY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != 0) {
                    mDragMode = 0;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag once the finger has moved past the slop vertically at an edge of the content. */
    private boolean tryStartDrag(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        float dy = y - mDownY;
        if (Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(x - mDownX)) return false;
        if (dy > 0 && canPullDown(x, y)) {
            mDragMode = 1;
        } else if (dy < 0 && canPullUp(x, y)) {
            mDragMode = -1;
        } else {
            // The content scrolls; measure a later pull from where it reaches its edge.
            mDownY = y;
            return false;
        }
        if (mAnimator != null) mAnimator.cancel();
        mStartY = y;
        mStartSpinner = mSpinner;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private boolean canPullDown(float x, float y) {
        if (!(mEnableRefresh || mEnableTwoLevel || mEnableOverScrollDrag)) return false;
        if (mState != RefreshState.None && mState != RefreshState.Refreshing) return false;
        return mContent == null || !canScroll(mContent, -1, x - mContent.getLeft(), y - mContent.getTop() - mContent.getTranslationY());
    }

    private boolean canPullUp(float x, float y) {
        if (!(mEnableLoadMore || mEnableOverScrollDrag)) return false;
        if (mState != RefreshState.None && mState != RefreshState.Loading) return false;
        return mContent == null || !canScroll(mContent, 1, x - mContent.getLeft(), y - mContent.getTop() - mContent.getTranslationY());
    }

    /** Whether view, or a descendant under (x, y) in view's coordinates, can scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int maxHeaderDrag() {
        float rate = mEnableTwoLevel ? Math.max(MAX_DRAG_RATE, mTwoLevelFloorRate + 0.5f) : MAX_DRAG_RATE;
        return (int) (rate * headerHeight());
    }

    private int maxFooterDrag() {
        return (int) (MAX_DRAG_RATE * footerHeight());
    }

    private int headerHeight() {
        return mHeaderHeight > 0 ? mHeaderHeight : Math.round(DEFAULT_HEADER_DP * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        return mFooterHeight > 0 ? mFooterHeight : Math.round(DEFAULT_HEADER_DP * getResources().getDisplayMetrics().density);
    }

    /** Offset shown for a finger travel of distance: mDragRate at first, never reaching max. */
    private float damp(float distance, int max) {
        if (distance <= 0 || max <= 0) return 0;
        return (float) (max * (1 - Math.exp(-mDragRate * distance / max)));
    }

    private float undamp(float offset, int max) {
        if (offset <= 0 || max <= 0) return 0;
        return (float) (-max / mDragRate * Math.log(1 - Math.min(offset, max - 1) / max));
    }

    private void drag(float dy) {
        if (mDragMode > 0) {
            int max = maxHeaderDrag();
            int spinner = (int) damp(undamp(Math.max(mStartSpinner, 0), max) + dy, max);
            moveSpinner(spinner, true);
            updatePullState(spinner);
        } else if (mDragMode < 0) {
            int max = maxFooterDrag();
            int spinner = -(int) damp(undamp(Math.max(-mStartSpinner, 0), max) - dy, max);
            moveSpinner(spinner, true);
            updatePushState(spinner);
        }
    }

    private void updatePullState(int spinner) {
        if (mState == RefreshState.Refreshing) return;
        int height = headerHeight();
        if (mEnableTwoLevel && mTwoLevelFloorRate > 0 && spinner >= mTwoLevelFloorRate * height) {
            notifyStateChanged(RefreshState.ReleaseToTwoLevel);
        } else if (mEnableRefresh && spinner >= mHeaderTriggerRate * height) {
            notifyStateChanged(RefreshState.ReleaseToRefresh);
        } else if ((mEnableRefresh || mEnableTwoLevel) && spinner > 0) {
            notifyStateChanged(RefreshState.PullDownToRefresh);
        } else if (spinner == 0) {
            notifyStateChanged(RefreshState.None);
        }
    }

    private void updatePushState(int spinner) {
        if (mState == RefreshState.Loading) return;
        if (mEnableLoadMore && -spinner >= footerHeight()) {
            notifyStateChanged(RefreshState.ReleaseToLoad);
        } else if (mEnableLoadMore && spinner < 0) {
            notifyStateChanged(RefreshState.PullUpToLoad);
        } else if (spinner == 0) {
            notifyStateChanged(RefreshState.None);
        }
    }

    /** The finger is lifted (or a pull animation ends): act on the state the pull reached. */
    private void release() {
        switch (mState) {
            case ReleaseToTwoLevel:
                notifyStateChanged(RefreshState.TwoLevelReleased);
                animSpinner(getHeight(), null, () -> {
                    if (mState == RefreshState.TwoLevelReleased) notifyStateChanged(RefreshState.TwoLevel);
                });
                break;
            case ReleaseToRefresh:
                startRefreshing(true);
                break;
            case ReleaseToLoad:
                startLoading(true);
                break;
            case Refreshing:
                animSpinner(headerHeight(), null, null);
                break;
            case Loading:
                animSpinner(-footerHeight(), null, null);
                break;
            case TwoLevel:
                break;
            default:
                notifyStateChanged(RefreshState.None);
                animSpinner(0, null, null);
                break;
        }
    }

    private void startRefreshing(boolean notifyListeners) {
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(headerHeight(), null, null);
        if (notifyListeners) {
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
            if (mMultiListener != null) mMultiListener.onRefresh(this);
        }
    }

    private void startLoading(boolean notifyListeners) {
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-footerHeight(), null, null);
        if (notifyListeners) {
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
            if (mMultiListener != null) mMultiListener.onLoadMore(this);
        }
    }

    /** Loads more by itself when the content has been scrolled to its end. */
    private void checkAutoLoadMore() {
        if (!mEnableLoadMore || !mEnableAutoLoadMore || mState != RefreshState.None || mDragMode != 0) return;
        if (mContent == null || !isShown()) return;
        float x = mContent.getWidth() / 2f;
        float y = mContent.getHeight() - 1f;
        if (canScroll(mContent, 1, x, y)) return;
        if (canScroll(mContent, -1, x, y) || mEnableLoadMoreWhenContentNotFull) {
            startLoading(true);
        }
    }

    // ---------------------------------------------------------------- spinner

    /** Moves the content (and the header/footer with it) to spinner and tells them the offset. */
    protected void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mHeader != null && !(mHeader instanceof TwoLevelHeader)) {
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
        }
        if (mFooter != null) mFooter.getView().setTranslationY(Math.min(spinner, 0));
        if (spinner >= 0) {
            int height = headerHeight();
            float percent = spinner / (float) height;
            if (mHeader != null) mHeader.onMoving(isDragging, percent, spinner, height, maxHeaderDrag());
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader instanceof RefreshHeader ? (RefreshHeader) mHeader : null,
                        isDragging, percent, spinner, height, maxHeaderDrag());
            }
        }
        if (spinner <= 0 && mFooter != null) {
            int height = footerHeight();
            mFooter.onMoving(isDragging, -spinner / (float) height, -spinner, height, maxFooterDrag());
        }
    }

    /** Animates the offset from where it is to endSpinner; the content follows. */
    protected ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (mAnimator != null) mAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator = animator;
        animator.start();
        return animator;
    }

    private void animSpinner(int endSpinner, Integer duration, Runnable onEnd) {
        ValueAnimator animator = animSpinner(endSpinner, 0, null, duration != null ? duration : mReboundDuration);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) onEnd.run();
                }
            });
        }
    }

    private void notifyStateChanged(RefreshState newState) {
        RefreshState oldState = mState;
        if (oldState == newState) return;
        mState = newState;
        if (mHeader != null) mHeader.onStateChanged(this, oldState, newState);
        if (mFooter != null) mFooter.onStateChanged(this, oldState, newState);
        if (mMultiListener != null) mMultiListener.onStateChanged(this, oldState, newState);
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, 0, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        View view = footer.getView();
        LayoutParams lp = view.getLayoutParams();
        addView(view, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) return;
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColors);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** This layout has no fling bounce to switch. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The argument is ignored in this stub, unlike the library, where this switches whether
        // the content bounces after a fling carries it past its edge.
        return this;
    }

    /** The footer has no "no more data" follow mode here. */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        // The argument is ignored in this stub, unlike the library, where this sets whether the
        // footer keeps following the content once the layout is told there is no more data.
        return this;
    }

    /** Whether auto load-more also fires when the content is too short to scroll. */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** After delayed ms a running refresh shows its finished state, then the header closes. */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Refreshing) return;
            notifyStateChanged(RefreshState.RefreshFinish);
            int hold = mHeader != null ? mHeader.onFinish(this, success) : 0;
            mHandler.postDelayed(() -> {
                if (mState != RefreshState.RefreshFinish) return;
                animSpinner(0, null, () -> {
                    if (mState == RefreshState.RefreshFinish) notifyStateChanged(RefreshState.None);
                });
            }, Math.max(hold, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success) {
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.Loading) return;
            notifyStateChanged(RefreshState.LoadFinish);
            int hold = mFooter != null ? mFooter.onFinish(this, success) : 0;
            mHandler.postDelayed(() -> {
                if (mState != RefreshState.LoadFinish) return;
                animSpinner(0, null, () -> {
                    if (mState == RefreshState.LoadFinish) notifyStateChanged(RefreshState.None);
                });
            }, Math.max(hold, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        mHandler.postDelayed(() -> {
            if (mState != RefreshState.None) return;
            notifyStateChanged(RefreshState.PullDownToRefresh);
            animSpinner((int) (headerHeight() * dragRate), duration, () -> startRefreshing(!animationOnly));
        }, Math.max(delayed, 0));
        return true;
    }

    // ---------------------------------------------------------------- two level

    /** Whether pulling past the two-level rate and letting go opens the second floor. */
    public RefreshLayout setTwoLevelEnabled(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    /**
     * Rate of the header height past which a release opens the second floor; the header can be
     * dragged half a header further.
     */
    public RefreshLayout setDragHeightRate(float rate) {
        mTwoLevelFloorRate = rate;
        return this;
    }

    /** Rate of the header height past which a release refreshes; 0 or less keeps 1. */
    public RefreshLayout setTriggerRate(float rate) {
        mHeaderTriggerRate = rate > 0 ? rate : 1f;
        return this;
    }

    /**
     * Plays a pull: opens the header to dragRate x its height in duration ms, going through the
     * pull states, then lets go as a finger would (refresh, second floor or back).
     */
    public void startRefreshAnimation(float dragRate, int duration) {
        if (mState != RefreshState.None || mDragMode != 0) return;
        ValueAnimator animator = animSpinner((int) (headerHeight() * dragRate), 0, null, duration);
        animator.addUpdateListener(a -> updatePullState((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) release();
            }
        });
    }

    /** Closes an open second floor. */
    public RefreshLayout finishTwoLevel() {
        if (mState == RefreshState.TwoLevel || mState == RefreshState.TwoLevelReleased) {
            notifyStateChanged(RefreshState.TwoLevelFinish);
            animSpinner(0, null, () -> {
                if (mState == RefreshState.TwoLevelFinish) notifyStateChanged(RefreshState.None);
            });
        }
        return this;
    }
}
