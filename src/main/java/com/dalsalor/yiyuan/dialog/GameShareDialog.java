/*
 * Shows a full-width bottom sheet of share targets for a ShareBean, which the caller must assign
 * before the dialog is shown because onCreate reads it. Whether the third-party share row shows
 * depends on the bean: for a source type ShareUtil supports, the row is hidden when group info is
 * missing or its share status is 0. For any other type, enableGroup decides. Tapping an item
 * records the chosen type, hands the bean to ShareUtil, fires the listener at most once and closes
 * the dialog.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.databinding.LayoutGameShareBinding;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GameShareDialog extends Dialog {

    /**
     * Must be set before the dialog is shown. A null bean fails in onCreate.
     */
    public ShareBean shareBean;
    /**
     * Invoked at most once: cleared after the first item click and on every dismiss.
     */
    public ShareClickListener shareListener;

    public interface ShareClickListener{
         void click(int shareType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Removing the decor padding lets the match-parent width reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        LayoutGameShareBinding binding = LayoutGameShareBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        ShareUtil shareUtil = ShareUtil.Companion.getInstance();
        // In this branch the row is hidden only on missing info or share status 0. Any other
        // status leaves the layout's own visibility.
        if (shareUtil.isSupportedFromType(shareBean.getFromType())) {

            ShareInfoResult shareGroupListInfo = shareBean.getShareGroupListInfo();
            if (shareGroupListInfo == null){
                binding.thirdShareLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.thirdShareLayout, View.GONE);
            }else if (shareGroupListInfo.getShareStatus() == 0){
                binding.thirdShareLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.thirdShareLayout, View.GONE);
            }
        }else{
            // Unsupported source types show the row only when the bean enables group sharing.
            int visibility = shareBean.getEnableGroup() ? View.VISIBLE : View.GONE;
            binding.thirdShareLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(binding.thirdShareLayout, visibility);
        }

        binding.cancelText.setOnClickListener((v) -> onCancelClick(v));

        AnalyticsEvents.reportListSharePageView();


        binding.setShareClickListener((type) -> onShareItemClick(type));
    }

    /**
     * Protected, so only subclasses or this package create the dialog. They also set shareBean and
     * shareListener.
     */
    protected GameShareDialog(Context context) {
        super(context);
    }

    private void onCancelClick(View v) {
        VdsAgent.lambdaOnClick(v);
        dismiss();
    }

    private void onShareItemClick(int shareType) {
        // The click type is stored on the bean before ShareUtil handles it, so the handler sees
        // which target was chosen.
        shareBean.setClickType(shareType);

        ShareUtil.Companion.getInstance().handleShareClick(getContext(), shareBean);

        if (shareListener != null){
            shareListener.click(shareType);
            shareListener = null;
        }

        dismiss();
    }

    /**
     * Clearing the listener here means a cancel or outside dismiss never fires it, and the dialog
     * drops its reference to it.
     */
    @Override
    public void dismiss() {
        shareListener = null;
        super.dismiss();
    }
}
