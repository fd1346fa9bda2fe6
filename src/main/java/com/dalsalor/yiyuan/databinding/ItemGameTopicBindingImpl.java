/*
 * Fills one game row of a topic list from a DataBean and sends taps on the row to a
 * GameClickHandler. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 handler, 0x2
 * bean, 0x4 everything) and requests a rebind. executeBindings then takes and clears the bits
 * under the object lock and pushes bean values into the views only when 0x2 or 0x4 is set. The
 * click callback reads the current handler and bean when the tap happens, so swapping the handler
 * needs no rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;
import handler.GameClickHandler;

public class ItemGameTopicBindingImpl extends ItemGameTopicBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 11 to 18 of the bindings
        // array; slots 0 to 10 hold the views found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.tv_tag, 12);
        sViewsWithIds.put(R.id.fl_group, 13);
        sViewsWithIds.put(R.id.btn_download, 14);
        sViewsWithIds.put(R.id.topic_game_entry_game, 15);
        sViewsWithIds.put(R.id.name_view, 16);
        sViewsWithIds.put(R.id.tag_view, 17);
        sViewsWithIds.put(R.id.desc_view, 18);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.Space bottomSpace;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemGameTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: one per tagged view (0 to 10) plus one per id in sViewsWithIds (11 to
        // 18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemGameTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.orderLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.groupLayout.setTag(null);
        this.roundIcon.setTag(null);
        // bottomSpace is not passed to the superclass; this class keeps it as its own field.
        this.bottomSpace = (android.widget.Space) bindings[10];
        this.bottomSpace.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.serverTimeText.setTag(null);
        this.scoreText.setTag(null);
        this.h5GameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Marks everything dirty so the first executeBindings binds all bean-driven views and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone passes both the 0x6 bean mask and
                // the 0x4 listener mask, so older bits add nothing.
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
        // 98 and 23 are the ids these setters pass to notifyPropertyChanged; any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (98 == variableId) {
            setOnGameClick((GameClickHandler) variable);
        }
        else if (23 == variableId) {
            setDataBean((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnGameClick(@Nullable GameClickHandler OnGameClick) {
        this.mOnGameClick = OnGameClick;
        synchronized(this) {
            // Bit 0x1 alone matches neither mask in executeBindings, so a new handler redraws
            // nothing; the click callback reads mOnGameClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every bean field; a null bean binds the
            // defaults: null strings, score 0 and all flags false.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during binding adds
            // its bit to the fresh mask and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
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
        boolean dataBeanIsShowBottomSpace = false;

        // Passes for a new bean (0x2) or a full invalidation (0x4); a handler-only change (0x1)
        // skips every view update.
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
                    // read dataBean.isShowBottomSpace
                    dataBeanIsShowBottomSpace = dataBean.isShowBottomSpace();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Records the isShowBg branch in the local mask, 0x10 for true and 0x8 for false;
                // only 0x10 lets the tag list be read below.
                if(dataBeanIsShowBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: score 4.5 gives true, while a score of 0 or below gives false;
                // openServerFirst must be exactly 1, so 0 or 2 leave followingFlag false.
                bindingScoreFlag = (dataBeanScore) > (0F);
                followingFlag = (dataBeanOpenServerFirst) == (1);
        }
        // Reached only when isShowBg was true, so a hidden background never calls getGameTagList.
        if ((dirtyFlags & 0x10L) != 0) {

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

                // setTagViewInfo receives null whenever the bean is null or isShowBg is false; the
                // 0 and false arguments are the same for every row.
                com.dalsalor.yiyuan.binding.TagBindingAdapter.setTagViewInfo(this.orderLayout, dataBeanGameTagList, 0, false);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.groupLayout, followingFlag);
                com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.roundIcon, dataBeanGameIcon, null);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.bottomSpace, dataBeanIsShowBottomSpace);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, dataBeanGameNamePrefix);
                com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix(this.nameSuffixText, dataBeanGameNameSuffix);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverTimeText, dataBeanOpenServerTimeStr);
                // scoreText and h5GameText share bindingScoreFlag, so they switch together;
                // bindScore gets the raw score even when it is 0.
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.scoreText, bindingScoreFlag);
                com.dalsalor.yiyuan.base.BindingAdapters.bindScore(this.scoreText, dataBeanScore);
                com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.h5GameText, bindingScoreFlag);
        }
        // Only a full invalidation reaches this, so the listener is attached on the first pass,
        // and later bean or handler changes keep the one already on rootLayout.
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
            GameClickHandler clickHandler = mOnGameClick;



            // Reads the handler and bean into locals at tap time; if either is null the tap does
            // nothing, otherwise the handler gets the bean's game id. sourceId is not checked
            // because mCallback1 is the only listener this class creates.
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

    @Override
    public void setBean(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean Bean) {
        // Keeps the value in mBean and forwards it to setDataBean, so bit 0x2 is set and the row
        // rebinds from the same bean.
        this.mBean = Bean;
        setDataBean(Bean);
    }
}
