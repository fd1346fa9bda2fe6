/*
 * Binds a game recommendation card in a chat room to a ChartRoomViewModel. The view model exposes
 * three ObservableFields (card data, title text and a loading flag), which executeBindings
 * registers in slots 0 to 2. A change to any of them reaches onFieldChange, which sets that slot's
 * dirty bit, and a rebind then reruns executeBindings. Each pass reads only the groups whose bits
 * are set and pushes the values to the views through the project's binding adapters, while
 * setViewModel and invalidateAll set bits that cover all three groups.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutGameRecommendMsgBindingImpl extends LayoutGameRecommendMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 15 hold views found only by id. Slots 0 to 12 are views carrying binding
        // tags, so mapBindings gets a size of 16.
        sViewsWithIds.put(R.id.vgContent, 13);
        sViewsWithIds.put(R.id.gameRecommendTips, 14);
        sViewsWithIds.put(R.id.containerCountDown, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout countDownLayout;
    @NonNull
    public final android.widget.ImageView headerImageView;
    @NonNull
    public final android.widget.TextView gameTitleText;
    @NonNull
    public final android.widget.TextView hornText;
    @NonNull
    public final android.widget.TextView gameScoreText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView openTimeText;

    public LayoutGameRecommendMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutGameRecommendMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots and matches the three updateRegistration calls in
        // executeBindings. Each cast reads a fixed slot, so the slot numbers must match the ones
        // mapBindings assigned.
        super(bindingComponent, root, 3
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Tags are cleared on each tagged view after mapping. The three views found only by id are
        // not touched here.
        this.downloadBtn.setTag(null);
        this.titleText.setTag(null);
        this.h5DownloadBtn.setTag(null);
        this.gameIconImage.setTag(null);
        this.countDownLayout = (android.widget.FrameLayout) bindings[0];
        this.countDownLayout.setTag(null);
        this.headerImageView = (android.widget.ImageView) bindings[1];
        this.headerImageView.setTag(null);
        this.gameTitleText = (android.widget.TextView) bindings[11];
        this.gameTitleText.setTag(null);
        this.hornText = (android.widget.TextView) bindings[12];
        this.hornText.setTag(null);
        this.gameScoreText = (android.widget.TextView) bindings[5];
        this.gameScoreText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[6];
        this.tagText.setTag(null);
        this.openTimeText = (android.widget.TextView) bindings[7];
        this.openTimeText.setTag(null);
        this.gameNamePrefixText.setTag(null);
        this.gameNameSuffixText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It sits inside each of the masks 0x19, 0x1a and
                // 0x1c, so one pass redoes every group.
                mDirtyFlags = 0x10L;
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
        // 215 is the id tied to viewModel. Other ids return false.
        if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three group masks because a new view model means all three
            // ObservableFields must be read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for card data, 1 for title text
        // and 2 for the loading flag. Unknown slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onGameCardDataChanged((androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.GetImGameCardBean.Data>) object, fieldId);
            case 1 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onGameCardDataChanged(androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.GetImGameCardBean.Data> ViewModelGameCardData, int fieldId) {
        // fieldId 0 is the whole-value notification that an ObservableField sends on set.
        // Returning true asks for a rebind, which then sees bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        // Follows the same pattern for the title text, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        // Follows the same pattern for the loading flag, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock. Changes arriving during this pass
        // then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. The locals below keep their defaults of null and false
        // unless their group runs, and those defaults are what a null view model or null card data
        // shows.
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        java.lang.String titleTextGet = null;
        androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.GetImGameCardBean.Data> viewModelGameCardData = null;
        java.lang.Boolean loadingFlagGet = null;
        boolean viewModelGameCardDataShowH5GameBtn = false;
        boolean viewModelGameCardDataShowOrderBtn = false;
        java.lang.String viewModelGameCardDataHeaderImg = null;
        java.lang.String viewModelGameCardDataGameIcon = null;
        java.lang.String viewModelGameCardDataGameNameSuffix = null;
        java.lang.String viewModelGameCardDataTag0 = null;
        java.lang.String viewModelGameCardDataHorn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        com.dalsalor.yiyuan.bean.GetImGameCardBean.Data viewModelGameCardDataGet = null;
        boolean viewModelGameCardDataShowGameScore = false;
        boolean viewModelGameCardDataShowDownloadBtn = false;
        java.lang.String stringValueOfViewModelGameCardDataGetGameScore = null;
        boolean viewModelLoadingFlagBoolean = false;
        boolean viewModelGameCardDataTag0NotEmpty = false;
        java.lang.String viewModelGameCardDataOpenServerTimeStr = null;
        java.lang.String viewModelGameCardDataGameNamePrefix = null;
        boolean viewModelGameCardDataHornNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingFlag = null;
        java.lang.Double viewModelGameCardDataGameScore = null;
        boolean viewModelGameCardDataGameIconNotEmpty = false;
        boolean viewModelGameCardDataOpenServerTimeStrNotEmpty = false;

        // 0x1f matches any bit, and each inner mask is one group bit plus 0x8 and 0x10. Example: a
        // title change sets only 0x2, so 0x2 & 0x19 = 0 skips the card block, while 0x2 & 0x1a =
        // 0x2 rebinds the title.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameCardData
                        viewModelGameCardData = viewModel.getGameCardData();
                    }
                    // Registration runs even when the field is null. Passing null drops the
                    // listener on the previous view model's field, so an old view model can no
                    // longer flag this binding.
                    updateRegistration(0, viewModelGameCardData);
                if (viewModelGameCardData != null) {
                    // read viewModel.gameCardData.get()
                    viewModelGameCardDataGet = viewModelGameCardData.get();
                }
                // Every card value comes from one get() snapshot. If that snapshot is null, all of
                // them stay null or false.
                if (viewModelGameCardDataGet != null) {
                    // read viewModel.gameCardData.get().tag[0]
                    viewModelGameCardDataTag0 = viewModelGameCardDataGet.getTag(0);
                    // read viewModel.gameCardData.get().showH5GameBtn
                    viewModelGameCardDataShowH5GameBtn = viewModelGameCardDataGet.getShowH5GameBtn();
                    // read viewModel.gameCardData.get().showOrderBtn
                    viewModelGameCardDataShowOrderBtn = viewModelGameCardDataGet.getShowOrderBtn();
                    // read viewModel.gameCardData.get().headerImg
                    viewModelGameCardDataHeaderImg = viewModelGameCardDataGet.getHeaderImg();
                    // read viewModel.gameCardData.get().gameNameSuffix
                    viewModelGameCardDataGameNameSuffix = viewModelGameCardDataGet.getGameNameSuffix();
                    // read viewModel.gameCardData.get().showGameScore
                    viewModelGameCardDataShowGameScore = viewModelGameCardDataGet.showGameScore();
                    // read viewModel.gameCardData.get().gameScore
                    viewModelGameCardDataGameScore = viewModelGameCardDataGet.getGameScore();
                    // read viewModel.gameCardData.get().showDownloadBtn
                    viewModelGameCardDataShowDownloadBtn = viewModelGameCardDataGet.getShowDownloadBtn();
                    // read viewModel.gameCardData.get().gameIcon
                    viewModelGameCardDataGameIcon = viewModelGameCardDataGet.getGameIcon();
                    // read viewModel.gameCardData.get().openServerTimeStr
                    viewModelGameCardDataOpenServerTimeStr = viewModelGameCardDataGet.getOpenServerTimeStr();
                    // read viewModel.gameCardData.get().horn
                    viewModelGameCardDataHorn = viewModelGameCardDataGet.getHorn();
                    // read viewModel.gameCardData.get().gameNamePrefix
                    viewModelGameCardDataGameNamePrefix = viewModelGameCardDataGet.getGameNamePrefix();
                }


                // read !TextUtils.isEmpty(viewModel.gameCardData.get().tag[0])
                viewModelGameCardDataTag0NotEmpty = !android.text.TextUtils.isEmpty(viewModelGameCardDataTag0);
                // read !TextUtils.isEmpty(viewModel.gameCardData.get().gameIcon)
                viewModelGameCardDataGameIconNotEmpty = !android.text.TextUtils.isEmpty(viewModelGameCardDataGameIcon);
                // read !TextUtils.isEmpty(viewModel.gameCardData.get().openServerTimeStr)
                viewModelGameCardDataOpenServerTimeStrNotEmpty = !android.text.TextUtils.isEmpty(viewModelGameCardDataOpenServerTimeStr);
                // read !TextUtils.isEmpty(viewModel.gameCardData.get().horn)
                viewModelGameCardDataHornNotEmpty = !android.text.TextUtils.isEmpty(viewModelGameCardDataHorn);


                // A null score leaves the score text null; otherwise Double.toString is used as
                // is, so 8.5 shows "8.5" and 9 shows "9.0". The empty checks just above treat null
                // and "" alike, so an empty icon, horn, first tag or server time passes false to
                // bindViewVisibility.
                if (viewModelGameCardDataGameScore != null) {
                    // read viewModel.gameCardData.get().gameScore.toString()
                    stringValueOfViewModelGameCardDataGetGameScore = viewModelGameCardDataGameScore.toString();
                }
            }
            // The title group runs for bit 0x2, for a new view model or for a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Slot 1 watches the title text field and, like slot 0, is dropped to null
                    // when there is no view model.
                    updateRegistration(1, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    titleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelLoadingFlag = viewModel.getLoadingFlag();
                    }
                    // Slot 2 watches the loading flag.
                    updateRegistration(2, viewModelLoadingFlag);


                // safeUnbox below turns a null Boolean into false, so a missing field or an unset
                // flag binds as false.
                if (viewModelLoadingFlag != null) {
                    // read viewModel.loadingFlag.get()
                    loadingFlagGet = viewModelLoadingFlag.get();
                }


                // read safeUnbox(viewModel.loadingFlag.get())
                viewModelLoadingFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadingFlagGet);
            }
        }
        // All card-derived views update together under 0x19, even when only one value changed,
        // because the whole card object is a single observable.
        if ((dirtyFlags & 0x19L) != 0) {
            // Each button's visibility comes from a show flag on the card data, not from whether
            // any text or URL is present.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.downloadBtn, viewModelGameCardDataShowDownloadBtn);
            // Visibility follows the fields exactly as wired: titleText uses showOrderBtn and
            // h5DownloadBtn uses showH5GameBtn.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.titleText, viewModelGameCardDataShowOrderBtn);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5DownloadBtn, viewModelGameCardDataShowH5GameBtn);
            // The icon is shown only when its URL is non-empty, but the URL still goes to the
            // image loader, with a null placeholder, in either case.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameIconImage, viewModelGameCardDataGameIconNotEmpty);
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.gameIconImage, viewModelGameCardDataGameIcon, null);
            // The header image has no visibility rule, and a null URL still goes to
            // setImageUrlWithPlaceholder.
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.headerImageView, viewModelGameCardDataHeaderImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hornText, viewModelGameCardDataHorn);
            // Horn, tag and server time each pair a text with a non-empty check. The score instead
            // uses showGameScore, so the score view can be visible while its text is null.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.hornText, viewModelGameCardDataHornNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreText, stringValueOfViewModelGameCardDataGetGameScore);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameScoreText, viewModelGameCardDataShowGameScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelGameCardDataTag0);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tagText, viewModelGameCardDataTag0NotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, viewModelGameCardDataOpenServerTimeStr);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.openTimeText, viewModelGameCardDataOpenServerTimeStrNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNamePrefixText, viewModelGameCardDataGameNamePrefix);
            // The suffix goes through GameSuffixBindingAdapter instead of plain setText, unlike
            // the prefix.
            com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.gameNameSuffixText, viewModelGameCardDataGameNameSuffix);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // gameTitleText takes its text from titleText but its visibility from loadingFlag, so
            // the two update on separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitleText, titleTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.gameTitleText, viewModelLoadingFlagBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameCardData
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.loadingFlag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
