/*
 * Holds the question layout's views, found by tag and id, and pushes a question string into the
 * subtitle view through the data-binding dirty-flag cycle. A setter or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock, and writes the text only when a bit was set. The answer-count setter skips this cycle
 * and writes its view at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ViewNimQuestionBindingImpl extends ViewNimQuestionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its slot in the six-entry bindings array; slots 0 and 1
        // are not listed here and hold the root and the subtitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num_hint, 2);
        sViewsWithIds.put(R.id.tv_look, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_click, 5);
    }

    public ViewNimQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewNimQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot numbers above; for example iv_close was put at 4, so
        // bindings[4] is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable, so the first pass writes the subtitle even if
                // setQuestionText was never called, passing a null question text.
                mDirtyFlags = 0x2L;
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
        // 115 is the id this class uses for questionText; any other id returns false so the caller
        // knows nothing was set.
        if (115 == variableId) {
            setQuestionText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionText(@Nullable java.lang.String QuestionText) {
        this.questionText = QuestionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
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
        java.lang.String questionText = this.questionText;
        // Mask 0x3 covers both bits, 0x1 from setQuestionText and 0x2 from invalidateAll; with
        // flags at 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, questionText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionText
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setAnswerCount(@Nullable java.lang.String AnswerCount) {
        this.mAnswerCount = AnswerCount;
        // Written directly rather than through mDirtyFlags, so hasPendingBindings does not see
        // this change.
        this.tvNumHint.setText(AnswerCount);
    }
}
