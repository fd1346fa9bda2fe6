/*
 * Binds a game profile and a game-info record to the introduction dialog's views and keeps two
 * included bindings in step. Each setter stores its value, sets its own bit in mDirtyFlags under a
 * lock, notifies property listeners and requests a rebind. executeBindings takes and clears the
 * bits, then recomputes only the groups whose bits are set: profile views under mask 0x14,
 * version-welfare views under 0x18, and marquee only under the full-refresh bit 0x10. It finishes
 * by rebinding both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * extend to the two included bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.binding.MarqueeBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameProfileInfo;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class DialogGameIntroductBindingImpl extends DialogGameIntroductBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are thirty slots. Slot 1 contains the title include, bound into slot 17 (tvReport),
    // and slot 13 contains the expand-more include, bound into slot 16 (expendMoreBinding).
    sIncludes = new IncludedLayouts(30);
    sIncludes.setIncludes(1, 
            new String[] {"item_title_dialog_bottom"},
            new int[] {17},
            new int[] {R.layout.item_title_dialog_bottom});
    sIncludes.setIncludes(13, 
            new String[] {"item_expend_more"},
            new int[] {16},
            new int[] {R.layout.item_expend_more});
    // Views reached only by id take slots 18 to 29, and the constructor clears none of their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_scroll, 18);
    sViewsWithIds.put(R.id.iv_show_desc, 19);
    sViewsWithIds.put(R.id.tv_content, 20);
    sViewsWithIds.put(R.id.tv_show_more, 21);
    sViewsWithIds.put(R.id.more_rl, 22);
    sViewsWithIds.put(R.id.expandable_text, 23);
    sViewsWithIds.put(R.id.ll_more, 24);
    sViewsWithIds.put(R.id.tv, 25);
    sViewsWithIds.put(R.id.rv_type_tag, 26);
    sViewsWithIds.put(R.id.rv_vip_price, 27);
    sViewsWithIds.put(R.id.ll_version_info, 28);
    sViewsWithIds.put(R.id.rv_version_info_desc, 29);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Written only in executeBindings' full-refresh block, which turns marquee on; no data value
   * ever sets its text.
   */
  @NonNull
  public final TextView labelText;
  /**
   * Its visibility follows whether gameInfo's version-welfare title is non-empty.
   */
  @NonNull
  public final LinearLayout versionWelfareLayout;
  @NonNull
  public final TextView versionWelfareDescText;
  @NonNull
  public final TextView mainTitleText;
  @NonNull
  public final ConstraintLayout profileLayout;
  @NonNull
  public final TextView profileTitleText;

  public DialogGameIntroductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  public DialogGameIntroductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: field 0 is expendMoreBinding and field 1 is
    // tvReport, matching onFieldChange.
    super(bindingComponent, root, 2
        , (com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) bindings[16]
        , (android.widget.TextView) bindings[23]
        , (com.dalsalor.common.view.RoundImageView) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        );
    // expendMoreBinding is attached as a child here and tvReport further down, so executeBindings
    // can drive both through executeBindingsOn.
    setContainedBinding(this.expendMoreBinding);
    this.gameImage.setTag(null);
    this.introLayout.setTag(null);
    this.moreRelativeLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[11];
    this.labelText.setTag(null);
    this.versionWelfareLayout = (LinearLayout) bindings[2];
    this.versionWelfareLayout.setTag(null);
    this.versionWelfareDescText = (TextView) bindings[4];
    this.versionWelfareDescText.setTag(null);
    this.mainTitleText = (TextView) bindings[5];
    this.mainTitleText.setTag(null);
    this.profileLayout = (ConstraintLayout) bindings[6];
    this.profileLayout.setTag(null);
    this.profileTitleText = (TextView) bindings[8];
    this.profileTitleText.setTag(null);
    this.profileTypeText.setTag(null);
    this.featureText.setTag(null);
    this.subtitleText.setTag(null);
    setContainedBinding(this.tvReport);
    this.releaseTimeText.setTag(null);
    this.tagText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // The full refresh at construction makes sure the marquee setup, which runs only under bit
    // 0x10, happens once even if no data is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit. It falls inside both 0x14 and 0x18, so on its own it
        // refreshes every group as well as the marquee block.
        mDirtyFlags = 0x10L;
    }
    expendMoreBinding.invalidateAll();
    tvReport.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding makes the whole dialog pending; the check of this
    // binding's own flags under the lock comes first.
    if (expendMoreBinding.hasPendingBindings()) {
        return true;
    }
    if (tvReport.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 124 goes to setGameProfile and id 40 to setGameInfo. A value of the wrong type throws
    // ClassCastException, and an unknown id returns false.
    if (124 == variableId) {
      setGameProfile((com.dalsalor.yiyuan.bean.details.GameProfileInfo) variable);
    }
    else if (40 == variableId) {
      setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameProfile(@Nullable com.dalsalor.yiyuan.bean.details.GameProfileInfo GameProfile) {
    this.mGameProfile = GameProfile;
    synchronized(this) {
      // Bit 0x4 selects the profile group (mask 0x14) for the next pass without clearing other
      // pending bits.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
    this.mGameInfo = GameInfo;
    synchronized(this) {
      // Bit 0x8 selects the version-welfare group (mask 0x18) for the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings follow the same lifecycle owner as this binding.
    expendMoreBinding.setLifecycleOwner(lifecycleOwner);
    tvReport.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is expendMoreBinding and field 1 is tvReport; any other id is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeExpendMoreBinding((com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding) object, fieldId);
      case 1 :
        return onChangeTitleBinding((com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeExpendMoreBinding(com.dalsalor.yiyuan.databinding.ItemExpendMoreBinding ExpendMoreBinding, int fieldId) {
    // Only whole-object changes (fieldId 0) are flagged. Bits 0x1 and 0x2 match no mask in
    // executeBindings, so such a change only reruns the included bindings at the end.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitleBinding(com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding TitleBinding, int fieldId) {
    // This follows the same pattern for tvReport, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared in one locked step, so a setter that runs during this pass
      // leaves its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Each field is read once into a local, so each group works from a single reading of its
    // value.
    GameProfileInfo gameProfile = mGameProfile;
    GameInfoResult.DataBean gameInfo = mGameInfo;
    boolean gameProfileNotNull = false;
    String gameProfileImg = null;
    String gameProfileTitle = null;
    boolean gameProfileShowReleaseTime = false;
    String gameProfileMainTitle = null;
    String gameProfileReleaseTime = null;
    String gameProfileProfileTypeDesc = null;
    boolean gameImageVisible = false;
    boolean profileTypeTextVisible = false;
    String gameInfoVersionWelfareTitle = null;
    String gameInfoVersionWelfareDesc = null;
    boolean versionWelfareDescVisible = false;
    boolean versionWelfareLayoutVisible = false;

    // 0x14: gameProfile changed or full rebind
    if ((dirtyFlags & 0x14L) != 0) {
      // With a null profile every string stays null and every flag stays false, so the image, main
      // title, profile block, type text and release time all hide.
      gameProfileNotNull = gameProfile != null;
      if (gameProfile != null) {
        gameProfileImg = gameProfile.getImg();
        gameProfileTitle = gameProfile.getTitle();
        // Release-time visibility comes from showReleaseTime(), not from whether the release-time
        // string is empty.
        gameProfileShowReleaseTime = gameProfile.showReleaseTime();
        gameProfileMainTitle = gameProfile.getMainTitle();
        gameProfileProfileTypeDesc = gameProfile.getProfileTypeDesc();
        gameProfileReleaseTime = gameProfile.getReleaseTime();
      }
      // An empty or null image string hides gameImage, and a non-empty one shows it.
      gameImageVisible = !TextUtils.isEmpty(gameProfileImg);
      profileTypeTextVisible = !TextUtils.isEmpty(gameProfileProfileTypeDesc);
    }
    // 0x18: gameInfo changed or full rebind
    if ((dirtyFlags & 0x18L) != 0) {
      if (gameInfo != null) {
        gameInfoVersionWelfareTitle = gameInfo.getVersionWelfareTitle();
        gameInfoVersionWelfareDesc = gameInfo.getVersionWelfareDesc();
      }
      // The welfare title decides only the layout's visibility and the description has its own
      // check. So a title with an empty description shows the layout but hides the description
      // text.
      boolean versionWelfareTitleEmpty = TextUtils.isEmpty(gameInfoVersionWelfareTitle);
      versionWelfareDescVisible = !TextUtils.isEmpty(gameInfoVersionWelfareDesc);
      versionWelfareLayoutVisible = !versionWelfareTitleEmpty;
    }
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdapters.setVisible(this.gameImage, gameImageVisible);
      // The image URL is passed even when it is empty, with a null placeholder; visibility has
      // already been applied just before.
      ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameImage, gameProfileImg, null);
      TextViewBindingAdapter.setText(this.mainTitleText, gameProfileMainTitle);
      // The main title and the profile layout depend only on whether a profile is set, not on
      // whether its strings are empty.
      BindingAdapters.setVisible(this.mainTitleText, gameProfileNotNull);
      BindingAdapters.setVisible(this.profileLayout, gameProfileNotNull);
      TextViewBindingAdapter.setText(this.profileTitleText, gameProfileTitle);
      TextViewBindingAdapter.setText(this.profileTypeText, gameProfileProfileTypeDesc);
      BindingAdapters.setVisible(this.profileTypeText, profileTypeTextVisible);
      TextViewBindingAdapter.setText(this.releaseTimeText, gameProfileReleaseTime);
      BindingAdapters.setVisible(this.releaseTimeText, gameProfileShowReleaseTime);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // This block runs only on a full refresh (bit 0x10) because marquee depends on no variable.
      // A plain setGameProfile or setGameInfo call never repeats it.
      Boolean marqueeEnabled = Boolean.TRUE;
      MarqueeBindingAdapter.setMarqueeEnabled(this.labelText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.mainTitleText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.profileTitleText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.featureText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.subtitleText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.tagText, marqueeEnabled);
      MarqueeBindingAdapter.setMarqueeEnabled(this.priceText, marqueeEnabled);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      BindingAdapters.setVisible(this.versionWelfareLayout, versionWelfareLayoutVisible);
      // The description text is written even when hidden, which clears any value left from an
      // earlier gameInfo.
      TextViewBindingAdapter.setText(this.versionWelfareDescText, gameInfoVersionWelfareDesc);
      BindingAdapters.setVisible(this.versionWelfareDescText, versionWelfareDescVisible);
    }
    // Both included bindings rebind on every pass, whichever bits were set.
    executeBindingsOn(expendMoreBinding);
    executeBindingsOn(tvReport);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): expendMoreBinding
      flag 1 (0x2L): tvReport
      flag 2 (0x4L): gameProfile
      flag 3 (0x8L): gameInfo
      flag 4 (0x10L): null
    flag mapping end*/
}
