/*
 * Builds one ViewPager page per card game from an ItemXyflBinding, showing its tags, up to two
 * vouchers styled by their status, and an open-server line. Tapping the page reports a click and
 * opens GameInfoActivity. Tapping a voucher checks login, reports the tap, then calls
 * requestVoucher, which sends a network request and updates that voucher's views when the server
 * answers with code 0. buildTrackData chooses tracking data from the class of the root the page
 * sits under. It is used both on click and for the exposure event posted after each page is
 * attached. All voucher requests share one entry in pendingRequests.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import android.annotation.SuppressLint;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import callback.TrackCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.databinding.ItemXyflBinding;
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.norteria.kapaiougdt00.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import app.util3.ToastUtil;

public class XYFLAdapter extends PagerAdapter {
    
    /**
     * Holds the current voucher request's Disposable under its endpoint path. requestVoucher only
     * ever uses one key, so at most one voucher request from this adapter is live at a time. The
     * entry is set to null once a response arrives.
     */
    public HashMap<String, Disposable> pendingRequests = new HashMap<>();
    
    public Context context;
    public List<CardGameListBean> cardGames;
    public String sourceName;
    public TrackCallback clickListener;

    public int moduleId;
    public int cardIndex;


    /**
     * The list reference is kept as given, so changes to it only show after notifyDataSetChanged.
     */
    public XYFLAdapter(Context context, List<CardGameListBean> cardGames, int moduleId, String sourceName, int cardIndex, TrackCallback clickListener) {
        this.context = context;
        this.cardGames = cardGames;
        this.moduleId = moduleId;
        this.sourceName = sourceName;
        this.clickListener = clickListener;
        this.cardIndex =cardIndex;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return cardGames.size();
    }

    /**
     * 禁止条目缓存，每次都刷新
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page reports POSITION_NONE, notifyDataSetChanged makes the ViewPager drop
        // each page through destroyItem. It then calls instantiateItem again, so the pages are
        // rebuilt from the current cardGames.
        return POSITION_NONE;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CardGameListBean gameDetailBean = cardGames.get(position);
        // Inflated with no parent. The root is attached to the container further down, and that
        // same root is returned as the page key.
        final ItemXyflBinding xyflBinding = ItemXyflBinding.inflate(LayoutInflater.from(context));
        xyflBinding.setCardGame(gameDetailBean);

        xyflBinding.gameLayout.setOnClickListener(v -> {
            // With no callback set, the click goes to GGSMD.reportCouponCardClick. Otherwise it
            // goes to the callback, with empty strings for its two text slots and the game id
            // passed as a string.
            if (clickListener == null) {
                GGSMD.reportCouponCardClick(moduleId, sourceName, gameDetailBean.getGameId(), gameDetailBean.getGameName(), 2);
            } else {
                clickListener.onTrack(gameDetailBean.getCardType(), moduleId, sourceName, "", "", 2, "" + gameDetailBean.getGameId(),gameDetailBean.getGameName());
            }
            // Built from the clicked view's position in the tree. It is null when the page is
            // under neither RecommendFragment nor ChoiceGameFragment, and null is then passed to
            // jump.
            TrackData trackData = buildTrackData(v, position);

            GameInfoActivity.jump(context, gameDetailBean.getGameId(), GrowingData.Companion.createCardData(moduleId + "", sourceName, cardIndex), trackData);
        });
        // One tag is shown alone. With two or more tags, only the first two are shown, joined as
        // "A | B". With a null or empty list, tvTags keeps its layout text.
        if (gameDetailBean.getTagList() != null && gameDetailBean.getTagList().size() != 0) {
            xyflBinding.tvTags.setText(gameDetailBean.getTagList().size() == 1 ? gameDetailBean.getTagList().get(0) : gameDetailBean.getTagList().get(0) + " | " + gameDetailBean.getTagList().get(1));
        }

        // Branches on voucher count: with 0, both groups are INVISIBLE and keep their space; with
        // 1, only the first group shows; with 2 or more, both show and any further vouchers are
        // ignored.
        if (gameDetailBean.getVoucherList().size() == 0) {
            xyflBinding.firstVoucherGroup.setVisibility(View.INVISIBLE);
            xyflBinding.secondVoucherGroup.setVisibility(View.INVISIBLE);
        } else if (gameDetailBean.getVoucherList().size() == 1) {
            xyflBinding.firstVoucherGroup.setVisibility(View.VISIBLE);
            xyflBinding.secondVoucherGroup.setVisibility(View.INVISIBLE);

            // Status 2 enables the voucher and colours its symbol and amount _ff7878. Status 1
            // disables it and greys the text. Any other status also disables and greys it, and
            // swaps in the iv_none_voucher background.
            if (gameDetailBean.getVoucherList().get(0).getCurrentStatus() == 2) {
                xyflBinding.llFirstVoucher.setEnabled(true);
                xyflBinding.firstVoucherView.setEnabled(true);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            }else if (gameDetailBean.getVoucherList().get(0).getCurrentStatus()==1){
                xyflBinding.llFirstVoucher.setEnabled(false);
                xyflBinding.firstVoucherView.setEnabled(false);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }else {
                xyflBinding.llFirstVoucher.setEnabled(false);
                xyflBinding.firstVoucherView.setEnabled(false);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.firstVoucherView.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }

            xyflBinding.tvFirstSurplus.setText("剩余" + gameDetailBean.getVoucherList().get(0).getSurplus());
            xyflBinding.tvFirstAmount.setText(gameDetailBean.getVoucherList().get(0).getMinusMoney() + "");

            // Type 1 shows a threshold built from getArriveMoney, e.g. arriveMoney 100 gives
            // "满100可用". Every other type shows "任意金额可用".
            if (gameDetailBean.getVoucherList().get(0).getType() ==1 ){
                xyflBinding.tvFirstCondition.setText("满"+gameDetailBean.getVoucherList().get(0).getArriveMoney()+"可用");
            }else {
                xyflBinding.tvFirstCondition.setText("任意金额可用");
            }
        } else {
            xyflBinding.firstVoucherGroup.setVisibility(View.VISIBLE);
            xyflBinding.secondVoucherGroup.setVisibility(View.VISIBLE);

            // Same status-to-style mapping as the single-voucher branch, applied to the first
            // voucher.
            if (gameDetailBean.getVoucherList().get(0).getCurrentStatus() == 2) {
                xyflBinding.llFirstVoucher.setEnabled(true);
                xyflBinding.firstVoucherView.setEnabled(true);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            }else if (gameDetailBean.getVoucherList().get(0).getCurrentStatus()==1){
                xyflBinding.llFirstVoucher.setEnabled(false);
                xyflBinding.firstVoucherView.setEnabled(false);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }else {
                xyflBinding.llFirstVoucher.setEnabled(false);
                xyflBinding.firstVoucherView.setEnabled(false);
                xyflBinding.tvFirstSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.firstVoucherView.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                xyflBinding.tvFirstAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }

            // The second voucher follows the same three-way status rule, using the second set of
            // views.
            if (gameDetailBean.getVoucherList().get(1).getCurrentStatus() == 2) {
                xyflBinding.llSecondVoucher.setEnabled(true);
                xyflBinding.secondVoucherView.setEnabled(true);
                xyflBinding.tvSecondSymbol.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                xyflBinding.tvSecondAmount.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            }else if (gameDetailBean.getVoucherList().get(1).getCurrentStatus()==1){
                xyflBinding.llSecondVoucher.setEnabled(false);
                xyflBinding.secondVoucherView.setEnabled(false);
                xyflBinding.tvSecondSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.tvSecondAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }else {
                xyflBinding.llSecondVoucher.setEnabled(false);
                xyflBinding.secondVoucherView.setEnabled(false);
                xyflBinding.secondVoucherView.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                xyflBinding.tvSecondSymbol.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                xyflBinding.tvSecondAmount.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }

            xyflBinding.tvFirstAmount.setText(gameDetailBean.getVoucherList().get(0).getMinusMoney() + "");
            xyflBinding.tvFirstSurplus.setText("剩余" + gameDetailBean.getVoucherList().get(0).getSurplus());
            xyflBinding.tvSecondSurplus.setText("剩余" + gameDetailBean.getVoucherList().get(1).getSurplus());

            //第一个可用层级
            if (gameDetailBean.getVoucherList().get(0).getType() ==1 ) {
                xyflBinding.tvFirstCondition.setText("满" + gameDetailBean.getVoucherList().get(0).getArriveMoney() + "可用");
            } else {
                xyflBinding.tvFirstCondition.setText("任意金额可用");
            }

            //第二个可用层级
            xyflBinding.tvSecondAmount.setText( gameDetailBean.getVoucherList().get(1).getMinusMoney() + "");
            if (gameDetailBean.getVoucherList().get(1).getType() ==1){
                xyflBinding.tvSecondCondition.setText("满"+gameDetailBean.getVoucherList().get(1).getArriveMoney()+"可用");
            }else {
                xyflBinding.tvSecondCondition.setText("任意金额可用");
            }
        }

        // == 领取代金券
        xyflBinding.firstVoucherView.setOnClickListener(v -> onFirstVoucherClick(gameDetailBean,xyflBinding,v));
        xyflBinding.secondVoucherView.setOnClickListener(v -> onSecondVoucherClick(gameDetailBean,xyflBinding,v));

        // Only when getOpenServerFirst is 1 is the open-server time shown, followed by "上线".
        // Otherwise the text is cleared.
        if (gameDetailBean.getOpenServerFirst() == 1) {
            xyflBinding.tvOpenServer.setText(gameDetailBean.getOpenServerTimeStr() + "上线");
        } else {
            xyflBinding.tvOpenServer.setText("");
        }
        container.addView(xyflBinding.getRoot());

        // Posted so it runs on a later main-thread loop, after the root has been added to the
        // container. buildTrackData can then walk up to the root fragment view.
        xyflBinding.getRoot().post(() -> trackItemExposure(xyflBinding, position, gameDetailBean));

        return xyflBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root View as its key, so an identity check matches a
        // page to its view.
        return view == object;
    }

    /**
     * t3 is set to "剩余" plus (now - 1), e.g. now 5 gives "剩余4". On success, view and layout are
     * disabled and t1 and t2 are greyed. The callers pass t1 as the amount and t2 as the symbol.
     */
    public void requestVoucher(int voucherId, View view, LinearLayout layout, TextView t1, TextView t2, TextView t3, int now) {
        
        HashMap<String, Object> map = new HashMap<>();
        map.put("voucherId",voucherId);

        // A fixed key, so a new claim on any voucher disposes the previous in-flight request, and
        // that request's result is never delivered.
        String key = "voucher/getvoucher/new";
        Disposable previous = pendingRequests.get(key);
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
        }
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // callbacks can touch views directly.
        Disposable disposable = BTApp.getInstances().getHttpServer().getVoucher(BasePresenter.setPostParams_encode(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                baseSQBean -> {
                    // Clears the entry so the next call finds nothing to dispose.
                    pendingRequests.put(key, null);
                    // A null response is ignored with no message. A non-zero code shows the
                    // server's message and leaves the views unchanged.
                    if(baseSQBean != null){
                        if (baseSQBean.getCode() ==0){
                            t3.setText("剩余"+(now -1));
                            view.setEnabled(false);
                            layout.setEnabled(false);
                            t1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                            t2.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                            ToastUtil.show(context,"领取成功");
                        }else {
                            ToastUtil.show(context,baseSQBean.getMessage());
                        }
                    }
                },error ->{
                    // Any failure, network or otherwise, shows one generic toast and leaves the
                    // voucher views as they were.
                    ToastUtil.show(context,"系统错误");
                }

        );
        // Stored after subscribing, so the next requestVoucher call can cancel this request while
        // it is still pending.
        pendingRequests.put(key, disposable);
    }

    /**
     * When checkLoginOrJump returns false, nothing is reported and no request is sent.
     */
    private void onFirstVoucherClick(CardGameListBean bean,ItemXyflBinding xyflBinding, View v){
        if (!AppSessionHelper.checkLoginOrJump(context)) {
            return;
        }
        GGSMD.reportCouponReceiveClick(bean.getGameId(), bean.getGameName(),
                bean.getVoucherList().get(0).getId());
        // The remaining count is parsed with parseIntSafe from the surplus value and then
        // decremented inside requestVoucher for display.
        requestVoucher(bean.getVoucherList().get(0).getId(),xyflBinding.firstVoucherView,xyflBinding.llFirstVoucher,xyflBinding.tvFirstAmount,xyflBinding.tvFirstSymbol,xyflBinding.tvFirstSurplus,
                StringUtils.parseIntSafe(bean.getVoucherList().get(0).getSurplus()));
    }

    /**
     * Mirrors onFirstVoucherClick for the voucher at index 1, using the second set of views.
     */
    private void onSecondVoucherClick(CardGameListBean bean,ItemXyflBinding xyflBinding,View v){
        if (!AppSessionHelper.checkLoginOrJump(context)) {
            return;
        }
        GGSMD.reportCouponReceiveClick(bean.getGameId(), bean.getGameName(),
                bean.getVoucherList().get(1).getId());
        requestVoucher(bean.getVoucherList().get(1).getId(),xyflBinding.secondVoucherView,xyflBinding.llSecondVoucher,xyflBinding.tvSecondAmount,xyflBinding.tvSecondSymbol,xyflBinding.tvSecondSurplus,
                StringUtils.parseIntSafe(bean.getVoucherList().get(1).getSurplus()));
    }

    private void trackItemExposure(ItemXyflBinding binding, int position, CardGameListBean gameDetailBean) {
        TrackData trackData = buildTrackData(binding.getRoot(), position);
        // No exposure is reported when the page's root class matches neither fragment.
        if(trackData != null){
            TrackHelper.trackExposure(binding.getRoot(), trackData,null, gameDetailBean.getGameId(), gameDetailBean.getGameName(), gameDetailBean.getGameOs());
        }
    }

    /**
     * Both load_source_1 values are looked up in the view tree and cast to String before the root
     * class is checked. Under RecommendFragment, they fill the tab title and id alongside
     * sourceName, moduleId, position i and cardIndex. Under ChoiceGameFragment, only the index is
     * kept. For any other root, the result is null.
     */
    public final TrackData buildTrackData(View view, int i) {
        TrackData trackData = null;
        String loadSource1Name = (String) TrackHelper.findTrackValue(view, "load_source_1_name");
        String loadSource1Id = (String) TrackHelper.findTrackValue(view, "load_source_1_id");
        Class<?> rootClass = TrackSourceHelper.getRootViewClass(view);
        if (rootClass == RecommendFragment.class){
            trackData = TrackData.recommend().withName(sourceName).withId(moduleId + "").withIndex(i).withType(cardIndex + "").withTabTitle(loadSource1Name).withTabId(loadSource1Id);
        } else if(rootClass == ChoiceGameFragment.class) {
            trackData = TrackData.choice().withIndex(i);
        }
        return trackData;
    }
}
