/*
 * Fills the red-packet dialog's views from one RedEnvelopeBean through a dirty-flag cycle. The
 * constructor receives the array built by mapBindings, casts each slot into a field, clears the
 * binding tags and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * setRedEnvelope, also reachable through setVariable, stores the bean and sets the other dirty
 * bit. executeBindings later takes and clears the bits under the object's lock, reads each needed
 * value from the bean once, and pushes the values to the views through binding adapters. Every
 * access to mDirtyFlags is synchronized on this binding, while views are touched only in
 * executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class DialogOpenRedPacketBindingImpl extends DialogOpenRedPacketBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 17 to 21 here;
        // mapBindings fills slots 0 to 16 from the layout's binding tags, for 22 slots in all, the
        // count passed in the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 17);
        sViewsWithIds.put(R.id.ll_group, 18);
        sViewsWithIds.put(R.id.cl_des, 19);
        sViewsWithIds.put(R.id.iv_open, 20);
        sViewsWithIds.put(R.id.download, 21);
    }
    /**
     * Slots 0, 13, 5 and 9 are tagged in the layout but have no field in
     * DialogOpenRedPacketBinding, so they are held here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGameInfo;
    @NonNull
    public final android.widget.LinearLayout llNormalCondition;
    @NonNull
    public final android.widget.LinearLayout llArriveCondition;

    public DialogOpenRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 22-slot array that the other
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public DialogOpenRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing here is observed. The argument order must match the
        // base constructor's parameters; for example, clDescription takes slot 19, which
        // sViewsWithIds assigned to R.id.cl_des, and ivClose takes slot 17 from R.id.iv_close.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (com.dalsalor.common.view.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the data binding tags that mapBindings used to locate each tagged view.
        this.layoutRedPacket.setTag(null);
        this.ivGameIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clGameInfo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.clGameInfo.setTag(null);
        this.llNormalCondition = (android.widget.LinearLayout) bindings[5];
        this.llNormalCondition.setTag(null);
        this.llArriveCondition = (android.widget.LinearLayout) bindings[9];
        this.llArriveCondition.setTag(null);
        this.rvIcon.setTag(null);
        this.tvArriveCondition.setTag(null);
        this.tvCondition.setTag(null);
        this.tvDot.setTag(null);
        this.tvGame.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameTag.setTag(null);
        this.tvHot.setTag(null);
        this.tvMin.setTag(null);
        this.tvName.setTag(null);
        this.tvRuleName.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Runs after every field is assigned. The mDirtyFlags initializer (all bits set) has
        // already run by this point, and invalidateAll replaces that value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests 0x3, so this bit forces
                // every value to be re-read; if setRedEnvelope was never called, the views get
                // null and false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setRedEnvelope, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 215 is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a RedEnvelopeBean throws ClassCastException at the cast,
        // while null passes through and clears the bean.
        if (215 == variableId) {
            setRedEnvelope((com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedEnvelope(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean RedEnvelope) {
        // The field is assigned before the dirty bit is set, so the executeBindings pass that
        // consumes this bit reads the new bean.
        this.mRedEnvelope = RedEnvelope;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 215 that setVariable accepts; requestRebind then
        // schedules executeBindings instead of updating views here.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered (localFieldCount is 0),
        // so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setRedEnvelope call after this point sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the bean is null: text setters and image URLs receive null, the
        // background is null, and the three visibility adapters receive false.
        java.lang.String redEnvelopeSetOrderRedEnvelopeMin = null;
        java.lang.String redEnvelopeRuleDesc = null;
        java.lang.String redEnvelopeSendDec = null;
        java.lang.String redEnvelopeGameNamePrefix = null;
        boolean redEnvelopeHasGameInfo = false;
        android.graphics.drawable.Drawable redEnvelopeRedPackBg = null;
        java.lang.String redEnvelopeGameNameSuffix = null;
        java.lang.String redEnvelopeSetOrderRedEnvelopeHour = null;
        java.lang.String redEnvelopeGameIcon = null;
        java.lang.String redEnvelopeSetOrderRedEnvelopeDay = null;
        java.lang.String redEnvelopeOpenRedPacketDec = null;
        boolean redEnvelopeShowNormalCondition = false;
        java.lang.String redEnvelopePollingConditionStr = null;
        java.lang.String redEnvelopeIcon = null;
        boolean redEnvelopeShowArriveCondition = false;
        java.lang.String redEnvelopeName = null;
        // Read once into a local so all sixteen values come from the same bean even if
        // setRedEnvelope replaces the field mid-pass.
        com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean redEnvelope = mRedEnvelope;

        // Example: after setRedEnvelope, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so values
        // are read; if no bit is set, neither block runs and the views keep their contents.
        if ((dirtyFlags & 0x3L) != 0) {



                if (redEnvelope != null) {
                    // read redEnvelope.setOrderRedEnvelopeMin()
                    redEnvelopeSetOrderRedEnvelopeMin = redEnvelope.setOrderRedEnvelopeMin();
                    // read redEnvelope.ruleDesc
                    redEnvelopeRuleDesc = redEnvelope.getRuleDesc();
                    // read redEnvelope.sendDec
                    redEnvelopeSendDec = redEnvelope.getSendDec();
                    // read redEnvelope.gameNamePrefix
                    redEnvelopeGameNamePrefix = redEnvelope.getGameNamePrefix();
                    // read redEnvelope.hasGameInfo()
                    redEnvelopeHasGameInfo = redEnvelope.hasGameInfo();
                    // read redEnvelope.redPackBg
                    redEnvelopeRedPackBg = redEnvelope.getRedPackBg();
                    // read redEnvelope.gameNameSuffix
                    redEnvelopeGameNameSuffix = redEnvelope.getGameNameSuffix();
                    // read redEnvelope.setOrderRedEnvelopeHour()
                    redEnvelopeSetOrderRedEnvelopeHour = redEnvelope.setOrderRedEnvelopeHour();
                    // read redEnvelope.gameIcon
                    redEnvelopeGameIcon = redEnvelope.getGameIcon();
                    // read redEnvelope.setOrderRedEnvelopeDay()
                    redEnvelopeSetOrderRedEnvelopeDay = redEnvelope.setOrderRedEnvelopeDay();
                    // read redEnvelope.openRedPacketDec
                    redEnvelopeOpenRedPacketDec = redEnvelope.getOpenRedPacketDec();
                    // read redEnvelope.showNormalCondition()
                    redEnvelopeShowNormalCondition = redEnvelope.showNormalCondition();
                    // read redEnvelope.icon
                    redEnvelopeIcon = redEnvelope.getIcon();
                    // read redEnvelope.showArriveCondition()
                    redEnvelopeShowArriveCondition = redEnvelope.showArriveCondition();
                    // read redEnvelope.name
                    redEnvelopeName = redEnvelope.getName();
                    // read redEnvelope.pollingConditionStr
                    redEnvelopePollingConditionStr = redEnvelope.getPollingConditionStr();
                }
        }
        // Uses the same mask as above, so views are written exactly when values were just read, or
        // defaulted for a null bean.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutRedPacket, redEnvelopeRedPackBg);
            // Both icon views, ivGameIcon and rvIcon, load by URL with a null placeholder
            // drawable.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivGameIcon, redEnvelopeGameIcon, (android.graphics.drawable.Drawable) null);
            // Visibility comes from the bean's boolean methods: clGameInfo from hasGameInfo,
            // llNormalCondition from showNormalCondition, llArriveCondition from
            // showArriveCondition.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.clGameInfo, redEnvelopeHasGameInfo);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.llNormalCondition, redEnvelopeShowNormalCondition);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.llArriveCondition, redEnvelopeShowArriveCondition);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.rvIcon, redEnvelopeIcon, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArriveCondition, redEnvelopePollingConditionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCondition, redEnvelopeOpenRedPacketDec);
            // tvDot, tvHot and tvMin receive the strings returned by setOrderRedEnvelopeDay,
            // setOrderRedEnvelopeHour and setOrderRedEnvelopeMin respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDot, redEnvelopeSetOrderRedEnvelopeDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame, redEnvelopeSendDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, redEnvelopeGameNamePrefix);
            // The game-name suffix goes through a custom adapter, while the prefix on tvGameName
            // uses plain setText.
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.tvGameTag, redEnvelopeGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHot, redEnvelopeSetOrderRedEnvelopeHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, redEnvelopeSetOrderRedEnvelopeMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, redEnvelopeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRuleName, redEnvelopeRuleDesc);
        }
    }
    /**
     * Starts with every bit set. After that, only bits 0x1 (redEnvelope set) and 0x2 (invalidate
     * all) are assigned, and the constructor's invalidateAll overwrites the initial value.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redEnvelope
        flag 1 (0x2L): null
    flag mapping end*/
}
