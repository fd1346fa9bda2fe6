/*
 * Handles a tap on one device row. It closes and forgets the panel's device popup and ignores a
 * tap on the already selected index. Otherwise it records the new index, shows the device name as
 * the menu title, asks LaunchHelper.changeDevice to switch using the panel's session and menu
 * listener, and reports the tap through onMenuItemClicked.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import telribex.LaunchHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

public class DeviceItemClickListener implements View.OnClickListener {
    public final String name;
    public final int index;
    public final DeviceListAdapter adapter;

    public DeviceItemClickListener(DeviceListAdapter adapter, String name, int index) {
        this.adapter = adapter;
        this.name = name;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        Log.debug(AbsControlPanel.logTag, "change to device " + name);
        // Dismissing and clearing the popup happens before the repeat check, so even a tap on the
        // current device closes it; clearing it makes showDeviceList build a new popup and adapter
        // next time.
        if (AbsControlPanel.getDevicePopup(adapter.panel) != null && AbsControlPanel.getDevicePopup(adapter.panel).isShowing()) {
            AbsControlPanel.getDevicePopup(adapter.panel).dismiss();
            AbsControlPanel.setDevicePopup(adapter.panel, null);
        }
        //重复点击
        if (adapter.panel.selectedDeviceIndex == index) {
            return;
        }
        adapter.panel.selectedDeviceIndex = index;

        try {
            TextView deviceView = adapter.panel.rootMenuView.findViewById(R.id.sq_cloudplay_ctrl_panel_txt_title);
            if (deviceView != null) {
                deviceView.setText(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context = DeviceListAdapter.contextOf(adapter);
        LaunchHelper.changeDevice(context, adapter.panel.cloudSession, adapter.panel.selectedDeviceIndex, adapter.panel.menuClickListener);
        adapter.panel.onMenuItemClicked(v);
    }
}
