/*
 * Fills a collected wiki entry item from one bean: title, site, time and share tips go to text
 * views, the image URL to the cover, and two hidden flags decide the card and divider visibility.
 * setCollectBean sets bit 1 and invalidateAll sets bit 2; executeBindings takes and clears the
 * bits under the lock and rewrites every view when either is set. Nothing is observed, so changes
 * inside the bean show only after setCollectBean or invalidateAll is called again.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;
import com.norteria.kapaiougdt00.R;

public class ItemPersonalWikiCollectLayoutBindingImpl extends ItemPersonalWikiCollectLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Twelve slots: id-only views take slots 8 to 11 and are passed to the base class; slots 0 to
    // 7 are the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_wiki_collect_root, 8);
    sViewsWithIds.put(R.id.ll_wiki_content_root, 9);
    sViewsWithIds.put(R.id.rv_tag, 10);
    sViewsWithIds.put(R.id.view_divides, 11);
  }
  // views
  @NonNull
  public final LinearLayout rootLinear;
  @NonNull
  public final CardView cardContainer;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView shareTipsText;
  @NonNull
  public final View dividerLine;
  @NonNull
  public final TextView siteText;
  @NonNull
  public final TextView timeText;

  public long mDirtyFlags = -1L;

  public ItemPersonalWikiCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ItemPersonalWikiCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, as no observable is tracked; titleText comes from slot 1 through the
    // base class.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[11]
        );
    // Slot 0 is the root; clearing each tag removes the marker used to find the view.
    this.rootLinear = (android.widget.LinearLayout) bindings[0];
    this.rootLinear.setTag(null);
    this.cardContainer = (androidx.cardview.widget.CardView) bindings[2];
    this.cardContainer.setTag(null);
    this.coverImage = (android.widget.ImageView) bindings[3];
    this.coverImage.setTag(null);
    this.shareTipsText = (android.widget.TextView) bindings[4];
    this.shareTipsText.setTag(null);
    this.dividerLine = (android.view.View) bindings[5];
    this.dividerLine.setTag(null);
    this.siteText = (android.widget.TextView) bindings[6];
    this.siteText.setTag(null);
    this.timeText = (android.widget.TextView) bindings[7];
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed; either bit triggers the same full rewrite, so a pending bit 1
      // is not needed.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // 219 is the binding id of the collect bean variable
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (219 == variableId) {
      setCollectBean((PersonalWikiCollectBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCollectBean(@Nullable PersonalWikiCollectBean CollectBean) {
    this.mCollectBean = CollectBean;
    synchronized(this) {
      // Example: with flags 0 after a pass, this makes them 1, and 1 & 0x3 is nonzero, so the next
      // pass rewrites all views from the new bean.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked block keeps a setter that runs afterwards from losing its
    // bit.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String collectBeanSite = null;
    boolean collectBeanPointHidden = false;
    boolean collectBeanImgHidden = false;
    boolean valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden = false;
    java.lang.String collectBeanTimeShow = null;
    java.lang.String collectBeanTitle = null;
    java.lang.String collectBeanShareTips = null;
    java.lang.String valShareTipsForCollectBeanImgHiddenCollectBeanShareTipsCollectBeanTitle = null;
    java.lang.String collectBeanImg = null;
    boolean valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden1 = false;
    // Taken once, so every view is filled from one bean even if the field changes during the pass.
    com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean collectBean = mCollectBean;

    // Example with pointHidden true and imgHidden false: the divider gets false and the card gets
    // true; share tips are copied unchanged into their own local.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean the booleans stay false, so the divider and the card are driven
            // visible (true after negation).
            if (collectBean != null) {
                // read collectBean.site
                collectBeanSite = collectBean.getSite();
                // read collectBean.pointHidden
                collectBeanPointHidden = collectBean.pointHidden();
                // read collectBean.imgHidden
                collectBeanImgHidden = collectBean.imgHidden();
                // read collectBean.timeShow
                collectBeanTimeShow = collectBean.getTimeShow();
                // read collectBean.title
                collectBeanTitle = collectBean.getTitle();
                // read collectBean.shareTips
                collectBeanShareTips = collectBean.getShareTips();
                // read collectBean.img
                collectBeanImg = collectBean.getImg();
            }


            // read !collectBean.pointHidden
            valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden = !collectBeanPointHidden;
            // read !collectBean.imgHidden
            valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden1 = !collectBeanImgHidden;
            // read collectBean.shareTips
            valShareTipsForCollectBeanImgHiddenCollectBeanShareTipsCollectBeanTitle = collectBeanShareTips;
    }
    // Same mask as above, so values are read and written in one pass; a pass with neither bit set
    // leaves every view untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        // The card's visibility is set from imgHidden negated, like the divider's.
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.cardContainer, valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden1);
        // A null URL is still passed on, with no placeholder given.
        com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.coverImage, collectBeanImg, null);
        // shareTipsText receives the shareTips value as read, with no condition applied.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTipsText, valShareTipsForCollectBeanImgHiddenCollectBeanShareTipsCollectBeanTitle);
        // Divider visibility follows pointHidden, not imgHidden.
        com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.dividerLine, valImgHiddenForCollectBeanImgHiddenCollectBeanPointHidden);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteText, collectBeanSite);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, collectBeanTimeShow);
        // titleText is a base-class view; it and the other texts get null when the bean is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, collectBeanTitle);
    }
  }

    @Override
    public void setBean(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean Bean) {
        // Stores mBean for getBean, then forwards, so both fields hold the same bean.
        this.mBean = Bean;
        setCollectBean(Bean);
    }
}
