/*
 * Wraps the dialog_game_gift_welfare layout: the inflate methods build the view tree and hand its
 * root to bind, which looks up the one required RecyclerView child and returns an instance holding
 * both views, or throws when that child is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class DialogGameGiftWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecordsLive;

  public DialogGameGiftWelfareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatRecordsLive) {
    this.rootView = rootView;
    this.chatRecordsLive = chatRecordsLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_gift_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGiftWelfareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor while id still holds the
    // identifier that was not found.
    missingId: {
      id = R.id.chat_records_live;
      RecyclerView chatRecordsLive = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordsLive == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogGameGiftWelfareBinding((LinearLayout) rootView, chatRecordsLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
