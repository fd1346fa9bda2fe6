/*
 * Drives the visibility, text and image of a chat input bar's views from observable flags on a
 * ChartRoomViewModel, and sends send-button clicks to an InputModel. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits, then refreshes only the views whose masks overlap them. Bits 0x1 to 0x40 match
 * registration slots 0 to 6, 0x80 is the input model, 0x100 the view model and 0x400 a full
 * invalidation. Higher bits are set only inside executeBindings to record which way a condition
 * went.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.bean.chart.ReplayBean;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;

/**
 * Implements ClickCallback so the one IndexedClickListener built in the constructor, with this
 * binding and index 1, has a callback target.
 */
public class NimChartInputBarBindingImpl extends NimChartInputBarBinding implements IndexedClickListener.ClickCallback {

    /**
     * Null means mapBindings is told of no included layouts for this layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 14 to 32 come from this table,
     * while slots 0 to 13 are left for views that mapBindings finds another way.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_reply_start_margin, 14);
        sViewsWithIds.put(R.id.tv_topic_cite, 15);
        sViewsWithIds.put(R.id.view_topic_cite, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
        sViewsWithIds.put(R.id.iv_close, 18);
        sViewsWithIds.put(R.id.cl_quick_bar, 19);
        sViewsWithIds.put(R.id.btn_bottom_navigator, 20);
        sViewsWithIds.put(R.id.space_start_margin, 21);
        sViewsWithIds.put(R.id.ll_action, 22);
        sViewsWithIds.put(R.id.iv_emoji, 23);
        // This id comes from com.game.sdk.R rather than the app's R, so slot 24 is filled only if
        // the layout uses that id.
        sViewsWithIds.put(com.game.sdk.R.id.iv_more, 24);
        sViewsWithIds.put(R.id.space_end_margin, 25);
        sViewsWithIds.put(R.id.et_content, 26);
        sViewsWithIds.put(R.id.send_text, 27);
        sViewsWithIds.put(R.id.send_button_icon, 28);
        sViewsWithIds.put(R.id.voice_divider, 29);
        sViewsWithIds.put(R.id.replay_content, 30);
        sViewsWithIds.put(R.id.send_label, 31);
        sViewsWithIds.put(R.id.fl_question, 32);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Main constructor
    public NimChartInputBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the bindings array size, one more than the highest slot, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public NimChartInputBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange; each
        // cast must match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.legacy.widget.Space) bindings[25]
                , (androidx.legacy.widget.Space) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            );
        // Clears the tags that bound views carried for lookup, leaving getTag free on these views.
        this.sendButton.setTag(null);
        this.inputBarContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.centerContainer.setTag(null);
        this.centerContainer.setTag(null);
        this.textContainer.setTag(null);
        this.moreIcon.setTag(null);
        this.galleryIcon.setTag(null);
        // Slot 0 is the layout root; it is stored here because the superclass constructor does not
        // take it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emojiLabel.setTag(null);
        this.moreLabel.setTag(null);
        this.cameraDivider.setTag(null);
        this.emojiDivider.setTag(null);
        this.cameraDivider.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Runs after mCallback is created, so the first pass has a listener to attach; it also
        // replaces the all-ones starting value of mDirtyFlags with 0x400.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change callbacks use, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is part of every view mask in executeBindings, so
            // this single bit refreshes every view and drops nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those passed to notifyPropertyChanged in the setters; any other id returns
        // false to say this layout does not hold that variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setInputModel((com.dalsalor.yiyuan.main.chat.model.ChartInputModel.InputModel) variable);
        } else if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        } else if (32 == variableId) {
            setEmojiUtil((com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputModel(@Nullable com.dalsalor.yiyuan.main.chat.model.ChartInputModel.InputModel InputModel) {
        this.mInputModel = InputModel;
        synchronized (this) {
            // 0x80 is outside 0x57f, so changing only the input model refreshes no views; the
            // model is read when the send button is clicked.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is in every view mask, so a new view model makes the next pass re-read every
            // flag and move each registration slot onto the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    /**
     * Stores the value with no dirty bit, notify or rebind, so setting it never refreshes any
     * view.
     */
    public void setEmojiUtil(@Nullable com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil EmojiUtil) {
        this.mEmojiReplacer = EmojiUtil;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true marks the binding dirty so the library schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelGroupDetail((androidx.lifecycle.MutableLiveData<com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean>) object, fieldId);
            case 2:
                return onChangeViewModelShowFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSendFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelHasRedPoint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelReplayBean((androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.ReplayBean>) object, fieldId);
            case 6:
                return onChangeViewModelTipsFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-value change an ObservableField reports on set; each
     * handler sets bit 1 << slot, so slot 0 gives 0x1 and slot 6 gives 0x40.
     */
    public final boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds LiveData, whose observer also reports fieldId 0, so a new group-detail value
     * sets 0x2.
     */
    public final boolean onChangeViewModelGroupDetail(androidx.lifecycle.MutableLiveData<com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean> ViewModelGroupDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasRedPoint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRedPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReplayBean(androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.ReplayBean> ViewModelReplayBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTipsFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTipsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass; derived bits go only into the local copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChartRoomViewModel viewModel = mViewModel;
        boolean enabled;
        ObservableField<Boolean> viewModelShowFlag;
        Boolean showFlagValue;
        boolean notShowFlag;
        boolean notShowFlagUnboxed;
        boolean sendFlag;
        boolean notSendFlag;
        String replayNickName;
        boolean haveReplay;
        String replayImgContent;
        boolean replayNotText;
        boolean showFlag;
        // 0x57f covers every input bit except 0x80, so a pass caused only by the input model skips
        // all view-model reads.
        if ((dirtyFlags & 0x57fL) != 0L) {
            // 0x511 is full invalidation, view model, red-point slot 4 and enabled slot 0.
            long enabledDirty = dirtyFlags & 0x511L;
            if (enabledDirty != 0L) {
                // viewModel.enabled is a plain boolean (isEnabled()), so no field is registered; a
                // missing view model hides views instead of throwing.
                enabled = viewModel != null && viewModel.isEnabled();
                if (enabledDirty != 0L) {
                    // 0x100000 records enabled as true and 0x80000 as false; only 0x80000 causes
                    // the red-point flag to be read further down.
                    if (enabled) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                enabled = false;
            }
            // 0x506 is full invalidation, view model, show flag 0x4 and group detail 0x2; group
            // detail is included because rightVisible depends on both.
            long showFlagDirty = dirtyFlags & 0x506L;
            if (showFlagDirty != 0L) {
                if (viewModel != null) {
                    // read viewModel.showFlag
                    viewModelShowFlag = viewModel.getShowFlag();
                } else {
                    viewModelShowFlag = null;
                }
                // Moves listener slot 2 onto the current field; with a null field the slot is
                // unregistered and no longer reports changes.
                updateRegistration(2, viewModelShowFlag);
                if (viewModelShowFlag != null) {
                    showFlagValue = viewModelShowFlag.get();
                } else {
                    showFlagValue = null;
                }
                // safeUnbox turns null into false, so a missing view model or an unset field
                // counts as false.
                showFlag = ViewDataBinding.safeUnbox(showFlagValue);
                notShowFlag = !showFlag;
                if (showFlagDirty != 0L) {
                    // 0x10000 (show flag false) later decides whether group detail is read; 0x8000
                    // records true.
                    if (notShowFlag) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x504 leaves out the group-detail bit, so editor, icon and divider visibility is
                // recomputed only for show flag, view model or full invalidation.
                if ((dirtyFlags & 0x504L) != 0L) {
                    notShowFlagUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notShowFlag));
                } else {
                    notShowFlagUnboxed = false;
                }
            } else {
                notShowFlagUnboxed = false;
                viewModelShowFlag = null;
                showFlagValue = null;
                showFlag = false;
                notShowFlag = false;
            }
            // 0x50c is full invalidation, view model, send flag 0x8 and show flag 0x4, since the
            // send-side views depend on both flags.
            long sendFlagDirty = dirtyFlags & 0x50cL;
            if (sendFlagDirty != 0L) {
                ObservableField<Boolean> viewModelSendFlag;
                if (viewModel != null) {
                    // read viewModel.sendFlag
                    viewModelSendFlag = viewModel.getSendFlag();
                } else {
                    viewModelSendFlag = null;
                }
                updateRegistration(3, viewModelSendFlag);
                sendFlag = ViewDataBinding.safeUnbox(viewModelSendFlag != null ? viewModelSendFlag.get() : null);
                if (sendFlagDirty != 0L) {
                    // 0x40000 marks send flag true and 0x20000 false; 0x1000 marks not-send true
                    // and 0x800 false, so one of 0x40000 or 0x1000 is always set here and the
                    // block at 420 runs.
                    dirtyFlags |= sendFlag ? 262144L : 131072L;
                }
                notSendFlag = !sendFlag;
                if ((dirtyFlags & 0x50cL) != 0L) {
                    dirtyFlags |= notSendFlag ? 4096L : 2048L;
                }
            } else {
                sendFlag = false;
                notSendFlag = false;
            }
            // 0x560 is full invalidation, view model, tips flag 0x40 and reply bean 0x20.
            long replayDirty = dirtyFlags & 0x560L;
            if (replayDirty != 0L) {
                ObservableField<ReplayBean> viewModelReplayBean;
                if (viewModel != null) {
                    // read viewModel.replayBean
                    viewModelReplayBean = viewModel.getReplayBean();
                } else {
                    viewModelReplayBean = null;
                }
                updateRegistration(5, viewModelReplayBean);
                ReplayBean replayBean;
                if (viewModelReplayBean != null) {
                    replayBean = viewModelReplayBean.get();
                } else {
                    replayBean = null;
                }
                // 0x520 leaves out the tips bit, so nickname, image and text-ness are refreshed
                // only when the bean, view model or everything changed.
                if ((dirtyFlags & 0x520L) != 0L) {
                    boolean replayIsText;
                    if (replayBean != null) {
                        replayNickName = replayBean.getNickName();
                        replayImgContent = replayBean.getImgContent();
                        replayIsText = replayBean.isText();
                    } else {
                        replayNickName = null;
                        replayImgContent = null;
                        replayIsText = false;
                    }
                    replayNotText = !replayIsText;
                } else {
                    replayNickName = null;
                    replayImgContent = null;
                    replayNotText = false;
                }
                // haveReplay is read whenever 0x560 is dirty, because tips visibility needs it as
                // well.
                if (replayBean != null) {
                    haveReplay = replayBean.haveReplay();
                } else {
                    haveReplay = false;
                }
                if (replayDirty != 0L) {
                    // 0x4000 (a reply is present) makes the tips flag be read below; 0x2000
                    // records that there is none.
                    if (haveReplay) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                haveReplay = false;
                replayNickName = null;
                replayImgContent = null;
                replayNotText = false;
            }
        } else {
            enabled = false;
            notShowFlagUnboxed = false;
            sendFlag = false;
            notSendFlag = false;
            viewModelShowFlag = null;
            haveReplay = false;
            replayNickName = null;
            showFlagValue = null;
            showFlag = false;
            notShowFlag = false;
            replayImgContent = null;
            replayNotText = false;
        }
        if ((dirtyFlags & 0x41000L) != 0L) {
            if (viewModel != null) {
                viewModelShowFlag = viewModel.getShowFlag();
            }
            updateRegistration(2, viewModelShowFlag);
            showFlag = ViewDataBinding.safeUnbox(viewModelShowFlag != null ? viewModelShowFlag.get() : showFlagValue);
            notShowFlag = !showFlag;
            if ((dirtyFlags & 0x506L) != 0L) {
                if (notShowFlag) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean enabledOrRedPoint;
        // The red-point flag is read, and slot 4 registered, only when enabled was false, since
        // enabled true already decides the result.
        if ((dirtyFlags & 0x80000L) != 0L) {
            ObservableField<Boolean> viewModelHasRedPoint;
            if (viewModel != null) {
                // read viewModel.hasRedPoint
                viewModelHasRedPoint = viewModel.getHasRedPoint();
            } else {
                viewModelHasRedPoint = null;
            }
            updateRegistration(4, viewModelHasRedPoint);
            enabledOrRedPoint = ViewDataBinding.safeUnbox(viewModelHasRedPoint != null ? viewModelHasRedPoint.get() : null);
        } else {
            enabledOrRedPoint = false;
        }
        boolean replayTipsVisible;
        // The tips flag is read only when the bean reports a reply.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ObservableField<Boolean> viewModelTipsFlag;
            if (viewModel != null) {
                // read viewModel.tipsFlag
                viewModelTipsFlag = viewModel.getTipsFlag();
            } else {
                viewModelTipsFlag = null;
            }
            updateRegistration(6, viewModelTipsFlag);
            replayTipsVisible = ViewDataBinding.safeUnbox(viewModelTipsFlag != null ? viewModelTipsFlag.get() : null);
        } else {
            replayTipsVisible = false;
        }
        long sendViewsDirty = dirtyFlags & 0x50cL;
        boolean centerVisible;
        boolean sendTextVisible;
        if (sendViewsDirty != 0L) {
            // centerVisible is not-send and not-show; sendTextVisible is send and not-show.
            // Example: send true, show false shows the send button and hides the center; show true
            // hides both.
            centerVisible = notSendFlag ? notShowFlag : false;
            sendTextVisible = sendFlag ? notShowFlag : false;
        } else {
            sendTextVisible = false;
            centerVisible = false;
        }
        long replayViewsDirty = dirtyFlags & 0x560L;
        // Tips show only when the bean has a reply and the tips flag is true; with no reply the
        // flag was never read and stays false.
        if (replayViewsDirty == 0L || !haveReplay) {
            replayTipsVisible = false;
        }
        long enabledViewsDirty = dirtyFlags & 0x511L;
        // enabled true forces true without a red-point read, otherwise the red-point value stands.
        // Example: enabled false, hasRedPoint true gives true, so cameraDivider shows.
        if (enabledViewsDirty != 0L) {
            if (enabled) {
                enabledOrRedPoint = true;
            }
        } else {
            enabledOrRedPoint = false;
        }
        boolean kolAvailable;
        // Group detail is read, and registered as LiveData slot 1, only when the show flag is
        // false.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData viewModelGroupDetail;
            if (viewModel != null) {
                // read viewModel.groupDetail
                viewModelGroupDetail = viewModel.getNoticeLiveData();
            } else {
                viewModelGroupDetail = null;
            }
            updateLiveDataRegistration(1, viewModelGroupDetail);
            NinGroupDetailBean groupDetail;
            if (viewModelGroupDetail != null) {
                groupDetail = (NinGroupDetailBean) viewModelGroupDetail.getValue();
            } else {
                groupDetail = null;
            }
            if (groupDetail != null) {
                kolAvailable = groupDetail.isKolAvailable();
            } else {
                kolAvailable = false;
            }
        } else {
            kolAvailable = false;
        }
        long showFlagViewsDirty = dirtyFlags & 0x506L;
        // rightVisible is not-show and the detail's kolAvailable, and false when none of the 0x506
        // inputs changed.
        boolean rightVisible = showFlagViewsDirty != 0L ? notShowFlag ? kolAvailable : false : false;
        // 0x400 comes only from invalidateAll, so the send listener is attached on the first pass
        // and again after a full invalidation.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.sendButton.setOnClickListener(mCallback);
        }
        if (sendViewsDirty != 0L) {
            BindingAdapters.bindViewVisibility(this.sendButton, sendTextVisible);
            BindingAdapters.bindViewVisibility(this.centerContainer, centerVisible);
        }
        if (replayViewsDirty != 0L) {
            BindingAdapters.bindViewVisibility(this.inputBarContainer, replayTipsVisible);
        }
        // centerContainer was also set at 516; both calls use the same centerVisible, so the
        // result is the same.
        if ((0x504L & dirtyFlags) != 0L) {
            BindingAdapters.bindViewVisibility(this.inputEdit, notShowFlagUnboxed);
            BindingAdapters.bindViewVisibility(this.centerContainer, centerVisible);
            BindingAdapters.bindViewVisibility(this.galleryIcon, notShowFlagUnboxed);
            // emojiLabel follows the show flag while the editor, gallery icon and two dividers
            // follow its inverse, so one side is hidden whenever the other shows.
            BindingAdapters.bindViewVisibility(this.emojiLabel, showFlag);
            BindingAdapters.bindViewVisibility(this.emojiDivider, notShowFlagUnboxed);
            BindingAdapters.bindViewVisibility(this.cameraDivider, notShowFlagUnboxed);
        }
        if (showFlagViewsDirty != 0L) {
            BindingAdapters.bindViewVisibility(this.textContainer, rightVisible);
        }
        // Image and nickname come from the reply bean; the label is visible only when the reply is
        // not text.
        if ((dirtyFlags & 0x520L) != 0L) {
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.moreIcon, replayImgContent, null);
            TextViewBindingAdapter.setText(this.moreLabel, replayNickName);
            BindingAdapters.bindViewVisibility(this.moreLabel, replayNotText);
        }
        // cameraDivider was also set at 527 from the show flag; this later call wins when both
        // masks are dirty, so the enabled/red-point value decides.
        if (enabledViewsDirty != 0L) {
            BindingAdapters.bindViewVisibility(this.cameraDivider, enabledOrRedPoint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the input model at click time so the latest set value is used; sourceId is not
        // checked because this class creates only one listener index.
        com.dalsalor.yiyuan.main.chat.model.ChartInputModel.InputModel inputModel = mInputModel;
        // inputModel != null
        boolean inputModelJavaLangObjectNull = false;
        inputModelJavaLangObjectNull = (inputModel) != (null);
        // With no input model set, a click does nothing.
        if (inputModelJavaLangObjectNull) {


            inputModel.onSend();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
