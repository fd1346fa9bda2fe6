/*
 * Tests the coupon row binding of the game detail through a hand-built row holding each view id
 * the adapter looks up. One holder is bound twice, first to a recharge coupon and then to a plain
 * one, so the second bind must hide the tip the first one showed.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.CouponListResult;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A coupon row of the game detail: a recharge coupon shows its recharge tip, a plain one none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoCouponAdapterTest {

    @Test
    public void onlyARechargeCouponShowsItsRechargeTip() {
        // A started activity, set directly on the adapter's activity field before any convert
        // call.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameInfoCouponAdapter adapter = new GameInfoCouponAdapter();
        adapter.activity = activity;
        // The row is built in code with rl_parent, iv_platform and the text ids, so the holder can
        // find each view the binding looks up.
        RelativeLayout row = new RelativeLayout(activity);
        row.setId(R.id.rl_parent);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.iv_platform);
        row.addView(icon);
        for (int id : new int[] {R.id.tv_get, R.id.tv_money, R.id.tv_platform, R.id.tv_time, R.id.tv_content, R.id.tv_fan_tip}) {
            TextView text = new TextView(activity);
            text.setId(id);
            row.addView(text);
        }
        // One holder is reused for both binds, as a scrolled list would reuse it.
        BaseViewHolder holder = new BaseViewHolder(row);
        TextView tip = row.findViewById(R.id.tv_fan_tip);

        // Type 1 with a recharge text: the tip is visible and shows that exact text.
        adapter.convert(holder, coupon(1, "充值满100元返10元"));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("充值满100元返10元", tip.getText().toString());

        // Type 0 with no text: the tip is gone after the previous bind showed it.
        adapter.convert(holder, coupon(0, null));
        assertEquals(View.GONE, tip.getVisibility());
    }

    /**
     * Only the type and the recharge text vary; the amount, platform name and status are the same
     * for both coupons.
     */
    private static CouponListResult.DataListBean coupon(int type, String rechargeExplain) {
        CouponListResult.DataListBean coupon = new CouponListResult.DataListBean();
        coupon.setCouponType(type);
        coupon.setRechargeExplain(rechargeExplain);
        coupon.setReduceAmount(10);
        coupon.setPlatformname("星海远航");
        coupon.setStatus(1);
        return coupon;
    }
}
