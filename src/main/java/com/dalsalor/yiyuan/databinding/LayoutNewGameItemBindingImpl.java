/*
 * Fills the included game card from a NewGameDetailBean: name, score, first tag, icon and
 * background image. setGame stores the bean, sets a dirty bit and requests a rebind;
 * executeBindings later copies the bean's values into the card's views and then runs the card's
 * own pending bindings. The card is the one observed local field. Invalidation and pending checks
 * are passed down to it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;
import com.dalsalor.yiyuan.BR;

public class LayoutNewGameItemBindingImpl extends LayoutNewGameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, the player view at 1, and the card_new_game include, placed
        // inside the view in slot 0, at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"card_new_game"}, new int[] {2}, new int[] {R.layout.card_new_game});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dk_player_view, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutNewGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNewGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the included card, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView) bindings[1]
            , (CardNewGameBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the included card binding.
        setContainedBinding(this.includeGameInfoItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x4 alone, dropping the game and card bits, since 0x4 already makes
            // executeBindings rewrite all five card views.
            mDirtyFlags = 0x4L;
        }
        // The card is invalidated too, so its own next pass also runs in full.
        includeGameInfoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the card counts as pending here, because executeBindings runs the card's
        // bindings as well.
        if (includeGameInfoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.game is accepted; a value that is not a NewGameDetailBean fails the cast, and
        // any other id returns false with no change.
        if (BR.game == variableId) {
            setGame((com.dalsalor.yiyuan.bean.game.NewGameDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean Game) {
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x2 marks the game as changed; OR keeps any bits already waiting.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on BR.game hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameInfoItem((CardNewGameBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeGameInfoItem(CardNewGameBinding includeGameInfoItem, int fieldId) {
        // Only a whole-object change of the card counts. It sets 0x1, which no mask in
        // executeBindings tests, so flags of 0x1 alone skip the five setters and just run the
        // card's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five views in one pass take their values from the same bean.
        com.dalsalor.yiyuan.bean.game.NewGameDetailBean game = mGame;
        // 0x2 is the game variable, 0x4 the full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.includeGameInfoItem.tvName, game != null ? game.getGameNamePrefix() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.includeGameInfoItem.tvScore, game != null ? game.getGameScore() : null);
            // An empty tag list sets null; otherwise only the first tag is shown, so tags [a, b]
            // show a.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.includeGameInfoItem.tvTag1, game != null && !game.getTagList().isEmpty() ? game.getTagList().get(0) : null);
            // A null game passes null as the URL; both image calls pass null as the third
            // argument.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.includeGameInfoItem.ivImg, game != null ? game.getGameIcon() : null, null);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.includeGameInfoItem.ivBg, game != null ? game.getPcImg() : null, null);
        }
        // Runs on every pass, whatever the dirty bits, so the card's own pending updates are
        // applied together with these.
        executeBindingsOn(includeGameInfoItem);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
