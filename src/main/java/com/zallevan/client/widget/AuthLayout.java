/*
 * Renders the user list of a multi-user session in two places: round avatar items added as this
 * layout's own children, and row items added to a separate container. It also lets a local admin
 * grant or revoke input control. Slot messages are posted through messageHandler on the main
 * looper and rebuilt by addUsers for the member format or addUsersOld for the id-based format; a
 * message with no "members" array is re-posted as an old-format message. The newSlotShown and
 * oldSlotShown flags make whichever format renders first win from then on, and the admin's
 * reported version decides which format may render at all. Confirming a dialog changes control
 * either by token through CloudAppClient or by sending the whole id list through ExtendHandler,
 * while the controllable flag drives a notice when the local user's own control changes.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.zallevan.client.api.CloudAppClient;
import app.danmaku.DragTouchListener;
import com.zallevan.client.player.PlayDialog;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import extend.ExtendHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthLayout extends LinearLayout {

    /**
     * Message what codes on messageHandler: MESSAGE_SLOT routes to addUsers and MESSAGE_SLOT_OLD
     * routes to addUsersOld.
     */
    private static final int MESSAGE_SLOT = 65280;
    private static final int MESSAGE_SLOT_OLD = 65297;
    /**
     * Permission name passed to CloudAppClient.rightsAdd and rightsCancel in the token-based flow.
     */
    private static final String PERMISSION_CONTROL = "control";

    /**
     * External layout that gets one row per user with grant and revoke buttons; it is emptied at
     * the start of each rebuild.
     */
    public LinearLayout container;
    public ArrayMap<String, JSONObject> userInfoMap;
    /**
     * Tokens of users holding control in the member format; cleared by each addUsers rebuild and
     * edited by the token dialogs.
     */
    public List<String> authTokens = new ArrayList<>();
    /**
     * Ids of users holding control in the id-based format; after each edit the old-format dialogs
     * send the whole list.
     */
    public List<Integer> authIds = new ArrayList<>();
    /**
     * The local user's slot: userId picks the entry whose control is applied to local input, token
     * or id picks the entry that can raise the notice, and admin decides whether avatar taps open
     * grant dialogs.
     */
    public Slot slot;
    /**
     * The single dialog kept by this layout; each show method dismisses it before building a new
     * one.
     */
    public PlayDialog dialog;
    /**
     * Last control state shown to the local user. It starts false, so a notice appears only when
     * control is first gained or later lost.
     */
    public AtomicBoolean controllable = new AtomicBoolean(false);
    public Handler handler;

    /**
     * Both flags are only ever set to true in this class, so once one format has rendered, the
     * other builder returns early from then on.
     */
    public AtomicBoolean newSlotShown = new AtomicBoolean(false);//新消息signaling显示Slot布局
    public AtomicBoolean oldSlotShown = new AtomicBoolean(false);//旧消息signaling显示Slot布局

    public AuthLayout(Context context) {
        super(context);
    }

    public AuthLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Handler handler, LinearLayout container, Slot slot, ArrayMap<String, JSONObject> userInfoMap) {
        // Must run before any slot message is handled: while container is still null, both
        // builders return at once.
        this.handler = handler;
        this.container = container;
        this.slot = slot;
        this.userInfoMap = userInfoMap;
    }

    /**
     * Bound to the main looper, so both builders, which touch views, run on the UI thread whatever
     * thread posts the message. msg.obj must be a JSONObject or null; a null reaches the builders,
     * which then return. Other what codes are only logged.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LogHelper.info("AuthLayout", "======Message======" + msg.what);
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SLOT:
                    addUsers((JSONObject) msg.obj);
                    break;
                case MESSAGE_SLOT_OLD:
                    addUsersOld((JSONObject) msg.obj);
                    break;
            }
        }
    };

    public void addUsers(@Nullable JSONObject slotInfo) {
        // Rebuilds both views from a member-format message in four steps: check the format, check
        // the admin's version, clear all views and authTokens, then add one avatar and one row per
        // member.
        LogHelper.info("AuthLayout", "addUsers");
        if (null == container || null == slotInfo) {
            return;
        }
        // A missing members array marks the old format; the message goes to addUsersOld through
        // the handler, so that rebuild runs on a later main-loop turn.
        JSONArray userArray = slotInfo.optJSONArray("members");//此处获取userArray消息
        if (null == userArray) {//如果 userArray集合为null则发送消息走旧的signaling
            LogHelper.info("AuthLayout", "add old");
            sendOldSlotMessage(slotInfo);
            return;
        }

        //已经根据旧数据重刷了slot视图则不处理后续
        if (oldSlotShown.get()) {
            LogHelper.info("AuthLayout", "handle slot old , no handle");
            return;
        }

        //只检查第一个主播的版本，没有主播时按新版本处理
        boolean isAdminNewVersion = true;
        // Scans for the first member flagged admin and reads its dotted version; if no member is
        // flagged, the result stays true.
        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject objectItem = userArray.optJSONObject(i);
            if (objectItem.optBoolean("admin")) {
                String version = objectItem.optString("version");
                int versionCode = -1;
                try {
                    // Each dotted part takes two digits, so "2.21.15" becomes 22115, "2.3.0"
                    // 20300 and "3.0.0" 30000; a version that is empty or has other characters
                    // fails to parse and leaves -1, which counts as new.
                    int code = 0;
                    for (String part : version.split("\\.")) {
                        code = code * 100 + Integer.parseInt(part);
                    }
                    versionCode = code;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LogHelper.info("AuthLayout", "admin versionCode is " + versionCode);
                // A code of 22000 from "2.20.0" is below 22115, so the admin counts as old; 22115
                // and above count as new.
                if (-1 != versionCode) {
                    if (versionCode < 22115) {//老客户端版本不支持说明主播为老客户端版本
                        isAdminNewVersion = false;
                    }
                }
                break;
            }
        }

        // Returning here leaves the current views and newSlotShown untouched, so an old-format
        // message can still render.
        if (!isAdminNewVersion) {
            LogHelper.info("AuthLayout", "=======admin not new version return =======");
            return;
        }

        newSlotShown.set(true);//显示了新消息slot布局，标志位不再处理旧消息的slot集合（用户列表）
        LogHelper.info("AuthLayout", "reset all views");
        // Drops everything from the last rebuild: authTokens, both view groups and the slot tag.
        // authIds is not cleared here. The animation tag is reset to false, which toggleChildren
        // reads as avatars currently shown.
        authTokens.clear();
        container.removeAllViews();
        removeAllViews();
        setTag(null);
        setTag(R.id.key_animation, false);
        // Hidden when there are no members, or when the local user is admin and exactly one member
        // is listed. A viewer receiving a list of one admin still sees it.
        if (0 == userArray.length() || (null != slot && slot.admin && 1 == userArray.length())) {
            LogHelper.info("AuthLayout", "empty handle");
            setVisibility(View.GONE);
        } else {//主播切换到观众端，观众的slot.admin为false，userArray>1
            setVisibility(View.VISIBLE);
        }
        LogHelper.info("AuthLayout", "addUsers userArray = " + userArray.toString());
        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject userInfo = userArray.optJSONObject(i);
            // Non-object entries are skipped but still count in the length test above, so one
            // admin plus one such entry keeps the layout visible.
            if (null == userInfo) {
                continue;
            }
            String token = userInfo.optString("token");
            boolean isAdmin = userInfo.optBoolean("admin");
            boolean controlMouse = false;//鼠标控制权限
            JSONObject permissions = userInfo.optJSONObject("permissions");
            // The admin always has control; anyone else needs permissions.control equal to 1, and
            // a missing permissions object means no control.
            if (isAdmin || (null != permissions && 1 == permissions.optInt("control", 0))) {
                controlMouse = true;
            }
            int userId = userInfo.optInt("uid");//获取用户的id
            //圆形布局添加
            View userInfoView = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            // Both the avatar and the row are tagged with the uid; a missing uid reads as 0.
            userInfoView.setTag(userId);
            TextView userNameTextView = userInfoView.findViewById(R.id.user_name);
            ImageView userPhotoImageView = userInfoView.findViewById(R.id.user_photo);
            userPhotoImageView.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            TextView userStatusTextView = userInfoView.findViewById(R.id.user_status);
            int backgroundColor = getContext().getResources().getColor(R.color.un_auth_color);
            userStatusTextView.setText(isAdmin ? R.string.user_anchor_text : R.string.user_audience_text);
            // -1 is opaque white as an ARGB int; only admin labels use the anchor color.
            int textColor = -1;
            if (isAdmin) {
                textColor = getResources().getColor(R.color.anchor_color);//是房主主播使用主播文字颜色
            }
            userStatusTextView.setTextColor(textColor);

            //设置控制权限
            LogHelper.info("AuthLayout", "==========setControllable=======" + controlMouse);
            // Only the entry matching the local uid changes local input; a local admin always gets
            // control, and anyone else follows the computed permission.
            if (slot.userId.equals(userId)) {//如果是自己调整控制权限
                AcsInputEx.setControllable(slot.admin ? true : controlMouse);
            }
            // Holders of control get the authorized tint and label. The admin keeps the anchor
            // label and is never tinted.
            if (controlMouse) {
                backgroundColor = getContext().getResources().getColor(R.color.auth_color);
                if (!isAdmin) {
                    userStatusTextView.setText(R.string.user_authorized_text);
                }
                // Only tokens seen with control are recorded, so after the loop authTokens matches
                // this message.
                authTokens.add(token);
            }
            if (!isAdmin) {
                userPhotoImageView.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                userStatusTextView.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
            String userName = getContext().getString(R.string.user_name_text);
            userNameTextView.setText(userName);
            // The control state is captured at build time; clicks act on it until the next rebuild
            // replaces the view.
            final boolean controlMouseComplete = controlMouse;
            userInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //观众/主播判断
                    if (isAdmin || (null != getSlot(AuthLayout.this) && !getSlot(AuthLayout.this).admin)) {//如果角色不是主播
                        // Reached when the tapped entry is the admin or the local user is not
                        // admin, and the tap then only toggles the avatar fade. A local admin
                        // tapping anyone else, or any tap while slot is null, opens the grant or
                        // revoke dialog chosen from the captured state.
                        playChildrenAnimation(AuthLayout.this);
                    } else {
                        if (!controlMouseComplete) {
                            authUserByToken(AuthLayout.this, token, userNameTextView.getText().toString());
                        } else {
                            unAuthUserByToken(AuthLayout.this, token, userNameTextView.getText().toString());
                        }
                    }
                }
            });
            // Each avatar also passes its touches to a DragTouchListener bound to this layout.
            userInfoView.setOnTouchListener(new DragTouchListener(false, this));
            addView(userInfoView);
            // The tag ends up holding the last rendered message; with an empty member list it
            // stays null from the reset.
            setTag(slotInfo);
            LogHelper.info("AuthLayout", "addUsers add = " + token);

            //布局列表添加
            View listItemView = View.inflate(getContext(), R.layout.view_item_user, null);
            listItemView.setTag(userId);
            ImageView listUserPhotoImageView = listItemView.findViewById(R.id.user_photo);
            TextView listUserNameTextView = listItemView.findViewById(R.id.user_name);
            TextView authUserTextView = listItemView.findViewById(R.id.auth_user);
            TextView unAuthUserTextView = listItemView.findViewById(R.id.un_auth_user);
            listUserNameTextView.setText(userName);
            listUserPhotoImageView.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            // The row buttons skip the role check that the avatar applies; the admin's row is
            // hidden further down.
            authUserTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    authUserByToken(AuthLayout.this, token, listUserNameTextView.getText().toString());
                }
            });
            unAuthUserTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    unAuthUserByToken(AuthLayout.this, token, listUserNameTextView.getText().toString());
                }
            });
            //自己的控制权限改变时需要弹框提示
            if (controlMouseComplete != controllable.get() && token.equals(slot.token) && 0 != slot.id) {
                // Fires for the entry whose token equals slot.token when slot.id is nonzero and
                // the state differs from the last one shown. controllable is set before
                // showTipDialog because that method reads it to pick the granted or revoked text.
                LogHelper.info("AuthLayout", "showTipDialog");
                controllable.set(controlMouseComplete);
                showTipDialog(listUserNameTextView.getText().toString());
            }

            // Only one button shows: revoke for holders of control, grant for everyone else.
            if (controlMouseComplete) {
                unAuthUserTextView.setVisibility(View.VISIBLE);
                authUserTextView.setVisibility(View.GONE);
            } else {
                unAuthUserTextView.setVisibility(View.GONE);
                authUserTextView.setVisibility(View.VISIBLE);
            }
            //主播不展示授权/取消按钮
            if (isAdmin) {
                // The admin's row is still added, just hidden, so the container holds one child
                // per object entry.
                listItemView.setVisibility(View.GONE);
            } else {
                listItemView.setVisibility(View.VISIBLE);
            }
            container.addView(listItemView);
            LogHelper.info("AuthLayout", "addUsers add = " + token + "complete");
        }
    }

    public void addUsersOld(@Nullable JSONObject slotInfo) {
        // Rebuilds both views with the same layout as addUsers, but reads "data", takes control
        // from a "control" string and uses numeric ids for grants. It renders only when the admin
        // is old, the reverse of addUsers.
        LogHelper.info("AuthLayout", "addUsersOld");
        if (null == container || null == slotInfo) {
            return;
        }

        //如果已经展示了新信息的slot直接返回即可
        if (newSlotShown.get()) {
            LogHelper.info("AuthLayout", "handle slot new , no handle");
            return;
        }

        // Entries come from "data" rather than "members".
        JSONArray userArray = slotInfo.optJSONArray("data");//此处获取userArray消息

        //只检查第一个主播的版本，没有主播时按新版本处理
        boolean isAdminNewVersion = true;
        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject objectItem = userArray.optJSONObject(i);
            if (objectItem.optBoolean("admin")) {
                objectItem.optString("authFeature");
                // Uses the same two-digits-per-part code and the 22115 threshold as addUsers.
                String version = objectItem.optString("version");
                int versionCode = -1;
                try {
                    int code = 0;
                    for (String part : version.split("\\.")) {
                        code = code * 100 + Integer.parseInt(part);
                    }
                    versionCode = code;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LogHelper.info("AuthLayout", "admin versionCode is " + versionCode);
                if (-1 != versionCode) {
                    if (versionCode < 22115) {//老客户端版本不支持说明主播为老客户端版本
                        isAdminNewVersion = false;
                    }
                }
                break;
            }
        }

        if (isAdminNewVersion) {//主播新版本不走老的signaling消息
            LogHelper.info("AuthLayout", "=======admin is new version return =======");
            return;
        }

        //处理老数据，展示slot
        oldSlotShown.set(true);
        // This reset clears authIds as well as authTokens; this path never adds to authTokens.
        LogHelper.info("AuthLayout", "addUsersOld reset all views");
        authTokens.clear();
        authIds.clear();
        container.removeAllViews();
        removeAllViews();
        setTag(null);
        setTag(R.id.key_animation, false);
        if (0 == userArray.length() || (null != slot && slot.admin && 1 == userArray.length())) {
            LogHelper.info("AuthLayout", "empty handle");
            setVisibility(View.GONE);
        } else {//主播切换到观众端，观众的slot.admin为false，userArray>1
            setVisibility(View.VISIBLE);
        }
        LogHelper.info("AuthLayout", "addUsersOld userArray = " + userArray.toString());
        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject userInfo = userArray.optJSONObject(i);
            if (null == userInfo) {
                continue;
            }
            boolean isAdmin = userInfo.optBoolean("admin");
            // Only the string "true" grants control. A JSON boolean true also reads as "true"
            // through optString, while "1" or "TRUE" does not. Unlike the member format, being
            // admin does not add control here, so the admin's id enters authIds only if its own
            // control is "true".
            boolean controlMouse = "true".equals(userInfo.optString("control", "false"));//鼠标控制权限
            // A missing id reads as 0; the notice check below needs a nonzero slot.id, so such
            // entries never match.
            final int authId = userInfo.optInt("id");
            int userId = userInfo.optInt("uid");//获取用户的id
            //圆形布局添加
            View userInfoView = View.inflate(getContext(), R.layout.view_circle_item_user, null);
            userInfoView.setTag(userId);
            TextView userNameTextView = userInfoView.findViewById(R.id.user_name);
            ImageView userPhotoImageView = userInfoView.findViewById(R.id.user_photo);
            userPhotoImageView.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            TextView userStatusTextView = userInfoView.findViewById(R.id.user_status);
            int backgroundColor = getContext().getResources().getColor(R.color.un_auth_color);
            userStatusTextView.setText(isAdmin ? R.string.user_anchor_text : R.string.user_audience_text);
            int textColor = -1;
            if (isAdmin) {
                textColor = getResources().getColor(R.color.anchor_color);//是房主主播使用主播文字颜色
            }
            userStatusTextView.setTextColor(textColor);

            //设置控制权限
            LogHelper.info("AuthLayout", "==========addUsersOld setControllable=======" + controlMouse);
            if (slot.userId.equals(userId)) {//如果是自己调整控制权限
                // As in addUsers, a local admin always gets control, and others follow their
                // control string.
                AcsInputEx.setControllable(slot.admin ? true : controlMouse);
            }
            if (controlMouse) {
                backgroundColor = getContext().getResources().getColor(R.color.auth_color);
                if (!isAdmin) {
                    userStatusTextView.setText(R.string.user_authorized_text);
                }
                // authIds is cleared at the start of each rebuild, so after the loop it holds
                // exactly the ids with control in this message; duplicates are skipped.
                if (!authIds.contains(authId)) {
                    authIds.add(authId);
                }
            }
            if (!isAdmin) {
                userPhotoImageView.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                userStatusTextView.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
            String userName = getContext().getString(R.string.user_name_text);
            userNameTextView.setText(userName);
            final boolean controlMouseComplete = controlMouse;
            userInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //观众/主播判断
                    if (isAdmin || (null != getSlot(AuthLayout.this) && !getSlot(AuthLayout.this).admin)) {//如果角色不是主播
                        playChildrenAnimation(AuthLayout.this);
                    } else {
                        if (!controlMouseComplete) {
                            // Both branches go through the id dialogs, which resend the full
                            // authIds list rather than a single change.
                            authUserById(AuthLayout.this, authId, userNameTextView.getText().toString());
                        } else {
                            unAuthUserById(AuthLayout.this, authId, userNameTextView.getText().toString());
                        }
                    }

                }
            });
            userInfoView.setOnTouchListener(new DragTouchListener(false, this));
            addView(userInfoView);
            setTag(slotInfo);
            // Second final copy of the id, captured by the row listeners and the notice check.
            int userAuthId = authId;
            LogHelper.info("AuthLayout", "addUsersOld add = " + userAuthId);


            //布局列表添加
            View listItemView = View.inflate(getContext(), R.layout.view_item_user, null);
            listItemView.setTag(userId);
            ImageView listUserPhotoImageView = listItemView.findViewById(R.id.user_photo);
            TextView listUserNameTextView = listItemView.findViewById(R.id.user_name);
            TextView authUserTextView = listItemView.findViewById(R.id.auth_user);
            TextView unAuthUserTextView = listItemView.findViewById(R.id.un_auth_user);
            listUserNameTextView.setText(userName);
            listUserPhotoImageView.setImageResource(Utils.getDefaultAvatarResId(getContext()));
            authUserTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    authUserById(AuthLayout.this, userAuthId, listUserNameTextView.getText().toString());
                }
            });
            unAuthUserTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    unAuthUserById(AuthLayout.this, userAuthId, listUserNameTextView.getText().toString());
                }
            });
            //自己的控制权限改变时需要弹框提示
            if (controlMouseComplete != controllable.get() && userAuthId == slot.id && 0 != slot.id) {
                // Here the notice is matched by comparing the entry id with slot.id, not by token;
                // the flag is again updated before the dialog reads it.
                LogHelper.info("AuthLayout", "showTipDialog");
                controllable.set(controlMouseComplete);
                showTipDialog(listUserNameTextView.getText().toString());
            }

            if (controlMouseComplete) {
                unAuthUserTextView.setVisibility(View.VISIBLE);
                authUserTextView.setVisibility(View.GONE);
            } else {
                unAuthUserTextView.setVisibility(View.GONE);
                authUserTextView.setVisibility(View.VISIBLE);
            }
            //主播不展示授权/取消按钮
            if (isAdmin) {
                // Hidden but still added, keeping one row per entry as in addUsers.
                listItemView.setVisibility(View.GONE);
            } else {
                listItemView.setVisibility(View.VISIBLE);
            }
            container.addView(listItemView);
            LogHelper.info("AuthLayout", "addUsersOld add = " + userAuthId + "complete");
        }

    }

    public void sendOldSlotMessage(JSONObject slotInfo) {
        // Only posts the message, so it can be called from a background thread; addUsersOld runs
        // later on the main looper.
        LogHelper.info("AuthLayout", "send MESSAGE_SLOT_OLD");
        Message message = messageHandler.obtainMessage(MESSAGE_SLOT_OLD, slotInfo);
        message.sendToTarget();
    }

    public void sendSlotMessage(JSONObject slotInfo) {
        // Entry point for slot messages; addUsers may still forward the message to the old format.
        LogHelper.info("AuthLayout", "send MESSAGE_SLOT");
        Message message = messageHandler.obtainMessage(MESSAGE_SLOT, slotInfo);
        message.sendToTarget();
    }

    //切换子视图显示/隐藏的透明度动画
    public final void toggleChildren() {
        // Needs at least one child. The loop starts at index 1, so the first avatar is never
        // animated and stays visible while the rest fade.
        if (getChildCount() < 1) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // A no-op alpha animation from 1 to 1 on the layout anchors the Builder; after() starts it
        // when the child fades end, so the child fades run together.
        AnimatorSet.Builder builder = animatorSet.play(ObjectAnimator.ofFloat(this, "alpha", 1.0f, 1.0f));
        for (int i = 1; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (null == child) {
                continue;
            }
            // A key_animation of true means the children are hidden: each fades in from 0.3 to 1
            // over 300 ms and is made visible when its fade starts. A null or false tag fades each
            // from 1 to 0.3 and sets it GONE at the end.
            if (null != getTag(R.id.key_animation) && (Boolean) getTag(R.id.key_animation)) {
                Animator animator = ObjectAnimator.ofFloat(child, "alpha", 0.3f, 1.0f).setDuration(300L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        child.setVisibility(View.VISIBLE);
                    }
                });
                // The tag flips only at the last child, so every child in one pass sees the same
                // state. With one child the loop never runs and the tag stays as it was.
                if (i == getChildCount() - 1) {
                    setTag(R.id.key_animation, false);
                }
                builder.after(animator);
            } else {
                Animator animator = ObjectAnimator.ofFloat(child, "alpha", 1.0f, 0.3f).setDuration(300L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        child.setVisibility(View.GONE);
                    }
                });
                if (i == getChildCount() - 1) {
                    setTag(R.id.key_animation, true);
                }
                builder.after(animator);
            }
            animatorSet.start();
        }
    }

    //展示通过用户dialog
    public final void showAuthUserDialog(final String token, String userName) {
        // Token-based grant prompt naming the user; nothing is sent unless confirm is pressed, and
        // cancel leaves authTokens as it was.
        if (null != dialog) {
            dialog.dismiss2();
        }
        dialog = new PlayDialog.Builder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.auth_label), userName)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_auth))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // The local list changes before the request; the next member-format
                        // rebuild clears it and refills it from that message.
                        if (!authTokens.contains(token)) {//增加去重判断
                            authTokens.add(token);
                        }
                        LogHelper.info("AuthLayout", "authUser = " + token);
                        CloudAppClient.rightsAdd(PERMISSION_CONTROL, token);
                    }
                })
                .build();
        dialog.show();
    }

    //展示通过用户dialog
    public final void showAuthDialog(final int authId, String userName) {
        // Id-based grant: on confirm the id joins authIds and the whole list is sent, so the
        // receiver gets the full set of holders. For example, authIds [3] plus 7 sends [3, 7], and
        // granting 3 again still sends [3].
        if (null != dialog) {
            dialog.dismiss2();
        }
        dialog = new PlayDialog.Builder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.auth_label), userName)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_auth))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (!authIds.contains(authId)) {//增加去重判断
                            authIds.add(authId);
                        }
                        // Unboxes authIds into an int array in list order.
                        int[] authIdArray = new int[authIds.size()];
                        for (int i = 0, size = authIds.size(); i < size; i++) {
                            authIdArray[i] = authIds.get(i);
                        }
                        LogHelper.info("AuthLayout", "authUserOld" + authIds.toString());
                        ExtendHandler.sendIntArray(authIdArray);
                    }
                })
                .build();
        dialog.show();
    }

    //展示移除用户dialog
    public final void showUnAuthDialog(final int authId, String userName) {
        // Id-based revoke: removes the id and sends what remains. Revoking 3 from [3, 7] sends
        // [7], and revoking the last holder sends an empty array.
        if (null != dialog) {
            dialog.dismiss2();
        }
        dialog = new PlayDialog.Builder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label), userName)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_un_auth))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (authIds.contains(authId)) {
                            // Removal goes through indexOf because List<Integer>.remove(int) takes
                            // a position; remove(authId) would drop the element at that index
                            // instead.
                            authIds.remove(authIds.indexOf(authId));
                        }
                        int[] authIdArray = new int[authIds.size()];
                        for (int i = 0, size = authIds.size(); i < size; i++) {
                            authIdArray[i] = authIds.get(i);
                        }
                        LogHelper.info("AuthLayout", "unAuthUserOld" + authIds.toString());
                        ExtendHandler.sendIntArray(authIdArray);
                    }
                })
                .build();
        dialog.show();
    }

    //展示移除用户dialog
    public final void showUnAuthUserDialog(final String token, String userName) {
        // Token-based revoke prompt; on confirm the token is dropped locally and the control right
        // is cancelled through CloudAppClient, even for a token not in the list.
        if (null != dialog) {
            dialog.dismiss2();
        }
        dialog = new PlayDialog.Builder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label), userName)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_un_auth))
                .setConfirmListener(new PlayDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        if (authTokens.contains(token)) {
                            // Removes by position so that only the first matching token is
                            // dropped.
                            authTokens.remove(authTokens.indexOf(token));
                        }
                        LogHelper.info("AuthLayout", "unAuthUser = " + token);
                        CloudAppClient.rightsCancel(PERMISSION_CONTROL, token);
                    }
                })
                .build();
        dialog.show();
    }

    //控制权限弹框
    public final void showTipDialog(String remoteTokenName) {
        // The text follows controllable, so callers must set that flag first; the notice has a
        // single confirm button with no listener.
        String title = getResources().getString(R.string.dialog_title);
        Spanned content = controllable.get() ?
                Html.fromHtml(String.format(getResources().getString(R.string.auth_label_audience), remoteTokenName))
                :
                Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label_audience), remoteTokenName));
        if (null != dialog) {
            dialog.dismiss2();
        }
        dialog = new PlayDialog.Builder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setConfirmText(getResources().getString(R.string.dialog_know))
                .setTitle(title)
                .setContent(content)
                .build();
        dialog.show();
    }

    /**
     * Returns the field itself, so callers share the list that each rebuild clears.
     */
    public static List getAuthTokens(AuthLayout authLayout) {
        return authLayout.authTokens;
    }

    //通过鼠标权限
    public static void authUserById(AuthLayout authLayout, int authId, String tokenUserName) {
        // Static wrappers used by the click listeners; each one only opens the matching dialog on
        // the given layout.
        authLayout.showAuthDialog(authId, tokenUserName);
    }

    //取消鼠标权限
    public static void unAuthUserById(AuthLayout authLayout, int authId, String tokenUserName) {
        authLayout.showUnAuthDialog(authId, tokenUserName);
    }

    /**
     * Returns the live id list, which is refilled on each old-format rebuild.
     */
    public static List getAuthIds(AuthLayout authLayout) {
        return authLayout.authIds;
    }

    //取消鼠标权限
    public static void unAuthUserByToken(AuthLayout authLayout, String token, String tokenUserName) {
        // Opens the token-based revoke prompt; no request is made until it is confirmed.
        authLayout.showUnAuthUserDialog(token, tokenUserName);
    }

    //通过鼠标权限
    public static void authUserByToken(AuthLayout authLayout, String token, String tokenUserName) {
        // Opens the token-based grant prompt; no request is made until it is confirmed.
        authLayout.showAuthUserDialog(token, tokenUserName);
    }

    public static Slot getSlot(AuthLayout authLayout) {
        // Returns null until init has stored a slot; the avatar click check tests for that.
        return authLayout.slot;
    }

    public static void playChildrenAnimation(AuthLayout authLayout) {
        // Toggles the fade of all avatars after the first one.
        authLayout.toggleChildren();
    }

}
