/*
 * Declares the binding for the chat input bar. It holds typed references to the bar's icons,
 * labels, dividers, spacers, containers and two text inputs, along with three bindable values: an
 * emoji replacer, an input model and the chat room view model. A subclass supplies every view
 * through the single constructor and implements the three setters, while getEmojiUtil returns the
 * stored emoji replacer.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

public abstract class NimChartInputBarBinding extends ViewDataBinding {

    /**
     * Backs getEmojiUtil; there is no field named emojiUtil, so setEmojiUtil in a subclass has to
     * write here for the getter to see the value.
     */
    @Bindable
    public EmojiReplaceUtil mEmojiReplacer;

    /**
     * Input state set through setInputModel; it is null until assigned.
     */
    @Bindable
    public ChartInputModel.InputModel mInputModel;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final ConstraintLayout chartInput;

    @NonNull
    public final ConstraintLayout inputBarContainer;

    /**
     * One of two EditText references, the other being etContent; which view each holds depends on
     * the arguments the subclass passes.
     */
    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final FrameLayout centerContainer;

    @NonNull
    public final FrameLayout giftContainer;

    @NonNull
    public final FrameLayout textContainer;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final LinearLayout labelRow;

    @NonNull
    public final Space leftSpace;

    @NonNull
    public final Space rightSpace;

    @NonNull
    public final TextView emojiLabel;

    @NonNull
    public final TextView giftLabel;

    @NonNull
    public final TextView moreLabel;

    @NonNull
    public final TextView voiceLabel;

    @NonNull
    public final View cameraDivider;

    @NonNull
    public final View emojiDivider;

    @NonNull
    public final View galleryDivider;

    @NonNull
    public final View moreDivider;

    @NonNull
    public final View voiceLabelDivider;

    /**
     * Set through setViewModel; it is separate from the mViewModel fields of the bottom and emoji
     * bindings, which share a model only if callers set the same instance on each.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final ImageView sendButtonIcon;

    @NonNull
    public final View voiceDivider;

    @NonNull
    public final TextView replayContent;

    @NonNull
    public final View sendLabel;


    @NonNull
    public final FrameLayout flQuestion;

    /**
     * Arguments must come in exactly this order. Swapping two views of the same type, such as the
     * ImageView icons or the plain View dividers, still compiles but binds the wrong view to a
     * field.
     */
    public NimChartInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cameraIcon, TextView sendButton, ConstraintLayout chartInput
        , ConstraintLayout inputBarContainer, EditText inputEdit, FrameLayout centerContainer
        , FrameLayout giftContainer, FrameLayout textContainer, ImageView emojiIcon
        , ImageView galleryIcon, ImageView giftIcon, ImageView moreIcon, ImageView voiceIcon
        , LinearLayout labelRow, Space leftSpace, Space rightSpace, TextView emojiLabel
        , TextView giftLabel, TextView moreLabel, TextView voiceLabel, View cameraDivider
        , View emojiDivider, View galleryDivider, View moreDivider, View voiceLabelDivider, EditText etContent, TextView sendText, ImageView sendButtonIcon, View voiceDivider, TextView replayContent, View sendLabel, FrameLayout flQuestion) {
        // _localFieldCount sizes the table of observers that ViewDataBinding keeps for fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraIcon = cameraIcon;
        this.sendButton = sendButton;
        this.chartInput = chartInput;
        this.inputBarContainer = inputBarContainer;
        this.inputEdit = inputEdit;
        this.centerContainer = centerContainer;
        this.giftContainer = giftContainer;
        this.textContainer = textContainer;
        this.emojiIcon = emojiIcon;
        this.galleryIcon = galleryIcon;
        this.giftIcon = giftIcon;
        this.moreIcon = moreIcon;
        this.voiceIcon = voiceIcon;
        this.labelRow = labelRow;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.emojiLabel = emojiLabel;
        this.giftLabel = giftLabel;
        this.moreLabel = moreLabel;
        this.voiceLabel = voiceLabel;
        this.cameraDivider = cameraDivider;
        this.emojiDivider = emojiDivider;
        this.galleryDivider = galleryDivider;
        this.moreDivider = moreDivider;
        this.voiceLabelDivider = voiceLabelDivider;
      this.etContent = etContent;
      this.sendText = sendText;
      this.sendButtonIcon = sendButtonIcon;
      this.voiceDivider = voiceDivider;
      this.replayContent = replayContent;
      this.sendLabel = sendLabel;
      this.flQuestion = flQuestion;
    }

    /**
     * Each setter is left to the subclass, which decides whether setting a value marks the binding
     * dirty and requests a rebind.
     */
    public abstract void setInputModel(@Nullable ChartInputModel.InputModel inputModel);

    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);


    /**
     * getEmojiUtil returns mEmojiReplacer, so it reflects this setter only if the subclass stores
     * its argument in that field.
     */
    public abstract void setEmojiUtil(@Nullable EmojiReplaceUtil emojiUtil);

    @Nullable
    public EmojiReplaceUtil getEmojiUtil() {
      // Returns null until an emoji replacer has been stored.
      return mEmojiReplacer;
    }

}
