/*
 * Holds the views of a layout with back and save controls, a title field, a list, and choice-mode
 * and deadline rows, and provides static factories that inflate it. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.act_vote, no parent and attachToParent
 * false, so the caller adds the returned root to a container itself. The constructor only stores
 * the views the concrete subclass passes in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class ActVoteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final RecyclerView rvVote;
    @NonNull
    public final TextView tvChoiceMode;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvWordLimit;
    @NonNull
    public final LinearLayout vgChoiceMode;
    @NonNull
    public final LinearLayout vgDeadline;

  /**
   * Views arrive already located and cast by the subclass, in this parameter order.
   */
  public ActVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , TextView btnSave
        , EditText etTitle
        , RecyclerView rvVote
        , TextView tvChoiceMode
        , TextView tvDeadline
        , TextView tvWordLimit
        , LinearLayout vgChoiceMode
        , LinearLayout vgDeadline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.etTitle = etTitle;
        this.rvVote = rvVote;
        this.tvChoiceMode = tvChoiceMode;
        this.tvDeadline = tvDeadline;
        this.tvWordLimit = tvWordLimit;
        this.vgChoiceMode = vgChoiceMode;
        this.vgDeadline = vgDeadline;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and false for attach, the root gets no layout params from a parent. The
     * result is cast to this abstract type.
     */
    @Deprecated
    @NonNull
    public static ActVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActVoteBinding) ViewDataBinding.inflateInternal(
            inflater,
           R.layout.act_vote,
            null,
            false,
            bindingComponent
        );
    }

}
