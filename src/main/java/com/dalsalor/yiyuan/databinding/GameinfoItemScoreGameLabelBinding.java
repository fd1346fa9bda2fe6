/*
 * Holds the views of the score-and-quality-label item and one bindable game record, mGameInfo.
 * Callers get an instance from inflate, which inflates the item layout and returns the concrete
 * binding for it. They then pass data through setGameInfo, and the concrete class turns the record
 * into the score text and that text's visibility.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

public abstract class GameinfoItemScoreGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final TextView scoreText;

  /**
   * Read by the concrete class when it binds. Set it through setGameInfo so that a rebind is
   * scheduled.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  public GameinfoItemScoreGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, QualityGameLabel qualityLabel, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.qualityLabel = qualityLabel;
    this.scoreText = scoreText;
  }

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  /**
   * Uses the default binding component from DataBindingUtil. root and attachToRoot have their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreGameLabelBinding>inflateInternal(inflater, R.layout.gameinfo_item_score_game_label, root, attachToRoot, component);
  }
}
