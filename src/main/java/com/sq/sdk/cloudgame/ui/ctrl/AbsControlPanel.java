/*
 * Implements an abstract floating control panel: a draggable float button that toggles a menu
 * inflated from a subclass layout, slides out of view two seconds after being shown, and recolours
 * itself from round-trip-time reports. The constructor inflates the views, binds the button and
 * hides the menu. bindMenuButtons and applyBaseConfig then wire menu clicks and apply
 * FloatUIConfig overrides, and applyBaseConfig may replace rootMenuView and rebind it. The quality
 * and device popups read and write the saved profile through SpConfig and push choices to
 * CloudAppClient. hideHandler carries show (0) and hide (1) messages, and isExpanded suppresses
 * hiding while it is true.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telribex.JsonResults;
import telribex.SpConfig;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import app.danmaku.DragTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 可定制的悬浮按钮控制面板
 */
public abstract class AbsControlPanel extends FrameLayout {

    /**
     * Static, so every panel shares it: each initViews overwrites it with that subclass's simple
     * name, and DeviceItemClickListener and DeviceListAdapter log under whatever value it last
     * received.
     */
    public static String logTag = "AbsControlPanel";
    /**
     * Set through setComponentViewGravity; both popup methods only test it against Gravity.BOTTOM,
     * and any other value takes the drop-down placement.
     */
    public int menuGravity;
    //菜单按钮的点击监听
    public View.OnClickListener menuClickListener;
    /**
     * 布局view 也可以定制
     * 1. 定制fl根布局
     * 2. 定制悬浮按钮
     * 3. 定制menu根布局
     */
    public FrameLayout componentContainer;
    /**
     * Also the target of hideHandler's slide animations and of the drag listener; its background
     * shows the current RTT icon.
     */
    public TextView floatButton;
    /**
     * Search root for every menu button lookup; applyBaseConfig can replace it with a custom menu
     * layout, after which bindMenuButtons has to run again.
     */
    public View rootMenuView;

    /**
     * Assigned by bindMenuButtons or applyBaseConfig; restoreButtonStates, selectDefaultProfile,
     * showProfilePopup and the profile click call getServerUrl on it directly, so it must be set
     * before those run.
     */
    public CloudGameConfig cloudSession;
    /**
     * Copied from cloudSession.getPriority in applyBaseConfig; nothing else in this class reads
     * it.
     */
    public int displayMode;
    /**
     * Index of the current device: seeded from getRetryCount in applyBaseConfig, compared and
     * updated by DeviceItemClickListener, and used by DeviceListAdapter to mark the selected row.
     */
    public int selectedDeviceIndex;
    /**
     * 其他悬浮按钮配置
     */
    public View customFloatView;
    /**
     * Stored by setShownListener and cleared in onDestroy; this class never invokes it.
     */
    public ShownListener shownListener;

    public interface ShownListener {
        void onShownChanged(boolean isShown);
    }

    /**
     * getRttColor reads index 0 for NICE, 1 for SLOW and 2 for BAD; also the fallback when
     * currentRttColors is empty.
     */
    public static final String[] rttColors = new String[]{"#4CAF50", "#F09536", "#F50000"};

    /**
     * 取悬浮按钮信号的图片
     */
    public static final int[] rttIcons = new int[]{
            R.mipmap.sq_signal_btn_good,
            R.mipmap.sq_signal_btn_good,
            R.mipmap.sq_signal_btn_bad};

    public int[] locationBuffer = new int[2];
    /**
     * Float button offset as given to setFloatButtonPosition, truncated to int; index 0 is also
     * the x the hide animation slides to after JsonResults.dpToPx.
     */
    public int[] floatLocation = new int[2];
    //widgets
    public PopupWindow devicePopup;
    /**
     * Rebuilt on every showProfilePopup call; the profile click dismisses it after a choice.
     */
    public PopupWindow profilePopup;
    /**
     * Profile row currently marked selected; profileClickListener compares its id with a tapped
     * row to ignore repeats, and clears its selected flag when another row is chosen.
     */
    public View selectedProfileView;
    //state
    public AtomicBoolean buttonVisible = new AtomicBoolean(false);
    /**
     * When true, restoreButtonStates marks the same-screen button selected.
     */
    public boolean masterUserAllowTphdShare;
    /**
     * While true, sendHideMessage schedules no hide, so the button stays visible with the menu
     * open; hideMenu resets it to false.
     */
    public AtomicBoolean isExpanded = new AtomicBoolean(false);
    //colors
    public String[] currentRttColors = rttColors;
    /**
     * applyBaseConfig replaces this only with an array of more than two entries, because
     * getRttIcon reads indexes up to 2.
     */
    public int[] currentRttIcons = rttIcons;
    //时延
    public RTT currentRtt;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the panel, normally the UI thread.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Slides the button to x 0 over 300 ms, marks it visible and queues the next
                // delayed hide, so every show is followed by a hide unless the menu is expanded.
                case 0: {
                    Log.debug(logTag, "show button view");
                    ObjectAnimator.ofFloat(floatButton, "x", 0).setDuration(300).start();
                    buttonVisible.set(true);
                    sendHideMessage();
                    break;
                }
                // Slides to the stored x after JsonResults.dpToPx and schedules nothing further;
                // only a later message 0, queued by a reset, a drag end or a click, moves it back.
                case 1: {
                    Log.debug(logTag, "hide button view");
                    ObjectAnimator.ofFloat(floatButton, "x", JsonResults.dpToPx(getContext(), floatLocation[0])).setDuration(300).start();
                    buttonVisible.set(false);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Chains to the three-argument constructor, which does all setup.
     */
    public AbsControlPanel(@NonNull Context context) {
        this(context, null);
    }

    /**
     * These static accessors let DeviceItemClickListener read and clear the device popup through
     * the panel; setDevicePopup returns the value it stored.
     */
    public static PopupWindow getProfilePopup(AbsControlPanel panel) {
        return panel.profilePopup;
    }

    public static PopupWindow getDevicePopup(AbsControlPanel panel) {
        return panel.devicePopup;
    }

    public static PopupWindow setDevicePopup(AbsControlPanel panel, PopupWindow popup) {
        panel.devicePopup = popup;
        return popup;
    }

    public AbsControlPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Steps run in this order because bindFloatButton needs floatButton from initViews, and
     * hideMenu needs rootMenuView.
     */
    public AbsControlPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化视图，以及定位与图标
        initViews();
        //点击事件，展开关闭
        bindFloatButton();
        //默认收起菜单
        hideMenu();
    }

    /**
     * Called from the constructor before any subclass field initialiser has run, so an
     * implementation should return a constant layout id rather than read its own fields.
     */
    public abstract int getCustomViewLayoutId();

    public void initViews() {
        //使用子类名称作为日志标签
        logTag = this.getClass().getSimpleName();
        // Attaches the main layout to this panel; the returned root is the panel itself.
        View root = View.inflate(getContext(), R.layout.sq_layout_cloudplay_ctr_main, this);
        componentContainer = root.findViewById(R.id.sq_cloudplay_ctrl_panel_component);
        // With componentContainer as parent, the inflater attaches the layout and returns the
        // container, so rootMenuView is the container rather than the inflated layout's own root.
        rootMenuView = View.inflate(getContext(), getCustomViewLayoutId(), componentContainer);
        floatButton = root.findViewById(R.id.sq_cloudplay_ctrl_panel_float);
    }

    /**
     * 默认显示icon
     */
    public final void updateFloatButtonIcon(RTT rttNow) {
        // Guards calls made when the layout has no float button id.
        if (floatButton == null) {
            return;
        }
        // Maps NICE, SLOW and BAD to currentRttIcons[0], [1] and [2]; with the default array NICE
        // and SLOW share one image.
        int rttIcon = getRttIcon(rttNow);
        floatButton.setBackgroundResource(rttIcon);
    }

    /**
     * Attached to customFloatView in applyBaseConfig, so a tap on that view collapses the menu.
     */
    public class CollapseClickListener implements OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            collapseMenu();
        }
    }

    /**
     * 绑定各个按钮点击事件监听，包括exit、camera、location等按钮
     */
    public void bindMenuButtons(CloudGameConfig cloudSession, OnClickListener listener) {
        // Stores the session and listener for later use; applyBaseConfig passes menuClickListener
        // back in when it swaps the menu layout. Ids missing from the current layout are skipped
        // by bindClick.
        this.cloudSession = cloudSession;
        this.menuClickListener = listener;

        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_exit), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_camera), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_desktop), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_location), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mic), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_showrtt), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_reboot), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_upload), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_share), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_samescreen), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_resolution), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_screenshot), listener);
        // This binding is replaced further down, because setOnClickListener keeps only the last
        // listener: the change-phone button ends up opening the device list, and listener never
        // receives its clicks.
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone), listener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute), listener);
        //用户自定义view id
        if (cloudSession != null) {
            FloatUIConfig floatConfig = cloudSession.getFloatConfig();
            if (floatConfig != null) {
                // floatConfig.dimens is read as an array of extra view ids; each one found in the
                // menu gets the same listener, and ids absent from the layout are ignored.
                int[] customizeViewIds = floatConfig.dimens;
                if (customizeViewIds != null && customizeViewIds.length > 0) {
                    Log.info(logTag, " FloatUIConfig customizeViewIds len " + customizeViewIds.length);
                    for (int customizeViewId : customizeViewIds) {
                        bindClick(rootMenuView.findViewById(customizeViewId), listener);
                    }
                }
            }
        }

        // Profile rows placed directly in the menu layout use profileClickListener; rows in the
        // popup are bound separately by showProfilePopup.
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto), profileClickListener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed), profileClickListener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high), profileClickListener);
        bindClick(rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal), profileClickListener);
        View profileView = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
        if (profileView != null) {
            // The quality button does not go through listener; it opens the profile popup anchored
            // on itself.
            profileView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showProfilePopup(v);
                }
            });
        }
        View switchDeviceView = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone);
        if (switchDeviceView != null) {
            // Replaces the listener bound above, so this button shows the list from
            // getDevicePhoneList instead of reporting to listener.
            switchDeviceView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    List<String> device = getDevicePhoneList();
                    showDeviceList(v, device);
                }
            });
        }
    }

    /**
     * profile 点击事件
     */
    public final OnClickListener profileClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(final View v) {
            VdsAgent.onClick(this, v);
            Log.debug(logTag, "onClick profile v = " + v);
            // Repeats are detected by id, not by identity, so a row from a newly built popup that
            // has the same id as the previous choice is also ignored and nothing is sent.
            if (selectedProfileView != null && v.getId() == selectedProfileView.getId()) {
                Log.info(logTag, "double clicked return");
                return;
            }
            // Deselects the previous row only when it is a different view object.
            if (selectedProfileView != null && v != selectedProfileView) {
                selectedProfileView.setSelected(false);
            }
            selectedProfileView = v;
            v.setSelected(true);
            int id = v.getId();
            Log.debug(logTag, "onClick profile id = " + id);
            int selectedType;
            // Row ids map to profile types auto 0, speed 1, normal 2 and high 3. SpConfig stores
            // the same numbers, and selectDefaultProfile and showProfilePopup read them back. An
            // unknown id yields -1.
            if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_auto) {
                selectedType = 0;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_speed) {
                selectedType = 1;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_normal) {
                selectedType = 2;
            } else if (id == R.id.sq_cloudplay_ctrl_panel_sec_profile_high) {
                selectedType = 3;
            } else {
                selectedType = -1;
            }
            Log.info(logTag, "selectedType " + selectedType);
            // A -1 type is not sent to CloudAppClient but is still saved below, so the next
            // restore falls into the default branch and picks auto.
            if (selectedType != -1) {
                CloudAppClient.setProfile(selectedType);
            }
            // Closes the popup after a choice; when the row lives in the menu layout instead,
            // profilePopup may be null or hidden, and this is skipped.
            if (profilePopup != null && profilePopup.isShowing()) {
                profilePopup.dismiss();
            }
            //update quality btn
            View mStreamQualityButton = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
            // Copies the chosen row's label onto the quality button when both are TextViews.
            if (mStreamQualityButton != null && mStreamQualityButton instanceof TextView && v instanceof TextView) {
                ((TextView) mStreamQualityButton).setText(((TextView) v).getText().toString());
            }
            //通知调用用户记录信息统计
            onMenuItemClicked(v);
            // Persists the type under the session's server URL.
            SpConfig.putProfileSelState(v.getContext(), cloudSession.getServerUrl(), selectedType);
            Log.debug(logTag, "========= onClick profile update done =========== ");
        }
    };

    /**
     * 解析时延信息，更新菜单与悬浮按钮的文字颜色和图标
     */
    public void setRttInfo(String info) {
        try {
            Log.info(logTag, "setRttInfo begin ");
            if (rootMenuView == null) {
                Log.info(logTag, " mRootComponentsView == null return ");
                return;
            }
            TextView rttView = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_showrtt);
            JSONObject jsonObject = new JSONObject(info);
            // A missing rtt key gives an empty string, which matches neither unit and leaves rttMS
            // at 0, so the level becomes NICE.
            String rttInfo = jsonObject.optString("rtt");
            long rttMS = 0;
            // The ms test must come first because "ms" also contains "s": "45ms" gives 45, while
            // "2s" gives 2 × 1000 = 2000. A non-numeric remainder throws NumberFormatException,
            // which is caught below, and the display stays unchanged.
            if (rttInfo.contains("ms")) {
                rttMS = Long.valueOf(rttInfo.replace("ms", ""));
            } else if (rttInfo.contains("s")) {
                rttMS = Long.valueOf(rttInfo.replace("s", "")) * 1000;
            }
            RTT rttNow = getRttLevel(rttMS);
            // Only a level change repaints: going from 45 ms to 80 ms stays NICE and returns here
            // without even updating the text.
            if (rttNow == currentRtt) {
                Log.info(logTag, " rttNow == mRtt return ");
                return;
            }
            // Assigned before setRttText because that method picks its colour from currentRtt.
            currentRtt = rttNow;
            Log.info(logTag, "=====rttMS=====" + currentRtt);
            setRttText(rttView, rttInfo);
            // The float button shows the rtt text as well only when the session reports
            // isCacheEnabled.
            if (cloudSession != null && cloudSession.isCacheEnabled()) {
                setRttText(floatButton, rttInfo);
            }
            updateFloatButtonIcon(currentRtt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs rootMenuView to be non-null; ids that are not found are ignored.
     */
    public final void setMenuButtonEnabled(int resId, boolean enable) {
        View v = rootMenuView.findViewById(resId);
        if (v != null) {
            v.setEnabled(enable);
        }
    }

    /**
     * Null-tolerant, so any layout may leave out any button.
     */
    public final void bindClick(View view, OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Exit, reboot and any custom ids from FloatUIConfig.dimens are not in this list, so they keep
     * their enabled state.
     */
    public void setEnableInStreamingMenuButton(boolean enable) {
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_desktop, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_samescreen, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_changecloudphone, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_showrtt, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_quality, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_upload, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_mic, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_camera, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_location, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_share, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_modifydevicename, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_screenshot, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_mute, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_btn_resolution, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_high, enable);
        setMenuButtonEnabled(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal, enable);
    }


    /**
     * 更新悬浮按钮文字
     *
     * @param rttView
     * @param desc
     */
    public final void setRttText(TextView rttView, String desc) {
        // Any exception, such as an unparsable colour string, is printed, and the remaining
        // styling is skipped.
        try {
            rttView.setText(desc);
            // Reads currentRtt, so callers must update that field first.
            int color = getRttColor(currentRtt);

            rttView.setTextColor(color);
            // On API 23 and later every compound drawable is tinted; older versions tint only
            // index 1 of getCompoundDrawables, the top drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rttView.setCompoundDrawableTintList(ColorStateList.valueOf(color));
            } else {
                DrawableCompat.setTintList(rttView.getCompoundDrawables()[1], ColorStateList.valueOf(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 恢复菜单按钮的默认选中状态
     */
    public void restoreButtonStates() {
        ///////////////////////////////////////////////////////////////////////////
        // Profile
        ///////////////////////////////////////////////////////////////////////////
        selectDefaultProfile();
        //设置是否隐藏 navi；获取静音记录
        if (SpConfig.getNavBarState(getContext(), cloudSession.getServerUrl()) == 0) {
            // A nav bar state of 0 from SpConfig marks this button selected; other values leave it
            // as it is rather than deselecting it.
            View mNaviButton = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_sys_nav_bar);
            if (mNaviButton != null) {
                mNaviButton.setSelected(true);
            }
        }
        // Mute goes to CloudAppClient on every call: a false flag unmutes, a true flag mutes only
        // when the mute button exists, and a true flag without that button sends nothing.
        boolean stateFlag = SpConfig.getMuteState(getContext(), cloudSession.getServerUrl());
        if (stateFlag) {
            View v = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute);
            if (v != null) {
                v.setSelected(true);
                CloudAppClient.muteVoice(true);
            }
        } else {
            CloudAppClient.muteVoice(false);
        }
        //重置同屏按钮状态
        Log.info(logTag, "setFloatBtnDefaultState mIsOpenTphdAvatarBar " + masterUserAllowTphdShare);
        // Only ever selects; a false flag does not clear an earlier selection.
        if (masterUserAllowTphdShare) {
            View shareScreenView = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_samescreen);
            if (shareScreenView != null) {
                shareScreenView.setSelected(true);
            }
        }
    }

    /**
     * 按本地记录选中默认画质，未记录时使用 auto
     */
    public void selectDefaultProfile() {
        // Marks the saved profile on the menu rows, or on a freshly inflated profile list when the
        // menu has no profile rows.
        Log.info(logTag, "selectedProfileInDefault begin ");
        if (rootMenuView == null) {
            Log.info(logTag, "selectedProfileInDefault return ");
            return;
        }
        try {
            View mAutoProfile = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
            View mNormalProfile = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
            View mHighProfile = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high);
            View mSpeedProfile = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);
            // The detached fallback list gets no listener from this class, so performClick below
            // triggers nothing there and auto is not marked selected; selectedProfileView and the
            // quality label still update.
            if (mAutoProfile == null) {
                View profile = inflateProfileList();
                mAutoProfile = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
                mNormalProfile = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
                mHighProfile = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high);
                mSpeedProfile = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);
            }
            int size = SpConfig.getProfileSelState(getContext(), cloudSession.getServerUrl());
            Log.debug(logTag, "selectedProfileInDefault type = " + size);
            switch (size) {
                // Type 0 goes through performClick, so when profileClickListener is bound it sends
                // profile 0, saves it and notifies the FloatUIConfig listener; if
                // selectedProfileView already has the auto id, the click returns early. Types 1 to
                // 3 only set the selected flag and send nothing to CloudAppClient.
                case 0:
                    if (mAutoProfile != null) {
                        mAutoProfile.performClick();
                        selectedProfileView = mAutoProfile;
                    }
                    break;
                case 1:
                    if (mSpeedProfile != null) {
                        mSpeedProfile.setSelected(true);
                        selectedProfileView = mSpeedProfile;
                    }
                    break;
                case 2:
                    if (mNormalProfile != null) {
                        mNormalProfile.setSelected(true);
                        selectedProfileView = mNormalProfile;
                    }
                    break;
                case 3:
                    if (mHighProfile != null) {
                        mHighProfile.setSelected(true);
                        selectedProfileView = mHighProfile;
                    }
                    break;
                // Same path as type 0; covers the -1 saved for an unknown row.
                default:
                    if (mAutoProfile != null) {
                        //performClick
                        mAutoProfile.performClick();
                        selectedProfileView = mAutoProfile;
                    }
                    break;
            }
            // Puts the label of the row chosen above onto the quality button.
            View mStreamQualityButton = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_quality);
            if (mStreamQualityButton != null && mStreamQualityButton instanceof TextView) {
                if (selectedProfileView != null && selectedProfileView instanceof TextView) {
                    ((TextView) mStreamQualityButton).setText(((TextView) selectedProfileView).getText().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 云手机设备列表数据，默认为空
     */
    public List<String> getDevicePhoneList() {
        // Returns an empty list by default, so the change-phone button only shows a toast unless a
        // subclass overrides this.
        List<String> list = new ArrayList<>();
        return list;
    }

    public void onMenuItemClicked(View menuItemView) {
        try {
            // Forwards the clicked view to the FloatUIConfig listener when one is configured;
            // exceptions it throws are printed and swallowed.
            if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().listener != null) {
                cloudSession.getFloatConfig().listener.onViewClick(menuItemView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示设备悬浮按钮 popup 列表
     */
    public void showDeviceList(View anchor, List<String> data) {
        // An empty list and a single-device list both produce the same toast and no popup, since
        // there is no other device to switch to.
        if (data == null || data.isEmpty()) {
            Toast toast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.sq_cloudplay_change_phone_alert), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (data.size() == 1) {
            Toast toast = Toast.makeText(getContext(), getContext().getResources().getString(R.string.sq_cloudplay_change_phone_alert), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // The popup and its adapter are built only when none is cached, so a later call reuses the
        // earlier data. DeviceItemClickListener nulls devicePopup after a tap on a showing popup,
        // which forces a rebuild next time; a popup dismissed by an outside touch stays cached.
        if (devicePopup == null) {
            int itemLayoutId = R.layout.sq_cloudplay_ctr_device_list;
            /**
             * 1. 设备列表布局
             */
            if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().timeout != 0) {
                // A non-zero floatConfig.timeout is used as the popup layout id, and
                // DeviceListAdapter uses the same value as its row layout id. The chosen layout
                // must contain the device RecyclerView id, or the method returns without showing
                // anything.
                itemLayoutId = cloudSession.getFloatConfig().timeout;
            }
            View deviceListView = View.inflate(getContext(), itemLayoutId, null);
            if (deviceListView == null) {
                return;
            }
            RecyclerView recycleView = deviceListView.findViewById(R.id.sq_cloudplay_ctrl_panel_recyclerview_device_list);
            if (recycleView == null) {
                return;
            }
            /**
             * 2. 背景
             */
            try {
                if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().barHeight != 0) {
                    Log.info(logTag, "showDeviceList customize layout background");
                    // A non-zero barHeight is applied as a background resource; a bad id throws
                    // and is caught, and the default background stays.
                    recycleView.setBackgroundResource(cloudSession.getFloatConfig().barHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(layoutManager);
            // The same list is passed both as the item data and as the devices list that sets the
            // row count.
            DeviceListAdapter adapter = new DeviceListAdapter(this, getContext(), data, data);
            recycleView.setAdapter(adapter);
            devicePopup = new PopupWindow(deviceListView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup dismiss it.
            devicePopup.setBackgroundDrawable(new ColorDrawable(0));
            devicePopup.setOutsideTouchable(true);
            devicePopup.setTouchable(true);
            devicePopup.setFocusable(true);
        }
        // In draggable mode the FloatUIConfig listener is responsible for showing the popup; with
        // no listener, nothing appears.
        if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().draggable) {
            if (cloudSession.getFloatConfig().listener != null) {
                cloudSession.getFloatConfig().listener.onPopupAction(devicePopup, anchor);
            }
        } else {
            int[] mLocation = new int[2];
            anchor.getLocationInWindow(mLocation);
            Log.info(logTag, "showDeviceList x  " + mLocation[0] + ", y " + mLocation[1]);
            if (menuGravity == Gravity.BOTTOM) {
                Log.info(logTag, "showDeviceList showAtLocation ");
                PopupWindow popup = devicePopup;
                // Example: an anchor at x 200, y 1500 on a screen 2000 px high gives offsets -100
                // and 500 from the bottom.
                int offsetX = -mLocation[0] / 2;
                int offsetY = JsonResults.getScreenHeight(getContext()) - mLocation[1];
                popup.showAtLocation(anchor, Gravity.BOTTOM, offsetX, offsetY);
                VdsAgent.showAtLocation(popup, anchor, Gravity.BOTTOM, offsetX, offsetY);
            } else {
                Log.info(logTag, "showDeviceList showAsDropDown ");
                int anchorWidth = anchor.getWidth();
                PopupWindow popup = devicePopup;
                // Example: an anchor at x 200, y 300 and 80 px wide gives offsets 160 and -150.
                int offsetX = mLocation[0] - anchorWidth / 2;
                int offsetY = -mLocation[1] / 2;
                popup.showAsDropDown(anchor, offsetX, offsetY, Gravity.TOP);
                VdsAgent.showAsDropDown(popup, anchor, offsetX, offsetY, Gravity.TOP);
            }
        }
    }

    /**
     * 2. Streaming Quality 弹窗
     */
    public void showProfilePopup(View anchor) {
        if (anchor == null) {
            return;
        }
        // Unlike the device popup, this one is inflated and bound afresh on every call, so its
        // selection always reflects the saved type.
        View profile = inflateProfileList();
        TextView mProfileAuto = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_auto);
        TextView mProfileSpeed = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_speed);
        TextView mProfileNormal = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_normal);
        TextView mProfileHigh = profile.findViewById(R.id.sq_cloudplay_ctrl_panel_sec_profile_high);
        profilePopup = new PopupWindow(profile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        profilePopup.setBackgroundDrawable(new ColorDrawable(0));
        profilePopup.setOutsideTouchable(true);
        profilePopup.setTouchable(true);
        profilePopup.setFocusable(true);
        if (mProfileAuto != null) {
            mProfileAuto.setOnClickListener(profileClickListener);
        }
        if (mProfileSpeed != null) {
            mProfileSpeed.setOnClickListener(profileClickListener);
        }
        if (mProfileNormal != null) {
            mProfileNormal.setOnClickListener(profileClickListener);
        }
        if (mProfileHigh != null) {
            mProfileHigh.setOnClickListener(profileClickListener);
        }
        // The selection comes from the saved type, not from selectedProfileView, and an unknown
        // value selects auto. selectedProfileView is repointed at the new row, so a tap on that
        // same row is then ignored as a repeat.
        int state = SpConfig.getProfileSelState(getContext(), cloudSession.getServerUrl());
        switch (state) {
            case 0:
                if (mProfileAuto != null) {
                    mProfileAuto.setSelected(true);
                }
                selectedProfileView = mProfileAuto;
                break;
            case 1:
                if (mProfileSpeed != null) {
                    mProfileSpeed.setSelected(true);
                }
                selectedProfileView = mProfileSpeed;
                break;
            case 2:
                if (mProfileNormal != null) {
                    mProfileNormal.setSelected(true);
                }
                selectedProfileView = mProfileNormal;
                break;
            case 3:
                if (mProfileHigh != null) {
                    mProfileHigh.setSelected(true);
                }
                selectedProfileView = mProfileHigh;
                break;
            default:
                if (mProfileAuto != null) {
                    mProfileAuto.setSelected(true);
                }
                selectedProfileView = mProfileAuto;
                break;
        }
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // Same draggable hand-off as in showDeviceList.
        if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().draggable) {
            if (cloudSession.getFloatConfig().listener != null) {
                cloudSession.getFloatConfig().listener.onPopupAction(profilePopup, anchor);
            }
        } else {
            if (menuGravity == Gravity.BOTTOM) {
                PopupWindow popup = profilePopup;
                // Unlike the device popup, x is +loc[0]/2: an anchor at x 200, y 1500 on a 2000 px
                // screen gives 100 and 500.
                int offsetX = loc[0] / 2;
                int offsetY = JsonResults.getScreenHeight(getContext()) - loc[1];
                popup.showAtLocation(anchor, Gravity.BOTTOM, offsetX, offsetY);
                VdsAgent.showAtLocation(popup, anchor, Gravity.BOTTOM, offsetX, offsetY);
            } else {
                PopupWindow popup = profilePopup;
                // Drops directly below the anchor, shifted right by half the anchor's window x.
                int offsetX = loc[0] / 2;
                int offsetY = 0;
                popup.showAsDropDown(anchor, offsetX, offsetY);
                VdsAgent.showAsDropDown(popup, anchor, offsetX, offsetY);
            }
        }
    }

    /**
     * 显示悬浮按钮并重新计时隐藏
     */
    public void resetHideTimer() {
        // Clears every pending show and hide, then queues an immediate show; handling that show
        // schedules another hide itself.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler.sendEmptyMessage(0);
        }
        // While the menu is expanded, both this call and the show message's call schedule nothing.
        sendHideMessage();
    }

    /**
     * 隐藏悬浮按钮
     */
    public void sendHideMessage() {
        Log.debug(logTag, "sendHideMessage expand ? " + isExpanded.get());
        // An expanded menu blocks hiding; the countdown starts only from a call made after
        // collapse.
        if (isExpanded.get()) {
            return;
        }
        if (hideHandler != null) {
            // Hide delay is 2000 ms; hides that are already pending are not removed here.
            hideHandler.sendEmptyMessageDelayed(1, 2000);
        }
        //只有收起才可以隐藏
    }

    public boolean isExpanded() {
        return isExpanded.get();
    }

    /**
     * 绑定悬浮按钮的拖动与点击事件
     */
    public void bindFloatButton() {
        // The drag listener moves the button; the overrides below add the hide-timer handling
        // around it.
        floatButton.setOnTouchListener(new DragTouchListener(true) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return super.onTouch(v, event);
            }

            @Override
            public void moveTo(View v, float left, float top) {
                super.moveTo(v, left, top);
                if (hideHandler != null) {
                    // Only message 1 is dropped, so the button stays visible while it is dragged.
                    // onDragEnd starts the countdown again.
                    hideHandler.removeMessages(1);
                }
            }

            @Override
            public void onDragEnd(View v) {
                resetHideTimer();
            }
        });
        floatButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                float curX = floatButton.getX();
                float curY = floatButton.getY();
                Log.debug(logTag, "onClick float button location left = " + curX + ", top = " + curY);
                // With isCloseButtonShown, a click on a button at negative x only brings it back
                // through message 0 instead of toggling the menu; at other positions it toggles as
                // usual. Without that flag, every click toggles.
                if (cloudSession != null && cloudSession.isCloseButtonShown()) {
                    if (curX < 0) {
                        if (hideHandler != null) {
                            hideHandler.sendEmptyMessage(0);
                        }
                    } else {

                        if (!isExpanded.get()) {
                            expandMenu();
                        } else {
                            collapseMenu();
                        }
                    }
                } else {
                    if (!isExpanded.get()) {
                        expandMenu();
                    } else {
                        collapseMenu();
                    }
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////
    //  抽象方法，悬浮按钮展开、收起方法，由子类实现
    //////////////////////////////////////////////////////////////////////////////////////
    public abstract void expandMenu();

    /**
     * The float button click picks expandMenu or collapseMenu from isExpanded, so an
     * implementation that never updates isExpanded leaves every click calling expandMenu.
     */
    public abstract void collapseMenu();

    /**
     * 隐藏菜单并标记为收起
     */
    public void hideMenu() {
        // Does nothing, and leaves isExpanded unchanged, when there is no menu view.
        if (rootMenuView != null) {
            rootMenuView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(rootMenuView, GONE);
            isExpanded.set(false);
        }
    }

    /**
     * 1. add custom content view
     * 2. inflater custom menu
     * 3. init custom menu button
     *
     * @param session
     */
    public void applyBaseConfig(CloudGameConfig session, boolean isFirstFrame) {
        // Applies, in order, the title, the device index, the custom float view, the FloatUIConfig
        // overrides, and then mute plus auto-open or hide depending on isFirstFrame. A null
        // session changes nothing; a null rootMenuView keeps the session and stops.
        Log.info(logTag, "isFirstFrameSuccess " + isFirstFrame);
        if (session == null) {
            return;
        }
        cloudSession = session;
        if (rootMenuView == null) {
            return;
        }
        /**
         * 1. 标题
         * 2. 背景
         * 3. 静音
         * 4. 首帧打开悬浮按钮
         */
        //1. update title
        try {
            TextView textView = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_txt_title);
            if (textView != null && session.getTags() != null) {
                // The title is the tags entry at getRetryCount; an index outside the tags or a
                // value that is not text throws and is caught, and the old title stays.
                textView.setText((CharSequence) cloudSession.getTags().get(cloudSession.getRetryCount()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayMode = cloudSession.getPriority();
        selectedDeviceIndex = cloudSession.getRetryCount();
        FloatUIConfig floatUIConfig = session.getFloatConfig();
        //customize user view
        if (customFloatView == null && floatUIConfig != null && floatUIConfig.maxWidth != 0 && floatUIConfig.maxWidth != -1) {
            customFloatView = LayoutInflater.from(getContext()).inflate(floatUIConfig.maxWidth, this, false);
            addView(customFloatView, 0);
            bindClick(customFloatView, new CollapseClickListener());
        }
        if (floatUIConfig != null) {

            //悬浮按钮图片
            if (floatUIConfig.orientation != 0) {
                // A non-zero orientation value is used as the float button's background resource.
                Log.debug(logTag, "setBaseConfig customize float button icon ");
                setFloatButtonResImg(floatUIConfig.orientation);
            }
            // A two-element offsets array is taken as a position; a longer array is handled
            // further down as an icon list instead.
            if (floatUIConfig.offsets != null && floatUIConfig.offsets.length == 2) {
                Log.debug(logTag, "setBaseConfig customize float button icon location " + floatUIConfig.offsets[0] + ", " + floatUIConfig.offsets[1]);
                setFloatButtonPosition(floatUIConfig.offsets[0], floatUIConfig.offsets[1]);
            }
            //添加menu view
            if (floatUIConfig.menuLayout != 0) {
                // A non-zero menuLayout replaces the whole menu: the container is emptied, the new
                // layout is inflated into it, and the buttons are rebound with the stored
                // menuClickListener, which is still null if bindMenuButtons has not run.
                try {
                    Log.debug(logTag, "setBaseConfig customize floatMenuBtnLayout ");
                    if (componentContainer != null) {
                        componentContainer.removeAllViews();
                        rootMenuView = View.inflate(getContext(), floatUIConfig.menuLayout, componentContainer);
                        //添加menu listener
                        bindMenuButtons(cloudSession, menuClickListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //设置menu root view 背景
            if (floatUIConfig.barHeight != 0) {
                // barHeight is used here as the background resource of the menu root view, the
                // same value showDeviceList applies to the device list.
                Log.debug(logTag, "setBaseConfig customize floatMenuLayoutBackgroundResId ");
                if (rootMenuView != null) {
                    try {
                        View menuRootLayout = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_layout_menu_root);
                        if (menuRootLayout != null) {
                            menuRootLayout.setBackgroundResource(floatUIConfig.barHeight);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Sets menuGravity, which matters only when it equals Gravity.BOTTOM.
            if (floatUIConfig.displayMode != 0) {
                Log.debug(logTag, "setBaseConfig customize floatMenuGravity " + floatUIConfig.displayMode);
                setComponentViewGravity(floatUIConfig.displayMode);
            }
            if (floatUIConfig.labels != null) {
                Log.debug(logTag, "setBaseConfig customize menuNetRTTColors " + floatUIConfig.labels.length);
                // Colour overrides need at least three entries because getRttColor reads index 2;
                // three strings replace the good, slow and bad colours in that order.
                if (floatUIConfig.labels.length > 2) {
                    currentRttColors = floatUIConfig.labels;
                }
            }
            //悬浮按钮设置网络状态配置
            if (floatUIConfig.offsets != null) {
                Log.debug(logTag, "setBaseConfig customize floatBtnNetRTTImgResId " + floatUIConfig.offsets.length);
                // An offsets array longer than two becomes the icon list, and its first entry is
                // shown at once. Length exactly two was handled above as a position, so one array
                // is never used both ways.
                if (floatUIConfig.offsets.length > 2) {
                    currentRttIcons = floatUIConfig.offsets;
                    setFloatButtonResImg(currentRttIcons[0]);
                }
            }
        }

        /**
         * 首帧到达:
         * 1. 判断静音状态
         * 2. 是否默认展示
         * 首帧未到: 静音
         */
        if (isFirstFrame) {
            //静音设置
            boolean stateFlag = SpConfig.getMuteState(getContext(), cloudSession.getServerUrl());
            // After the first frame the saved mute flag is applied, with the same rules as
            // restoreButtonStates; before it, the else branch always mutes.
            if (stateFlag) {
                View v = rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_btn_mute);
                if (v != null) {
                    v.setSelected(true);
                    CloudAppClient.muteVoice(true);
                }
            } else {
                CloudAppClient.muteVoice(false);
            }
            //首帧到达时自动展开悬浮按钮
            if (floatUIConfig != null && floatUIConfig.showFloat) {
                // callOnClick runs the float button's click listener, so a collapsed menu is
                // toggled open.
                Log.info(logTag, " auto open float window in first frame");
                if (getFloatButton() != null) {
                    View floatView = getFloatButton();
                    floatView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(floatView, VISIBLE);
                    getFloatButton().callOnClick();
                }
            }
            // Restores the profile, nav bar, mute and same-screen selections; this needs
            // cloudSession and rootMenuView, and both are set by this point.
            restoreButtonStates();
        } else {
            //muted
            CloudAppClient.muteVoice(true);
            //如果悬浮按钮已显示，则隐藏
            if (floatUIConfig != null && floatUIConfig.showFloat && getFloatButton() != null) {
                // Before the first frame, an auto-shown button that is already visible is hidden
                // again.
                if (getFloatButton().getVisibility() == VISIBLE) {
                    Log.info(logTag, " gone the float ball in before first frame");
                    View floatView = getFloatButton();
                    floatView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(floatView, GONE);
                }
            }
        }
    }

    public View getFloatButton() {
        return floatButton;
    }

    /**
     * 空实现，供子类覆盖
     */
    public void onBindComplete() {

    }

    /**
     * Triggers no relayout; the value affects only where popups are placed next time.
     */
    public void setComponentViewGravity(int menuGravity) {
        this.menuGravity = menuGravity;
    }

    public void setShownListener(ShownListener listener) {
        this.shownListener = listener;
    }

    /**
     * 设置悬浮按钮位置
     */
    public void setFloatButtonPosition(float x, float y) {
        // A zero in either coordinate ignores the whole call, so this method cannot place the
        // button at x 0 or y 0.
        if (x == 0 || y == 0) {
            return;
        }
        // Values are compared before truncation and stored as int: (12.7, 40) stores 12 and 40,
        // and repeating that same call still counts as a change.
        if (floatLocation[0] != x || floatLocation[1] != y) {
            floatLocation[0] = (int) x;
            floatLocation[1] = (int) y;
            try {
                // Applies the coordinates as raw top and left margins; the cast assumes
                // FrameLayout params, and a mismatch throws and is caught.
                LayoutParams layoutParams = (LayoutParams) floatButton.getLayoutParams();
                layoutParams.topMargin = (int) y;
                layoutParams.leftMargin = (int) x;
                floatButton.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shows the button and restarts the hide countdown after each real move.
            resetHideTimer();
        }
    }

    /**
     * 设置悬浮按钮图片
     */
    public void setFloatButtonResImg(int resId) {
        // The image stays until updateFloatButtonIcon next runs after a level change.
        floatButton.setBackgroundResource(resId);
    }

    /**
     * profile inflate
     */
    public final View inflateProfileList() {
        // A non-zero floatConfig.iconSize is used as the profile list layout id; the inflated view
        // has no parent.
        int profileLayoutId = R.layout.sq_layout_cloudplay_ctr_profile_list_default;
        /**
         * 3. profile view
         */
        if (cloudSession != null && cloudSession.getFloatConfig() != null && cloudSession.getFloatConfig().iconSize != 0) {
            profileLayoutId = cloudSession.getFloatConfig().iconSize;
        }
        return View.inflate(getContext(), profileLayoutId, null);
    }

    /**
     * @param rtt 时延情况
     * @return color
     */
    public int getRttColor(RTT rtt) {
        // Index 2 must exist, and applyBaseConfig only installs arrays longer than two.
        // Color.parseColor throws on an invalid string, which setRttText catches. A null rtt, as
        // after onResume, takes the NICE colour.
        if (currentRttColors != null && currentRttColors.length > 0) {
            if (RTT.BAD == rtt) {
                return Color.parseColor(currentRttColors[2]);

            } else if (RTT.SLOW == rtt) {
                return Color.parseColor(currentRttColors[1]);
            } else {
                return Color.parseColor(currentRttColors[0]);
            }
        }
        //default
        return Color.parseColor(rttColors[0]);
    }

    /**
     * @param rtt 时延情况
     * @return icon
     */
    public int getRttIcon(RTT rtt) {
        // A null rtt gets currentRttIcons[0], the same as NICE.
        if (currentRttIcons != null && currentRttIcons.length > 0) {
            if (RTT.BAD == rtt) {
                return currentRttIcons[2];

            } else if (RTT.SLOW == rtt) {
                return currentRttIcons[1];
            }
            return currentRttIcons[0];
        }
        //default
        return rttIcons[0];
    }

    /**
     * 时延
     */
    public RTT getRttLevel(long rtt) {
        //流畅
        if (rtt < 100) {
            // Thresholds in ms: 99 is NICE, 100 and 200 are SLOW, 201 is BAD; negative values also
            // count as NICE.
            return RTT.NICE;
        }
        //中等时延
        else if (rtt >= 100 && rtt <= 200) {
            return RTT.SLOW;
        }
        return RTT.BAD;
    }

    /**
     * 时延状态
     */
    public enum RTT {
        /**
         * Order matches indexes 0, 1 and 2 of the colour and icon arrays read by getRttColor and
         * getRttIcon.
         */
        NICE, SLOW, BAD
    }

    /**
     * 主用户是否允许同屏分享
     */
    public void setMasterUserAllowTphdShareBtn(boolean isOpen) {
        // Read only by restoreButtonStates, so set it before that runs.
        masterUserAllowTphdShare = isOpen;
    }

    /**
     * The auto-hide countdown does not run while the activity is in the background.
     */
    public void onPause() {
        Log.info(logTag, "onPause");
        // Nothing is rescheduled on resume; the button stays where it is until a reset, a drag end
        // or a click queues a new show.
        hideHandler.removeCallbacksAndMessages(null);
    }

    public void onResume() {
        Log.info(logTag, "onResume");
        // Clearing the cached level makes the next setRttInfo repaint even when the level has not
        // changed.
        currentRtt = null;
    }

    public void onDestroy() {
        // Drops the listener references; hideHandler is cleared separately in
        // onDetachedFromWindow.
        menuClickListener = null;
        shownListener = null;
        Log.info(logTag, " onDestroy ");
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending show and hide messages so no slide animation starts on a detached view.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }
}
