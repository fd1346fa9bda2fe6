/*
 * Fills the top row of a game topic from a DataBean and sends taps on the row to a
 * GameClickHandler with the game's id. Setters OR a bit into mDirtyFlags (0x1 handler, 0x2 bean,
 * 0x4 everything) and request a rebind. executeBindings copies and clears the bits under the lock,
 * rebinds bean values only when 0x2 or 0x4 is set, and attaches the single click listener only on
 * a full invalidation. The click path reads the current handler and bean at tap time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;
import handler.GameClickHandler;

public class ItemGameTopicTopBindingImpl extends ItemGameTopicTopBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_game_name and tv_tag have ids but no binding expression; slots 9 and 10 hand them to
        // the superclass as tagLayout and downloadText.
        sViewsWithIds.put(R.id.ll_game_name, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemGameTopicTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 8 for the views found by binding tag, 9 and 10 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemGameTopicTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Only views from the tagged slots get their tags cleared; tagLayout and downloadText are
        // skipped.
        this.orderLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.roundIcon.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.serverTimeText.setTag(null);
        this.scoreText.setTag(null);
        this.bottomSpace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Sets bit 0x4 so the first pass binds every view and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes both the 0x6 and the 0x4
                // masks.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 and 23 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (98 == variableId) {
            setClickHandler((GameClickHandler) variable);
        }
        else if (23 == variableId) {
            setDataBean((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBean(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every bean field; a null bean binds null
            // strings, score 0 and false flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable GameClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 alone matches no mask in executeBindings, so a new handler redraws nothing
            // and is only read on tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a bit set during binding lands in the
            // fresh mask and is handled on the next requested pass.
            mDirtyFlags = 0;
        }
        java.util.List dataBeanGameTagList = null;
        java.lang.String dataBeanGameIcon = null;
        java.lang.String dataBeanGameNameSuffix = null;
        boolean followingFlag = false;
        int dataBeanOpenServerFirst = 0;
        java.lang.String dataBeanGameNamePrefix = null;
        java.lang.String dataBeanOpenServerTimeStr = null;
        boolean bindingScoreFlag = false;
        float dataBeanScore = 0;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = mDataBean;
        boolean dataBeanIsShowBg = false;

        // True for a new bean (0x2) or a full invalidation (0x4); a handler-only change skips the
        // view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dataBean != null) {
                    // read dataBean.gameIcon
                    dataBeanGameIcon = dataBean.getGameIcon();
                    // read dataBean.gameNameSuffix
                    dataBeanGameNameSuffix = dataBean.getGameNameSuffix();
                    // read dataBean.score
                    dataBeanScore = dataBean.getScore();
                    // read dataBean.openServerFirst
                    dataBeanOpenServerFirst = dataBean.getOpenServerFirst();
                    // read dataBean.gameNamePrefix
                    dataBeanGameNamePrefix = dataBean.getGameNamePrefix();
                    // read dataBean.openServerTimeStr
                    dataBeanOpenServerTimeStr = dataBean.getOpenServerTimeStr();
                    // read dataBean.isShowBg
                    dataBeanIsShowBg = dataBean.isShowBg();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Marks the isShowBg branch, 0x10 for true and 0x8 for false; only 0x10 allows
                // getGameTagList to be called.
                if(dataBeanIsShowBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: score 3 makes bindingScoreFlag true for both scoreText and bottomSpace,
                // while score 0 makes it false; only openServerFirst equal to 1 makes
                // followingFlag true, which drives iconImage.
                bindingScoreFlag = (dataBeanScore) > (0F);
                followingFlag = (dataBeanOpenServerFirst) == (1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Reached only when the bean showed its background during this pass.
                if (dataBean != null) {
                    // read dataBean.gameTagList
                    dataBeanGameTagList = dataBean.getGameTagList();
                }
        }
        // tags are only bound when the item shows its background
        if ((dirtyFlags & 0x6L) == 0 || !dataBeanIsShowBg) {
            dataBeanGameTagList = null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // Gets null for the tag list whenever the bean is null or isShowBg is false, with
                // fixed 0 and false for the other arguments.
                com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, dataBeanGameTagList, 0, false);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.iconImage, followingFlag);
                com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.roundIcon, dataBeanGameIcon, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, dataBeanGameNamePrefix);
                com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, dataBeanGameNameSuffix);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverTimeText, dataBeanOpenServerTimeStr);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, bindingScoreFlag);
                com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.scoreText, dataBeanScore);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.bottomSpace, bindingScoreFlag);
        }
        // Only a full invalidation gets here, so rootLayout receives mCallback1 once, and bean
        // changes keep the listener already set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            // dataBean
            com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = mDataBean;
            // clickHandler
            GameClickHandler clickHandler = mClickHandler;



            // Reads the handler and bean into locals at tap time; a null in either means the tap
            // does nothing, otherwise onGameClick receives the bean's game id. sourceId goes
            // unchecked because mCallback1 is the only listener created here.
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                // dataBean != null
                boolean dataBeanJavaLangObjectNull = false;

                dataBeanJavaLangObjectNull = (dataBean) != (null);
                if (dataBeanJavaLangObjectNull) {


                    clickHandler.onGameClick(dataBean.getGameId());
                }
            }
    }
}
