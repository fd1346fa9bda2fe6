/*
 * Shows the details of one welfare rebate activity and routes the user to apply for it or to
 * contact customer service. A jump method packs the ids into Intent extras. initViewProperty reads
 * them back, builds the presenter, the title bar and the list adapter, and sets the bottom bar's
 * first visibility. initData asks the presenter for the record, and getInfo receives the result
 * through the RebateInfoView interface, stores it in rebateInfo and fills every view. The apply
 * button then acts on that stored result, so clicks that arrive before getInfo are ignored.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWelfareDetailBinding;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateInfoAdapter;
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity;
import com.dalsalor.yiyuan.utils.AppContextHolder;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.kefu.ConsultHelper;

import app.presenter.WelfareCheckPresenter;

import app.welfare.view.RebateInfoView;

/**
 * 福利详情界面
 */


public class WelfareDetailActivity extends BaseActivity implements RebateInfoView{

    /**
     * Created in onCreate; every view in the screen is reached through this binding, so nothing
     * may touch it before onCreate runs.
     */
    public ActivityWelfareDetailBinding binding;

    /**
     * Created in initViewProperty; initData dereferences it, so initViewProperty has to run before
     * initData or a NullPointerException follows.
     */
    public WelfareCheckPresenter presenter;
    /**
     * Read from the "welfareId" extra, falling back to 0 when the extra is absent.
     */
    public int welfareId;

    /**
     * Stays null until getInfo runs; onApplyClick returns early while it is null or has no data.
     */
    public RebateInfoResult rebateInfo;

    public int gameId;
    public String gameName;
    /**
     * Only the second jump overload sets the "type" extra (to 1); any non-zero value hides the
     * bottom bar during setup.
     */
    public int welfareType = 0;
    /**
     * Stays 0 when the screen is opened through the first jump overload, because that overload
     * never writes this extra.
     */
    public int applyResultId = 0;

    public RebateInfoAdapter adapter;

    /**
     * Opens the detail without an apply record, so the activity reads type and applyResultId as 0
     * and shows the bottom bar at first.
     */
    public static void jump(Context context, int welfareId, String gameName,int gameId) {
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra("welfareId", welfareId);
        intent.putExtra("gamename", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
    /**
     * Opens the detail for an existing apply record and marks it with type 1, which hides the
     * bottom bar at setup; getInfo can make the bar visible again when canJoin is 1 or 2.
     */
    public static void jump(Context context, int welfareId, int applyResultId, String gameName,int gameId) {
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra("welfareId", welfareId);
        intent.putExtra("applyResultId", applyResultId);
        intent.putExtra("type", 1);
        intent.putExtra("gamename", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);

    }

    /**
     * getLayout is null until tvName has been laid out, which is why this runs through post; when
     * the title wraps to two or more lines it pushes the title down 20dp and sets tvGameName's top
     * margin to 5 raw pixels, since no dp conversion is applied. Both casts need the parents to be
     * ConstraintLayouts.
     */
    private void adjustTitleMargins(){
        if(binding.tvName.getLayout()!=null) {
            if (binding.tvName.getLayout().getLineCount() > 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
                layoutParams.topMargin = DimensionUtils.intDpToPxWithContext(20, WelfareDetailActivity.this);
                binding.title.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.tvGameName.getLayoutParams();
                layoutParams2.topMargin = 5;
                binding.tvGameName.setLayoutParams(layoutParams2);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so initViewProperty, which dereferences
        // binding, finds it ready whenever it is called.
        binding = ActivityWelfareDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter.checkWelfare(welfareId, applyResultId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getInfo(RebateInfoResult rebateInfoResult) {
        // Stored before the expiry check, so onApplyClick has data even for an expired activity.
        rebateInfo = rebateInfoResult;

        // An overDate of 1 swaps the content and bottom bar for the empty view and returns; the
        // tags, texts and button below keep their layout defaults.
        if (rebateInfoResult.getData().getOverDate() == 1){
            binding.svContent.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        //自动发放时显示标签
        if (rebateInfoResult.getData().getAutoSend() == 1){
            binding.tvImgTag.setVisibility(View.VISIBLE);
        }else {
            binding.tvImgTag.setVisibility(View.GONE);
        }

        //按返利类型显示标签
        if (rebateInfoResult.getData().getRebateType() == 0){
            binding.tvImgTag2.setVisibility(View.GONE);
        }else {
            binding.tvImgTag2.setVisibility(View.VISIBLE);
        }

        binding.tvGameName.setText(rebateInfoResult.getData().getGameNamePrefix());

        binding.tvGiveTime.setText(rebateInfoResult.getData().getSendTime());

        Glide.with(this)
                .load(rebateInfoResult.getData().getGameIcon())
                .into(binding.ivImg);

        // Values 1 to 3 map to fixed captions and 4 shows the server's free text; any other value
        // leaves tvGiveType as it was.
        if (rebateInfoResult.getData().getSendType() == 1) {
            binding.tvGiveType.setText("游戏内邮件发放");
        } else if (rebateInfoResult.getData().getSendType() == 2) {
            binding.tvGiveType.setText("游戏内充至具体角色");
        } else if (rebateInfoResult.getData().getSendType() == 3) {
            binding.tvGiveType.setText("游戏内背包领取");
        } else if (rebateInfoResult.getData().getSendType() == 4) {
            binding.tvGiveType.setText(rebateInfoResult.getData().getOrtherSendType());
        }

        // A missing special remark hides both the caption and the text, so no label is left
        // without content.
        if (StringUtils.isEmpty(rebateInfoResult.getData().getSpecialRemark())){
            binding.intro.setVisibility(View.GONE);
            binding.tvIntro.setVisibility(View.GONE);
        }else {
            binding.intro.setVisibility(View.VISIBLE);
            binding.tvIntro.setVisibility(View.VISIBLE);
            binding.tvIntro.setText(rebateInfoResult.getData().getSpecialRemark());
        }
        binding.tvName.setText(rebateInfoResult.getData().getTitle());
        // Posted so that adjustTitleMargins measures line count after the new title has been laid
        // out.
        binding.tvName.post(this::adjustTitleMargins);

        // Template 1 shows the rebate list through the adapter and hides the price; template 2
        // does the reverse; any other template changes neither group.
        if (rebateInfoResult.getData().getActivityTemplate() == 1){
            // Types 1 and 5 share formatting; type 5 only swaps the label to single_recharge and
            // the time caption to recharge_time. With activityTimeType 1 the text reads start, " -
            // ", end, then the "any one day within" suffix.
            if (rebateInfoResult.getData().getActivityType() == 1 ||
                    rebateInfoResult.getData().getActivityType() == 5){
                String type = getString(R.string.single_day_recharge);
                if (rebateInfoResult.getData().getActivityType() == 5){
                    type = getString(R.string.single_recharge);
                    binding.time.setText(getString(R.string.recharge_time));
                }
                binding.tvRebateType.setText(type);
                if (rebateInfoResult.getData().getActivityTimeType() == 0){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  起任选一天");
                }else if (rebateInfoResult.getData().getActivityTimeType() == 1){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime() + "  期间任选一天");
                }
            }else if (rebateInfoResult.getData().getActivityType() == 2){
                binding.tvRebateType.setText("活动期内充值");
                binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime());
            }else if (rebateInfoResult.getData().getActivityType() == 3){
                binding.tvRebateType.setText("活动期内充值");
                binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  开始");
            }else if (rebateInfoResult.getData().getActivityType() == 4){
                if (rebateInfoResult.getData().getActivityTimeType() == 0){
                    binding.tvRebateType.setText("活动期内充值");
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  开始");
                }else if (rebateInfoResult.getData().getActivityTimeType() == 1){
                    binding.tvRebateType.setText("活动期内充值");
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime());
                }
            }
            adapter.setResult(rebateInfoResult);
            binding.llRebateDefault.setVisibility(View.VISIBLE);
            binding.tvRebateContent.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
        }else if (rebateInfoResult.getData().getActivityTemplate() == 2){
            binding.llRebateDefault.setVisibility(View.GONE);
            binding.tvRebateContent.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            // The amount and its description are joined with no separator, so money 30 and
            // description "X" show as "¥30X".
            binding.tvPrice.setText("¥" + rebateInfoResult.getData().getEmptyActivityContent().getMoney() + rebateInfoResult.getData().getEmptyActivityContent().getMoneyDescription());
            binding.tvRebateContent.setText(rebateInfoResult.getData().getEmptyActivityContent().getContent());

            // Same time formatting as template 1, but tvRebateType and the time caption are left
            // untouched.
            if (rebateInfoResult.getData().getActivityType() == 1 ||
                    rebateInfoResult.getData().getActivityType() == 5){
                if (rebateInfoResult.getData().getActivityTimeType() == 0){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  起任选一天");
                }else if (rebateInfoResult.getData().getActivityTimeType() == 1){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime() + "  期间任选一天");
                }
            }else if (rebateInfoResult.getData().getActivityType() == 2){
                binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime());
            }else if (rebateInfoResult.getData().getActivityType() == 3){
                binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  开始");
            }else if (rebateInfoResult.getData().getActivityType() == 4){
                if (rebateInfoResult.getData().getActivityTimeType() == 0){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + "  开始");
                }else if (rebateInfoResult.getData().getActivityTimeType() == 1){
                    binding.tvTime.setText(rebateInfoResult.getData().getActivityTime() + " - " + rebateInfoResult.getData().getActivityEndTime());
                }
            }
        }

        // This overrides the bottom-bar visibility set in initViewProperty: 0 hides it, and 1 or 2
        // show it with the matching label; any other value keeps the earlier state.
        switch (rebateInfoResult.getData().getCanJoin()) {
            //不能申请
            case 0:
                binding.llBottom.setVisibility(View.GONE);
                break;
            //申请
            case 1:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.btnJoin.setText(getString(R.string.apply));
                break;
            //人工客服
            case 2:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.btnJoin.setText(getString(R.string.contact_customer_service));
                break;
        }

        // The open-server caption and text appear only when openserverType is non-zero.
        if (rebateInfoResult.getData().getOpenserverType() == 0){
            binding.tvOpenServer.setVisibility(View.GONE);
            binding.openServer.setVisibility(View.GONE);
        }else {
            binding.tvOpenServer.setVisibility(View.VISIBLE);
            binding.openServer.setVisibility(View.VISIBLE);
            binding.tvOpenServer.setText(rebateInfoResult.getData().getOpenserverMsg());
        }

    }

    @Override
    public void noLogin() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void initViewProperty() {
        // Registering the view lets the presenter's RebateInfoView callbacks reach this activity.
        presenter = new WelfareCheckPresenter();
        presenter.setView(this);
        Intent intent = getIntent();
        // Missing extras give 0 for the ids and null for gameName, and those values then flow into
        // the analytics calls.
        gameId = intent.getIntExtra("gameId", 0);
        gameName = intent.getStringExtra("gamename");
        welfareType = intent.getIntExtra("type", 0);
        applyResultId = intent.getIntExtra("applyResultId", 0);
        welfareId = intent.getIntExtra("welfareId", 0);

        binding.titleLayout.setTitleText("福利详情");
        binding.titleLayout.setRightTextColor(ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor));
        binding.titleLayout.setRight1Content(0, "申请记录");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener(){
            @Override
            public void onClickBack() {
               onBackPressed();
            }

            @Override
            public void onClickRight1() {
                // The records list opens only when the login check returns true.
                if (presenter == null) return ;
                if (AppContextHolder.checkLoginOrJump(WelfareDetailActivity.this)){
                    Intent intent = new Intent(WelfareDetailActivity.this, ApplyWelfareListActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickRight2() {

            }
        });

        // The adapter is created empty here and is filled only by setResult in getInfo's
        // template-1 branch.
        adapter = new RebateInfoAdapter(this);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);

        // This is the first visibility of the bottom bar, and it holds until getInfo applies
        // canJoin.
        if (welfareType != 0){
            binding.llBottom.setVisibility(View.GONE);
        }else {
            binding.llBottom.setVisibility(View.VISIBLE);
        }

        binding.btnJoin.setOnClickListener(this::onApplyClick);
    }

    /**
     * The click is reported with canJoin before the login check, so clicks from logged-out users
     * are counted too. canJoin 1 opens the apply screen for welfareId, and 2 opens customer
     * service with the welfare_detail string and the number 1.
     */
    private void onApplyClick(View v){
        if (rebateInfo == null || rebateInfo.getData() == null) return;
        AnalyticsEvents.reportRebateApplyButtonClick(gameName, gameId, welfareId, rebateInfo.getData().getCanJoin());
        // 检测是否登录 未登录跳转登录页
        if (!AppContextHolder.checkLoginOrJump(this)) {
            return;
        }

        switch (rebateInfo.getData().getCanJoin()){
            case 0:
                //不能申请的时候 不处理
                break;
            case 1:
                WelfareApplyActivity.jump(this,welfareId);
                break;
            case 2:
                ConsultHelper.openConsult(this, getString(R.string.welfare_detail),1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including each return from the apply or records screens, not
        // just the first display.
        AnalyticsEvents.reportRebateDetailsPageView(gameName, gameId, welfareId);
    }
}
