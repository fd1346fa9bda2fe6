/*
 * Shows chat messages as TextViews built in code: white text, the message's icon to its left, and
 * one shared background resource. The adapter holds the list it is given and appends to it, so the
 * caller's list and the rows stay in step. setBackgroundRes redraws every row.
 */
package com.sq.sdk.cloudgame.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.sdk.cloudgame.live.bean.LiveImMsgBean;

import java.util.List;

/**
 * Chat lines of the live room; the row background is set for the half-screen layout and cleared
 * for fullscreen.
 */
public class LiveImMsgListAdapter extends RecyclerView.Adapter<LiveImMsgListAdapter.MsgHolder> {
    private final Context context;
    private final List<LiveImMsgBean> messages;
    /**
     * 0 by default; setBackgroundResource(0) removes any background.
     */
    private int backgroundRes;

    public LiveImMsgListAdapter(Context context, List<LiveImMsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        notifyDataSetChanged();
    }

    public void addMessage(LiveImMsgBean message) {
        messages.add(message);
        // The new message is last, at index size minus one, so only that row is inserted and
        // bound.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(0xFFFFFFFF);
        // 6dp in pixels. At density 2.0 that is 12px of horizontal padding and 6px of vertical
        // padding, with the same 12px between icon and text.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setCompoundDrawablePadding(padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MsgHolder(textView);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        LiveImMsgBean bean = messages.get(position);
        holder.text.setText(bean.getMessage());
        // A resource id of 0 draws no icon, so messages without an image show text only; it also
        // clears an icon left by a recycled row.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(bean.getMsgImageResId(), 0, 0, 0);
        holder.text.setBackgroundResource(backgroundRes);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MsgHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
