/*
 * Shows the user's claimed gifts in a RecyclerView, binding each MyGiftBean into an
 * ItemMyGiftBinding row. Each row has one action button whose label and click both follow the
 * bean's button status. Status 0 copies the gift code and reports the record id through
 * OnCopiedListener; any other status opens the game's detail page. Tapping the row itself opens
 * the gift page, but only when mode is 0.
 */
package com.dalsalor.yiyuan.main.gift.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.MessageUtil;
import app.util3.ClipboardUtil;
import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.dalsalor.yiyuan.databinding.ItemMyGiftBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;

import java.util.List;

public class MyGiftListAdapter extends RecyclerView.Adapter<CommonVH<ItemMyGiftBinding>> {
    public Activity activity;
    public List<MyGiftBean>  gifts;
    /**
     * Only 0 makes row clicks do anything; any other value leaves rows inert.
     */
    public int mode;
    public OnCopiedListener copyListener;

    public MyGiftListAdapter(Activity activity, List<MyGiftBean> gifts, int mode, OnCopiedListener copyListener) {
        this.activity = activity;
        this.gifts = gifts;
        this.mode = mode;
        this.copyListener = copyListener;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @NonNull
    @Override
    public CommonVH<ItemMyGiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyGiftBinding binding = ItemMyGiftBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new CommonVH<>(binding);
    }


    /**
     * Built fresh on each call and passed to the game page, so the visit is attributed to the
     * my-gift list.
     */
    public final TrackData getTrackData() {
        return TrackData.gift()
                .myGiftList();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ItemMyGiftBinding> holder, int position) {
        ItemMyGiftBinding binding = holder.binding;

        MyGiftBean giftBean = gifts.get(position);
        binding.setGiftBean(giftBean);
        // Applies the bound bean now instead of on the next frame, so a recycled row does not
        // briefly show the previous gift's values.
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(v -> onItemClick(giftBean, v));

        // Gift code type 2 hides the button entirely, though its label and listener are still set
        // below.
        binding.spacer2.setVisibility(giftBean.getGiftCodeType() == 2 ? View.GONE : View.VISIBLE);
        String text;
        // Status 0 labels the button "copy", or "copy again" once copyStatus is nonzero; any other
        // status labels it as going to download.
        if (giftBean.getButtonStatus() == 0) {
            text = giftBean.getCopyStatus() == 0 ? "复制" : "再次复制";
        }else {
            text = "去下载";
        }
        binding.spacer2.setText(text);
        binding.spacer2.setOnClickListener(v -> onCopyClick(giftBean, v));

    }

    private void onItemClick(MyGiftBean giftBean, View view) {
        if (mode == 0) {
            GiftMainActivity.Companion.startByGiftId(activity, giftBean.getId());
        }
    }

    /**
     * Reads buttonStatus again at click time, so the action matches the label only while the bean
     * is unchanged since bind.
     */
    private void onCopyClick(MyGiftBean giftBean, View view) {
        if (giftBean.getButtonStatus() == 0) {
            ClipboardUtil.copyText(activity, giftBean.getCode());
            MessageUtil.showMessageWithContext(activity, "复制成功");
            // The listener is called without a null check, so it must not be null.
            copyListener.onCopied(giftBean.getGiftRecordId());
        }else {
            GameInfoActivity.jump(activity, giftBean.getGameId(), getTrackData());
        }
    }



    /**
     * Callback for the copy action; it receives the gift record id, not the gift id that row
     * clicks use.
     */
    public interface OnCopiedListener{
        void onCopied(int giftRecordId);
    }


}
