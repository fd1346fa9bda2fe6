/*
 * A settings panel fragment whose buttons, spinner and switches send test actions through
 * ExtendHandler, AcsFeature and AcsInputEx. Views are wired in onViewCreated, and then the audio
 * and video switches are set from the play-track flags read from FrameAspectStore. Each toggle
 * reads the flags again and sets or clears one bit before passing them to setPlayTracks. Lifecycle
 * events and each click or selection are also passed to VdsAgent. The fragment keeps a link to a
 * PlayerFragment, a click counter and an admin-transfer flag.
 */
package com.cylara.acsdk.widget;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsCore;
import com.sq.sdk.cloudgame.R;

import extend.ExtendHandler;

import app.util.BackgroundExecutor;
import app.util.TextUtil;

import org.json.JSONObject;

import display.FrameAspectStore;

@Instrumented
public final class SettingsFragment extends Fragment {

    /**
     * Stays null until setPlayerFragment is called; the test button then does nothing.
     */
    public PlayerFragment playerFragment;
    /**
     * Starts at 1, so the first click on the frame-aspect button gives 2.
     */
    public int clickCount = 1;
    /**
     * Changes only when the slot info says this user is admin, and it is the value sent to
     * transferRoomAdmin.
     */
    public boolean mTransferAdmin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Each lifecycle override calls super first and then passes the same event to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "CodeBlock2Expr"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached before the switches are set, so a setChecked that changes a
        // switch's state also runs its toggle handler and calls setPlayTracks. setRetainInstance
        // keeps this instance, with its counter and flags, across configuration changes.
        setupListeners(view);
        setRetainInstance(true);
        int playTracks = FrameAspectStore.getFlags();
        ((Switch)view.findViewById(R.id.swAudio)).setChecked(AcsCore.isFlag1Set(playTracks));
        ((Switch)view.findViewById(R.id.swVideo)).setChecked(AcsCore.isFlag2Set(playTracks));
    }

    @SuppressWarnings("CodeBlock2Expr")
    public final void setupListeners(View view) {
        view.findViewById(R.id.btnTest).setOnClickListener(v -> {
            onTestClick(v);
        });

        view.findViewById(R.id.btnFrameAspect).setOnClickListener(v -> {
            onFrameAspectClick(v);
        });

        view.findViewById(R.id.btnMultiTask).setOnClickListener(v -> {
            onMultiTaskClick(v);
        });

        // Spinner控件的选择事件监听器
        Spinner spinner = view.findViewById(R.id.spinnerTest);
        // A Spinner also reports its first selection; position 0 matches no branch, so nothing is
        // sent for it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemSelected(this, parent, view, position, id);
                if (position == 1) {
                    onTransferAdminClick(SettingsFragment.this, view.getContext());
                } else if (position == 2) {
                    ExtendHandler.sendIntArray(new int[] { 0, 1 });
                } else if (position == 3) {
                    ExtendHandler.sendIntArray(new int[] { 0 });
                } else if (position == 4) {
                    AcsFeature.getInstance().kickOutRoomUsers(new int[] { 0, 1});
                } else if (position == 5) {
                    triggerRemoteClipChanged(SettingsFragment.this);
                } else if (position == 6) {
                    ExtendHandler.sendToCloudApp("!efgh自定义消息测试" + TextUtil.randomString(5));
                } else if (position == 7) {
                    // The file submit runs on BackgroundExecutor, off the thread that handles the
                    // selection.
                    BackgroundExecutor.getInstance().execute(() -> submitTestFile("{\"action\":\"privateUserData\",\"userId\":\"user-001\",\"filename\":\"libapptest.so\"}"));
                } else if (position == 8) {
                    try {
                        // Any exception from parsing or from applyConfigJson is caught and
                        // dropped, so a bad config has no effect here.
                        JSONObject privateUserData = new JSONObject("{\"action\":\"privateUserData\",\"userId\":\"user-001\",\"filename\":\"libapptest.so\"}");
                        AcsFeature.getInstance().applyConfigJson(privateUserData);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            private void submitTestFile(String json) {
                AcsFeature.getInstance().submitFile(2, "/sdcard/Download/libapptest.so", json, 100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any view to dismiss
        view.findViewById(R.id.layout_settings_panel).setOnClickListener(v -> {
            onSettingsPanelClick(v);
        });

        ((Switch)view.findViewById(R.id.swCodec)).setOnCheckedChangeListener((buttonView, isChecked) -> onCodecToggled(buttonView, isChecked));
        ((Switch)view.findViewById(R.id.swAudio)).setOnCheckedChangeListener((buttonView, isChecked) -> onAudioToggled(buttonView, isChecked));
        ((Switch)view.findViewById(R.id.swVideo)).setOnCheckedChangeListener((buttonView, isChecked) -> onVideoToggled(buttonView, isChecked));
    }

    public static void onCodecToggled(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
    }

    /**
     * Reads the flags again on each change so other bits are kept and only bit 0x01 changes.
     * Example: flags 3 turned off gives 3 & 0xFFFFFFFE = 2, and turned on again gives 2 | 1 = 3.
     */
    public static void onAudioToggled(CompoundButton buttonView, boolean isOn) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isOn);
        int playTracks = FrameAspectStore.getFlags();
        if (isOn) {
            // 打开音频播放
            AcsFeature.getInstance().setPlayTracks(playTracks | 0x01);
        } else {
            // 关闭音频播放
            AcsFeature.getInstance().setPlayTracks(playTracks & 0xFFFFFFFE);
        }
    }

    /**
     * Same as the audio toggle but on bit 0x02. Example: flags 3 turned off gives 3 & 0xFFFFFFFD =
     * 1, and turned on again gives 3.
     */
    public static void onVideoToggled(CompoundButton buttonView, boolean isOn) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isOn);
        int playTracks = FrameAspectStore.getFlags();
        if (isOn) {
            AcsFeature.getInstance().setPlayTracks(playTracks | 0x02);
        } else {
            AcsFeature.getInstance().setPlayTracks(playTracks & 0xFFFFFFFD);
        }
    }

    private void onTestClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (playerFragment != null)
            playerFragment.triggerSoftInput();
    }

    private void onFrameAspectClick(View aView) {
        VdsAgent.lambdaOnClick(aView);
        // Counts 2, 3, 4 to setFrameAspect(2..4), then at 5 calls setFrameAspectByRatio(804, 414)
        // and resets to 0, so the next click sends setFrameAspect(1) and the cycle goes on.
        clickCount++;
        if (clickCount > 4) {
            ExtendHandler.setFrameAspectByRatio(804, 414);
            clickCount = 0;
        } else {
            ExtendHandler.setFrameAspect(clickCount);
        }
    }

    public static void onMultiTaskClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // 调用键盘模拟KEYCODE_APP_SWITCH键
        AcsInputEx.sendKeyBoth(KeyEvent.KEYCODE_APP_SWITCH);
    }

    /**
     * Hide keeps the fragment and its view, so switch and counter state stay; it also runs
     * onHiddenChanged(true).
     */
    private void onSettingsPanelClick(View view) {
        VdsAgent.lambdaOnClick(view);
        getFragmentManager().beginTransaction().hide(this).commit();
    }

    public static void triggerRemoteClipChanged(SettingsFragment fragment) {
        fragment.sendRemoteClipChanged();
    }

    /**
     * A JSONException from put is caught, and then nothing is sent.
     */
    public final void sendRemoteClipChanged() {
        try {
            JSONObject msg = new JSONObject();
            msg.put("type", "onRemoteClipChanged");
            msg.put("part", "1/1");
            msg.put("message", "!efgh剪切板测试文本" + TextUtil.randomString(5));
            ExtendHandler.sendExtraMessage(msg);
        } catch (Exception ignore) {
        }
    }

    public void setPlayerFragment(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    public static void onTransferAdminClick(SettingsFragment fragment, Context context) {
        fragment.toggleTransferAdmin(context);
    }

    /**
     * The admin check is made again on each call. For an admin the first call sends true and the
     * next sends false. Anyone else gets a toast, and the flag stays as it was.
     */
    public final void toggleTransferAdmin(Context context) {
        if (AcsFeature.getInstance().getSlotInfo().admin) {
            mTransferAdmin = !mTransferAdmin;
            AcsFeature.getInstance().transferRoomAdmin(mTransferAdmin);
            // The toast uses the application context instead of the passed context.
            Toast toast = Toast.makeText(context.getApplicationContext(), "mTransferAdmin=" + mTransferAdmin, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            Toast toast = Toast.makeText(context.getApplicationContext(), "你不是管理员，无权限修改!", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
