/*
 * Binds one cloud game search result to a list row: its icon, an optional corner mark image, the
 * game name, and a status label whose text, color and background change with the result's canHook
 * value. Setters record what changed as bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock and pushes values to the views. The first
 * constructor maps the five layout views into an array, and the second unpacks it and ends with
 * invalidateAll, so the first pass binds every view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class ItemCloudSearchGameBindingImpl extends ItemCloudSearchGameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView cornerMarkView;
    /**
     * Bit set of pending changes: 0x1 after setGameResult and 0x2 after invalidateAll. The initial
     * -1 is replaced by 2 before the constructor returns.
     */
    public long dirtyFlags = -1L;

    public ItemCloudSearchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, 1 the icon, 2 the corner mark, 3 the name and 4
        // the category label, matching how the second constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewsWithIds));
    }

    public ItemCloudSearchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4]);

        // Each view's tag is cleared once mapBindings has located it, so the layout's binding tags
        // do not stay on the live views.
        gameIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cornerMarkView = (ImageView) bindings[2];
        cornerMarkView.setTag(null);
        gameNameView.setTag(null);
        categoryView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier pending bits collapse into one
            // full-rebind marker. The value 2 falls inside the 0x3 mask that executeBindings
            // checks.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is handled. It goes through setGameResult so the dirty bit and
        // rebind request are applied. Any other id returns false.
        if (40 == variableId) {
            setGameResult((CloudGameResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameResult(@Nullable CloudGameResult gameResult) {
        // A null result is accepted, and executeBindings then binds the default values described
        // below.
        this.mGameResult = gameResult;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String gameResultGameExtIcon = null;
        String gameResultCornerMarkUrl = null;
        int gameResultHaveCornerMark = 0;
        int gameResultCanHook = 0;
        String gameResultGameName = null;
        CloudGameResult gameResult = this.mGameResult;
        boolean gameResultHaveCornerMarkInt1 = false;
        String gameResultHookText = null;
        int categoryTextColor = 0;
        boolean gameResultCanHookInt1 = false;
        Drawable categoryBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null result every read below is skipped. The name and both URLs stay null,
            // and both flags compare 0 == 1, which gives false.
            if (gameResult != null) {
                // read gameResult.gameExtIcon
                gameResultGameExtIcon = gameResult.getGameExtIcon();
                // read gameResult.cornerMarkUrl
                gameResultCornerMarkUrl = gameResult.getCornerMarkUrl();
                // read gameResult.haveCornerMark
                gameResultHaveCornerMark = gameResult.getHaveCornerMark();
                // read gameResult.canHook
                gameResultCanHook = gameResult.getCanHook();
                // read gameResult.gameName
                gameResultGameName = gameResult.getGameName();
            }
            // read gameResult.haveCornerMark == 1
            gameResultHaveCornerMarkInt1 = (gameResultHaveCornerMark) == (1);
            // read gameResult.canHook == 1
            gameResultCanHookInt1 = (gameResultCanHook) == (1);

            if ((dirtyFlags & 0x3L) != 0) {
                if (gameResultCanHookInt1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read gameResultCanHookInt1 ? R.color.white : R.color.appColor
            categoryTextColor = ViewDataBinding.getColorFromResource(categoryView,
                    gameResultCanHookInt1 ? R.color.white : com.norteria.webgame.R.color.appColor);
            // read gameResultCanHookInt1 ? R.drawable.shape_app_gradient_r4 : R.drawable.shape_cloud_hook_bg
            categoryBackground = AppCompatResources.getDrawable(categoryView.getContext(),
                    gameResultCanHookInt1 ? R.drawable.shape_app_gradient_r4 : R.drawable.shape_cloud_hook_bg);
            // A result with canHook exactly 1 gets the first label, white text and the gradient
            // background. Any other value, including a null result, gets the second label, the app
            // color and the hook background.
            gameResultHookText = gameResultCanHookInt1 ? "\u4e91\u6302\u673a" : "\u6302\u673a\u4e2d";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written in one block because both dirty bits share the 0x3 mask.
            // Example: after setGameResult the flags are 1, and 1 & 3 = 1, so the icon, corner
            // mark, name and label all refresh.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIcon, gameResultGameExtIcon, null);
            ImageBindingAdapter.setImageUrlNoPlaceholder(this.cornerMarkView, gameResultCornerMarkUrl);
            // Visibility gets true only when haveCornerMark equals 1. The corner mark URL above is
            // loaded either way.
            BindingAdapters.bindViewVisibility(this.cornerMarkView, gameResultHaveCornerMarkInt1);
            TextViewBindingAdapter.setText(this.gameNameView, gameResultGameName);
            ViewBindingAdapter.setBackground(this.categoryView, categoryBackground);
            TextViewBindingAdapter.setText(this.categoryView, gameResultHookText);
            this.categoryView.setTextColor(categoryTextColor);
        }
    }
}
