/*
 * Binds a horizontally scrolling bar of eight action layouts and a text label to a
 * MoreOperationBean, and routes taps on those layouts to a MessageActions handler. The setters
 * store a value, set a dirty bit and request a rebind. executeBindings later snapshots and clears
 * the bits, reads the bean, and applies each layout's visibility and the label text through the
 * binding adapters. Each layout's listener is an IndexedClickListener that carries a source id,
 * and every tap comes back through _internalCallbackOnClick, which switches on that id.
 * mDirtyFlags is the state shared between the setters and the binding pass, and it is only touched
 * under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;

import app.listener.IndexedClickListener;

 public class LayoutBehaviorManagerBindingImpl extends LayoutBehaviorManagerBinding implements IndexedClickListener.ClickCallback {

    @Nullable
     public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
     public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.TextView actionText;
    @Nullable
    public final View.OnClickListener forwardClickListener;
    @Nullable
    public final View.OnClickListener deleteClickListener;
    @Nullable
    public final View.OnClickListener recallClickListener;
    @Nullable
    public final View.OnClickListener complainClickListener;
    @Nullable
    public final View.OnClickListener quoteClickListener;
    @Nullable
    public final View.OnClickListener selectClickListener;
    @Nullable
    public final View.OnClickListener reportClickListener;
    @Nullable
    public final View.OnClickListener copyClickListener;

    public LayoutBehaviorManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings fills a 10-slot array with one slot per bound view; because sIncludes and
        // sViewsWithIds are both null, every view is located from its binding tag rather than by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutBehaviorManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the HorizontalScrollView and slot 7 is the action TextView; the other eight
        // slots are the LinearLayouts handed to the base class, and the base constructor's
        // parameter order decides which field each one lands in.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared once mapBindings has located the views, and setRootTag then associates
        // this binding with the root view.
        this.eighthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.seventhLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.scrollView = (android.widget.HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionText = (android.widget.TextView) bindings[7];
        this.actionText.setTag(null);
        setRootTag(root);
        
        // Source ids must match the switch in _internalCallbackOnClick: 1 revoke, 2 reply, 3
        // add to image library, 4 copy, 5 report, 6 mute, 7 kick out, 8 delete.
        forwardClickListener = new IndexedClickListener(this, 2);
        // As with forwardClickListener (id 2, onReply), each listener's action follows its id
        // rather than its name: reportClickListener (6) calls onMute, recallClickListener (7)
        // calls onKickOut, selectClickListener (1) calls onRevoke and quoteClickListener (3) calls
        // addImgLib.
        deleteClickListener = new IndexedClickListener(this, 8);
        recallClickListener = new IndexedClickListener(this, 7);
        complainClickListener = new IndexedClickListener(this, 5);
        quoteClickListener = new IndexedClickListener(this, 3);
        selectClickListener = new IndexedClickListener(this, 1);
        reportClickListener = new IndexedClickListener(this, 6);
        copyClickListener = new IndexedClickListener(this, 4);
        // Replaces the initial -1L in mDirtyFlags with just 0x4, so the first executeBindings
        // attaches the listeners and, because 0x4 also satisfies the 0x5 tests, computes
        // visibility from whatever bean is set by then.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 means moreOperation changed, 0x2 means handler changed and 0x4
     * means full rebind. Assigning instead of OR-ing drops pending 0x1 and 0x2 bits, which loses
     * nothing, since 0x4 alone passes every 0x5 test and clicks read mHandler directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including 0x2 alone after setHandler, even though that
     * bit drives no view update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 22 stores the bean, 116 stores the handler, and any other id
     * returns false so the caller knows it wasn't handled. A value of the wrong type fails the
     * cast with ClassCastException, while null passes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setMoreOperation((com.dalsalor.yiyuan.bean.chart.MoreOperationBean) variable);
        }
        else if (116 == variableId) {
            setHandler((com.dalsalor.yiyuan.main.chat.model.MessageActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean's getters are read only during executeBindings, so a change made inside the same
     * bean object reaches the views only when this setter or invalidateAll triggers another pass.
     */
    @Override
    public void setMoreOperation(@Nullable com.dalsalor.yiyuan.bean.chart.MoreOperationBean MoreOperation) {
        this.mMoreOperation = MoreOperation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is the same id that setVariable accepts for this variable, so observers of this
        // binding learn that moreOperation changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.dalsalor.yiyuan.main.chat.model.MessageActions MessageActions) {
        this.mHandler = MessageActions;
        synchronized(this) {
            // 0x2 marks messageActions dirty. No binding step tests 0x2, because the click
            // callbacks read mHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as false or null, so with no bean set, all eight layouts are bound
        // with false and actionText gets null text.
        boolean moreOperationIsNormalGroup = false;
        boolean moreOperationShowReport = false;
        boolean moreOperationAddImgLib = false;
        boolean moreOperationShowCopy = false;
        com.dalsalor.yiyuan.bean.chart.MoreOperationBean moreOperation = mMoreOperation;
        boolean moreOperationShowRevoke = false;
        java.lang.String moreOperationShowUtAction = null;
        boolean moreOperationIsMyMessage = false;
        boolean moreOperationIsManager = false;
        boolean moreOperationShowKitIcon = false;
        boolean moreOperationShowReplay = false;
        boolean moreOperationShowShutUp = false;
        boolean managerOnOthersMessage = false;

        // 0x5 means moreOperation changed or a full rebind was asked for; only then are the bean's
        // getters read.
        if ((dirtyFlags & 0x5L) != 0) {


                if (moreOperation != null) {
                    // read moreOperation.isNormalGroup()
                    moreOperationIsNormalGroup = moreOperation.isNormalGroup();
                    // read moreOperation.isManager()
                    moreOperationIsManager = moreOperation.isManager();
                    // read moreOperation.getShowReport()
                    moreOperationShowReport = moreOperation.getShowReport();
                    // read moreOperation.getAddImgLib()
                    moreOperationAddImgLib = moreOperation.getAddImgLib();
                    // read moreOperation.getShowCopy()
                    moreOperationShowCopy = moreOperation.getShowCopy();
                    // read moreOperation.getShowRevoke()
                    moreOperationShowRevoke = moreOperation.getShowRevoke();
                    // read moreOperation.getShowReplay()
                    moreOperationShowReplay = moreOperation.getShowReplay();
                    // read moreOperation.showUtAction()
                    moreOperationShowUtAction = moreOperation.showUtAction();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // The manager branch records in 0x40 that isMyMessage is needed; for a non-manager
                // that getter is never called.
                if(moreOperationIsManager) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (moreOperation != null) {
                    // read moreOperation.isMyMessage()
                    moreOperationIsMyMessage = moreOperation.isMyMessage();
                }
                // For a manager viewing someone else's message (isManager true, isMyMessage false)
                // this becomes true; for a manager's own message it is false.
                managerOnOthersMessage = !moreOperationIsMyMessage;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read (moreOperation.isManager()) ? (!moreOperation.isMyMessage()) : false
                managerOnOthersMessage = ((moreOperationIsManager) ? (managerOnOthersMessage) : false);
            if ((dirtyFlags & 0x5L) != 0) {
                // When true, bits 0x100 and 0x10 cause getShowKitIcon and getShowShutUp to be read
                // below; otherwise both stay false.
                if(managerOnOthersMessage) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if (((dirtyFlags & 0x100L) != 0)) {

                if (moreOperation != null) {
                    // read moreOperation.getShowKitIcon()
                    moreOperationShowKitIcon = moreOperation.getShowKitIcon();
                }
        }
        if (((dirtyFlags & 0x10L) != 0)) {

                if (moreOperation != null) {
                    // read moreOperation.getShowShutUp()
                    moreOperationShowShutUp = moreOperation.getShowShutUp();
                }
        }

        // Worked case: a manager on another user's message with showKitIcon true and showShutUp
        // false gives secondLayout true and firstLayout false, while any non-manager gives false
        // to both.
        if (((dirtyFlags & 0x5L) != 0)) {

                // read (managerOnOthersMessage) ? (moreOperation.getShowKitIcon()) : false
                moreOperationShowKitIcon = ((managerOnOthersMessage) ? (moreOperationShowKitIcon) : false);
                // read (managerOnOthersMessage) ? (moreOperation.getShowShutUp()) : false
                moreOperationShowShutUp = ((managerOnOthersMessage) ? (moreOperationShowShutUp) : false);
        }

        // Only a full rebind (0x4) attaches the listeners; the listener fields are final, so a
        // later moreOperation change doesn't need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

                this.eighthLayout.setOnClickListener(copyClickListener);
                this.fifthLayout.setOnClickListener(deleteClickListener);
                this.firstLayout.setOnClickListener(reportClickListener);
                this.fourthLayout.setOnClickListener(quoteClickListener);
                this.secondLayout.setOnClickListener(recallClickListener);
                this.seventhLayout.setOnClickListener(forwardClickListener);
                this.sixthLayout.setOnClickListener(complainClickListener);
                this.thirdLayout.setOnClickListener(selectClickListener);
        }

        // Layout, visibility source and tap action: eighth showCopy/copy, fifth
        // isNormalGroup/delete, first showShutUp/onMute, fourth addImgLib/addImgLib, second
        // showKitIcon/onKickOut, seventh showReplay/onReply, sixth showReport/onReport, third
        // showRevoke/onRevoke; actionText shows showUtAction.
        if (((dirtyFlags & 0x5L) != 0)) {

            BindingAdapters.bindViewVisibility(this.eighthLayout, moreOperationShowCopy);
            BindingAdapters.bindViewVisibility(this.fifthLayout, moreOperationIsNormalGroup);
            BindingAdapters.bindViewVisibility(this.firstLayout, moreOperationShowShutUp);
            BindingAdapters.bindViewVisibility(this.fourthLayout, moreOperationAddImgLib);
            BindingAdapters.bindViewVisibility(this.secondLayout, moreOperationShowKitIcon);
            BindingAdapters.bindViewVisibility(this.seventhLayout, moreOperationShowReplay);
            BindingAdapters.bindViewVisibility(this.sixthLayout, moreOperationShowReport);
            BindingAdapters.bindViewVisibility(this.thirdLayout, moreOperationShowRevoke);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, moreOperationShowUtAction);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mHandler and does nothing when it is null. A click before
        // setHandler, or after setting it to null, is ignored.
        switch(sourceId) {
            case 1: {
                // Copying mHandler into a local once means the null check and the call use the
                // same reference, even if setHandler runs in between.
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.onRevoke();
                }
                break;
            }
            case 2: {
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.onReply();
                }
                break;
            }
            case 3: {
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.addImgLib();
                }
                break;
            }
            case 4: {
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.copy();
                }
                break;
            }
            case 5: {
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.onReport();
                }
                break;
            }
            case 6: {
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.onMute();
                }
                break;
            }
            case 7: {
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.onKickOut();
                }
                break;
            }
            case 8: {
                // messageActions != null
                boolean messageActionsJavaLangObjectNull = false;
                com.dalsalor.yiyuan.main.chat.model.MessageActions messageActions = mHandler;

                messageActionsJavaLangObjectNull = (messageActions) != (null);
                if (messageActionsJavaLangObjectNull) {

                    messageActions.delete();
                }
                break;
            }
            // Ids outside 1 to 8 are ignored; the constructor creates listeners only with ids 1 to
            // 8.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
