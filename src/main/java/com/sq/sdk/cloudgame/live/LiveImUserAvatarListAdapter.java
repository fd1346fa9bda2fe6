/*
 * Keeps its own copy of the member list, which setMembers replaces in full. It shows each member
 * as a 32dp circle of translucent black with white text in the middle. Badges are built in code,
 * not inflated. The text is the first character of the member's uid, or a question mark when the
 * uid is null or empty.
 */
package com.sq.sdk.cloudgame.live;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.sdk.cloudgame.live.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of the live room as round badges with the first letter of their id.
 */
public class LiveImUserAvatarListAdapter extends RecyclerView.Adapter<LiveImUserAvatarListAdapter.AvatarHolder> {
    private final Context context;
    /**
     * The caller's later list changes do not reach the adapter until setMembers is called again.
     */
    private final List<MemberBean> members = new ArrayList<>();

    public LiveImUserAvatarListAdapter(Context context) {
        this.context = context;
    }

    public void setMembers(List<MemberBean> list) {
        members.clear();
        // A null list just leaves the badges empty.
        if (list != null) {
            members.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 32dp in pixels. At density 3.0 that is 96px, with a 24px right margin (a quarter of the
        // size) between badges.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        TextView badge = new TextView(context);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(0xFFFFFFFF);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x66000000);
        badge.setBackground(circle);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = size / 4;
        badge.setLayoutParams(params);
        return new AvatarHolder(badge);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        String uid = members.get(position).getUid();
        // substring(0, 1) takes one UTF-16 unit, which is half of a character outside the basic
        // plane.
        holder.badge.setText(TextUtils.isEmpty(uid) ? "?" : uid.substring(0, 1));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final TextView badge;

        AvatarHolder(TextView itemView) {
            super(itemView);
            badge = itemView;
        }
    }
}
