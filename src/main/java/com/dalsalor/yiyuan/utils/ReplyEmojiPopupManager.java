/*
 * Shows a single reply-emoji popup next to a message view. showReplyEmoji lazily creates the
 * ReplyEmojiView on the application context and loads its content. calculatePosition then decides
 * whether the popup goes above or below the anchor and stores that choice in showAbove, which
 * setPosition reads, so calculatePosition must run before setPosition. dismiss closes the view and
 * drops it, so the next show creates a new one.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean;
import com.dalsalor.yiyuan.main.chat.model.MessageActions;
import com.dalsalor.yiyuan.main.chat.view.ReplyEmojiView;
import config.AppConstants;

/**
 * 回复表情弹窗
 */
public class ReplyEmojiPopupManager {

    public volatile static ReplyEmojiPopupManager instance;

    public ReplyEmojiView replyEmojiView = null;
    /**
     * Written by calculatePosition and read by showReplyEmoji right afterwards; each call
     * overwrites it.
     */
    public boolean showAbove = false;

    public static ReplyEmojiPopupManager getInstance() {
        if (instance == null) {
            synchronized (ReplyEmojiPopupManager.class) {
                if (instance == null) {
                    instance = new ReplyEmojiPopupManager();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        if (replyEmojiView != null) {
            replyEmojiView.dismiss();
            replyEmojiView = null;
        }
    }

    // popup 显示位置
    public final int[] calculatePosition(View anchorView, View popup, int popupHeight) {
        int[] position = new int[2];

        // Get anchor view location
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        // Measure popup dimensions
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.getMeasuredHeight();
        popup.getMeasuredWidth();

        int height = anchorView.getMeasuredHeight();

        // The popup goes above only when the anchor's screen top exceeds AppConstants.returnCode
        // plus the popup height; for example, if that sum is 700 px, an anchor at y = 800 shows
        // above and one at y = 600 shows below.
        showAbove = anchorLocation[1] > AppConstants.returnCode + popupHeight;

        if (showAbove) {
            // Show above anchor view
            position[0] = anchorLocation[0]-DimensionUtils.intDpToPxWithContext(8,popup.getContext());
            // Above the anchor, the popup's top is placed one popup height above the anchor's top,
            // so its bottom meets the anchor.
            position[1] = anchorLocation[1] - popupHeight;
        } else {
            // Show below anchor view
            position[0] = anchorLocation[0]-DimensionUtils.intDpToPxWithContext(8,popup.getContext());
            // Below the anchor, the popup's top starts at the anchor's bottom edge, using the
            // anchor's measured height.
            position[1] = anchorLocation[1] + height;
        }

        return position;
    }

    // 显示表情弹窗
    public void showReplyEmoji(MoreOperationBean moreOperationBean, PostReplyEmojiBean postReplyEmojiBean, View view, boolean itsMyself, MessageActions messageActions) {
        if (replyEmojiView == null) {
            replyEmojiView = new ReplyEmojiView(AppSessionHelper.getAppContext());
        }
        Context context = AppSessionHelper.getAppContext();
        // The fixed 234 dp height is what the above-or-below test uses, not the popup's measured
        // height.
        int popHeight = DimensionUtils.dpToPx(context, 234);

        // Content is filled in and the window is closed again before its root view is measured and
        // the popup is reshown at the computed place.
        replyEmojiView.showMoreOperationPopup(moreOperationBean, postReplyEmojiBean, messageActions);
        replyEmojiView.dismiss();

        View popup = replyEmojiView.getContentView().getRootView();

        int[] position = calculatePosition(view, popup, popHeight);

        int marginLeft = DimensionUtils.intDpToPxWithContext(16,replyEmojiView.getContext());

        if(itsMyself){
            // Own messages start 54 dp from the left and other messages 16 dp; only position[1]
            // from calculatePosition is used for placement.
            marginLeft = DimensionUtils.intDpToPxWithContext(54,replyEmojiView.getContext());
        }
        replyEmojiView.setPosition( showAbove,  itsMyself, view);
        replyEmojiView.showAtLocation(view, Gravity.NO_GRAVITY, marginLeft, position[1]);

    }
}
