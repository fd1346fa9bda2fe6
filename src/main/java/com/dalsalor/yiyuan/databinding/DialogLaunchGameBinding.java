/*
 * Declares the data-binding base for the launch-game dialog. It holds ten child views plus three
 * bindable variables: the game bean, a flag that picks which tip text to show, and the action
 * listener for clicks. Subclasses implement the abstract setters so that each change marks the
 * binding dirty and schedules a rebind; the getters just return the stored fields. inflate goes
 * through ViewDataBinding, which builds the concrete subclass registered for the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public abstract class DialogLaunchGameBinding extends ViewDataBinding {
  @NonNull
  public final OrderDirectionLayout rootLayout;

  @NonNull
  public final LightGameView directPlayGame;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final RoundImageView gameIconView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout directPlayLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView tipText;

  /**
   * Source of the icon, the name prefix and suffix, the tag list and both tip texts; null leaves
   * those views bound with empty or default values.
   */
  @Bindable
  public SingleSpreadGameBean mGameBean;

  /**
   * true shows the first tip text, false the second one.
   */
  @Bindable
  public boolean mShowAltTip;

  /**
   * Read only when a click arrives, so replacing it takes effect without a rebind.
   */
  @Bindable
  public LaunchGameDialog.ActionListener mClickListener;

  /**
   * The first three arguments go to ViewDataBinding; the rest fill the final view fields in the
   * order the subclass passes them.
   */
  public DialogLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderDirectionLayout rootLayout, LightGameView directPlayGame, DownloadButton download,
      RoundImageView gameIconView, ImageView ivTip, LinearLayout directPlayLayout,
      TextView actionText, TextView namePrefixText, TextView nameSuffixText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.directPlayGame = directPlayGame;
    this.download = download;
    this.gameIconView = gameIconView;
    this.ivTip = ivTip;
    this.directPlayLayout = directPlayLayout;
    this.actionText = actionText;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.tipText = tipText;
  }

  /**
   * Implementations must store the bean and then request a rebind, or the views keep showing the
   * old game.
   */
  public abstract void setGameBean(@Nullable SingleSpreadGameBean gameBean);

  @Nullable
  public SingleSpreadGameBean getGameBean() {
    return mGameBean;
  }

  public abstract void setShowAltTip(boolean showAltTip);

  @Nullable
  public boolean getShowAltTip() {
    return mShowAltTip;
  }

  public abstract void setClickListener(@Nullable LaunchGameDialog.ActionListener clickListener);

  @Nullable
  public LaunchGameDialog.ActionListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent to the static two-argument inflateInternal below,
    // which shares its name with ViewDataBinding's own method.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLaunchGameBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent, and returns the concrete binding registered
    // for this layout id.
    return ViewDataBinding.<DialogLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_launch_game, null, false, component);
  }

}
