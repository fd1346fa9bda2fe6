/*
 * Binds a vote-option row from two variables: a VoteOptions item drives the selected and status
 * icons and the description text, and a Drawable becomes the progress bar's drawable. Setters
 * record a bit in dirtyFlags (0x1 drawable, 0x2 options) and request a rebind. invalidateAll sets
 * 0x4, which every mask in executeBindings includes, so the next pass rebinds all views.
 * executeBindings takes and clears the bits under the lock, then writes only the views whose
 * inputs changed.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.norteria.kapaiougdt00.R;

public class NimItemVoteOptionBindingImpl extends NimItemVoteOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_vote_item_root, 5);
        sViewsWithIds.put(R.id.tv_precent, 6);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView statusImage;

    public long dirtyFlags = -1L;

    public NimItemVoteOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public NimItemVoteOptionBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slot 5 becomes the base root ConstraintLayout and slot 6 the percent TextView, while the
        // CardView root at slot 0 and the status icon at slot 3 are held by this subclass.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.selectedImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.statusImage = (ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.progressBar.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException, while
        // null is accepted for both variables.
        if (216 == variableId) {
            setProgressDrawable((Drawable) variable);
        } else if (23 == variableId) {
            setVoteOptions((VoteOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressDrawable(@Nullable Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setVoteOptions(@Nullable VoteOptions voteOptions) {
        this.voteOptions = voteOptions;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean voteOptionsSelected = false;
        String voteOptionsOptionDesc = null;
        Drawable progressDrawable = this.progressDrawable;
        VoteOptions voteOptions = this.voteOptions;
        boolean voteOptionsStatusFlag = false;

        // A null voteOptions leaves status 0, selected false and description null, so both icons
        // get false and the text gets null. Example: status 1 with selected false passes true to
        // the status icon and false to the selected icon; status 2 passes false to both.
        if ((dirtyFlags & 0x6L) != 0) {
            int voteOptionsStatus = 0;
            if (voteOptions != null) {
                voteOptionsStatus = voteOptions.getStatus();
                voteOptionsSelected = voteOptions.getSelected();
                voteOptionsOptionDesc = voteOptions.getOptionDesc();
            }
            voteOptionsStatusFlag = voteOptionsStatus == 1;
        }

        // Same 0x6 condition as above, so these views only get values computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindViewVisibility(this.selectedImage, voteOptionsSelected);
            BindingAdapters.bindViewVisibility(this.statusImage, voteOptionsStatusFlag);
            TextViewBindingAdapter.setText(this.descText, voteOptionsOptionDesc);
        }
        // 0x5 is the drawable bit plus full invalidation; a null drawable is passed straight to
        // setProgressDrawable.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setProgressDrawable(progressDrawable);
        }
    }
}
