/*
 * Declares the binding for a vote-type article item: it holds the included vote content binding
 * and a bindable article field, which the generated subclass fills through setArticle and which
 * getArticle returns as stored.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import androidx.annotation.Nullable;

public abstract class ItemCommunityArticleVoteBinding extends ViewDataBinding {
  @NonNull
  public final LayoutVoteContentBinding voteContent;

  @Bindable
  public ArticleInfoBean mArticle;

  public ItemCommunityArticleVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutVoteContentBinding voteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteContent = voteContent;
  }

  public abstract void setArticle(@Nullable ArticleInfoBean article);

  @Nullable
  public ArticleInfoBean getArticle() {
    return mArticle;
  }
}
