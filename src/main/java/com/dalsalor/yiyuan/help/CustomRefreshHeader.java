/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one status line in an inflated layout.
 * When headerString is non-empty, onStateChanged and onFinish both show it in place of every state
 * text. Otherwise the text follows the refresh state and the finish result. The static texts are
 * shared by all instances, so changing one changes every header.
 */
package com.dalsalor.yiyuan.help;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.yiyuan.utils.StringUtils;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.norteria.kapaiougdt00.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CustomRefreshHeader extends InternalAbstract {

    public TextView descView;

    public static String refreshFailedText = "刷新失败";
    public static String refreshSuccessText = "刷新成功";
    public static String pullDownText = "下拉可以刷新";
    public static String releaseText = "释放立即刷新";
    public static String refreshingText = "正在加载...";

    public String headerString = "";

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("MissingInflatedId")
    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this header as the root attaches the layout to it, so the returned view
        // is the header itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this);
        descView = view.findViewById(R.id.tv_header_desc);
    }

    /**
     * 完成刷新
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (StringUtils.isNotEmpty(headerString))
            descView.setText(headerString);
        else if (success) {
            descView.setText(refreshSuccessText);
        } else {
            descView.setText(refreshFailedText);
        }
        super.onFinish(refreshLayout, success);

        // SmartRefreshLayout treats the return value as the delay in milliseconds before the
        // header closes, so the result text stays visible for 500 ms.
        return 500;
    }


    /**
     * Changes no text on its own; the new value appears at the next state change or finish, and an
     * empty string restores the state texts.
     */
    public void setHeaderString(String headerString) {

        this.headerString = headerString;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout,
                               RefreshState oldState, RefreshState newState) {
        // For example, with headerString "x" every state shows "x". States not named below, such
        // as None, leave the current text unchanged.
        if (StringUtils.isNotEmpty(headerString))
            descView.setText(headerString);
        else
            switch (newState) {
                case PullDownToRefresh:
                    descView.setText(pullDownText);
                    break;
                case Refreshing:
                    descView.setText(refreshingText);
                    break;
                case ReleaseToRefresh:
                    descView.setText(releaseText);
                    break;
                default:
                    break;
            }
    }
}
