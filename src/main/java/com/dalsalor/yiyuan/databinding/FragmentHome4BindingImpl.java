/*
 * Binds a home screen layout to user state. Each tracked setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Bit 0x2000 stands for a full pass, so the invalidateAll call
 * at the end of the constructor makes the first pass set every view and attach the click
 * listeners. Two observed sources feed back through onFieldChange into the same flags: the
 * included medal binding and the view model's red-envelope tip field. Clicks on fifteen views
 * reach _internalCallbackOnClick through IndexedClickListener and are forwarded as numeric codes
 * to the PositionClickCallback set by setBannerInfo.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;
import app.listener.IndexedClickListener;

/**
 * Implements ClickCallback so each IndexedClickListener created in the constructor can route its
 * click back here together with its own source id.
 */
public class FragmentHome4BindingImpl extends FragmentHome4Binding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // The view at binding index 6 (mboundView6) hosts the included medal layout, whose binding
        // lands at index 35 and becomes medalLayout.
        sIncludes.setIncludes(6, 
            new String[] {"layout_mine_pager_medal_default"},
            new int[] {35},
            new int[] {R.layout.layout_mine_pager_medal_default});
        // Views that carry an id but no binding expression get indices 36 to 51, after the bound
        // ones, so mapBindings can place them in the 52-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 36);
        sViewsWithIds.put(R.id.space, 37);
        sViewsWithIds.put(R.id.tip, 38);
        sViewsWithIds.put(R.id.cardhand, 39);
        sViewsWithIds.put(R.id.ababab, 40);
        sViewsWithIds.put(R.id.h5_game_layout, 41);
        sViewsWithIds.put(R.id.rv_h5_game, 42);
        sViewsWithIds.put(R.id.not_h5_game_layout, 43);
        sViewsWithIds.put(R.id.tv_cloud_tip, 44);
        sViewsWithIds.put(R.id.rv_module, 45);
        sViewsWithIds.put(R.id.space_top, 46);
        sViewsWithIds.put(R.id.iv_download, 47);
        sViewsWithIds.put(R.id.v_red_count, 48);
        sViewsWithIds.put(R.id.v_red_point, 49);
        sViewsWithIds.put(R.id.layout_h5_game, 50);
        sViewsWithIds.put(R.id.layout_h5_empty, 51);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final CardView mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final LinearLayout mboundView16;
    @NonNull
    public final LinearLayout mboundView17;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView20;
    @NonNull
    public final CardView mboundView21;
    @NonNull
    public final LinearLayout mboundView22;
    @NonNull
    public final LinearLayout mboundView23;
    @NonNull
    public final LinearLayout mboundView24;
    @NonNull
    public final ImageView mboundView28;
    @NonNull
    public final ImageView mboundView29;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView31;
    @NonNull
    public final CardView mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback15;

    public FragmentHome4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects every view under root into a 52-entry array indexed as in the static tables,
        // then hands that array to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    public FragmentHome4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for the medal binding and slot 1
        // for the red-envelope tip field, matching the cases in onFieldChange. The named views go
        // to the base class, and the remaining slots become the mboundView fields, each numbered
        // by its index.
        super(bindingComponent, root, 2
            , (ImageView) bindings[40]
            , (TextView) bindings[39]
            , (ConstraintLayout) bindings[26]
            , (CardView) bindings[41]
            , (LayoutMinePagerMedalDefaultBinding) bindings[35]
            , (HomeDownTipView) bindings[47]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[43]
            , (RecyclerView) bindings[42]
            , (RoundImageView) bindings[1]
            , (RoundImageView) bindings[27]
            , (RecyclerView) bindings[45]
            , (Space) bindings[37]
            , (Space) bindings[46]
            , (NestedScrollView) bindings[36]
            , (TextView) bindings[38]
            , (TextView) bindings[18]
            , (TextView) bindings[44]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            , (TextView) bindings[34]
            , (View) bindings[33]
            , (View) bindings[25]
            , (CatchViewPage) bindings[13]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the bound view.
        this.contentLayout.setTag(null);
        // Registers the included medal binding as a child, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.medalLayout);
        this.settingsIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CardView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.levelText.setTag(null);
        this.balanceText.setTag(null);
        this.versionText.setTag(null);
        this.idText.setTag(null);
        this.divider.setTag(null);
        this.statusBar.setTag(null);
        this.pageView.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Each listener carries its own source id, which _internalCallbackOnClick switches on to
        // pick the code for the banner callback. They are attached to views only during a pass
        // with bit 0x2000 set.
        mCallback13 = new IndexedClickListener(this, 13);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback10 = new IndexedClickListener(this, 10);
        mCallback9 = new IndexedClickListener(this, 9);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback11 = new IndexedClickListener(this, 11);
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback14 = new IndexedClickListener(this, 14);
        mCallback12 = new IndexedClickListener(this, 12);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback15 = new IndexedClickListener(this, 15);
        // Runs last so the flags start at 0x2000 and the first executeBindings fills every view
        // and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x2000 is part of every mask
                // checked in executeBindings, so this one bit forces a full pass.
                mDirtyFlags = 0x2000L;
        }
        // The medal binding is invalidated too, because executeBindings runs the child's work only
        // through executeBindingsOn, which does nothing unless the child has its own pending bits.
        medalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included medal binding also counts, so this binding reports pending
        // even when only the child is stale.
        if (medalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the medal binding so the included layout observes the same lifecycle.
        medalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: variable id 144 with Boolean.TRUE goes to setBadgeVisible, which sets bit 0x4
        // and later shows mboundView21.
        if (144 == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else if (215 == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else if (105 == variableId) {
            setWhileText((String) variable);
        }
        else if (206 == variableId) {
            setNickname((String) variable);
        }
        else if (188 == variableId) {
            setVipVisible((Boolean) variable);
        }
        else if (126 == variableId) {
            setRedPointInfo((MessageRedPointBean) variable);
        }
        else if (164 == variableId) {
            setSwitchState((Boolean) variable);
        }
        else if (213 == variableId) {
            setUserData((UserData) variable);
        }
        else if (200 == variableId) {
            setHeaderAlpha((Float) variable);
        }
        else if (117 == variableId) {
            setBannerInfo((PositionClickCallback) variable);
        }
        else if (137 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Tracked setters all follow the same order: store the value, set its bit under the lock so
     * executeBindings sees it, notify the property id, then request a rebind. Here bit 0x4 drives
     * only mboundView21's visibility.
     */
    @Override
    public void setBadgeVisible(boolean badgeVisible) {
        this.mBadgeVisible = badgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next pass read the tip field from the new model and move the slot 1
     * registration onto it.
     */
    @Override
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    public void setWhileText(@Nullable String whileText) {
        this.mWhileText = whileText;
    }
    /**
     * Bit 0x20 sets versionText's text.
     */
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds both versionText's visibility and the tip-hidden-and-VIP check that shows
     * mboundView17.
     */
    @Override
    public void setVipVisible(boolean vipVisible) {
        this.mVipVisible = vipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    /**
     * Bit 0x80 refreshes idText's count text and visibility and the divider's visibility. A null
     * bean hides both.
     */
    @Override
    public void setRedPointInfo(@Nullable MessageRedPointBean RedPointInfo) {
        this.mRedPointInfo = RedPointInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setSwitchState(boolean switchState) {
        this.mSwitchState = switchState;
    }
    /**
     * Bit 0x200 refreshes every user-derived view: the avatar, frame and icon images, the nickname
     * texts, the two null and non-null panels, mboundView11 and pageView.
     */
    @Override
    public void setUserData(@Nullable UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    /**
     * Bit 0x400 changes only the alpha of contentLayout, balanceText and statusBar.
     */
    @Override
    public void setHeaderAlpha(float headerAlpha) {
        this.mHeaderAlpha = headerAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    /**
     * Clicks read mBannerInfo at the moment they fire, so a new callback applies at once. No view
     * update in executeBindings depends on bit 0x800.
     */
    @Override
    public void setBannerInfo(@Nullable PositionClickCallback BannerInfo) {
        this.mBannerInfo = BannerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 toggles only levelText's visibility.
     */
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding: 0 is the
        // medal binding and 1 is the tip field. Returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMedal((LayoutMinePagerMedalDefaultBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRedEnvelopeTip((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMedal(LayoutMinePagerMedalDefaultBinding Medal, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks bit 0x1. Any other property id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelRedEnvelopeTip(ObservableField<Boolean> ViewModelRedEnvelopeTip, int fieldId) {
        // A whole-value change of the tip field marks bit 0x2 under the lock, just as the setters
        // do. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        boolean badgeVisible = mBadgeVisible;
        MyViewModel viewModel = mViewModel;
        String nickname = mNickname;
        boolean vipVisible = mVipVisible;
        MessageRedPointBean redPointInfo = mRedPointInfo;
        UserData userData = mUserData;
        float headerAlpha = mHeaderAlpha;
        boolean loggedIn = mLoggedIn;
        boolean userDataUserTypeEqualsZero = true;
        boolean userDataNotNull = false;
        boolean viewModelRedEnvelopeTipGet;
        boolean redEnvelopeTipHiddenAndVipVisible;

        // 0x204a covers a full pass, the view model, vipVisible and the tip field itself. Example:
        // a tip of false with vipVisible true gives true and shows mboundView17, while a tip of
        // true hides it whatever vipVisible is.
        if ((dirtyFlags & 0x204aL) != 0L) {
            ObservableField<Boolean> viewModelRedEnvelopeTip;
            if (viewModel != null) {
                viewModelRedEnvelopeTip = viewModel.getRedEnvelopeTip();
            } else {
                viewModelRedEnvelopeTip = null;
            }
            // Re-registers slot 1 on the current field so its changes reach onFieldChange. Passing
            // null when there is no view model drops the earlier registration.
            updateRegistration(1, viewModelRedEnvelopeTip);
            // safeUnbox turns a null field or a null stored value into false.
            viewModelRedEnvelopeTipGet = ViewDataBinding.safeUnbox(viewModelRedEnvelopeTip != null ? viewModelRedEnvelopeTip.get() : null);
            redEnvelopeTipHiddenAndVipVisible = !viewModelRedEnvelopeTipGet & vipVisible;
        } else {
            viewModelRedEnvelopeTipGet = false;
            redEnvelopeTipHiddenAndVipVisible = false;
        }

        boolean redPointInfoShowMsgCount;
        boolean redPointInfoShowRedPoint;
        String redPointInfoShowCountStr;
        // A null bean leaves the count text null and both flags false, so idText and the divider
        // end up hidden.
        if ((dirtyFlags & 0x2080L) != 0L && redPointInfo != null) {
            redPointInfoShowMsgCount = redPointInfo.showMsgCount();
            redPointInfoShowRedPoint = redPointInfo.showRedPoint();
            redPointInfoShowCountStr = redPointInfo.getShowCountStr();
        } else {
            redPointInfoShowCountStr = null;
            redPointInfoShowMsgCount = false;
            redPointInfoShowRedPoint = false;
        }

        // 0x2200 means a full pass or setUserData. The same mask guards both these reads and every
        // user-derived view update below.
        long userDataDirty = dirtyFlags & 0x2200L;
        boolean userDataUserTypeEqualsOne;
        String userDataNickname;
        boolean userDataShowFrameImg;
        int userDataNotNullViewGoneViewVisible;
        String userDataFrameImg;
        String userDataVIcon;
        boolean userDataVIconShowStatus;
        int userDataNullViewGoneViewVisible;
        String userDataHeadImg;
        // With null user data every string stays null and the user type defaults to 0.
        if (userDataDirty != 0L) {
            int userDataUserType;
            if (userData != null) {
                userDataVIcon = userData.getVIcon();
                userDataVIconShowStatus = userData.vIconShowStatus();
                userDataNickname = userData.getNickname();
                userDataFrameImg = userData.getFrameImg();
                userDataUserType = userData.getUserType();
                userDataHeadImg = userData.getHeadImg();
                userDataShowFrameImg = userData.showFrameImg();
            } else {
                userDataUserType = 0;
                userDataVIcon = null;
                userDataVIconShowStatus = false;
                userDataNickname = null;
                userDataFrameImg = null;
                userDataHeadImg = null;
                userDataShowFrameImg = false;
            }

            boolean userDataNull = userData == null;
            userDataNotNull = userData != null;
            if (userDataDirty != 0L) {
                if (userDataNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x2200L) != 0L) {
                if (userDataNotNull) {
                        dirtyFlags |= 0x8000L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000L;
                }
            }

            // Type 1 shows mboundView11. Any nonzero type clears the preset true, so pageView
            // shows for type 0 and also for null user data.
            userDataUserTypeEqualsOne = userDataUserType == 1;
            if (userDataUserType != 0) {
                userDataUserTypeEqualsZero = false;
            }
            // The two panels are opposites. With user data, mboundView5 is visible and
            // mboundView10 is gone; without it, the reverse.
            userDataNullViewGoneViewVisible = userDataNull ? View.GONE : View.VISIBLE;
            userDataNotNullViewGoneViewVisible = userDataNotNull ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the views that would use them are guarded
            // by the same 0x2200 mask.
            userDataNotNullViewGoneViewVisible = 0;
            userDataUserTypeEqualsOne = false;
            userDataShowFrameImg = false;
            userDataVIconShowStatus = false;
            userDataNullViewGoneViewVisible = 0;
            userDataUserTypeEqualsZero = false;
            userDataVIcon = null;
            userDataNickname = null;
            userDataFrameImg = null;
            userDataHeadImg = null;
        }

        // Each mask pairs 0x2000 with one setter bit, so a single setter call updates only its own
        // views, while a full pass updates all of them.
        long headerAlphaDirty = dirtyFlags & 0x2400L;
        long loggedInDirty = dirtyFlags & 0x3000L;
        // The nickname text is resolved only under the user-data mask and stays null otherwise;
        // balanceText is written only under that same mask.
        long userDataChanged = dirtyFlags & 0x2200L;
        // logged-in users see their nickname, others the login prompt
        String nicknameText = userDataChanged != 0L ? userDataNotNull ? userDataNickname : balanceText.getResources().getString(R.string.login_register) : null;

        // View.setAlpha exists only from API 11, hence the SDK check before fading the three
        // header views.
        if (headerAlphaDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.contentLayout.setAlpha(headerAlpha);
            this.balanceText.setAlpha(headerAlpha);
            this.statusBar.setAlpha(headerAlpha);
        }
        // The listeners are final, so they are attached only on a full pass and are not touched by
        // later partial updates.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.contentLayout.setOnClickListener(mCallback12);
            this.settingsIcon.setOnClickListener(mCallback15);
            this.mboundView12.setOnClickListener(mCallback5);
            this.mboundView14.setOnClickListener(mCallback6);
            this.mboundView15.setOnClickListener(mCallback7);
            this.mboundView16.setOnClickListener(mCallback8);
            this.mboundView22.setOnClickListener(mCallback9);
            this.mboundView23.setOnClickListener(mCallback10);
            this.mboundView24.setOnClickListener(mCallback11);
            this.mboundView31.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
            this.avatarImage.setOnClickListener(mCallback1);
            this.balanceText.setOnClickListener(mCallback13);
        }
        if (userDataChanged != 0L) {
            this.mboundView10.setVisibility(userDataNotNullViewGoneViewVisible);
            // Each direct visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(this.mboundView10, userDataNotNullViewGoneViewVisible);
            BindingAdapters.bindViewVisibility(this.mboundView11, userDataUserTypeEqualsOne);
            BindingAdapters.bindViewVisibility(this.mboundView2, userDataShowFrameImg);
            // The frame image and the VIP icon each go to a pair of views, mboundView2 with
            // mboundView28 and mboundView3 with mboundView29, using identical values so each pair
            // matches.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView2, userDataFrameImg, null);
            BindingAdapters.bindViewVisibility(this.mboundView28, userDataShowFrameImg);
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView28, userDataFrameImg, null);
            ImageBindingAdapter.setImageUrl(this.mboundView29, userDataVIcon);
            BindingAdapters.bindViewVisibility(this.mboundView29, userDataVIconShowStatus);
            ImageBindingAdapter.setImageUrl(this.mboundView3, userDataVIcon);
            BindingAdapters.bindViewVisibility(this.mboundView3, userDataVIconShowStatus);
            this.mboundView5.setVisibility(userDataNullViewGoneViewVisible);
            VdsAgent.onSetViewVisibility(this.mboundView5, userDataNullViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView8, userDataNickname);
            // avatarImage and badgeImage both load the same head image URL.
            ImageBindingAdapter.setImageUrl(this.avatarImage, userDataHeadImg);
            ImageBindingAdapter.setImageUrl(this.badgeImage, userDataHeadImg);
            TextViewBindingAdapter.setText(this.balanceText, nicknameText);
            BindingAdapters.bindViewVisibility(this.pageView, userDataUserTypeEqualsZero);
        }
        if ((dirtyFlags & 0x204aL) != 0L) {
            BindingAdapters.bindViewVisibility(this.mboundView17, redEnvelopeTipHiddenAndVipVisible);
        }
        // mboundView20 depends on the tip alone, so its mask leaves out vipVisible's 0x40 and the
        // view shows exactly when the tip is true.
        if ((dirtyFlags & 0x200aL) != 0L) {
            BindingAdapters.bindViewVisibility(this.mboundView20, viewModelRedEnvelopeTipGet);
        }
        if ((dirtyFlags & 0x2004L) != 0L) {
            BindingAdapters.bindViewVisibility(this.mboundView21, badgeVisible);
        }
        if (loggedInDirty != 0L) {
            BindingAdapters.bindViewVisibility(this.levelText, loggedIn);
        }
        // versionText takes its text from nickname and its visibility from vipVisible, each
        // updated on its own bit.
        if ((dirtyFlags & 0x2020L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, nickname);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            BindingAdapters.bindViewVisibility(this.versionText, vipVisible);
        }
        if ((dirtyFlags & 0x2080L) != 0L) {
            TextViewBindingAdapter.setText(this.idText, redPointInfoShowCountStr);
            BindingAdapters.bindViewVisibility(this.idText, redPointInfoShowMsgCount);
            BindingAdapters.bindViewVisibility(this.divider, redPointInfoShowRedPoint);
        }
        // Runs the included medal binding's pending work after this layout's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(medalLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // each source id forwards a fixed action code to the click listener
        switch(sourceId) {
            // Source ids match the views wired in executeBindings. Id 1 is avatarImage and ids 2
            // to 4 are mboundView4, mboundView7 and mboundView9. Ids 5 to 8 are mboundView12, 14,
            // 15 and 16. Ids 9 to 11 are mboundView22, 23 and 24. Id 12 is contentLayout, 13 is
            // balanceText, 14 is mboundView31 and 15 is settingsIcon. Each case copies mBannerInfo
            // to a local and does nothing when it is null.
            case 1: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(22);
                }
                break;
            }
            // Several ids share a code. Ids 1 and 4 send 22, ids 2 and 3 send 0, ids 6 and 7 send
            // 17, and ids 12 and 13 send 1001. For example, tapping either contentLayout or
            // balanceText sends 1001.
            case 13: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(1001);
                }
                break;
            }
            case 8: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(19);
                }
                break;
            }
            case 4: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(22);
                }
                break;
            }
            case 2: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(0);
                }
                break;
            }
            case 10: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(20);
                }
                break;
            }
            case 5: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(12);
                }
                break;
            }
            case 3: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(0);
                }
                break;
            }
            case 11: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(6);
                }
                break;
            }
            case 9: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(25);
                }
                break;
            }
            case 14: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(24);
                }
                break;
            }
            case 12: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(1001);
                }
                break;
            }
            case 6: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(17);
                }
                break;
            }
            case 7: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(17);
                }
                break;
            }
            case 15: {
                PositionClickCallback bannerInfo = mBannerInfo;
                if (bannerInfo != null) {
                    bannerInfo.onClick(11);
                }
                break;
            }
            // An id with no case falls through without calling the callback.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
