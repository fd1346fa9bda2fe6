/*
 * Shows the details of one welfare application and lets the user act on it. The id arrives as the
 * "id" extra from jump or jumpNewTask, and initViewProperty hands it to a ChoiceAwardPresenter
 * that has this activity as its view. getDetail then fills every section of the binding from the
 * returned JoinRebateInfoResult, choosing texts and visibilities from the handle status, gift
 * type, send type, template and activity type, and routes the layout's action codes to
 * handleButtonClick. For handle status 7 a prize list is built, onPrizeChange enables its button,
 * and submitChoiceAward sends the picks; selectPrize then reloads the detail for the same id.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder;
import com.dalsalor.yiyuan.bean.welfare.BaseDataBean;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAward;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardParams;
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.SendMsgDataBean;
import com.dalsalor.yiyuan.bean.welfare.StatusDataBean;
import com.dalsalor.yiyuan.bean.welfare.WelfareDataBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBinding;
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBinding;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration;
import com.dalsalor.yiyuan.main.welfare.adapter.GiftCodeAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.JoinRebateInfoAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateStatusAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.SelectPrizeAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareDetailImgListAdapter;
import com.dalsalor.yiyuan.main.welfare.utils.WelfareGearMsgCreator;
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DecimalFormatUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.kefu.ConsultHelper;
import app.util3.MessageUtil;
import app.presenter.ChoiceAwardPresenter;
import app.welfare.view.JoinRebateView;

public class ApplyWelfareDetailActivity extends BaseActivity implements JoinRebateView, SelectPrizeAdapter.OnPrizeChangeListener, OnItemClickListener {

    /**
     * Passed to GiftCodeAdapter together with the send data's codes; nothing in this class adds to
     * it.
     */
    public ArrayList<String> giftCodeList = new ArrayList<>();
    public ActivityJoinRebateInfoBinding binding;
    /**
     * Set only by getDetail when it gets a non-null result; handleButtonClick treats null as no
     * detail loaded and ignores most actions, and checkAgain reads its welfare and base data.
     */
    public JoinRebateInfoResult rebateInfo;
    public JoinRebateInfoAdapter joinRebateInfoAdapter;
    public GiftCodeAdapter giftCodeAdapter;
    public ChoiceAwardPresenter presenter;
    /**
     * The screenshot URLs of the last detail that had any; onItemClick opens the image viewer over
     * this list.
     */
    public ArrayList<String> pics;

    /**
     * Stays null until handle status 7 has been shown; submitChoiceAward returns early while it is
     * null.
     */
    public SelectPrizeAdapter selectPrizeAdapter;
    /**
     * Built in onCreate with 8dp spacing and reused by setupPrizeList, which removes it before
     * adding it so a reload does not stack the spacing.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Read from the "id" extra, 0 when absent; selectPrize reuses it to request the same detail
     * again.
     */
    public int applyId;
    public String movesStatus;

    public RebateStatusAdapter rebateStatusAdapter;

    /**
     * Puts the id under "id", the key initViewProperty reads.
     */
    public static void jump(Context context, int id) {
        Intent intent = new Intent(context, ApplyWelfareDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the given context is not an
     * Activity.
     */
    public static void jumpNewTask(Context context, int id) {
        Intent intent = new Intent(context, ApplyWelfareDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Fills the whole screen from one result and ignores null, leaving the previous content. Most
     * sections are independent, but the handle status chain sets the banner, the status text and
     * the visibility of many shared panels, so a change to one branch must be checked against the
     * other branches.
     */
    @Override
    public void getDetail(JoinRebateInfoResult rebateInfo) {
        if (rebateInfo == null) {
            return;
        }
        this.rebateInfo = rebateInfo;
        List<ContentDataListBean> contentDataListV2 = rebateInfo.getContentDataListV2();
        List<StatusDataBean> statusData = rebateInfo.getStatusData();
        final BaseDataBean baseData = rebateInfo.getBaseData();
        final SendMsgDataBean sendMsgData = rebateInfo.getSendMsgData();
        final WelfareDataBean welfareData = rebateInfo.getWelfareData();

        //状态View
        rebateStatusAdapter = new RebateStatusAdapter(this, R.layout.item_rebate_status, statusData, baseData.getHandleStatus());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        binding.giftList.setLayoutManager(layoutManager1);
        binding.giftList.setAdapter(rebateStatusAdapter);

        // Send types 1 to 3 use fixed texts and type 4 shows the free text from getOrtherSendType;
        // any other value leaves infoText4 as it was.
        if (welfareData.getSendType() == 1) {
            binding.infoText4.setText("游戏内邮件发放");
        } else if (welfareData.getSendType() == 2) {
            binding.infoText4.setText("游戏内充至具体角色");
        } else if (welfareData.getSendType() == 3) {
            binding.infoText4.setText("游戏内背包领取");
        } else if (welfareData.getSendType() == 4) {
            binding.infoText4.setText(welfareData.getOrtherSendType());
        }

        ArrayList<String> screenshotUrls = baseData.getScreenshotUrls();
        // No screenshots hides the whole step three block; otherwise a three-column grid is shown
        // and this activity gets the taps, so a tap opens the viewer at that position.
        if (screenshotUrls == null || screenshotUrls.size() == 0) {
            binding.stepThreeLayout.setVisibility(View.GONE);
        } else {
            binding.stepThreeLayout.setVisibility(View.VISIBLE);
            binding.stepList.setLayoutManager(new GridLayoutManager(this, 3));

            pics = screenshotUrls;
            BaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareDetailImgBinding>> adapter = new WelfareDetailImgListAdapter(screenshotUrls);
            binding.stepList.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }

        if (StringUtils.isEmpty(baseData.getPlayerMsg())) {
            binding.stepFourText.setVisibility(View.GONE);
            binding.infoText13.setVisibility(View.GONE);
        } else {
            binding.stepFourText.setVisibility(View.VISIBLE);
            binding.infoText13.setVisibility(View.VISIBLE);
            binding.infoText13.setText(baseData.getPlayerMsg());
        }


        // Falls back to a local drawable when the icon URL is empty instead of asking Glide to
        // load it.
        if (!StringUtils.isEmpty(baseData.getGameIcon())) {
            Glide.with(this).load(baseData.getGameIcon()).into(binding.avatarImage);
        } else {
            binding.avatarImage.setImageResource(R.drawable.classify_list_default);
        }

        binding.infoText7.setText(baseData.getGameNamePrefix());
        binding.infoText16.setText(baseData.getOrderStatusMsg());
        binding.infoText9.setText(baseData.getOrderId());

        // Template 1 lists the entries through JoinRebateInfoAdapter in step four. Template 2
        // hides step four and shows only the first entry: a charge limit of 100 gives the
        // recharge_money1 string followed by "100起". Other templates touch neither panel.
        if (welfareData.getActivityTemplate() == 1) {
            binding.couponList.setLayoutManager(new LinearLayoutManager(this));
            joinRebateInfoAdapter = new JoinRebateInfoAdapter(this, rebateInfo, welfareData.getActivityType());
            binding.couponList.setAdapter(joinRebateInfoAdapter);
            binding.stepFourLayout.setVisibility(View.VISIBLE);
            binding.stepLayout.setVisibility(View.GONE);
        } else if (welfareData.getActivityTemplate() == 2) {
            binding.stepFourLayout.setVisibility(View.GONE);
            binding.stepLayout.setVisibility(View.VISIBLE);

            binding.infoText12.setText(getString(R.string.recharge_money1) + contentDataListV2.get(0).getChargeLimit() + "起");
            binding.infoText11.setText(contentDataListV2.get(0).getAward());
        }

        // Each status branch sets the banner and the status text and shows or hides the left
        // panel, step seven, footer, description and infoText18. Status 4 matches only with gift
        // type 1 or 0, and values outside 1 to 7 change none of these views.
        if (baseData.getHandleStatus() == 1) {
            binding.infoText17.setVisibility(View.VISIBLE);
            binding.leftPanel.setVisibility(View.GONE);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
            binding.infoText18.setVisibility(View.INVISIBLE);
            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_ing);

            // The gear message is rendered as HTML: its first part replaces the order status text
            // set above, and its second fills infoText17.
            Pair<String, String> pair = WelfareGearMsgCreator.buildGearMessage(this.rebateInfo);
            binding.infoText16.setText(Html.fromHtml(pair.getFirst()));
            binding.infoText17.setText(Html.fromHtml(pair.getSecond()));
        } else if (baseData.getHandleStatus() == 2) {
            binding.infoText17.setVisibility(View.GONE);
            binding.infoText16.setText("平台正在审核，请耐心等待");
            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_wait);
            binding.leftPanel.setVisibility(View.GONE);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
            binding.infoText18.setVisibility(View.INVISIBLE);
        } else if (baseData.getHandleStatus() == 3) {
            binding.infoText17.setVisibility(View.GONE);
            binding.infoText16.setText("平台已通过并提交给游戏商审核\n通过后将发放奖励， 请耐心等待");
            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_wait2);
            binding.leftPanel.setVisibility(View.GONE);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.infoText18.setVisibility(View.INVISIBLE);
            binding.descText.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 4 && sendMsgData.getGiftType() == 1) {
            // Gift type 1 hides the copy control. Codes are listed only when the send status is
            // not 1.
            binding.setCopyVisible(false);
            binding.infoText17.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
            if (sendMsgData.getSendStatus() == 1) {
                binding.infoText16.setText("奖品已在游戏内发放，请及时查看");
                binding.leftPanel.setVisibility(View.GONE);
            } else {
                giftCodeAdapter = new GiftCodeAdapter(sendMsgData.getGiftCodes(), giftCodeList, welfareData.getAutoSend());
                // With two or more codes the list is capped at 100dp and the expanded flag is set,
                // so three codes show partly until action 8 lets the list wrap; one code keeps its
                // natural height with the flag cleared.
                if (sendMsgData.getGiftCodes().size() >= 2) {
                    binding.rebateList.getLayoutParams().height = DimensionUtils.intDpToPxWithContext(100, this);
                    binding.setExpanded(true);
                } else {
                    binding.setExpanded(false);
                }
                binding.rebateList.setLayoutManager(new LinearLayoutManager(this));
                binding.rebateList.setAdapter(giftCodeAdapter);
                binding.infoText16.setText("已为您发放礼包码，需在游戏中兑换");
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.countText.setText(sendMsgData.getCodeMsg());
            }

            // INVISIBLE rather than GONE keeps the space of infoText18 when auto send is off.
            if (welfareData.getAutoSend() == 1) {
                binding.infoText18.setVisibility(View.VISIBLE);
            } else {
                binding.infoText18.setVisibility(View.INVISIBLE);
            }

            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_complete);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 4 && sendMsgData.getGiftType() == 0) {
            // Gift type 0 shows the copy control and puts the whole code message in countText,
            // which action 6 copies as a single string; showCopy decides whether totalText
            // appears.
            binding.setCopyVisible(true);
            binding.infoText17.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);

            if (sendMsgData.getShowCopy() == 1) {
                binding.totalText.setVisibility(View.VISIBLE);
            } else {
                binding.totalText.setVisibility(View.GONE);
            }

            if (sendMsgData.getSendStatus() == 1) {
                binding.infoText16.setText("奖品已在游戏内发放，请及时查看");
                binding.leftPanel.setVisibility(View.GONE);
            } else {
                binding.infoText16.setText("已为您发放礼包码，需在游戏中兑换");
                binding.leftPanel.setVisibility(View.VISIBLE);
                binding.countText.setText(sendMsgData.getCodeMsg());
            }

            if (welfareData.getAutoSend() == 1) {
                binding.infoText18.setVisibility(View.VISIBLE);
            } else {
                binding.infoText18.setVisibility(View.INVISIBLE);
            }

            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_complete);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 5) {
            binding.infoText17.setVisibility(View.GONE);
            binding.infoText16.setText("不好意思，您的申请未能通过");
            // A rejected application shows the description only when applying again is allowed;
            // the footer shows the send data's error message, and action 4 acts only in this
            // status.
            if (baseData.getShowApplyAgain()) {
                binding.descText.setVisibility(View.VISIBLE);
            } else {
                binding.descText.setVisibility(View.GONE);
            }


            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_err);
            binding.leftPanel.setVisibility(View.GONE);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.infoText18.setVisibility(View.INVISIBLE);
            binding.infoText6.setText(sendMsgData.getErrorMsg());
        } else if (baseData.getHandleStatus() == 6) {
            binding.infoText17.setVisibility(View.GONE);
            // The minimum charge is shown in a red HTML span; a first-entry limit of 50 reads
            // "¥50" in red. This status also hides step four, which template 1 showed above.
            binding.infoText16.setText(Html.fromHtml("不好意思，您未达到最低充值门槛<font color='#EE5251'>¥" + contentDataListV2.get(0).getChargeLimit() + "</font>"));
            binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_not);

            binding.leftPanel.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
            binding.stepSevenLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.infoText18.setVisibility(View.INVISIBLE);
            binding.stepFourLayout.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 7) {
            showSelectPrizeState(rebateInfo, contentDataListV2, baseData);
        }

        // The charge money goes through string concatenation and parseFloat so that whatever
        // numeric type the getter returns can be passed to DecimalFormatUtils.format; the result
        // is shown with a "¥" prefix.
        String chargeMoneyText = "" + baseData.getChargeMoney();
        String money = DecimalFormatUtils.format(Float.parseFloat(chargeMoneyText));

        //是否显示开服时间
        if (!StringUtils.isEmpty(baseData.getOpenserverTime())) {
            // Step six is only ever made visible here, so with an empty open time it keeps
            // whatever visibility the layout gives it.
            binding.stepSixLayout.setVisibility(View.VISIBLE);
            binding.infoText8.setText(baseData.getOpenserverTime());
        }

        //活动模板标题为空时隐藏
        if (StringUtils.isNotEmpty(baseData.getActivityModelTitle())) {
            // Although the check is on the title, this block also shows the model name.
            binding.rebateLayout.setVisibility(View.VISIBLE);
            binding.infoText1.setText(baseData.getActivityModelName());
            binding.dateText.setText(baseData.getActivityModelTitle());
        } else {
            binding.rebateLayout.setVisibility(View.GONE);
        }

        binding.infoText10.setText("¥" + money);

        binding.infoText20.setText(welfareData.getTitle());//标题

        binding.infoText3.setText(welfareData.getSendTime());

        binding.bonusText.setText(baseData.getCommitTime());//提交时间

        // The account name comes from the logged-in session, not from the detail.
        binding.tipText.setText(AppSessionHelper.getUserData().getUsername());

        binding.infoText15.setText(baseData.getNickName());

        binding.progressText.setText(baseData.getServer());

        binding.infoText14.setText(baseData.getRole());

        // Types 1 and 5 show the join time, type 3 the start time with "开始", and type 2 the range;
        // a start A and end B give "A - B". Type 4 picks between these two forms by
        // activityTimeType 0 or 1. Both text views always get the same text.
        if (welfareData.getActivityType() == 1 || welfareData.getActivityType() == 5) {
            binding.infoText5.setText(baseData.getJoinActivityTime());
            binding.infoText19.setText(baseData.getJoinActivityTime());
        } else if (welfareData.getActivityType() == 3) {
            binding.infoText5.setText(welfareData.getActivityTime() + "开始");
            binding.infoText19.setText(welfareData.getActivityTime() + "开始");
        } else if (welfareData.getActivityType() == 2) {
            binding.infoText5.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
            binding.infoText19.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
        } else if (welfareData.getActivityType() == 4) {
            if (welfareData.getActivityTimeType() == 0) {
                binding.infoText5.setText(welfareData.getActivityTime() + "开始");
                binding.infoText19.setText(welfareData.getActivityTime() + "开始");
            } else if (welfareData.getActivityTimeType() == 1) {
                binding.infoText5.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
                binding.infoText19.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
            }
        }

        //按钮点击事件
        binding.setOnActionClickListener(action -> handleButtonClick(welfareData, baseData, rebateInfo, sendMsgData, action));
    }

    @Override
    public void initViewProperty() {
        // The presenter gets this activity as its view before the request below, so the
        // JoinRebateView callbacks have a target.
        presenter = new ChoiceAwardPresenter();
        presenter.setView(this);

        binding.setExpanded(true);
        binding.rebateList.setNestedScrollingEnabled(false);
        binding.toolbar.setTitleText("申请详情");
        binding.toolbar.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        Intent intent = getIntent();
        applyId = intent.getIntExtra("id", 0);
        movesStatus = intent.getStringExtra("status");

        // The first detail request is made here; getDetail runs with its result.
        presenter.getApplyDetail(applyId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding and the decoration are assigned before super.onCreate, so anything the base
        // class runs during onCreate finds them set.
        binding = ActivityJoinRebateInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        itemDecoration = new VerticalItemDecoration(DimensionUtils.dpToPx(this, 8));
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the prize selection step. A receive type of 1 offers every entry; any other value
     * offers only the first.
     */
    public final void showSelectPrizeState(JoinRebateInfoResult rebateInfo, List<ContentDataListBean> contentDataListV2, BaseDataBean baseData) {
        binding.infoText17.setVisibility(View.GONE);
        binding.infoText16.setText("选择奖品后，我们才能尽快发放奖励");
        binding.bannerImage.setImageResource(R.drawable.icon_rebate_status_select);
        binding.leftPanel.setVisibility(View.GONE);
        binding.descText.setVisibility(View.GONE);
        binding.stepSevenLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.infoText18.setVisibility(View.INVISIBLE);

        // The button starts disabled, and only onPrizeChange turns it back on.
        binding.stepOneText.setEnabled(false);
        if (baseData.getReceiveType() == 1) {
            setupPrizeList(rebateInfo.getContentDataListV2());
        } else {
            List<ContentDataListBean> contentDataListBeans = new ArrayList<>();
            contentDataListBeans.add(rebateInfo.getContentDataListV2().get(0));
            setupPrizeList(contentDataListBeans);
        }
    }

    @Override
    public void onPrizeChange(boolean change) {
        binding.stepOneText.setEnabled(change);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (pics == null || pics.size() == 0) {
            return;
        }

        ImageReaderActivity.launchImagerReader(this, position, pics, null, null);
    }

    @Override
    public void checkAgain(BaseResult baseResult) {
        // On code 0 the apply form opens only if checkLoginOrJump allows it, with the connected
        // activity id and the fan account from the loaded detail; any other code shows the server
        // message.
        if (baseResult.getCode() == 0) {
            if (AppSessionHelper.checkLoginOrJump(this)) {
                Intent intent = WelfareApplyActivity.createIntent(this, rebateInfo.getWelfareData().getConnectActivityId(), rebateInfo.getBaseData().getFanAccount());
                startActivity(intent);
            }
        } else {
            MessageUtil.showMessageWithContext(this, baseResult.getMessage());
        }
    }


    /**
     * Shows the message if there is one, then always requests the detail again, so the screen
     * moves on to whatever status the server now reports.
     */
    @Override
    public void selectPrize(BaseResult baseResult) {
        if (baseResult != null && StringUtils.isNotEmpty(baseResult.getMessage())) {
            MessageUtil.showMessageWithContext(getApplicationContext(), baseResult.getMessage());
        }
        presenter.getApplyDetail(applyId);
    }

    @Override
    public void showErrorMessage(String message) {
        MessageUtil.showMessageWithContext(this, message);
    }

    /**
     * Keeps only entries with a positive choice number and a non-empty award list; of three
     * entries where one has choiceNum 0, the adapter gets two. A new adapter replaces the old one
     * on each call.
     */
    public final void setupPrizeList(List<ContentDataListBean> contentDataListV2) {
        List<ContentDataListBean> list = new ArrayList<>();
        for (ContentDataListBean contentDataListBean : contentDataListV2) {
            if (contentDataListBean.getChoiceNum() > 0 && !contentDataListBean.getChoiceAward().isEmpty()) {
                list.add(contentDataListBean);
            }
        }
        selectPrizeAdapter = new SelectPrizeAdapter(list, this);
        binding.tagList.setLayoutManager(new LinearLayoutManager(this));
        binding.tagList.removeItemDecoration(itemDecoration);
        binding.tagList.addItemDecoration(itemDecoration);
        binding.tagList.setAdapter(selectPrizeAdapter);
    }

    /**
     * Takes the action code sent by the layout binding and uses the beans captured when the
     * listener was set. Actions 5 and 8 only change views; the others return while no detail is
     * loaded, and codes without a case, such as 2, do nothing.
     */
    private void handleButtonClick(WelfareDataBean welfareData,
                                   BaseDataBean baseData,
                                   JoinRebateInfoResult rebateInfo,
                                   SendMsgDataBean sendMsgData,
                                   int action) {
        switch (action) {
            case 0:
                //跳转详情页面
                if (this.rebateInfo == null) {
                    return;
                }
                // Opens the activity's own detail page with the connected activity id, game name,
                // game id and apply result id.
                com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailActivity.jump(this,
                        welfareData.getConnectActivityId(),
                        baseData.getGameName(),
                        baseData.getPfgameId(),
                        baseData.getApplyResultId());
                break;
            case 1:
                //复制订单号
                if (this.rebateInfo == null) {
                    return;
                }
                // The android.text ClipboardManager's setText writes the order id as plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(baseData.getOrderId());
                MessageUtil.showMessageWithContext(this, "已复制");
                break;
            case 3:
                //点击客服
                if (this.rebateInfo == null) {
                    return;
                }
                if (rebateInfo != null && baseData != null) {
                    ConsultHelper.openConsult(this, "福利申请记录", 0);
                }
                break;
            case 4:
                //再次申请
                if (this.rebateInfo == null) {
                    return;
                }
                if (rebateInfo != null && baseData.getHandleStatus() == 5) {
                    // Applying again is requested only for handle status 5.
                    presenter.choiceAward(baseData.getOrderId());
                }
                break;
            case 5:
                //展开/收起内容
                binding.expandHintView.setVisibility(View.GONE);
                if (binding.expandContentLayout.getVisibility() == View.VISIBLE) {
                    binding.expandContentLayout.setVisibility(View.GONE);
                } else if (binding.expandContentLayout.getVisibility() == View.GONE) {
                    binding.expandContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                //展开更多
                binding.setExpanded(false);
                ViewGroup.LayoutParams params = binding.rebateList.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.rebateList.setLayoutParams(params);
                break;
            case 6:
                //复制礼包码
                if (this.rebateInfo == null) {
                    return;
                }
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the whole code message and switches the copy view to its clicked
                // background, which stays for the rest of the screen's life.
                cmb2.setText(sendMsgData.getCodeMsg());
                binding.copyGiftCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gif_code_click));
                MessageUtil.showMessageWithContext(this, "已复制");
                break;
            case 7:
                //提交所选奖品
                if (this.rebateInfo == null) {
                    return;
                }
                submitChoiceAward(rebateInfo);
                break;
            default:
                break;
        }
    }

    public final void submitChoiceAward(JoinRebateInfoResult rebateInfo) {
        // Does nothing until the adapter exists and every group's choices are made, so a tap before
        // state 7 has been shown or with choices missing sends no request.
        if (selectPrizeAdapter == null || !selectPrizeAdapter.allChoicesSelected()) {
            return;
        }

        // The adapter turns the user's selections into the award list for the request.
        List<ChoiceAward> choiceAwardList = selectPrizeAdapter.buildChoiceAwards();

        // 组装入参
        ChoiceAwardParams choiceAwardParams = new ChoiceAwardParams(rebateInfo.getBaseData().getApplyResultId(),
                rebateInfo.getWelfareData().getConnectActivityId(),
                rebateInfo.getWelfareData().getActivityType(),
                choiceAwardList);
        // The reply comes back through selectPrize, which reloads the detail.
        presenter.choiceAwardV2(choiceAwardParams);
    }
}
