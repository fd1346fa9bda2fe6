/*
 * Supplies device-name rows to the RecyclerView in the panel's device popup. Each bind writes the
 * name, marks the row whose position equals panel.selectedDeviceIndex, hides the divider on the
 * last row, and attaches a new DeviceItemClickListener carrying that row's name and position. The
 * row count comes from devices, which showDeviceList passes as the same list as the item data.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.base.BaseRecyclerViewAdapter;
import com.sq.sdk.cloudgame.base.BaseViewHolder;

import java.util.List;

/**
 * 设备列表
 */
public class DeviceListAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * Sets the row count and identifies the last row; showDeviceList keeps it equal to the list
     * given to the superclass.
     */
    public final List devices;
    public final AbsControlPanel panel;

    public DeviceListAdapter(AbsControlPanel panel, Context context, List list, List devices) {
        super(context, list);
        this.panel = panel;
        this.devices = devices;
    }

    public static Context contextOf(DeviceListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        /**
         * 设备列表item layout
         * 2. 列表item
         */
        try {
            // A non-zero floatConfig.timeout is returned as the row layout id, the same value
            // showDeviceList uses for the popup layout; otherwise the default row layout is used.
            if (panel.cloudSession != null && panel.cloudSession.getFloatConfig() != null && panel.cloudSession.getFloatConfig().timeout != 0) {
                Log.info(AbsControlPanel.logTag, "showDeviceList customize layout");
                return panel.cloudSession.getFloatConfig().timeout;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.layout.sq_item_cloudplay_ctr_device_list_name;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, String data, int position, int itemViewType) {
        View nameView = viewHolder.getView(R.id.sq_cloudplay_ctrl_panel_device_list_item_name);
        if (nameView != null) {
            if (nameView instanceof TextView) {
                ((TextView) nameView).setText(data);
            }
            // Sets the flag both ways because row views are recycled across positions.
            if (position == panel.selectedDeviceIndex) {
                nameView.setSelected(true);
            } else {
                nameView.setSelected(false);
            }
        }
        //最后一个item不显示分割线
        try {
            if (position == devices.size() - 1) {
                View dividerView = viewHolder.getView(R.id.sq_cloudplay_ctrl_panel_device_list_item_divider);
                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dividerView, View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.itemView.setOnClickListener(new DeviceItemClickListener(this, data, position));
    }
}
