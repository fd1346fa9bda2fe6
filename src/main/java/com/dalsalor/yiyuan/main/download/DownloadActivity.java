/*
 * Shows the download centre list and lets the user remove a task through a long-press popup. Each
 * emission of the ViewModel's LiveData runs showDownloadList, which rebuilds the list from
 * DownloadEntityManager, leaves out completed installs and removes tasks whose app is gone.
 * removeDownload cancels the transfer, deletes the file and sends the in-app download broadcast
 * with actionType 1. DownloadBroadcastReceiver then drops the database row and posts the
 * refresh_download event that refreshDownload handles. showPopupMenu places the popup below or
 * above the pressed row, depending on the room left on screen.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityDownloadBinding;
import com.dalsalor.yiyuan.main.download.adapter.DownloadAdapter;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.ScreenSizeUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.SystemHelper;
import app.report.CrashReporter;
import app.util3.ToastUtil;
import com.norteria.kapaiougdt00.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DownloadActivity extends BaseActivity implements DownloadAdapter.OnItemLongClickListener {

    public ActivityDownloadBinding binding;
    public DownloadAdapter adapter;

    public DownloadVM viewModel;

    public PopupWindow popupWindow;
    /**
     * Position of the row last long-pressed; the uninstall click uses the position captured by its
     * own listener.
     */
    public int selectedPosition;


    public List<DownloadEntity> downloadEntities = new ArrayList<>();

    public static void jump(Context context) {
        // With no network the screen is not opened at all; a toast is shown and the method
        // returns.
        if (!AppSessionHelper.isNetworkConnected(context)) {
            ToastUtil.show(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {
        adapter = new DownloadAdapter(this, this);
        ((SimpleItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before super.onCreate, so anything the base
        // class runs during creation can already reach the views.
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DownloadVM.class);
        viewModel.getData().observe(this, downloadEntities -> showDownloadList(downloadEntities));

        // Tells the navigator helper to refresh as soon as the screen is created.
        NavigatorHelper.getInstance().notifyRefresh();
    }

    /**
     * The LiveData payload is ignored; the list is always rebuilt from DownloadEntityManager's task
     * list.
     */
    private void showDownloadList(List<? extends DownloadEntity> downloadEntities) {
        // Despite its name, this list gathers every task whose status is not 3, and it is the only
        // list shown.
        List<DownloadEntity> finished = new ArrayList<>();
        List<DownloadEntity> installFinished = new ArrayList<>();
        List<DownloadEntity> mDownloadEntities = DownloadEntityManager.getInstance(this).getTasks();
        for (DownloadEntity entity : mDownloadEntities) {
            // Status 3 rows are never shown. If the package is still installed the row keeps
            // status 3 and stays in the database. If it has no package name, or the app is no
            // longer installed, the status drops to 0 and the task is queued for removal.
            if (entity.getStatus() == 3) {
                if (StringUtils.isEmpty(entity.getPackageName())){
                    entity.setStatus(0);
                    installFinished.add(entity);
                }else if (DownloadEntityManager.isApkInstalled(this, entity.getPackageName())) {
                    entity.setStatus(3);
                } else {
                    entity.setStatus(0);
                    installFinished.add(entity);
                }
            } else {
                finished.add(entity);
            }
        }

        // The adapter is given the new list before the stale tasks are removed.
        adapter.setDownloads(finished);
        // The empty view is only made visible here; nothing in this method hides it when rows
        // exist.
        if (finished.size()==0){
            binding.empty.setVisibility(View.VISIBLE);
        }

        for (DownloadEntity downloadEntity : installFinished) {
            // hits is false, so these silent clean-ups show no toast.
            removeDownload(downloadEntity.getGameId(), false);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // The ViewModel re-checks on each resume; any data it emits reaches showDownloadList
            // through the observer set in onCreate.
            viewModel.check(this);
        }

        AnalyticsEvents.trackRawEvent("download_centre_pageview_count", "下载中心页浏览量");
    }

    public void onItemClick(View view, int position) {
    }

    @Override
    public void onLongClick(View view, final int position) {
        //呼出删除弹窗
        selectedPosition = position;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_uninstall, null);
        // The last argument makes the popup focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tvUninstall = contentView.findViewById(R.id.tv_uninstall);
        tvUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //卸载

                if (position >= adapter.getDownloads().size()) {
                    return;
                }

                int gameId = adapter.getDownloads().get(position).getGameId();
                removeDownload(gameId,true);
                popupWindow.dismiss();
            }
        });
        // With a background drawable set, outside touches dismiss the popup, and the dismiss
        // listener below restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    // Undoes the 0.5 dim applied before the popup is shown; a failure is reported
                    // and does not crash the dismiss.
                    SystemHelper.setWindowAlpha(DownloadActivity.this, 1f);
                } catch (Exception e) {
                    CrashReporter.INSTANCE.reportCaught(e);
                    AppLogUtil.log("", "e:" + e.getMessage());
                }
            }
        });
        SystemHelper.setWindowAlpha(this, .5f);
        showPopupMenu(view,contentView);
    }


    /**
     * Looks up the task by game id; when no row exists, only the final file delete runs, with the
     * path left empty. hits chooses whether a success toast is shown.
     */
    public final void removeDownload(int gameId,boolean hits) {
        DownloadEntity mDownloadEntity = DownloadEntityManager.getInstance(this).findByGameId(gameId);
        String path = "";
        if (mDownloadEntity != null) {
            path = mDownloadEntity.getPath();
            // An active transfer is cancelled before its file is deleted, so the download cannot
            // keep writing to the path.
            if (DownloadManager.getInstance(AppUtils.getApplication()).isActive(mDownloadEntity.getUrl())) {
                DownloadManager.getInstance(AppUtils.getApplication()).cancelTask(mDownloadEntity.getUrl());
            }
            DownloadManager.getInstance(AppUtils.getApplication()).clearInstallState(mDownloadEntity.getUrl());
            if (!StringUtils.isEmpty(mDownloadEntity.getPath())) {
                File file = new File(mDownloadEntity.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }

            // The url is left empty so the receiver finds the task by pfgameid; actionType 1 makes
            // it remove the row and cancel the notification. setPackage keeps the broadcast inside
            // this app.
            Intent broadcast = new Intent("com.dalsalor.buff.download.Boast.Action");
            broadcast.setPackage(getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 4);
            bundle.putString("Game_Id", "");
            bundle.putString("url", "");
            bundle.putLong("offset", 0L);
            bundle.putLong("total", 0L);
            bundle.putInt("platformid", mDownloadEntity.getPlatformId());
            bundle.putInt("pfgameid", mDownloadEntity.getGameId());
            bundle.putInt("actionType", 1);
            broadcast.putExtras(bundle);
            sendBroadcast(broadcast);
            if (hits){
                showToast("移除成功！");
            }
        }
        FileSystemUtils.deleteFile(path);
    }

    /**
     * Runs on the main thread when DownloadBroadcastReceiver posts the refresh_download tag after
     * a delete. Unlike showDownloadList, it lists getUnfinishedTasks without checking install
     * state.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_download")
    public void refreshDownload(String tag) {
        AppLogUtil.log(TAG,"刷新列表");
        List<DownloadEntity> downloads = DownloadEntityManager.getInstance(this).getUnfinishedTasks();
        adapter.setDownloads(downloads);
        if (downloads.size()==0){
            binding.empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出 下载列表按钮编辑框
     */
    public final void showPopupMenu(View parent, View contentView) {
        int[] location = new int[2];
        ImageView ivArrow = contentView.findViewById(R.id.iv_pop_bg);
        TextView tvUninstall = contentView.findViewById(R.id.tv_uninstall);
        // location[1] is the top of the pressed row in screen pixels.
        parent.getLocationOnScreen(location);
        // 获取自身的长宽高
        parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = parent.getMeasuredHeight();
        // 计算坐标偏移量,让窗体位于按钮宽和高的下边
        boolean reverse = false;
        // Example at density 3: h is 153 px. A row whose top is at 2000 on a 2200 px screen leaves
        // 2200 − 2000 − 150 = 50 px, which is under 153, so the popup flips above the row.
        int h = DimensionUtils.dpToPx(this, 51);//51是popwindow的高度
        if (ScreenSizeUtils.getScreenHeight(this) - (location[1])
                - DimensionUtils.intDpToPxWithContext(50, this) < h) {
            //菜单弹出的空间不足则反转方向
            reverse = true;
        }

        int xOff = DimensionUtils.dpToPx(this, 15);

        // By default the popup sits just under the row, overlapping it by 15dp. In the reversed
        // case of the example, y = 2000 − 153 + 45 = 1892.
        int y = location[1] + popupHeight - xOff;
        try {
            // 改变转向效果
            RelativeLayout.LayoutParams laps = (RelativeLayout.LayoutParams) tvUninstall.getLayoutParams();
            if (reverse) {
                y = location[1] - h + xOff;
                // Flipping the arrow image and swapping the 5dp margin makes the arrow point down
                // at the row when the popup is above it.
                ivArrow.setRotation(180);
                laps.topMargin = 0;
                laps.bottomMargin = DimensionUtils.dpToPx(this, 5);

            } else {
                laps.topMargin = DimensionUtils.dpToPx(this, 5);
                laps.bottomMargin = 0;
            }
            tvUninstall.setLayoutParams(laps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast binds to density alone, so it is truncated before multiplying by 64. At density
        // 2.75 this gives 2 × 64 = 128, and on a 1080 px wide screen x = 540 − 128 = 412.
        int px = ScreenSizeUtils.getScreenWidth(this) / 2 - (int) getResources().getDisplayMetrics().density * 64;
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,  px, y);

    }


}
