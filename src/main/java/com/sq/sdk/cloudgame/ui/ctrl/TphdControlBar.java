/*
 * Shows a row of round avatars for the people in a shared cloud-play session and lets them pass
 * the "control" right through confirmation dialogs. addUsers rebuilds the row from a "members"
 * JSON object: the admin (anchor) goes first, then a divider, then the audience, and empty
 * audience slots pad the row to four avatars. Tapping an avatar opens one dialog that grants,
 * revokes or requests control through CloudAppClient. authorizedUsers keeps the granted tokens,
 * and dialog holds the one open dialog. Static helpers build a share URL from the current session
 * config, cache it in shareLinkUrl and show it as a QR code.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import telribex.JsonResults;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.cylara.acsdk.core.Slot;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.live.bean.MemberBean;
import com.sq.sdk.cloudgame.ui.CloudPlayDialog;

import app.danmaku.DragTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TphdControlBar  extends LinearLayout {
    private static final String TAG = "TphdControlBar";
    /**
     * Tokens of viewers holding control as seen from this bar. addUsers adds tokens whose
     * permissions.control is 1, the grant dialog adds one and sends the whole list, and the revoke
     * dialog removes one. Duplicates are kept out by contains checks.
     */
    private List<String> authorizedUsers = new ArrayList<>();
    /**
     * addUsers writes it once per member, so after a rebuild it holds the control flag of the last
     * non-null member.
     */
    private AtomicBoolean controlState = new AtomicBoolean(false);
    /**
     * Becomes true the first time addUsers sees a member array of exactly one entry, and nothing
     * in this class sets it back to false.
     */
    private boolean adminUser;
    /**
     * Admin member found by the latest addUsers; set to null when the list has no admin.
     * showApplyControlDialog takes a null value to mean the anchor is offline, and otherwise uses
     * its token as the target of the apply request.
     */
    private Slot adminSlot;
    /**
     * Loaded lazily by the first addUsers call; stays null if the user-info text is empty or
     * unparsable, which makes isMasterUser return false.
     */
    private Slot currentUser;
    /**
     * Receives one row per member in addUsers; rows are only added when this is non-null.
     */
    private LinearLayout authListLayout;
    /**
     * The single confirmation dialog owned by the bar; each show method dismisses the previous one
     * before replacing it.
     */
    private CloudPlayDialog dialog;
    /**
     * Static, so it is shared by all instances; null until generateShareLink builds a link.
     */
    private static String shareLinkUrl;
    /**
     * JSON text of the last member object accepted by addUsers, used to skip a rebuild when the
     * same payload arrives again.
     */
    private String userStr;

    /**
     * When false, a non-empty member list leaves the bar GONE instead of VISIBLE.
     */
    boolean showAvatars = true;
    /**
     * 关闭SDK默认的授权管理，授权和取消授权的切换是否到上层处理，true是
     */
    private boolean disableSdkAuthCtrl = false;

    /**
     * Returns the link cached by the last successful generateShareLink; a call that finds no
     * session params leaves the previous value in place.
     */
    public static String getCurShareLinkUrl(){
        return shareLinkUrl;
    }

    public TphdControlBar(Context context) {
        super(context);
    }

    public TphdControlBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TphdControlBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps the client's user-info JSON into a Slot: uid to userId, id, hasAdmin to admin, and
     * enableControl to perm_control as 1 or 0. Returns null when the text is empty or fails to
     * parse, and missing keys get opt defaults (empty string, 0, false).
     */
    private Slot getCurrentUserInfo() {
        String userInfoStr = CloudAppClient.getUserInfo();
        Log.verbose(TAG,  " getCurrentUserInfo " +userInfoStr);
        if (!TextUtils.isEmpty(userInfoStr)){
            try {
                Slot slot  = new Slot();
                JSONObject userJsonObject = new JSONObject(userInfoStr);
                slot.userId =  userJsonObject.optString("uid");//用户名标识
                slot.id = userJsonObject.optInt("id");
                slot.admin = userJsonObject.optBoolean("hasAdmin");
                slot.perm_control = userJsonObject.optBoolean("enableControl")?1:0;
                return slot;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 打开二维码分享链接
     */
    public static void showShareQrDialog(Context context) {
        // Generating the link also caches it in shareLinkUrl; with no current session params, no
        // dialog is shown.
        String url = generateShareLink(context);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);

        Dialog mDialog = new Dialog(context, R.style.AcsDialog);
        View subView = View.inflate(context, R.layout.sq_view_qrcode, null);
        mDialog.setContentView(subView);
        mDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // FLAG_NOT_FOCUSABLE stops the QR window from taking input focus, so key input and touches
        // outside it keep reaching the window behind.
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ImageView imgClose = (ImageView) subView.findViewById(R.id.close);
        ImageView img = (ImageView) subView.findViewById(R.id.sq_qr_code);
        TextView link = (TextView) subView.findViewById(R.id.sq_copy_address);

        imgClose.setOnClickListener(v -> mDialog.dismiss());

        // The QR bitmap is 300 pixels square and encodes the same URL that the copy action puts on
        // the clipboard.
        final Bitmap bitmap = CodeUtils.createQRCode(url, 300);
        img.setImageBitmap(bitmap);

        // Tapping the address text copies the link as plain text, labelled with the share-link
        // string, and confirms this with a short toast.
        link.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getResources().
                    getString(R.string.sq_cloudplay_share_link), url));
            Toast.makeText(context, context.getResources().
                    getString(R.string.sq_cloudplay_share_link_copied), Toast.LENGTH_SHORT).show();
        });
        mDialog.show();
    }

    public static String buildShareUrl(String share, CloudGameConfig params) {
        // Returns null without params. Otherwise the H5 base page depends on the SDK environment:
        // PRO and LOCAL each have their own base, while PRO_CLUSTER and every other environment
        // share the cluster base.
        if (params == null) {
            return null;
        }

        String url = null;
        CloudAppEnv env = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().getEnv();
        String curEnv ;
        if (env == CloudAppEnv.PRO_CLUSTER) {
            curEnv = "https://cluster.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else if (env == CloudAppEnv.PRO) {
            curEnv = "https://pro.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else if (env == CloudAppEnv.LOCAL) {
            curEnv = "https://test.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        } else {
            curEnv = "https://cluster.cloudgame.example/fastcloud_h5/game.html?sqcloudsample://open/params?";
        }
        // Appends s (share token), p (game type), k (always empty), t (subtitle), d (server URL)
        // and o (token) by plain %s substitution, with no URL encoding. For example, share "abc"
        // and game type 2 give "...s=abc&p=2&k=&t=...". A null value is printed as "null".
        url = String.format(
                curEnv + "s=%s&p=%s&k=%s&t=%s&d=%s&o=%s",
                share,
                params.getGameType(),
                "",
                params.getSubtitle(),
                params.getServerUrl(),
                params.getToken());
        return url;
    }

    public static String generateShareLink(Context context) {
        // With no current params, this returns null before touching shareLinkUrl. Otherwise it
        // asks the client for a share token, builds the URL, caches it, and passes the session
        // token and server to createLiveIM.
        CloudGameConfig params = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (params == null) {
            return null;
        }

        String share = CloudAppClient.share();
        String link = buildShareUrl(share, params);
        shareLinkUrl = link;
        createLiveIM(context,params.getToken(),params.getServerUrl());
        return link;
    }

    public static void createLiveIM(Context context, String token,String destServer) {
        Log.verbose(TAG, " createTphdLiveIM entry " + destServer);
        if(TextUtils.isEmpty(destServer)){
            return;
        }
    }

    private void showRevokeAuthDialog(final String authUser, String userName) {
        // 更新时下老的
        if (dialog != null) {
            dialog.dismiss();
        }
        // When auth switching is handed to the host app, the method returns right after dismissing
        // the old dialog, so no dialog appears and no rights change is sent.
        if(disableSdkAuthCtrl){
            android.util.Log.i(TAG, "unAuthUser not to do the switch in up layer return. ");
            return;
        }
        dialog = new CloudPlayDialog.DialogBuilder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(String.format("确定收回您的好友 %s 的操控权限吗? 收回后他将只能观看您当前应用的屏幕" +
                        "，您可再次授权给他进行同屏互动", userName))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_un_auth))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // On confirm, the token is dropped from the local list first, then the
                        // client is asked to cancel "control" for that one token.
                        if (authorizedUsers.contains(authUser)) {
                            authorizedUsers.remove(authUser);
                        }
                        Log.verbose(TAG, "unAuthUser ==> " + authUser);
                        CloudAppClient.rightsCancel("control", authUser);
                    }
                }).build();
        dialog.show();
    }

    public void onMasterAuthAcquired(String info) {
        Log.verbose(TAG, "onMasterProducerAcquireAuth begin ");
        // Expects {"from":{"token","uid",...}}; it opens the grant dialog for from.token and uses
        // from.uid as the display name. If "from" is missing, the call on it throws inside the
        // try, the exception is printed, and no dialog appears.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            JSONObject jsonInfo = new JSONObject(info);
            JSONObject fromObj = jsonInfo.optJSONObject("from");
            String authUser = fromObj.optString("token");

            String userId = fromObj.optString("uid");

            JSONObject permissionsInfo = fromObj.optJSONObject("permissions");
            int perm_control = permissionsInfo.optInt("control");
            Log.verbose(TAG, "onMasterProducerAcquireAuth authUser " + authUser);
            showAuthDialog(authUser,userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an anchor-labelled placeholder tagged "availableMaster", followed by a divider, for
     * lists that have no admin. Tapping it toggles the collapse animation, the same as tapping a
     * real admin avatar.
     */
    private void addMasterPlaceholder() {
        View circleViewRoot = View.inflate(getContext(), R.layout.view_circle_item_user, null);
        circleViewRoot.setTag("availableMaster");
        circleViewRoot.setOnTouchListener(new DragTouchListener(false, this));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The 8dp right margin and centered gravity match the real avatars and the filler slots,
        // so spacing stays even.
        layoutParams.rightMargin = JsonResults.dpToPx(getContext(), 8);
        layoutParams.gravity = Gravity.CENTER;
        circleViewRoot.setLayoutParams(layoutParams);
        TextView resourceId=  circleViewRoot.findViewById(R.id.user_status);
        resourceId.setText(R.string.user_anchor_text);
        resourceId.setTextColor(getContext().getResources().getColor(R.color.master_color));
        addView(circleViewRoot);
        circleViewRoot.setOnClickListener(v -> animateAvatarList());
        addSpaceLine();
    }

    public void addUsers(JSONObject userInfo) {
        Log.verbose(TAG, "addUsers");
        // The current user is read only once; later calls reuse it even if the client's user info
        // changes.
        if (currentUser == null) {
            currentUser = getCurrentUserInfo();
        }

        String newInfo = userInfo.toString();
        // An identical JSON text returns without touching any view, which also keeps the current
        // collapse state. A payload that differs only in key order counts as new.
        if (!TextUtils.isEmpty(this.userStr) && this.userStr.equals(newInfo)) {
            Log.verbose(TAG, "addUsers same with last info return");
            return;
        }

        this.userStr = newInfo;
        // Clears the children and the cached tag, and resets key_animation to false so a fresh
        // list starts expanded.
        removeAllViews();
        setTag((Object)null);
        setTag(R.id.key_animation, false);
        JSONArray userArray = userInfo.optJSONArray("members");
        if (userArray != null && userArray.length() != 0) {
            if(showAvatars){
                setVisibility(VISIBLE);
            }else {
                setVisibility(GONE);
            }
            setPadding(JsonResults.dpToPx(getContext(), 16),
                    JsonResults.dpToPx(getContext(), 6),
                    JsonResults.dpToPx(getContext(), 8),
                    JsonResults.dpToPx(getContext(), 3));
            setBackgroundResource(R.drawable.sq_shape_tphd_avatar_bg);
            setGravity(Gravity.CENTER_VERTICAL);
            // A list holding only one member marks this instance as admin, and the flag stays set
            // afterwards.
            if (!adminUser && userArray.length() == 1) {
                Log.verbose(TAG, "current is admin user");
                adminUser = true;
            }
            // Snapshots the previous members before clearing, so addToLocalMembers can flag as new
            // any member whose id was not in the last list.
            List<MemberBean> fakeMembers = copyMemberBeans();
            clearMemberBeans();

            Log.verbose(TAG, "addUsers userArray = " + userArray.toString());
            int count = userArray.length();
            int adminPosition = 0;
            boolean isMaster = false;
            // The first member with admin true wins; its id, token and uid are copied into
            // adminSlot, reusing the existing object when there is one.
            for (int index = 0; index < count; index++) {
                JSONObject user = userArray.optJSONObject(index);
                if (user != null && user.optBoolean("admin")) {
                    isMaster = true;
                    adminPosition = index;
                    if(adminSlot == null){
                        adminSlot = new Slot();
                    }
                    adminSlot.admin = true;
                    adminSlot.id = user.optInt("id");
                    adminSlot.token = user.optString("token");
                    adminSlot.userId = user.optString("uid");
                    break;
                }
            }
            android.util.Log.i(TAG,"isExistAdmin " + isMaster + ", adminPosition " + adminPosition);
            if(!isMaster){
                adminSlot = null;
            }
            // Swaps the admin into slot 0 so it is drawn first. For example, [A, B, Admin] becomes
            // [Admin, B, A]; put at an existing index replaces the entry.
            if (isMaster && 0 != adminPosition) {
                JSONObject otherUser = userArray.optJSONObject(0);
                JSONObject adminUser = userArray.optJSONObject(adminPosition);
                try {
                    userArray.put(0, adminUser);
                    userArray.put(adminPosition, otherUser);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    Log.verbose(TAG, " reorder exception ");
                }
            }
            // Counts the avatars drawn, including the anchor placeholder, and decides how many
            // filler slots follow.
            int realAvatars = 0;
            for (int index = 0; index < count; index++) {
                JSONObject reealUser = userArray.optJSONObject(index);
                if (reealUser != null) {
                    // Every non-null member is recorded in memberBeans, whatever its role.
                    addToLocalMembers(fakeMembers, reealUser.toString());
                    String userId = reealUser.optString("uid");
                    int id = reealUser.optInt("id");
                    String authUser = reealUser.optString("token");
                    boolean admin = reealUser.optBoolean("admin");
                    JSONObject permissions = reealUser.optJSONObject("permissions");
                    ViewGroup circleViewRoot = (ViewGroup) View.
                            inflate(getContext(), R.layout.view_circle_item_user, null);
                    circleViewRoot.setTag(userId);
                    TextView userName = (TextView) circleViewRoot.findViewById(R.id.user_name);
                    ImageView userPhoto = circleViewRoot.findViewById(R.id.user_photo);
                    userPhoto.setImageResource(R.mipmap.ss_tphd_user_avatar);
                    TextView userStatus = circleViewRoot.findViewById(R.id.user_status);
                    int color = getContext().getResources().getColor(R.color.un_auth_color);
                    int resourceId = admin ? R.string.user_anchor_text : R.string.user_audience_text;
                    userStatus.setText(resourceId);
                    userStatus.setTextColor(admin ? getContext().getResources().
                            getColor(R.color.master_color) : Color.WHITE);
                    // 只有管理员自己时隐藏
                    if (admin && count == 1) {
                        setVisibility(View.GONE);
                    }
                    // With no admin in the list, the first non-admin member puts the anchor
                    // placeholder before its own avatar. Setting isMaster to true makes this
                    // happen only once per rebuild.
                    if (!admin) {
                        if (!isMaster) {
                            addMasterPlaceholder();
                            realAvatars = realAvatars + 1;
                            isMaster = true;
                        }
                    }

                    // Control counts as granted only when permissions.control equals exactly 1; a
                    // missing permissions object or any other value means no control.
                    boolean ctrl = false;
                    if (null != permissions) {
                        int control = permissions.optInt("control", 0);
                        if (1 == control) {
                            ctrl = true;
                        }
                    }
                    // Only non-admin avatars get the authorized or unauthorized tint. Tokens of
                    // members whose control is off are not removed from authorizedUsers here.
                    if (!admin) {
                        if (ctrl) {
                            color = getContext().getResources().getColor(R.color.auth_color);
                            userStatus.setText(R.string.user_authorized_text);
                            // The token is appended only when it is not already in the list.
                            if (!authorizedUsers.contains(authUser)) {
                                authorizedUsers.add(authUser);
                            }
                        }
                        userPhoto.setBackgroundTintList(ColorStateList.valueOf(color));
                        userStatus.setBackgroundTintList(ColorStateList.valueOf(color));
                    }

                    // The name label is hidden, but its text still feeds the dialogs; it falls
                    // back to the default name string when uid is empty.
                    userName.setVisibility(View.GONE);
                    String resultName = TextUtils.isEmpty(userId) ? getContext().
                            getString(R.string.user_name_text) : userId;
                    userName.setText(resultName);

                    // Click routing: the admin avatar toggles the collapse animation. A member
                    // without control opens the grant dialog if the current user is admin, or the
                    // apply dialog otherwise. A member with control opens the revoke dialog only
                    // for an admin user. ctrl is fixed when the row is built, while isMasterUser
                    // is checked at click time.
                    boolean finalCtrl = ctrl;
                    circleViewRoot.setOnClickListener(v -> {
                        Log.verbose(TAG, " onClick circleViewRoot auth admin " + admin + ", ctrl " + finalCtrl);
                        if (admin) {
                            animateAvatarList();
                        } else {
                            if (!finalCtrl) {
                                if (isMasterUser()) {
                                    Log.verbose(TAG, " onClick circleViewRoot to authUser ");
                                    showAuthDialog(authUser,userName.getText().toString());
                                }else {
                                    Log.verbose(TAG, " onClick circleViewRoot to applyUserAuth ");
                                    showApplyControlDialog(authUser);
                                }
                            } else {
                                if (isMasterUser()) {
                                    showRevokeAuthDialog(authUser,userName.getText().toString());
                                }
                            }
                        }
                    });

                    circleViewRoot.setOnTouchListener(new DragTouchListener(false, this));
                    // The view was inflated with no parent, so its params are normally null, and
                    // new WRAP_CONTENT params with an 8dp right margin are created.
                    LayoutParams layoutParams = (LayoutParams) circleViewRoot.getLayoutParams();
                    if (index < count) {
                        Log.verbose(TAG, " circleViewRoot  layoutParams " + index + ", count = " + count);
                        if(layoutParams == null){
                            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                                    .WRAP_CONTENT);
                        }
                        layoutParams.rightMargin = JsonResults.dpToPx(getContext(), 8);
                        layoutParams.gravity = Gravity.CENTER;
                        circleViewRoot.setLayoutParams(layoutParams);
                        Log.verbose(TAG, " set layoutParams ");
                    }
                    addView(circleViewRoot);

                    realAvatars = realAvatars + 1;
                    // A divider follows the admin avatar, so the anchor stands apart from the
                    // audience.
                    if (admin) {
                        addSpaceLine();
                    }
                    // 缓存原始数据
                    setTag(userInfo);

                    Log.verbose(TAG, "addUsers add = " + id);
                    // Builds one list row per member with grant and revoke buttons, only one of
                    // which is shown depending on ctrl.
                    View tipNoticeInfoItem = View.inflate(getContext(), R.layout.view_item_user, null);
                    tipNoticeInfoItem.setTag(userId);
                    ImageView userAvatar = tipNoticeInfoItem.findViewById(R.id.user_photo);
                    TextView userDes = tipNoticeInfoItem.findViewById(R.id.user_name);
                    TextView authShow = tipNoticeInfoItem.findViewById(R.id.auth_user);
                    TextView unAuthShow = tipNoticeInfoItem.findViewById(R.id.un_auth_user);
                    userDes.setText(resultName);
                    userAvatar.setImageResource(R.mipmap.ss_tphd_user_avatar);
                    authShow.setOnClickListener(v -> {
                        showAuthDialog(authUser,userDes.getText().toString());
                    });
                    unAuthShow.setOnClickListener(v -> {
                        showRevokeAuthDialog(authUser,userDes.getText().toString());
                    });

                    // controlState is overwritten for each member, so only the value from the last
                    // member is left after the loop.
                    if (ctrl != controlState.get()) {
                        Log.verbose(TAG, "showTipDialog");
                        controlState.set(ctrl);
                    }

                    if (ctrl) {
                        unAuthShow.setVisibility(View.VISIBLE);
                        authShow.setVisibility(View.GONE);
                    } else {
                        unAuthShow.setVisibility(View.GONE);
                        authShow.setVisibility(View.VISIBLE);
                    }

                    // A member with id 0, which is also optInt's default for a missing id, keeps
                    // its row hidden.
                    if (id == 0) {
                        tipNoticeInfoItem.setVisibility(View.GONE);
                    } else {
                        tipNoticeInfoItem.setVisibility(View.VISIBLE);
                    }


                    if (null != authListLayout) {
                        authListLayout.addView(tipNoticeInfoItem);
                    }
                    Log.verbose(TAG, "addUsers add = " + id + "complete");

                }
            }
            // Pads the row to four slots with audience placeholders tagged availableAvatar0,
            // availableAvatar1 and so on. For example, an admin plus one viewer gives realAvatars
            // 2 and adds two placeholders; with four or more real avatars the count is zero or
            // less and none are added.
            int floatingItems = 4 - realAvatars;
            for (int floatItem = 0; floatItem < floatingItems; floatItem++) {
                View floatCircleViewRoot = View.inflate(getContext(), R.layout.view_circle_item_user,
                        null);
                floatCircleViewRoot.setTag("availableAvatar" +floatItem);
                floatCircleViewRoot.setOnTouchListener(new DragTouchListener(false, TphdControlBar.this));
                LayoutParams floatLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                floatLayoutParams.rightMargin = JsonResults.dpToPx(getContext(), 8);
                floatLayoutParams.gravity = Gravity.CENTER;
                floatCircleViewRoot.setLayoutParams(floatLayoutParams);
                TextView floatStatus = floatCircleViewRoot.findViewById(R.id.user_status);
                floatStatus.setText(R.string.user_audience_text);
                floatStatus.setTextColor(Color.WHITE);
                addView(floatCircleViewRoot);
            }
            // Clears only the snapshot list; memberBeans has already been rebuilt from this
            // payload.
            fakeMembers.clear();
            bringToFront();
        } else {
            Log.verbose(TAG, "empty handle");
            setVisibility(GONE);
        }
    }

    /**
     * Rebuilt on every accepted non-empty payload. getListMemberBean returns this same list, so
     * callers see later rebuilds.
     */
    private final List<MemberBean> memberBeans = new ArrayList<>();

    private void clearMemberBeans(){
        if(memberBeans != null){
            memberBeans.clear();
        }
    }

    /**
     * Reflects the single-member rule in addUsers, unlike isMasterUser, which reads the server's
     * hasAdmin flag.
     */
    public boolean isAdminUser() {
        return adminUser;
    }


    public List<MemberBean> getListMemberBean(){
        return memberBeans;
    }

    /**
     * Returns the first member flagged new, in list order with the admin first, or null if every
     * member was already in the previous list.
     */
    public MemberBean getNewUser(){
        List<MemberBean> memberBeans = getListMemberBean();
        for (MemberBean memberBean : memberBeans){
            if(memberBean.isNewAdd()){
                return memberBean;
            }
        }

        return null;
    }

    /**
     * 当前用户是否为管理员
     */
    public boolean isMasterUser() {
        // Gives false until addUsers has loaded the current user, and also when the user info was
        // empty or unparsable.
        if (currentUser !=null) {
            Log.verbose(TAG, "isMasterUser " + currentUser.admin);
            return currentUser.admin;
        }
        return false;
    }

    /**
     * Parses the member JSON with Gson and compares it by id with the previous snapshot. For
     * example, with previous ids {1, 2}, an incoming id 3 is flagged new and id 2 is not. The bean
     * is then appended to memberBeans.
     */
    private void addToLocalMembers(List<MemberBean> copyMemberBeans, String outUser) {
        if(TextUtils.isEmpty(outUser)){
            return;
        }
        MemberBean firstMemberBean =  new Gson().fromJson(outUser,MemberBean.class);
        boolean storedUser = false;
        if(firstMemberBean != null){
            Log.verbose(TAG, "addToLocalMembers");
            for (MemberBean copyMemberBean : copyMemberBeans) {
                if (copyMemberBean != null && copyMemberBean.getId() == firstMemberBean.getId()) {
                    storedUser = true;
                    break;
                }
            }
        }
        if(!storedUser){
            Log.verbose(TAG, "addToLocalMembers new User");
            firstMemberBean.setNewAdd(true);
        }else {
            firstMemberBean.setNewAdd(false);
        }
        memberBeans.add(firstMemberBean);
        Log.verbose(TAG, "addToLocalMembers userList " + memberBeans.size());
    }

    private void showAuthDialog(final String userToken, final String userName) {
        // 更新时下老的
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.verbose(TAG, " to do authUser mIsDisableSdkAuthCtrl " + disableSdkAuthCtrl);
        // Same early return as the revoke dialog: with SDK auth control disabled, tapping only
        // dismisses the old dialog.
        if(disableSdkAuthCtrl){
            android.util.Log.i(TAG, "authUser not to do the switch in up layer return. ");
            return;
        }
        Log.verbose(TAG, " to do authUser ");
        dialog = new CloudPlayDialog.DialogBuilder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage(String.format("是否授予控制权限给您已分享出去的用户 %s, 授权后他将有权限操控您当前应用的屏幕，可以与您和其他观众进行同屏互动!",
                        userName))
                .setCancelText("不授权")
                .setConfirmText(getResources().getString(R.string.dialog_auth))
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // On confirm, the full authorized list is sent, not just the new token.
                        // For example, with [t1] stored, granting t2 calls rightsAdd("control",
                        // [t1, t2]).
                        if (!authorizedUsers.contains(userToken)) {
                            authorizedUsers.add(userToken);
                        }
                        for (String authorizedUser : authorizedUsers) {
                            Log.verbose(TAG, "authUser ==> " + authorizedUser);
                        }
                        String[] users = new String[authorizedUsers.size()];
                        authorizedUsers.toArray(users);
                        CloudAppClient.rightsAdd("control", users);
                    }
                }).build();
        dialog.show();
    }

    private List<MemberBean> copyMemberBeans(){
        // Makes a new list holding the same MemberBean objects, so clearing memberBeans afterwards
        // leaves the snapshot intact.
        List<MemberBean> fakeMembers = new ArrayList<>(memberBeans.size());
        for (MemberBean memberBean : memberBeans){
            fakeMembers.add(memberBean);
        }
        return fakeMembers;
    }

    /**
     * 关闭SDK默认的授权管理，授权和取消授权的切换是否到上层处理，true是
     */
    public void setDisableSdkAuthCtrl(boolean disableSdkAuthCtrl) {
        // The flag is checked each time a dialog would open, so a change applies from the next
        // tap.
        this.disableSdkAuthCtrl = disableSdkAuthCtrl;
    }

    public void setIsShowUserAvatar(boolean isShowUserAvatar){
        // Takes effect on the next addUsers rebuild with a new payload; the current visibility is
        // not changed.
        this.showAvatars = isShowUserAvatar;
    }

    private void addSpaceLine() {
        // A white vertical divider, 1dp by 16dp, with the same 8dp right margin as the avatars.
        View lineView = new View(getContext());
        LayoutParams lineParams = new LayoutParams(JsonResults.dpToPx(getContext(), 1),
                JsonResults.dpToPx(getContext(), 16));
        lineParams.rightMargin = JsonResults.dpToPx(getContext(), 8);
        lineParams.gravity = Gravity.CENTER_VERTICAL;
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        addView(lineView);
        Log.verbose(TAG, " add space line ");
    }
    private void animateAvatarList() {
        // Toggles every child after the first between collapsed (fade from 1 to 0.3, then GONE)
        // and expanded (VISIBLE, then fade from 0.3 to 1), each over 300ms. Child 0, the admin
        // avatar or its placeholder, always stays.
        int count = getChildCount();
        if (count < 1) {
            return;
        }
        AnimatorSet alphaSet = new AnimatorSet();
        // An alpha animation from 1 to 1 on the bar itself changes nothing; it gives the builder a
        // first animation to chain each child's fade after.
        AnimatorSet.Builder alphaBuilder = alphaSet.play(ObjectAnimator.ofFloat(TphdControlBar.this, "alpha", 1, 1));
        for (int i = 1; i < count; i++) {
            View alphaView = getChildAt(i);
            if (null != alphaView) {
                // key_animation true means collapsed. It is read for every child but flipped only
                // at the last one, so all children in one call move in the same direction.
                if (getTag(R.id.key_animation) != null && (boolean) getTag(R.id.key_animation)) {
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(alphaView, "alpha", 0.3f, 1.0f).setDuration(300);
                    alpha.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            alphaView.setVisibility(View.VISIBLE);
                        }
                    });
                    if (i == count - 1) {
                        setTag(R.id.key_animation, false);
                    }
                    alphaBuilder.after(alpha);
                } else {
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(alphaView, "alpha", 1f, 0.3f).setDuration(300);
                    alpha.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            alphaView.setVisibility(View.GONE);
                        }
                    });
                    if (i == count - 1) {
                        setTag(R.id.key_animation, true);
                    }
                    alphaBuilder.after(alpha);
                }
                alphaSet.start();
            }
        }
    }

    public boolean isMasterOnline(){
        // True only when the current user has admin rights and the bar is currently VISIBLE.
        boolean ret =  isMasterUser() && getVisibility() == VISIBLE;
        return ret;
    }

    private void showApplyControlDialog(String userToken) {
        // 更新时下老的
        if (dialog != null) {
            dialog.dismiss();
        }
        if(disableSdkAuthCtrl){
            android.util.Log.i(TAG, "authUser not to do the switch in up layer return. ");
            return;
        }
        // With no admin in the latest member list, an information dialog says the anchor is
        // offline, and its OK button only dismisses it.
        if(adminSlot == null){
            dialog = new CloudPlayDialog.DialogBuilder(getContext())
                    .setIconRes(R.drawable.ic_bell_white)
                    .setTitle(getResources().getString(R.string.dialog_title))
                    .setMessage("当前主播不在线，无法申请授予权限! ")
                    .setConfirmText(getResources().getString(R.string.ok))
                    .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }

                    }).build();
            dialog.show();
            return;
        }
        dialog = new CloudPlayDialog.DialogBuilder(getContext())
                .setIconRes(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setMessage("是否需要向主播端申请控制权限？")
                    .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText("申请授权")
                .setConfirmListener(new CloudPlayDialog.DialogClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // adminSlot is checked again on confirm, because an addUsers call while
                        // the dialog is open can set it to null. The request goes to the admin's
                        // token with the role "APPLICANT".
                        if (adminSlot != null) {
                            CloudAppClient.rightsApply("control", adminSlot.token, "APPLICANT");
                        }
                    }
                }).build();
        dialog.show();
    }
}
