/*
 * Renders each welfare rebate record as a list row and wires its buttons according to the record's
 * handle status. convert fills in the text, icon and status label. A switch on getHandleStatus
 * then picks the colours and decides whether the second button shows, what it reads and where it
 * leads. Reapply clicks pass AppSessionHelper's login check first. They then either hand a
 * prepared WelfareApplyActivity intent to the ReapplyCallback alone, or call the callback and
 * start the activity here.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.ColorConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

import java.util.List;

import app.kefu.ConsultHelper;

/**
 * Rows are bound from the BaseQuickAdapter item list with the rcv_welfare_record_item layout.
 * LoadMoreModule gives the adapter the library's load-more paging support.
 */
public class RebateListAdapter extends BaseQuickAdapter<RebateListResult.DataPageBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public ReapplyCallback reapplyCallback;

    /**
     * Minimum gap in milliseconds between two accepted clicks in checkClickInterval. The
     * comparison is strict, so two clicks exactly 800 ms apart still count as too close.
     */
    private static final long MIN_CLICK_DELAY_TIME = 800L;
    /**
     * Time of the last accepted click. Starting at 0 lets the first click through. The field
     * belongs to the adapter, not a row, so an accepted status-5 reapply click on one row also
     * blocks the status-5 reapply clicks on every other row for the interval.
     */
    public Long lastClickTime = 0L;

    public RebateListAdapter(Context context, @Nullable List<RebateListResult.DataPageBean.ResultBean> data, ReapplyCallback reapplyCallback) {
        super(R.layout.rcv_welfare_record_item, data);
        this.context = context;
        this.reapplyCallback = reapplyCallback;
    }


    @Override
    public void convert(BaseViewHolder helper, RebateListResult.DataPageBean.ResultBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getGameNamePrefix())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_order, item.getOrderId());

        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // The confirm button's id comes from the com.game.sdk resource class, not from the app's
        // own R.
        TextView tvBtnConfirm = (TextView) helper.getView(com.game.sdk.R.id.btn_confirm);
        TextView tvBtnRecharge = (TextView) helper.getView(R.id.btn_recharge);

        // Without an icon URL the placeholder drawable is set as the background instead of an
        // image being loaded through Glide.
        if (!TextUtils.isEmpty(item.getGameIcon())) {
            Glide.with(context).load(item.getGameIcon()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.getView(R.id.iv_img).setBackgroundResource(R.drawable.classify_list_default);
        }

        tvStatus.setText(item.getHStatusText());

        // Every row's confirm button opens the consult screen, whatever the record's status.
        tvBtnConfirm.setOnClickListener(this::onApplyClick);

        // Only the listed values change the second button. Statuses 1 to 4 hide it, 5, 6 and 9
        // show it only when isShowApplyAgain is true, and 7 always shows it.
        switch (item.getHandleStatus()) {
            case 1:
                helper.setGone(R.id.btn_recharge, true);
                tvStatus.setTextColor(Color.parseColor("#191B1B"));
                tvContent.setTextColor(ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor));
                break;
            case 2:
            case 3:
                helper.setGone(R.id.btn_recharge, true);
                tvStatus.setTextColor(Color.parseColor("#191B1B"));
                tvContent.setTextColor(ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor));
                break;
            case 4:
                helper.setGone(R.id.btn_recharge, true);
                tvStatus.setTextColor(Color.parseColor("#8A8A8F"));
                tvContent.setTextColor(ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor));
                break;
            // Status 5 throttles clicks and leaves starting the activity to the callback, which
            // also receives the button. The applyAgain path used by 6 and 9 does neither.
            case 5:
                if (item.isShowApplyAgain()) {
                    tvBtnRecharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.VISIBLE);
                } else {
                    tvBtnRecharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.GONE);
                }
                tvStatus.setTextColor(Color.parseColor("#EE5251"));
                tvContent.setTextColor(Color.parseColor("#EE5251"));
                tvBtnRecharge.setText("重新申请");
                tvBtnRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The throttle runs before the login check, so a click that ends at the
                        // login screen still becomes the last accepted click.
                        if (!checkClickInterval(System.currentTimeMillis())) {
                            return;
                        }
                        if(!AppSessionHelper.checkLoginOrJump(context)){
                            return;
                        }
                        // The intent is built but not started here; if the callback is null the
                        // click does nothing more.
                        Intent intent = WelfareApplyActivity.createIntent(context, item.getWelfareId(), item.getAccount());
                        if (reapplyCallback != null) {
                            reapplyCallback.checkAgain(intent, item.getOrderId(), tvBtnRecharge);
                        }
                    }
                });
                break;
            case 6:
                tvStatus.setTextColor(Color.parseColor("#FF8C17"));
                tvContent.setTextColor(Color.parseColor("#FF8C17"));
                if (item.isShowApplyAgain()) {
                    tvBtnRecharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.VISIBLE);
                } else {
                    tvBtnRecharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.GONE);
                }
                tvBtnRecharge.setText("重新申请");
                tvBtnRecharge.setOnClickListener(v -> applyAgain(item, v));
                break;
            // Status 7 always shows a button that, after the login check and with no throttling,
            // opens ApplyWelfareDetailActivity for this record.
            case 7:

                tvStatus.setTextColor(Color.parseColor("#FFFFA03F"));
                tvContent.setTextColor((ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor)));
                tvBtnRecharge.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBtnRecharge, View.VISIBLE);
                tvBtnRecharge.setText("去选择");
                tvBtnRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(!AppSessionHelper.checkLoginOrJump(context)){
                            return;
                        }

                        Intent intent = new Intent(context, ApplyWelfareDetailActivity.class);
                        // The record's apply result id travels under the extra key "id".
                        intent.putExtra("id", item.getApplyResultId());
                        context.startActivity(intent);
                    }
                });
                break;



            case 9:
                if (item.isShowApplyAgain()) {
                    tvBtnRecharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.VISIBLE);
                } else {
                    tvBtnRecharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvBtnRecharge, View.GONE);
                }

                tvBtnRecharge.setText("重新申请");
                tvBtnRecharge.setOnClickListener(v -> applyAgain(item, v));
                tvStatus.setTextColor(Color.parseColor("#8A8A8F"));
                tvContent.setTextColor((ColorConvertUtils.getColor(com.norteria.webgame.R.color.appColor)));
                break;
        }
    }

    /**
     * Passes the welfare-application label and 0 to ConsultHelper. If the adapter was built with a
     * context that is not an Activity, the click is ignored.
     */
    private void onApplyClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (context instanceof Activity) {
            ConsultHelper.openConsult(context, "福利申请", 0);
        }
    }

    /**
     * Reapply path for statuses 6 and 9, with no click throttling. After the login check it gives
     * the intent and order id to the callback's two-argument overload, then starts the activity
     * itself, so the callback always runs before the screen opens.
     */
    private void applyAgain(RebateListResult.DataPageBean.ResultBean item, View view) {
        VdsAgent.lambdaOnClick(view);
        if(!AppSessionHelper.checkLoginOrJump(context)){
            return;
        }
        Intent intent = WelfareApplyActivity.createIntent(context, item.getWelfareId(), item.getAccount());
        if (reapplyCallback != null) {
            reapplyCallback.checkAgain(intent, item.getOrderId());
        }
        context.startActivity(intent);
    }

    /**
     * 防止快速点击处理
     *
     * @return 是否允许点击
     */
    public final boolean checkClickInterval(Long nowTime) {
        // Accepts a click only when more than MIN_CLICK_DELAY_TIME has passed since the last
        // accepted one, and records it. Example: after a click accepted at 10000, a click at 10700
        // is only 700 ms later and is rejected without updating the time. A click at 10801 is
        // accepted and becomes the new reference.
        if (nowTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = nowTime;
            return true;
        }
        return false;
    }

    /**
     * Receives reapply events. The three-argument form is used for status 5, where the adapter
     * never starts the intent itself. The two-argument form is used for 6 and 9, just before the
     * adapter starts the intent.
     */
    public interface ReapplyCallback {
        void checkAgain(Intent intent, String orderId, TextView btn);

        void checkAgain(Intent intent, String orderId);

    }
}
