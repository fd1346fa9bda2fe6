/*
 * Holds the five views of a vote item, a list, a button and three text views; the constructor only
 * stores the references passed in, and no bean variable or inflate method is declared.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPersonalVoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView voteList;

  @NonNull
  public final TextView voteButton;

  @NonNull
  public final TextView voteNumber;

  @NonNull
  public final TextView voteState;

  @NonNull
  public final TextView voteTitle;

  public ItemPersonalVoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView voteList, TextView voteButton, TextView voteNumber, TextView voteState,
      TextView voteTitle) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.voteList = voteList;
    this.voteButton = voteButton;
    this.voteNumber = voteNumber;
    this.voteState = voteState;
    this.voteTitle = voteTitle;
  }
}
