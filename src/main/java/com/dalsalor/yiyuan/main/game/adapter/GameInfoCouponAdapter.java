/*
 * Binds coupon list entries into BaseQuickAdapter rows. convert fills the amount, platform name
 * and expiry date first, then stops if no host activity is set or it is finishing. Otherwise it
 * loads the platform icon with Glide and sets the usage condition, the optional recharge note and
 * the claim state.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.yiyuan.bean.details.CouponListResult;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

public class GameInfoCouponAdapter extends BaseQuickAdapter<CouponListResult.DataListBean, BaseViewHolder> {

    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, CouponListResult.DataListBean item) {
        RelativeLayout rl_parent = (RelativeLayout) helper.getView(R.id.rl_parent);
        ImageView iv_platform = (ImageView) helper.getView(R.id.iv_platform);
        TextView tv_get = (TextView) helper.getView(R.id.tv_get);
        helper.setText(R.id.tv_money, "" + item.getReduceAmount());
        helper.setText(R.id.tv_platform, item.getPlatformname());
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getEndTime()) + "  到期");

        // Returning here skips every later view, so a recycled row keeps the icon, condition, note
        // and claim state of its previous item.
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        Glide.with(activity)
                .load(item.getPlatformicon())
                .into(iv_platform);

        // Threshold 0 means no minimum spend; otherwise the full amount is shown unless
        // StringUtils.isZeroOrEmpty judges its text zero or empty, in which case an
        // unknown-condition label is used.
        if (item.getIsThreshold() == 0) {
            helper.setText(R.id.tv_content, "任意金额可用");
        } else {
            if (!StringUtils.isZeroOrEmpty("" + item.getFullAmount())) {
                helper.setText(R.id.tv_content, "满" + item.getFullAmount() + "元可用  适用");
            } else {
                helper.setText(R.id.tv_content, "未知条件");
            }
        }
        // Coupon type 0 hides the recharge note; any other type shows getRechargeExplain.
        if (item.getCouponType() == 0) {
            helper.setGone(R.id.tv_fan_tip, true);
        } else {
            helper.setGone(R.id.tv_fan_tip, false);
            helper.setText(R.id.tv_fan_tip, item.getRechargeExplain());
        }

        // Status 1 shows the claim label in white on the active background; any other status shows
        // the claimed label in dark text on the empty background.
        if (item.getStatus() == 1) {
            tv_get.setText("领取");
            tv_get.setTextColor(Color.WHITE);
            rl_parent.setBackgroundResource(R.drawable.bg_list_coupon);

            tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The click handler only reports the click to the GrowingIO agent.
                    VdsAgent.onClick(this, view);
                }
            });
        } else {
            rl_parent.setBackgroundResource(R.drawable.bg_list_coupon_null);
            tv_get.setText("已领取");
            tv_get.setTextColor(0xff141c20);
        }


    }

    /**
     * Protected, so only subclasses or classes in this package can create instances.
     */
    protected GameInfoCouponAdapter() {
        super(0);
    }
}
