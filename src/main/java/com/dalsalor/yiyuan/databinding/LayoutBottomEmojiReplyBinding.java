package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Emoji-reply bar binding. The showEmoji flag picks the background color of the reply views.
 */
public abstract class LayoutBottomEmojiReplyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout commonEmojiLayout;
    @NonNull
    public final TextView replayMessageText;
    @NonNull
    public final View replyBackground;
    @Bindable
    public boolean mShowEmoji;

    public LayoutBottomEmojiReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout commonEmojiLayout, TextView replayMessageText, View replyBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonEmojiLayout = commonEmojiLayout;
        this.replayMessageText = replayMessageText;
        this.replyBackground = replyBackground;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setShowEmoji(boolean showEmoji);

}
