/*
 * Pull-to-refresh header that inflates its own layout and shows refresh status in one TextView. A
 * non-empty headerString, set through setHeaderString, overrides every status text. Otherwise
 * onStateChanged shows the pull, release or loading text, and onFinish shows the success or
 * failure text. The status strings are static and shared by all instances.
 */
package com.dalsalor.yiyuan.main.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.yiyuan.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.norteria.kapaiougdt00.R;

public class RecentOpenServerRefreshHeader extends InternalAbstract {
    public RecentOpenServerRefreshHeader(Context context) {
        this(context, null);
    }

    public RecentOpenServerRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static and not final, so assigning one changes the text for every instance.
     */
    public static String refreshFailText = "刷新失败";

    public static String refreshSuccessText = "刷新成功";

    public static String pullDownText = "下拉可以刷新";

    public static String releaseHintText = "释放立即刷新";

    public static String refreshingText = "正在加载...";

    @SuppressLint("MissingInflatedId")
    public RecentOpenServerRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to the header itself, so descView is
        // found inside this view.
        View root = inflater.inflate(R.layout.layout_recent_open_server_refresh_header, this);
        descView = (TextView) root.findViewById(R.id.tv_header_desc);
    }

    public TextView descView;

    public String headerString = "";

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (StringUtils.isNotEmpty(headerString)) {
            descView.setText(headerString);
        } else if (success) {
            descView.setText(refreshSuccessText);
        } else {
            descView.setText(refreshFailText);
        }
        // After setting the text, onFinish returns whatever the superclass returns.
        return super.onFinish(refreshLayout, success);
    }

    public void setHeaderString(String headerString) {
        this.headerString = headerString;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (StringUtils.isNotEmpty(headerString)) {
            descView.setText(headerString);
            return;
        }
        switch (newState) {
            case PullDownToRefresh:
                descView.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                descView.setText(releaseHintText);
                break;
            case Refreshing:
                descView.setText(refreshingText);
                break;
            // States other than the three above leave the current text unchanged, including the
            // text set by onFinish.
            default:
                break;
        }
    }
}
