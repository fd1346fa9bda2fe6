/*
 * Implements the topic label tab binding: setters store the selected flag or the label, set a
 * dirty bit and request a rebind, and executeBindings turns those bits into view updates. A
 * selection change swaps the label's background drawable and text color together; a label change
 * rewrites the text. invalidateAll at the end of construction sets the bit that both update blocks
 * test, so the first rebind applies everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.norteria.kapaiougdt00.R;

public class TabSubjectLabelLayoutBindingImpl extends TabSubjectLabelLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no ID-only views; both bound views are found through their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TabSubjectLabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and the label text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TabSubjectLabelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested later, 0x5 and 0x6, so one full
                // invalidation refreshes background, color and text.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 130 and 7 are the ids this binding uses for selected and subjectLabel; any other id
        // returns false.
        if (130 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (7 == variableId) {
            setSubjectLabel((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.SubjectLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setSubjectLabel(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.SubjectLabel SubjectLabel) {
        this.mSubjectLabel = SubjectLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = mSelected;
        GameTopicBean.DataBeanX.SubjectLabel subjectLabel = mSubjectLabel;
        boolean selectedBoolean = false;
        int colorWhiteColor0VColor686b6e = 0;
        Drawable labelTextContextAndroidDrawableTabSubjectLabelAppcolorOnBgLabelTextContextAndroidDrawableTabSubjectLabelAppcolorOffBg = null;
        String subjectLabelLabelName = null;

        // 0x5 means selected changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            selectedBoolean = ViewDataBinding.safeUnbox(selected);
            // The 0x8 to 0x40 bits only record which branch was taken; no later test reads them.
            if(selectedBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        // Example: selected true gives the on_bg drawable and white text, while false or null
        // gives the off_bg drawable and color_686b6e; both resources resolve against labelText's
        // context.
        labelTextContextAndroidDrawableTabSubjectLabelAppcolorOnBgLabelTextContextAndroidDrawableTabSubjectLabelAppcolorOffBg = AppCompatResources.getDrawable(labelText.getContext(), selectedBoolean ? R.drawable.tab_subject_label_appcolor_on_bg:R.drawable.tab_subject_label_appcolor_off_bg);
        colorWhiteColor0VColor686b6e = getColorFromResource(labelText, selectedBoolean ? R.color.white : R.color.color_686b6e);
        }
        // 0x6 means the label changed (0x2) or everything was invalidated; a null label sets the
        // text to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (subjectLabel != null) {
                    subjectLabelLabelName = subjectLabel.getLabelName();
                }
        }

        // Background and color are applied in the same block, so they always reflect one selection
        // state.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.labelText, labelTextContextAndroidDrawableTabSubjectLabelAppcolorOnBgLabelTextContextAndroidDrawableTabSubjectLabelAppcolorOffBg);
            this.labelText.setTextColor(colorWhiteColor0VColor686b6e);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, subjectLabelLabelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
