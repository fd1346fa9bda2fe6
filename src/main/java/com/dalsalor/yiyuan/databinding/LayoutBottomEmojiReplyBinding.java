/*
 * Abstract data-binding base that holds an emoji container, a reply text view and a background
 * view passed in by a subclass, plus the bindable showEmoji flag that subclasses apply through
 * setShowEmoji.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBottomEmojiReplyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emojiContainer;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final View replyBackground;
    /**
     * Defaults to false until setShowEmoji is called.
     */
    @Bindable
    public boolean mShowEmoji;

    public LayoutBottomEmojiReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emojiContainer, TextView replyButton, View replyBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiContainer = emojiContainer;
        this.replyButton = replyButton;
        this.replyBackground = replyBackground;
    }

    public abstract void setShowEmoji(boolean showEmoji);

}
