/*
 * Binds a GameInfoResult.DataBean to a game info list item. Construction maps the inflated layout
 * into a 34-slot bindings array, hands the views to the base class, clears their tags and
 * invalidates everything. setData, or setVariable with id 40, stores the item, sets a dirty bit
 * and requests a rebind. executeBindings then snapshots and clears mDirtyFlags under the lock,
 * derives texts and visibility flags from the item, writes them to the views and finally runs the
 * included gameinfoCouponGigt binding. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the included binding as well.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.binding.TagBindingAdapter;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class GameinfoItemBindingImpl extends GameinfoItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 34 must equal the number of binding slots, 0 through 33, used in the constructor and in
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // The gameinfoCouponGigt is included under view 13 (contentFrame) and lands in binding slot 25.
    sIncludes.setIncludes(13, 
      new String[] {"gameinfo_sublayout"},
      new int[] {25},
      new int[] {R.layout.gameinfo_sublayout});
    sViewsWithIds = new SparseIntArray();
    // These ids have no binding expressions, but they still get slots 26 to 33 so the base class
    // can expose them as fields.
    sViewsWithIds.put(R.id.cl_top, 26);
    sViewsWithIds.put(R.id.v_card, 27);
    sViewsWithIds.put(R.id.ll_introduce_root, 28);
    sViewsWithIds.put(R.id.tv_introduce, 29);
    sViewsWithIds.put(R.id.iv_introduce, 30);
    sViewsWithIds.put(R.id.rv_game_tag, 31);
    sViewsWithIds.put(R.id.ll_open_service, 32);
    sViewsWithIds.put(R.id.tv_open_service_more, 33);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * These bound views exist only in this class; each is named after the bindings slot it is read
   * from, and mboundView0 is the layout root in slot 0.
   */
  @NonNull
  public final OrderLayout mboundView11;
  @NonNull
  public final View mboundView18;
  @NonNull
  public final ImageView mboundView2;
  @NonNull
  public final TextView mboundView23;

  /**
   * mapBindings walks the root's view tree once, filling a 34-entry array by slot, and the array
   * constructor then picks views out of it by index.
   */
  public GameinfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  public GameinfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the gameinfoCouponGigt is observed as local field 0, which
    // onFieldChange relies on.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.FrameLayout) bindings[13]
      , (com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) bindings[25]
      , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[12]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[30]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[8]
      , (com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView) bindings[31]
      , (androidx.recyclerview.widget.RecyclerView) bindings[24]
      , (android.widget.TextView) bindings[4]
      , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[29]
      , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[17]
      , (androidx.cardview.widget.CardView) bindings[27]
      , (android.widget.RelativeLayout) bindings[19]
      , (android.view.View) bindings[7]
      , (android.widget.LinearLayout) bindings[32]
      , (android.widget.TextView) bindings[33]
      );
    // Clearing each bound view's tag removes the marker mapBindings used to locate it, leaving the
    // tag free for other uses once binding is set up.
    this.constraintRoot.setTag(null);
    this.contentFrame.setTag(null);
    // Registers the included binding as contained by this one, rather than treating it as an
    // ordinary view.
    setContainedBinding(this.gameinfoCouponGigt);
    this.scoreLayout.setTag(null);
    this.giftStartIcon.setTag(null);
    this.gameIcon.setTag(null);
    this.contentBackground.setTag(null);
    this.openServerIcon.setTag(null);
    this.introduceLayout.setTag(null);
    this.reserveLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (com.dalsalor.common.view.OrderLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView18 = (android.view.View) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView23 = (android.widget.TextView) bindings[23];
    this.mboundView23.setTag(null);
    this.rvGiftContent.setTag(null);
    this.gameNameSuffixView.setTag(null);
    this.gameNamePrefixView.setTag(null);
    this.reserveTimeView.setTag(null);
    this.activityExplainView.setTag(null);
    this.tvGiftTitle.setTag(null);
    this.openServerTimeStrView.setTag(null);
    this.playerTotalView.setTag(null);
    this.reserveNumView.setTag(null);
    this.bottomDivider.setTag(null);
    this.playNumView.setTag(null);
    // Ties the root view back to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // The first pass therefore runs with bit 0x4 even if setData is never called: with a null item
    // the texts are cleared, notAppointed is true, and contentFrame, reserveLayout,
    // introduceLayout and playerTotalView are shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: pending 0x1 or 0x2 bits are replaced, because 0x4 alone
        // already passes the 0x6 mask and forces a full recompute.
        mDirtyFlags = 0x4L;
    }
    // The gameinfoCouponGigt holds its own dirty state and has to be invalidated separately.
    gameinfoCouponGigt.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that setData and onChangeSublayout use to set them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Still counts as pending when only the included gameinfoCouponGigt has work to do.
    if (gameinfoCouponGigt.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is given the same lifecycle owner as this item.
    gameinfoCouponGigt.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 40 is accepted; any other id returns false so the caller can tell the
    // variable is not part of this layout. A non-DataBean object with id 40 fails the cast.
    boolean variableSet = true;
    if (40 == variableId) {
      setData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
    // mData is written before the dirty bit; executeBindings clears the flags first and reads
    // mData afterwards.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(40);
    // Schedules a pass instead of binding now, so several setData calls before the next frame end
    // in a single executeBindings.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the gameinfoCouponGigt; no other field is observed, so any other id returns
    // false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSublayout((com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSublayout(com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding GameinfoCouponGigt, int fieldId) {
    // Only a change to field 0 of the gameinfoCouponGigt marks it dirty (bit 0x1). That bit is outside the
    // 0x6 mask, so it never rebinds this item's own views.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags under the lock means a setData arriving during this pass sets
    // a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameInfoResult.DataBean data = this.mData;
    // Either a new item (0x2) or invalidation (0x4) means every value must be recomputed; a pass
    // with only 0x1 set leaves this zero.
    long dataDirty = dirtyFlags & 0x6L;
    boolean showLineOrderContent;
    GameReserveGiftInfo gameReserveGiftInfo;
    boolean hasScore;
    Drawable contentDrawable;
    String giftName;
    boolean notAppointed;
    boolean showListOrderGift;
    String playerTotal;
    boolean showOpenServerTime;
    boolean showOfficialIcon;
    String officialChoicenessIcon;
    String orderContent;
    String reserveNum;
    String gameNameSuffix;
    String reserveRemindTime;
    String gameInfoOpenServerTimeStr;
    String gameNamePrefix;
    boolean showGameNameSuffix;
    List<GameTagListBean> gameTagList;
    boolean canShowGameTagList;
    String gameIconUrl;
    boolean canShowGiftStartIcon;
    String activityExplain;
    boolean appointGameStatus;
    if (dataDirty != 0) {
        float gameScore;
        boolean hasGift;
        // All values are pulled from the item in one block. A null item gives false flags and null
        // strings, so the views are cleared rather than keeping the previous item's content.
        if (data != null) {
            showLineOrderContent = data.showLineOrderContent();
            showListOrderGift = data.showListOrderGift();
            playerTotal = data.getPlayerTotal();
            showOpenServerTime = data.showOpenServerTime();
            showOfficialIcon = data.showOfficialIcon();
            officialChoicenessIcon = data.getOfficialChoicenessIcon();
            orderContent = data.getOrderContent();
            gameScore = data.getGameScore();
            reserveNum = data.gameDetailReserveNum();
            gameNameSuffix = data.getGameNameSuffix();
            appointGameStatus = data.appointGameStatus();
            reserveRemindTime = data.getReserveRemindTime();
            gameInfoOpenServerTimeStr = data.getGameInfoOpenServerTimeStr();
            gameReserveGiftInfo = data.getGameReserveGiftInfo();
            gameNamePrefix = data.getGameNamePrefix();
            showGameNameSuffix = data.showGameNameSuffix();
            hasGift = data.hasGift();
            gameTagList = data.getGameTagList();
            canShowGameTagList = data.canShowGameTagList();
            gameIconUrl = data.getGameIcon();
        }
        else {
            showLineOrderContent = false;
            showListOrderGift = false;
            playerTotal = null;
            showOpenServerTime = false;
            showOfficialIcon = false;
            officialChoicenessIcon = null;
            orderContent = null;
            gameScore = 0.0f;
            reserveNum = null;
            gameNameSuffix = null;
            appointGameStatus = false;
            reserveRemindTime = null;
            gameInfoOpenServerTimeStr = null;
            gameReserveGiftInfo = null;
            gameNamePrefix = null;
            showGameNameSuffix = false;
            hasGift = false;
            gameTagList = null;
            canShowGameTagList = false;
            gameIconUrl = null;
        }
        // These bits exist only in the local copy and record which branch the item took: 0x400
        // appointed or 0x200 not, 0x100 gift or 0x80 none, then 0x10 with 0x40 or 0x8 with 0x20.
        // Of these, only 0x40 and 0x400 are read below.
        if (dataDirty != 0) {
            if (appointGameStatus) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= hasGift ? 0x100L : 0x80L;
        }
        // A score of exactly 0 or below hides scoreLayout; for example, 0.5 shows it.
        hasScore = gameScore > 0.0f;
        notAppointed = !appointGameStatus;
        // The background is resolved from the view's context on every data pass: an item with a
        // gift gets game_info_has_gift_content_bg, any other item the no-gift drawable.
        contentDrawable = AppCompatResources.getDrawable(this.contentBackground.getContext(),
            hasGift ? R.drawable.game_info_has_gift_content_bg : R.drawable.game_info_no_gift_content_bg);
        if ((dirtyFlags & 0x6L) != 0) {
            if (notAppointed) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
        }
        // The gift texts and giftStartIcon come from the nested reserve gift info; when it is
        // missing, the texts are null and the icon is hidden.
        if (gameReserveGiftInfo != null) {
            giftName = gameReserveGiftInfo.getName();
            canShowGiftStartIcon = gameReserveGiftInfo.canShowGiftStartIcon();
            activityExplain = gameReserveGiftInfo.getActivityExplain();
        }
        else {
            giftName = null;
            canShowGiftStartIcon = false;
            activityExplain = null;
        }
    }
    else {
        // Reached only when 0x1 alone is set; these defaults are never written to views, because
        // bindDirty is also zero then.
        hasScore = false;
        showLineOrderContent = false;
        notAppointed = false;
        showListOrderGift = false;
        contentDrawable = null;
        giftName = null;
        gameReserveGiftInfo = null;
        playerTotal = null;
        showOpenServerTime = false;
        showOfficialIcon = false;
        officialChoicenessIcon = null;
        orderContent = null;
        reserveNum = null;
        gameNameSuffix = null;
        appointGameStatus = false;
        reserveRemindTime = null;
        gameInfoOpenServerTimeStr = null;
        gameNamePrefix = null;
        showGameNameSuffix = false;
        gameTagList = null;
        canShowGameTagList = false;
        gameIconUrl = null;
        canShowGiftStartIcon = false;
        activityExplain = null;
    }
    long bindDirty = 0x6L & dirtyFlags;
    // Equals notAppointed on a data pass and false otherwise; for example, an appointed item hides
    // introduceLayout.
    boolean introduceVisible = bindDirty != 0 ? notAppointed ? true : notAppointed : false;
    // Bit 0x40 is set only for a non-appointed item, so playNumIsNoEmpty is asked only then;
    // appointGameStatus false with playNumIsNoEmpty true makes playNumView visible.
    boolean showPlayNum = (0x40L & dirtyFlags) != 0 && data != null ? data.playNumIsNoEmpty() : false;
    boolean showReserveGift;
    // Needs the appointed bit 0x400 and a gift info object; for example, an appointed item whose
    // getGameReserveGiftInfo returns null hides mboundView18 and bottomDivider.
    if ((dirtyFlags & 0x400L) != 0 && gameReserveGiftInfo != null) {
        showReserveGift = true;
    }
    else {
        showReserveGift = false;
    }
    // Both flags are tied to the current appointed state once more, and forced false when no data
    // bit is set.
    if (bindDirty != 0) {
        if (!notAppointed) {
            showPlayNum = false;
        }
        if (!appointGameStatus) {
            showReserveGift = false;
        }
    }
    else {
        showReserveGift = false;
        showPlayNum = false;
    }

    // View updates run only when data or invalidate bits are set. A change that touches only the
    // gameinfoCouponGigt skips them all.
    if (bindDirty != 0) {
        // constraintRoot and contentFrame are exclusive: an appointed item shows constraintRoot,
        // any other item shows contentFrame.
        BindingAdapters.setVisible(this.constraintRoot, appointGameStatus);
        BindingAdapters.setVisible(this.contentFrame, notAppointed);
        // Passes the same item down, which marks the gameinfoCouponGigt dirty before executeBindingsOn
        // below runs it.
        this.gameinfoCouponGigt.setGameInfo(data);
        BindingAdapters.setVisible(this.scoreLayout, hasScore);
        BindingAdapters.setVisible(this.giftStartIcon, canShowGiftStartIcon);
        ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameIconUrl, null);
        ImageViewBindingAdapter.setImageDrawable(this.contentBackground, contentDrawable);
        BindingAdapters.setVisible(this.openServerIcon, showOpenServerTime);
        BindingAdapters.setVisible(this.introduceLayout, introduceVisible);
        BindingAdapters.setVisible(this.reserveLayout, notAppointed);
        BindingAdapters.setVisible(this.mboundView11, canShowGameTagList);
        // Tag content is set even when canShowGameTagList hides the view, so the list always
        // matches the current item.
        TagBindingAdapter.setTagViewInfo(this.mboundView11, gameTagList, 1, false);
        BindingAdapters.setVisible(this.mboundView18, showReserveGift);
        BindingAdapters.setVisible(this.mboundView2, showOfficialIcon);
        ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView2, officialChoicenessIcon, null);
        TextViewBindingAdapter.setText(this.mboundView23, orderContent);
        BindingAdapters.setVisible(this.mboundView23, showLineOrderContent);
        BindingAdapters.setVisible(this.rvGiftContent, showListOrderGift);
        TextViewBindingAdapter.setText(this.gameNameSuffixView, gameNameSuffix);
        BindingAdapters.setVisible(this.gameNameSuffixView, showGameNameSuffix);
        TextViewBindingAdapter.setText(this.gameNamePrefixView, gameNamePrefix);
        TextViewBindingAdapter.setText(this.reserveTimeView, reserveRemindTime);
        TextViewBindingAdapter.setText(this.activityExplainView, activityExplain);
        TextViewBindingAdapter.setText(this.tvGiftTitle, giftName);
        TextViewBindingAdapter.setText(this.openServerTimeStrView, gameInfoOpenServerTimeStr);
        TextViewBindingAdapter.setText(this.playerTotalView, playerTotal);
        // playerTotalView follows notAppointed, as contentFrame, reserveLayout and introduceLayout
        // do, so all four switch together when appointGameStatus changes.
        BindingAdapters.setVisible(this.playerTotalView, notAppointed);
        TextViewBindingAdapter.setText(this.reserveNumView, reserveNum);
        // Shares showReserveGift with mboundView18, so the divider appears only with the reserve
        // gift block.
        BindingAdapters.setVisible(this.bottomDivider, showReserveGift);
        BindingAdapters.setVisible(this.playNumView, showPlayNum);
    }
    // Always runs last, so the gameinfoCouponGigt binds after receiving the data set above.
    executeBindingsOn(gameinfoCouponGigt);
  }
  // dirty flag: 0x1 gameinfoCouponGigt changed, 0x2 data changed, 0x4 invalidated
  public long mDirtyFlags = 0xffffffffffffffffL;
}
