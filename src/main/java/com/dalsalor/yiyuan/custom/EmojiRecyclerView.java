/*
 * Shows a four-column emoji grid in one of two modes chosen by the emojiType styled attribute:
 * mode 1 lists collected emojis behind an add tile, and any other value lists network emojis. The
 * item adapters are given this view as their EmojiSelectListener. A tap on a collected emoji sends
 * it as a custom chat message, and a tap on the add tile opens photo selection. A long press opens
 * a magnifier popup above the item, and while the press lasts an item touch listener takes over
 * finger moves so the popup follows the finger from cell to cell. Touch down, up and cancel reset
 * the long-press state through dispatchTouchEvent.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.main.chat.adapter.CollectionEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.adapter.NetWorkEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil;
import com.dalsalor.yiyuan.main.chat.view.MagnifyingGlassEmoji;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.util3.ToastUtil;

import org.simple.eventbus.EventBus;

import session.SessionTypeUtils;

import listener.EmojiActionListener;
import listener.EmojiSelectListener;
import listener.NetworkEmojiClickListener;

public class EmojiRecyclerView extends RecyclerView implements EmojiSelectListener{

    /**
     * Column count of the grid, also used for an item's column (position % spanCount) and to tell
     * whether it sits in the first row.
     */
    public final int spanCount = 4;
    /**
     * Finger position of the last ACTION_DOWN in this view's coordinates, the origin for the 10 px
     * drag threshold in the item touch listener.
     */
    public float downX = 0, downY = 0;
    /**
     * Time of the last accepted collected-emoji tap, used for the 500 ms debounce.
     */
    public long lastClickTime;


    /**
     * Receives the network-emoji taps that onNetworkEmojiClick forwards.
     */
    public NetworkEmojiClickListener networkEmojiListener = null;

    /**
     * Only one of the two adapters is created, depending on emojiType; the other stays null, which
     * is why callers check before notifying.
     */
    public NetWorkEmojiAdapter networkAdapter = null;

    public CollectionEmojiAdapter collectionAdapter = null;

    /**
     * Backing list shared with networkAdapter; it is changed in place and the adapter notified,
     * never replaced.
     */
    public final ArrayList<NetworkEmojiBean> networkEmojis = new ArrayList<>();

    /**
     * Backing list for collectionAdapter; in mode 1 index 0 holds addEmojiBean whenever the data
     * came from a non-empty list.
     */
    public final ArrayList<CollectEmojiBean> collectEmojis = new ArrayList<>();

    /**
     * Placeholder for the add tile, created only in mode 1; its empty URL and name "addEmoji" are
     * what onCollectEmojiClick checks for.
     */
    public CollectEmojiBean addEmojiBean = null;

    /**
     * Read from styled attribute index 0; the value 1 selects the collection mode.
     */
    public int emojiType = 0;

    /**
     * Pixels added to the popup's y for first-row items, read from styled attribute index 1; 0
     * turns the shift off.
     */
    public float offsetY = 0f;

    public MagnifyingGlassEmoji magnifier = null;

    // 放大镜弹窗状态缓存
    public int currentPopupPosition = -1;
    /**
     * Set by onLongPressEmoji and cleared by dismissPopup; showPopup and the drag interception act
     * only while it is true. currentPopupPosition, declared just above, holds the adapter position
     * the popup shows, or -1 for none.
     */
    public boolean isLongPressing = false;
    /**
     * Each constructor leads into the three-argument one, so attributes and the adapter are set up
     * once per instance.
     */
    public EmojiRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public void setNetworkEmojiClickListener(NetworkEmojiClickListener networkEmojiListener) {
        this.networkEmojiListener = networkEmojiListener;
    }

    /**
     * Rebuilds the list in place. The add tile goes first only when the incoming list has items
     * and addEmojiBean exists (mode 1), so a null or empty list leaves the grid empty. Example: 3
     * emojis in mode 1 give 4 items, with the add tile at 0.
     */
    public void setCollectionEmojiData(List<CollectEmojiBean> collectEmojiBeans) {
        collectEmojis.clear();
        if (collectEmojiBeans != null && collectEmojiBeans.size() > 0 && addEmojiBean != null) {
            collectEmojis.add(addEmojiBean);
        }
        if (collectEmojiBeans != null) {
            collectEmojis.addAll(collectEmojiBeans);
        }
        if (collectionAdapter != null) {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies newEmojis into the list, then refreshes one cell when isRemove is false and position
     * names an existing item. Removals and out-of-range positions refresh the whole grid. If the
     * single-item notify throws, a full refresh is tried instead.
     */
    public void updateNetworkEmojis(List<NetworkEmojiBean> newEmojis, int position, boolean isRemove) {
        this.networkEmojis.clear();
        this.networkEmojis.addAll(newEmojis);
        if (networkAdapter != null) {
            try {
                if (isRemove || position < 0 || position >= networkEmojis.size()){
                    networkAdapter.notifyDataSetChanged();
                }else{
                    networkAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                networkAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the styleable by index, 0 for emojiType and 1 for offsetY, and each field keeps its
     * default when the attribute is absent. setupAdapter runs in the finally block, so the grid is
     * built even if reading throws, and only after the TypedArray is recycled.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emojiAttrs);
        try {
            emojiType = a.getInt(0, emojiType);
            offsetY = a.getDimension(1,offsetY);
        } finally {
            a.recycle();
            setupAdapter(context);
        }
    }

    /**
     * Builds only the adapter for the current emojiType on a GridLayoutManager of spanCount
     * columns, with this view as its listener. In mode 1 the add tile is created here, before any
     * data is set, so setCollectionEmojiData can put it first. The magnifier is built for the same
     * mode.
     */
    public final void setupAdapter(Context context) {
        if (emojiType == 1){
            collectionAdapter = new CollectionEmojiAdapter(context, collectEmojis);
            collectionAdapter.setListener(this);
            setLayoutManager(new GridLayoutManager(context, spanCount));
            setAdapter(collectionAdapter);


            addEmojiBean = new CollectEmojiBean();
            addEmojiBean.setCollectId(-1);
            addEmojiBean.setEmojiId(-1);
            addEmojiBean.setUrl("");
            addEmojiBean.setName("addEmoji");

        }else {
            networkAdapter = new NetWorkEmojiAdapter(context, networkEmojis);
            networkAdapter.setListener(this);
            setLayoutManager(new GridLayoutManager(context, spanCount));
            setAdapter(networkAdapter);
        }

        magnifier = new MagnifyingGlassEmoji(context, this.emojiType);


        // Intercepts an ACTION_MOVE only once a long press is active and the finger has moved more
        // than 10 px on either axis from the down point. After that, RecyclerView sends the moves
        // to onTouchEvent, which moves the popup. Example: a down at (100, 100) and a move to
        // (105, 112) passes the threshold on y.
        super.addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        downY = e.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isLongPressing && (Math.abs(e.getX() - downX) > 10 || Math.abs(e.getY() - downY) > 10)) {
                            return true;
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE && isLongPressing) {
                    handleTouchMove(e);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Gives the magnifier the emojiId of a collected item in mode 1, or the id of a network item
     * otherwise; in mode 1 an out-of-range position falls to the network branch, whose list is
     * empty there.
     */
    public final void bindMagnifierEmoji(MagnifyingGlassEmoji magnifierEmoji, int position){
        if (magnifierEmoji == null){
            return;
        }

        // Out-of-range positions, NO_POSITION (-1) among them, leave the magnifier's index
        // unchanged.
        if (emojiType == 1 && !collectEmojis.isEmpty() && position >= 0 && position < collectEmojis.size()){
            magnifierEmoji.setEmojiIndex(collectEmojis.get(position).getEmojiId());
        }else if(!networkEmojis.isEmpty() && position >= 0 && position < networkEmojis.size()){
            magnifierEmoji.setEmojiIndex(networkEmojis.get(position).getId());
        }

    }

    // 隐藏放大镜弹窗
    public final void dismissPopup(int action) {
        // Only an ACTION_DOWN closes the magnifier window and clears its position; on ACTION_UP
        // and ACTION_CANCEL the window stays open and only the long-press state below is reset.
        if (magnifier != null && action == MotionEvent.ACTION_DOWN) {
            magnifier.dismiss();
            currentPopupPosition = -1;
        }
        // 恢复父容器的事件拦截
        getParent().requestDisallowInterceptTouchEvent(false);
        // Turns nested scrolling back on after onLongPressEmoji turned it off, and ends the long
        // press so later moves are no longer intercepted.
        setNestedScrollingEnabled(true);
        isLongPressing = false;
    }

    // 触摸移动处理
    public final void handleTouchMove(MotionEvent e) {
        // Looks up the child under the finger in this view's coordinates. Moving over a gap
        // between cells, or over a cell mostly scrolled above the list top, leaves the popup where
        // it is.
        View underlyingView = findChildViewUnder(e.getX(), e.getY());
        if (underlyingView != null){
            if (isViewInList(underlyingView)){
                // showPopup ignores the position it already shows, so moves inside one cell stop
                // at this lookup.
                int position = getChildAdapterPosition(underlyingView);
                showPopup(position, underlyingView);
            }
        }
    }

    /**
     * Counts an item as in the list unless its bottom edge, raised by 16 dp, lies at or above the
     * list's top on screen. Example: list top 300 px, item top 250 px, height 80 px, and 16 dp =
     * 48 px at density 3: 250 + 80 - 48 = 282 ≤ 300, so false. An exception during the location
     * lookup gives true.
     */
    public final boolean isViewInList(View itemView){
        try {
            int[] viewLocation = new int[2];
            int[] listLocation = new int[2];
            itemView.getLocationOnScreen(viewLocation);
            this.getLocationOnScreen(listLocation);
            int viewY = viewLocation[1] + itemView.getMeasuredHeight() - DimensionUtils.intDpToPxWithContext(16, getContext());
            if (viewY <= listLocation[1]) {
                return false;
            }
        }catch (Exception ignored){

        }
        return true;
    }

    /**
     * Uses the same mode rules as bindMagnifierEmoji and returns an empty string for an
     * out-of-range position, which makes showPopup show nothing. Each successful lookup also
     * reports a long-press analytics event for the current room, once per newly shown cell.
     */
    public final String getEmojiUrl(int position) {
        if (emojiType == 1 && !collectEmojis.isEmpty() && position >= 0 && position < collectEmojis.size()) {
            AnalyticsEvents.reportEmoticonLongPressClick(NimManager.Companion.getInstance().getRoomId(),
                    NimManager.Companion.getInstance().getRoomName(),
                    collectEmojis.get(position).getEmojiId());
            return collectEmojis.get(position).getUrl();
        } else if (!networkEmojis.isEmpty() && position >= 0 && position < networkEmojis.size()) {
            AnalyticsEvents.reportNetworkPicLargerImageClick(NimManager.Companion.getInstance().getRoomId(),
                    NimManager.Companion.getInstance().getRoomName(),
                    networkEmojis.get(position).getTabId(),
                    networkEmojis.get(position).getId());
            return networkEmojis.get(position).getUrl();
        }
        return "";
    }

    /**
     * Unlike bindMagnifierEmoji, a collected item gives its collectId here, not its emojiId; -1
     * marks an out-of-range position.
     */
    public final int getEmojiId2(int position){
        if (emojiType == 1 && !collectEmojis.isEmpty() && position >= 0 && position < collectEmojis.size()) {
            return collectEmojis.get(position).getCollectId();
        } else if (!networkEmojis.isEmpty() && position >= 0 && position < networkEmojis.size()) {
            return networkEmojis.get(position).getId();
        }
        return -1;
    }
    /**
     * Starts the magnifier for a long-pressed network emoji unless the item is mostly scrolled out
     * above the list top.
     */
    @Override
    public void onNetworkEmojiSelected(@NonNull NetworkEmojiBean item, int position, @Nullable View itemView) {
        if (itemView != null && isViewInList(itemView)){
            onLongPressEmoji(position, itemView);
        }
    }

    @Override
    public void onNetworkEmojiClick(int position, @NonNull NetworkEmojiBean item) {
        // Passes the tap unchanged to the listener set by setNetworkEmojiClickListener.
        networkEmojiListener.onNetworkEmojiClick(position, item);
    }

    @Override
    public void onCollectEmojiSelected(@NonNull CollectEmojiBean item, int position, @Nullable View itemView) {
        // 第 0 项是添加按钮，不显示放大镜
        if (itemView != null && position != 0){
            if (!isViewInList(itemView)){
                return;
            }
            onLongPressEmoji(position, itemView);
        }
    }

    @Override
    public void onCollectEmojiClick(@NonNull CollectEmojiBean item) {
        // Accepts a tap only when more than 500 ms have passed since the last accepted one; a
        // rejected tap shows a toast and does not move lastClickTime. Example: taps at 1000, 1300
        // and 1600 ms are accepted, rejected and accepted (a 600 ms gap).
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            // The add tile is known by its empty URL and "addEmoji" name; it posts an EventBus
            // event tagged open_photo_select_emoji instead of sending anything.
            if (TextUtils.isEmpty(item.getUrl()) && "addEmoji".equals(item.getName())) {
                EventBus.getDefault().post("", "open_photo_select_emoji");
            } else {
                sendCollectEmoji(item);
            }
        } else {
            ToastUtil.showAsync("操作太频繁了");
        }
    }

    /**
     * Takes effect only once the magnifier exists, which the constructor's setupAdapter ensures.
     */
    public void setCollectGlassItemClickListener(EmojiActionListener listener) {
        if (magnifier != null){
            magnifier.setItemClickListener(listener);
        }
    }


    /**
     * Sends nothing when the current team id is empty. Otherwise it builds a custom message with
     * the text "[表情包]" and the emoji as attachment, for the session type NimManager reports. On
     * success the message is appended locally through ReceiverUtil and a click is reported with
     * result 1. A failure code or an exception shows a toast and reports 0.
     */
    public final void sendCollectEmoji(CollectEmojiBean collectEmoji) {
        String teamId = NimManager.Companion.getInstance().getTeamId();
        if (StringUtils.isNotEmpty(teamId)) {
            IMMessage message = MessageBuilder.createCustomMessage(teamId,
                    SessionTypeUtils.forSessionType(NimManager.Companion.getInstance().getSessionType()),
                    "[表情包]",
                    new EmojiImgAttachment(collectEmoji));
            NimManager.Companion.getInstance().sendMessage(getContext(), message, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ReceiverUtil.Companion.getInstance().appendMessage(message);
                    AnalyticsEvents.reportMyEmoticonClick(NimManager.Companion.getInstance().getRoomId(),
                            NimManager.Companion.getInstance().getRoomName(), 1, collectEmoji.getEmojiId());
                }

                @Override
                public void onFailed(int code) {
                    ToastUtil.showAsync("发送失败："+code);
                    AnalyticsEvents.reportMyEmoticonClick(NimManager.Companion.getInstance().getRoomId(),
                            NimManager.Companion.getInstance().getRoomName(), 0, collectEmoji.getEmojiId());
                }

                @Override
                public void onException(Throwable exception) {
                    ToastUtil.showAsync("发送失败："+exception.getMessage());
                    AnalyticsEvents.reportMyEmoticonClick(NimManager.Companion.getInstance().getRoomId(),
                            NimManager.Companion.getInstance().getRoomName(), 0, collectEmoji.getEmojiId());
                }
            });
        }
    }

    /**
     * Acts only during a long press, for a position other than the one shown, and shows nothing
     * when getEmojiUrl returns empty. The column is position % spanCount, so position 6 in four
     * columns is column 2.
     */
    public final void showPopup(int position, View itemView) {

        if (magnifier != null && currentPopupPosition != position && isLongPressing) {
            String emojiUrl = getEmojiUrl(position);
            bindMagnifierEmoji(magnifier, position);
            if (currentPopupPosition != position && !TextUtils.isEmpty(emojiUrl)) {
                int col = position % spanCount;
                magnifier.showEmoji(emojiUrl,getEmojiId2(position),spanCount, col);
                // PopupWindow.showAtLocation does nothing while the window is already showing, so
                // the window is dismissed before it is placed at the new cell.
                magnifier.dismiss();
                int[] popupPosition = calculatePopupPosition(col, position, itemView, magnifier.getContentView().getRootView());
                PopupWindow popupWindow = magnifier;
                int x = popupPosition[0];
                int y = popupPosition[1];
                popupWindow.showAtLocation(itemView, Gravity.TOP | Gravity.START, x, y);
                // Reports the same show call to the GrowingIO agent.
                VdsAgent.showAtLocation(popupWindow, itemView, Gravity.TOP | Gravity.START, x, y);
                // With the position recorded, later moves inside the same cell do nothing.
                currentPopupPosition = position;
            }
        }
    }

    /**
     * Measures the popup with no size limits and places it directly above the item on screen. The
     * first column lines up left edges, the last column lines up right edges, and the others
     * centre the popup. Example: an item at x 100 px, 200 px wide, with a popup 300 px wide gives
     * a widthDiff of -100, so a middle column yields x 50 and the last column yields x 0.
     */
    public final int[] calculatePopupPosition(int col, int position, View itemView, View contentView) {
        int[] position2D = new int[2];
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        contentView.measure(0,0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        int x=location[0];
        // 首列左对齐，末列右对齐，其余列居中
        if (col!=0){
            int widthDiff = itemView.getMeasuredWidth() - popupWidth;
            int offsetX = widthDiff/2;
            if (col == spanCount -1){
                x += widthDiff;
            }else {
                x += offsetX;
            }
        }
        // y is the item's top minus the popup height. First-row items (position < spanCount) move
        // down by offsetY, and += cuts the float sum to an int. Example: top 120 and popup 200
        // give -80, and an offsetY of 100.5 gives 20.
        int y=location[1]-popupHeight;
        if (offsetY > 0f && position < spanCount){
            y+=offsetY;
        }
        position2D[0]=x;
        position2D[1]=y;
        return position2D;
    }

    /**
     * isLongPressing must be set before showPopup, which does nothing without it. Nested scrolling
     * is turned off and the parent is told not to intercept, so the drag that follows reaches this
     * view's item touch listener instead of scrolling a container.
     */
    public void onLongPressEmoji(int position, View emojiView) {
        isLongPressing = true;
        setNestedScrollingEnabled(false);
        showPopup(position,emojiView);
        // 请求不拦截Touch事件
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dismissPopup runs before normal dispatch, so each gesture starts and ends outside
        // long-press mode; a new ACTION_DOWN also closes a magnifier left open by the previous
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN ||
                ev.getAction() == MotionEvent.ACTION_UP ||
                ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dismissPopup(ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }
}
