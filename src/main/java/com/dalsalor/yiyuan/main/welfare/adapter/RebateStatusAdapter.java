/*
 * Draws a horizontal step indicator for a rebate's progress, with one equal-width cell per status
 * in the list. Each bound cell finds the index of the entry matching currentStatus. It then styles
 * itself as done, current or pending by comparing its adapter position with that index, including
 * the connector lines on its left and right. The constructor casts its context to Activity to read
 * the screen width, so it must be given an Activity.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.welfare.StatusDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.util.List;

public class RebateStatusAdapter extends BaseQuickAdapter<StatusDataBean, BaseViewHolder> {
    public List<StatusDataBean> statusList;
    public int currentStatus;
    public int screenWidth = 0;


    public RebateStatusAdapter(Context context, int layoutResId, @Nullable List<StatusDataBean> data, int status) {
        super(layoutResId, data);
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        this.statusList = data;
        currentStatus = status;
    }

    @Override
    public void convert(BaseViewHolder helper, StatusDataBean item) {
        View vLeft = helper.getView(R.id.v_left);
        View vRight = helper.getView(R.id.v_right);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        if (statusList != null && statusList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // The screen width is split evenly by integer division. For example, a 1080-pixel
            // screen with 5 statuses gives 216 pixels per cell, and with 7 statuses gives 154
            // pixels, leaving 2 pixels unused.
            layoutParams.width = screenWidth / statusList.size();
            helper.itemView.setLayoutParams(layoutParams);
        }
        // The first cell hides its left line and the last cell hides its right one. With a single
        // status only the left line is hidden, because the else branch is then skipped.
        if (helper.getAdapterPosition() == 0) {
            vLeft.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(vLeft, View.INVISIBLE);
        } else if (helper.getAdapterPosition() == statusList.size() - 1) {
            vRight.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(vRight, View.INVISIBLE);
        }
        helper.setText(R.id.tv_status, item.getStatusMsg());

        // Takes the last index whose status equals currentStatus, or 0 when none matches. The scan
        // repeats on every bind.
        int selectPosition = 0;
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatus() == currentStatus) {
                selectPosition = i;
            }
        }

        // Cells before the current one get the completed icon, completed-colour lines on both
        // sides and bold dark text.
        if (helper.getAdapterPosition() < selectPosition) {
            //已经完成
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            helper.setBackgroundColor(R.id.v_right, 0xFF50B9C0);
            helper.setBackgroundColor(R.id.v_left, 0xFF50B9C0);
            helper.setTextColor(R.id.tv_status, 0xFF141C20);
            tvStatus.getPaint().setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == selectPosition) {
            tvStatus.getPaint().setFakeBoldText(true);
            helper.setBackgroundColor(R.id.v_right, 0xFFCACACC);
            helper.setBackgroundColor(R.id.v_left, 0xFF50B9C0);
            helper.setTextColor(R.id.tv_status, 0xFF141C20);
            // On the current cell, status 5 or 6 gets the error icon and error text colour, 4 gets
            // the completed icon, and any other value gets the in-progress icon.
            switch (currentStatus) {
                case 5:
                case 6:
                    //审批失败
                    helper.setImageResource(R.id.iv_status, R.drawable.ic_rebate_err);
                    helper.setTextColor(R.id.tv_status, 0xFFEE5251);
                    break;
                case 4:
                    //审批通过
                    helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
                    break;
                default:
                    //审批中
                    helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ing);
                    break;

            }
        } else {
            // Cells after the current one get the pending icon, grey lines and normal-weight text.
            // Resetting the bold flag here matters because a recycled view may still carry it from
            // an earlier bind.
            tvStatus.getPaint().setFakeBoldText(false);
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_done);
            helper.setBackgroundColor(R.id.v_right, 0xFFCACACC);
            helper.setBackgroundColor(R.id.v_left, 0xFFCACACC);
            helper.setTextColor(R.id.tv_status, 0xFF8A8A8F);
        }
    }

}
