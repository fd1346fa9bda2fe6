/*
 * Binds the user info layout to four inputs, each with its own dirty bit: clickListener 0x1,
 * autoLoginEnabled 0x2, userData 0x4, pushEnabled 0x8, plus 0x10 for a full refresh. Setters
 * record a bit and schedule a rebind; executeBindings clears the mask under the lock and runs only
 * the blocks whose bit or 0x10 is set. Eight row layouts each get a fixed click listener,
 * installed only on a full refresh. A tap reaches _internalCallbackOnClick with that row's number,
 * which passes a position to whatever PositionClickCallback is current, so the clickListener bit
 * needs no view update.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.callback3.PositionClickCallback;
import app.listener.IndexedClickListener;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 20 to 24 of the bindings array, for views reached by id only; slots 0 to
     * 19 hold the expression-bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 20);
        sViewsWithIds.put(R.id.tvGameTime, 21);
        sViewsWithIds.put(R.id.tvGameTimeHint, 22);
        sViewsWithIds.put(R.id.tvPlayGames, 23);
        sViewsWithIds.put(R.id.tvPlayingGameHint, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Row containers like this one receive a click listener; the text and image fields beside them
     * are filled from userData.
     */
    @NonNull
    public final android.widget.LinearLayout nicknameRow;
    @NonNull
    public final android.widget.TextView authStatusText;
    @NonNull
    public final android.widget.LinearLayout sexRow;
    @NonNull
    public final android.widget.LinearLayout birthdayRow;
    @NonNull
    public final android.widget.TextView birthdayText;
    @NonNull
    public final android.widget.ImageView birthdayArrow;
    @NonNull
    public final android.widget.LinearLayout accountRow;
    @NonNull
    public final android.widget.TextView sexText;
    @NonNull
    public final android.widget.ImageView sexArrow;
    @NonNull
    public final android.widget.TextView usernameText;
    @NonNull
    public final android.widget.LinearLayout logoutRow;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout passwordRow;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.LinearLayout phoneRow;
    @NonNull
    public final android.widget.TextView phoneStatusText;
    @NonNull
    public final android.widget.LinearLayout realNameRow;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 covers slots 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Argument order follows the base constructor, so
        // bindings[19] becomes the push switch and bindings[18] the auto-login switch.
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Each expression-bound view, the two switches included, has the tag it carried from the
        // layout cleared, leaving View.setTag free for other code.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameRow = (android.widget.LinearLayout) bindings[1];
        this.nicknameRow.setTag(null);
        this.authStatusText = (android.widget.TextView) bindings[10];
        this.authStatusText.setTag(null);
        this.sexRow = (android.widget.LinearLayout) bindings[11];
        this.sexRow.setTag(null);
        this.birthdayRow = (android.widget.LinearLayout) bindings[12];
        this.birthdayRow.setTag(null);
        this.birthdayText = (android.widget.TextView) bindings[13];
        this.birthdayText.setTag(null);
        this.birthdayArrow = (android.widget.ImageView) bindings[14];
        this.birthdayArrow.setTag(null);
        this.accountRow = (android.widget.LinearLayout) bindings[15];
        this.accountRow.setTag(null);
        this.sexText = (android.widget.TextView) bindings[16];
        this.sexText.setTag(null);
        this.sexArrow = (android.widget.ImageView) bindings[17];
        this.sexArrow.setTag(null);
        this.usernameText = (android.widget.TextView) bindings[2];
        this.usernameText.setTag(null);
        this.logoutRow = (android.widget.LinearLayout) bindings[3];
        this.logoutRow.setTag(null);
        this.avatarImage = (com.dalsalor.common.view.RoundImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.passwordRow = (android.widget.LinearLayout) bindings[5];
        this.passwordRow.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[6];
        this.nicknameText.setTag(null);
        this.phoneRow = (android.widget.LinearLayout) bindings[7];
        this.phoneRow.setTag(null);
        this.phoneStatusText = (android.widget.TextView) bindings[8];
        this.phoneStatusText.setTag(null);
        this.realNameRow = (android.widget.LinearLayout) bindings[9];
        this.realNameRow.setTag(null);
        this.pushSwitch.setTag(null);
        this.autoLoginSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 6);
        // Each listener holds this binding and a number from 1 to 8 that selects a case in
        // _internalCallbackOnClick. Which row gets which number is decided in executeBindings.
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        // Runs after the listeners are built, so the first rebind, which installs them on the
        // rows, finds them already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every block in executeBindings, including the row-listener
                // block that no other bit reaches.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
            // return false. A wrong type throws ClassCastException at the cast, while null passes
            // the casts.
            if (117 == variableId) {
                setClickListener((PositionClickCallback) variable);
            }
            else if (45 == variableId) {
                setAutoLoginEnabled((java.lang.Boolean) variable);
            }
            else if (213 == variableId) {
                setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
            }
            else if (167 == variableId) {
                setPushEnabled((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable PositionClickCallback ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so the rebind this schedules changes no view;
            // taps pick up the new callback because they read mClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setAutoLoginEnabled(@Nullable java.lang.Boolean AutoLoginEnabled) {
        this.mAutoLoginEnabled = AutoLoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        // This one value feeds nine view updates and two derived flags, all within the 0x14
        // blocks.
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setPushEnabled(@Nullable java.lang.Boolean PushEnabled) {
        this.mPushEnabled = PushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit and schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDataHeadImg = null;
        java.lang.Boolean autoLoginEnabled = mAutoLoginEnabled;
        java.lang.String userDataSexName = null;
        java.lang.String userDataPhoneStatus = null;
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = mUserData;
        boolean userDataSex0 = false;
        java.lang.String userDataUsername = null;
        java.lang.String userDataNickname = null;
        java.lang.String userDataAuthStatus = null;
        java.lang.String userDataBirthday = null;
        boolean autoLoginEnabledBoolean = false;
        java.lang.Boolean pushEnabled = mPushEnabled;
        int userDataSex = 0;
        boolean pushEnabledBoolean = false;
        boolean userDataIsSetBirthDay = false;
        boolean userDataNotIsSetBirthDay = false;

        // Mask 0x12 is autoLoginEnabled or a full refresh. safeUnbox turns a null Boolean into
        // false, so a null state shows the switch unchecked.
        if ((dirtyFlags & 0x12L) != 0) {

                    autoLoginEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(autoLoginEnabled);
        }
        // Mask 0x14 is userData or a full refresh. The sex == 0 and birthday-not-set flags are
        // derived after the null check, so they are computed from defaults when userData is null.
        if ((dirtyFlags & 0x14L) != 0) {

                // With null userData the strings stay null, sex stays 0 and isSetBirthDay stays
                // false, so both derived flags become true and both arrows are passed true.
                if (userData != null) {
                    // read userData.sex
                    userDataSex = userData.getSex();
                    // read userData.sexName
                    userDataSexName = userData.getSexName();
                    // read userData.isSetBirthDay
                    userDataIsSetBirthDay = userData.isSetBirthDay();
                    // read userData.phoneStatus
                    userDataPhoneStatus = userData.showPhoneState();
                    // read userData.authStatus
                    userDataAuthStatus = userData.showAuthStatus();
                    // read userData.username
                    userDataUsername = userData.getUsername();
                    // read userData.headImg
                    userDataHeadImg = userData.getHeadImg();
                    // read userData.birthday
                    userDataBirthday = userData.getBirthday();
                    // read userData.nickname
                    userDataNickname = userData.getNickname();
                }

                // read userData.sex == 0
                userDataSex0 = (userDataSex) == (0);
                // read !userData.isSetBirthDay
                userDataNotIsSetBirthDay = !userDataIsSetBirthDay;
        }
        // Mask 0x18 is pushEnabled or a full refresh, and a null Boolean also unboxes to false.
        if ((dirtyFlags & 0x18L) != 0) {

                    pushEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pushEnabled);
        }
        // Only the full-refresh bit reaches this block, so listeners are attached on the first
        // rebind and after later invalidateAll calls, never after an ordinary setter.
        if ((dirtyFlags & 0x10L) != 0) {

            // Row numbers are: nickname 1, sex 6, birthday 7, account 8, logout 2, password 3,
            // phone 4, real name 5. _internalCallbackOnClick turns each into the position it
            // reports.
            this.nicknameRow.setOnClickListener(mCallback1);
            this.sexRow.setOnClickListener(mCallback6);
            this.birthdayRow.setOnClickListener(mCallback7);
            this.accountRow.setOnClickListener(mCallback8);
            this.logoutRow.setOnClickListener(mCallback2);
            this.passwordRow.setOnClickListener(mCallback3);
            this.phoneRow.setOnClickListener(mCallback4);
            this.realNameRow.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authStatusText, userDataAuthStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, userDataBirthday);
            // birthdayArrow gets the negation of isSetBirthDay, and sexArrow gets sex == 0.
            // Example: a user with sex 1 and a birthday set passes false to both.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.birthdayArrow, userDataNotIsSetBirthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, userDataSexName);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.sexArrow, userDataSex0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, userDataUsername);
            // The third argument, the placeholder, is passed as null.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.avatarImage, userDataHeadImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userDataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneStatusText, userDataPhoneStatus);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the switch's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, pushEnabledBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs only on the auto-login bit or a full refresh, so changing push or userData
            // leaves this switch alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginSwitch, autoLoginEnabledBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a row listener was built with. Each case checks for a null
        // callback and then reports a position: 1 gives 0, 2 gives 1, 3 gives 2, 4 gives 3, 5
        // gives 4, 6 gives 5, 7 gives 7 and 8 gives 8. A number outside 1 to 8 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // Copying the field into a local keeps the null check and the call on the same
                // object, even if setClickListener runs in between.
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    // A tap while no callback is set is dropped without error; it is not queued
                    // for a later callback.
                    clickListener.onClick(0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(1);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(2);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(3);
                }
                break;
            }
            case 5: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(4);
                }
                break;
            }
            case 6: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(5);
                }
                break;
            }
            case 7: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    // The birthday row reports 7 and the account row 8, so a handler that switches
                    // on the position must use these exact numbers.
                    clickListener.onClick(7);
                }
                break;
            }
            case 8: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                PositionClickCallback clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(8);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): autoLoginEnabled
        flag 2 (0x4L): userData
        flag 3 (0x8L): pushEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
