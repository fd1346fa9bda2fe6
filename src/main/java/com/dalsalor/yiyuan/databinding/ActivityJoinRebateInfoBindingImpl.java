/*
 * Wires a screen's views to three inputs (an action callback, an expanded flag and a loading flag)
 * and reports taps as fixed positions. The constructor takes its views from a 79-slot array,
 * creates nine indexed click listeners and asks for a first bind. Each setter stores its value,
 * sets a dirty bit under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views that depend on them: listeners on a full rebind,
 * and visibility from loading and expanded. setCopyVisible skips the dirty-flag path and sets its
 * view at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

import app.callback3.PositionClickCallback;

/**
 * Generated binding for the join-rebate info screen; every click from the bound views is routed
 * through _internalCallbackOnClick to the single PositionClickCallback variable.
 */
public class ActivityJoinRebateInfoBindingImpl extends ActivityJoinRebateInfoBinding implements IndexedClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 13 to 78. Slots 0 to 12 are
     * not in this map; the constructor reads them by index. Two ids come from the com.game.sdk R
     * class rather than the app's, so this lookup spans both resource sets.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.line0, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_status_tip, 17);
        sViewsWithIds.put(R.id.rv_status, 18);
        sViewsWithIds.put(R.id.iv_status, 19);
        sViewsWithIds.put(R.id.tv_status, 20);
        sViewsWithIds.put(R.id.tv_status2, 21);
        sViewsWithIds.put(R.id.ll_select_award, 22);
        sViewsWithIds.put(R.id.rv_award, 23);
        sViewsWithIds.put(R.id.rl_code, 24);
        sViewsWithIds.put(R.id.code, 25);
        sViewsWithIds.put(R.id.rl_msg, 26);
        sViewsWithIds.put(R.id.tv_msg, 27);
        sViewsWithIds.put(R.id.tv_time, 28);
        sViewsWithIds.put(com.game.sdk.R.id.time, 29);
        sViewsWithIds.put(R.id.tv_price, 30);
        sViewsWithIds.put(R.id.ll_blank_content, 31);
        sViewsWithIds.put(R.id.tv_rebate_content, 32);
        sViewsWithIds.put(R.id.tv_recharge_money, 33);
        sViewsWithIds.put(R.id.ll_list, 34);
        sViewsWithIds.put(R.id.rv_list, 35);
        sViewsWithIds.put(R.id.iv_img, 36);
        sViewsWithIds.put(R.id.tv_title, 37);
        sViewsWithIds.put(R.id.tv_name, 38);
        sViewsWithIds.put(R.id.give_type, 39);
        sViewsWithIds.put(R.id.tv_give_type, 40);
        sViewsWithIds.put(R.id.give_time, 41);
        sViewsWithIds.put(R.id.tv_give_time, 42);
        sViewsWithIds.put(R.id.order, 43);
        sViewsWithIds.put(R.id.tv_order, 44);
        sViewsWithIds.put(R.id.commit_time, 45);
        sViewsWithIds.put(R.id.tv_commit_time, 46);
        sViewsWithIds.put(R.id.account, 47);
        sViewsWithIds.put(R.id.iv_close, 48);
        sViewsWithIds.put(R.id.tv_account, 49);
        sViewsWithIds.put(R.id.s_account, 50);
        sViewsWithIds.put(R.id.tv_s_account, 51);
        sViewsWithIds.put(R.id.ll_more, 52);
        sViewsWithIds.put(R.id.ll_close, 53);
        sViewsWithIds.put(R.id.area, 54);
        sViewsWithIds.put(R.id.tv_area, 55);
        sViewsWithIds.put(R.id.role, 56);
        sViewsWithIds.put(R.id.tv_role, 57);
        sViewsWithIds.put(R.id.ll_open_server, 58);
        sViewsWithIds.put(R.id.open_server_time, 59);
        sViewsWithIds.put(R.id.tv_open_server_time, 60);
        sViewsWithIds.put(R.id.join_time, 61);
        sViewsWithIds.put(R.id.tv_join_time, 62);
        sViewsWithIds.put(R.id.remark, 63);
        sViewsWithIds.put(R.id.tv_remark, 64);
        sViewsWithIds.put(R.id.layout_custom_title, 65);
        sViewsWithIds.put(R.id.tv_custom_title_tips, 66);
        sViewsWithIds.put(R.id.tv_custom_title, 67);
        sViewsWithIds.put(R.id.ll_img, 68);
        sViewsWithIds.put(R.id.img, 69);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 70);
        sViewsWithIds.put(R.id.step_four_text, 71);
        sViewsWithIds.put(R.id.step_four_layout, 72);
        sViewsWithIds.put(R.id.step_six_layout, 73);
        sViewsWithIds.put(R.id.step_seven_layout, 74);
        sViewsWithIds.put(R.id.rebate_layout, 75);
        sViewsWithIds.put(R.id.expand_hint_view, 76);
        sViewsWithIds.put(R.id.expand_content_layout, 77);
        sViewsWithIds.put(R.id.copy_gift_code_view, 78);
    }
    /**
     * Pending work as bits: 0x1 action callback, 0x2 expanded, 0x4 loading and 0x8 full rebind.
     * 0x10 and 0x20 exist only in the local copy inside executeBindings. The field starts at -1,
     * every bit set, until the constructor's invalidateAll replaces it with 0x8, so
     * hasPendingBindings is true from construction on.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    /**
     * Builds the bindings array from root and hands it to the array constructor.
     */
    public ActivityJoinRebateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the size of the bindings array, one past the highest slot used in sViewsWithIds
        // (78); adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the mapped views to the parent by slot index, in the parent constructor's parameter
     * order. A slot holding a view of another type fails the cast. The constructor then clears the
     * tags of the views bound by index, records this binding on root, creates the listeners and
     * schedules the first bind.
     */
    public ActivityJoinRebateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[69]
                , (android.widget.ImageView) bindings[48]
                , (com.dalsalor.common.view.RoundImageView) bindings[36]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[61]
                , (android.widget.LinearLayout) bindings[65]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[58]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[70]
                , (android.widget.TextView) bindings[63]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[56]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[29]
                , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[13]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[37]
                , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[75]
            , (android.view.View) bindings[76]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[78]
            );
        // Tags of the views read by index are cleared once they have been mapped, and setRootTag
        // then records this binding on root.
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.descText.setTag(null);
        this.rebateList.setTag(null);
        this.stepOneText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[12];
        this.textView.setTag(null);
        this.rightPanel.setTag(null);
        this.countText.setTag(null);
        this.totalText.setTag(null);
        this.limitText.setTag(null);
        this.infoText2.setTag(null);
        this.infoDivider.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener7 = new IndexedClickListener(this, 7);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener8 = new IndexedClickListener(this, 8);
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener9 = new IndexedClickListener(this, 9);
        this.clickListener5 = new IndexedClickListener(this, 5);
        this.clickListener6 = new IndexedClickListener(this, 6);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners and sets
        // the starting visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps setters on other threads from racing the read-and-clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (117 == variableId) {
            setOnActionClickListener((PositionClickCallback) variable);
        } else if (163 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (83 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnActionClickListener(@Nullable PositionClickCallback Info) {
        this.mOnActionClickListener = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during the bind sets
        // fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below works from the same pair of values.
        boolean Expanded = this.mExpanded;
        boolean Loading = this.mLoading;
        boolean notLoading = false;
        boolean expandedAndNotLoading = false;
        // 0x20 marks the expanded branch, 0x10 the collapsed one
        if ((dirtyFlags & 0xeL) != 0) {
            if (Expanded) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            notLoading = !Loading;
        }
        // 0x20 makes sure notLoading is computed when only expanded changed. Example:
        // setExpanded(true) alone leaves flags at 0x2, so the 0xc test fails, 0x20 is added and
        // notLoading becomes !Loading. When expanded is false, notLoading is not needed, because
        // expandedAndNotLoading is then false anyway.
        if ((dirtyFlags & 0x20L) != 0) {
            notLoading = !Loading;
        }
        // True only when expanded and not loading. Expanded true with loading true gives
        // notLoading false, so the result is false. Expanded true with loading false gives true.
        if ((dirtyFlags & 0xeL) != 0) {
            expandedAndNotLoading = Expanded ? notLoading : false;
        }
        // Listeners are attached only when 0x8 is set, which only invalidateAll does; the three
        // setters never reach this branch.
        if ((dirtyFlags & 0x8L) != 0) {
            this.priceText.setOnClickListener(clickListener7);
            this.timeText.setOnClickListener(clickListener1);
            this.descText.setOnClickListener(clickListener2);
            this.stepOneText.setOnClickListener(clickListener3);
            this.textView.setOnClickListener(clickListener9);
            this.countText.setOnClickListener(clickListener5);
            this.totalText.setOnClickListener(clickListener4);
            this.limitText.setOnClickListener(clickListener8);
            this.infoText2.setOnClickListener(clickListener6);
        }
        // On a loading or full rebind, rebateList gets the inverse of loading and rightPanel gets
        // loading itself, both through BindingAdapters.bindViewVisibility.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindViewVisibility(this.rebateList, notLoading);
            BindingAdapters.bindViewVisibility(this.rightPanel, Loading);
        }
        // infoText2 and infoDivider take the same value, so they always change together.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindViewVisibility(this.infoText2, expandedAndNotLoading);
            BindingAdapters.bindViewVisibility(this.infoDivider, expandedAndNotLoading);
        }
    }

    /**
     * Turns the listener index into the position given to the action callback. Index 7 gives 0, 8
     * gives 1, 1 gives 3, 2 gives 4, 9 gives 5, 4 and 5 both give 6, 3 gives 7, and 6 gives 8.
     * With no callback set the click does nothing, and an index outside 1 to 9 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        // info
        PositionClickCallback info = this.mOnActionClickListener;
        // info != null
        boolean infoJavaLangObjectNull = false;

        infoJavaLangObjectNull = (info) != (null);
        switch(sourceId) {
            case 1: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(3);
                }
                break;
            }
            case 2: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(4);
                }
                break;
            }
            case 3: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(7);
                }
                break;
            }
            case 4: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(6);
                }
                break;
            }
            case 5: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(6);
                }
                break;
            }
            case 6: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(8);
                }
                break;
            }
            case 7: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(0);
                }
                break;
            }
            case 8: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(1);
                }
                break;
            }
            case 9: {
                // info != null
                if (infoJavaLangObjectNull) {
                    info.onClick(5);
                }
                break;
            }
        }
    }

    @Override
    public void setCopyVisible(@Nullable java.lang.Boolean CopyVisible) {
        this.mCopyVisible = CopyVisible;
        // The copy button shows only while a gift code can be copied.
        this.copyGiftCodeView.setVisibility(java.lang.Boolean.TRUE.equals(CopyVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
