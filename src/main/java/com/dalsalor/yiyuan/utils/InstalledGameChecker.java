/*
 * Finds which games in a given list are installed and keeps the results for later queries.
 * startScan resets the state and hands scanPackages to an executor; scanPackages checks each game,
 * indexes it by id and, after the last entry, calls checkScanFinished. That method posts
 * refresh_installed_game_list once all entries are counted, or otherwise retries through a Timer
 * after 300 ms. The gamesById monitor guards the map and the installed lists, and
 * checkGameInstalled adds a game that is found installed later.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.init.GamePackageName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * 检查游戏是否安装
 */
public class InstalledGameChecker {
    public Context appContext = null;
    /**
     * Every installed package, loaded lazily by loadInstalledPackages and reset to null by
     * startScan so each scan sees a fresh list.
     */
    public volatile List<PackageInfo> installedPackages = null;

    public final ExecutorService scanExecutor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    public List<GamePackageName> packages = new ArrayList<>();

    public final ArrayList<GamePackageName> installedGames = new ArrayList<>();

    /**
     * First entry seen for each game id; later entries with the same id are only counted in
     * duplicateCount.
     */
    public final HashMap<Integer, GamePackageName> gamesById = new HashMap<>();
    //检测到已安装的游戏id
    public final ArrayList<Integer> installedGameIds = new ArrayList<>();

    /**
     * Entries whose id was already in gamesById. This count is added to the map size so that
     * duplicates still count toward scan completion.
     */
    public volatile int duplicateCount = 0;
    public final Runnable checkTask = () -> scanPackages();

    public static volatile InstalledGameChecker instance;

    public volatile Timer timer = null;
    public volatile TimerTask timerTask = null;

    /**
     * Set only by updateScanState and cleared by startScan; once true, checkScanFinished returns
     * without posting.
     */
    public volatile boolean scanFinished = false;

    public static InstalledGameChecker getInstance() {
        if (instance == null) {
            synchronized (InstalledGameChecker.class) {
                if (instance == null) {
                    instance = new InstalledGameChecker();
                }
            }
        }
        return instance;
    }

    public InstalledGameChecker() {
    }

    public HashMap<Integer, GamePackageName> getGamesById() {
        return gamesById;
    }

    /**
     * Timer and TimerTask are set to null after cancelling because neither can be scheduled again;
     * scheduleTimer then builds new ones.
     */
    public final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public final void scheduleTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    checkScanFinished();
                }
            };
        }

    }

    //返回已安装的游戏id集合
    public ArrayList<Integer> getInstalledGameIds() {
        // Refreshes scanFinished before returning; the list returned is a copy taken under the
        // lock.
        synchronized (gamesById) {
            updateScanState();
            return new ArrayList<>(installedGameIds);
        }
    }

    /**
     * Resets the counters, the installed lists and gamesById, so each scan starts from an empty
     * state.
     */
    public void startScan(Context context, List<GamePackageName> packages)  {
        try {
            // The reset runs under the gamesById lock so that locked readers never see the map and
            // lists half cleared.
            synchronized (gamesById) {
                this.duplicateCount = 0;
                this.installedGames.clear();
                this.gamesById.clear();
                this.installedGameIds.clear();
            }
            this.scanFinished = false;

            this.packages = packages;
            this.installedPackages = null;

            this.appContext = context.getApplicationContext();
            scanExecutor.execute(this.checkTask);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 检查某个游戏是否安装，如果发现已安装，就把它添加到已安装列表中
     *
     * @param gameId 游戏id
     */
    public void checkGameInstalled(int gameId) {
        try {
            synchronized (gamesById) {
                GamePackageName item = gamesById.get(gameId);
                // Nothing happens for an id the scan never saw or for a game already marked
                // installed. Before startScan, appContext is null and isInstalled returns false.
                if (item != null && !item.isInstalled() && isInstalled(appContext, item)) {
                    item.setInstalled(true);
                    installedGameIds.add(gameId);
                    installedGames.add(item);

                    EventBus.getDefault().post("", "refresh_installed_game_list");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogUtil.logError("PlayingGameUtils", "添加数据出错");
        }
    }

    public final boolean isInstalled(Context context, GamePackageName game) {
        boolean isInstalled = false;
        // Returns false for a null context or an empty package name. When the direct lookup throws
        // NameNotFoundException, the full installed list is searched instead.
        if (context != null && !TextUtils.isEmpty(game.getPackageName())) {
            try {
                context.getPackageManager().getPackageInfo(game.getPackageName(), 256);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // 查询失败时再从已安装应用列表中查找
                isInstalled = hasPackage(context, game.getPackageName());
            }
        }

        return isInstalled;
    }

    private void scanPackages() {
        for (int i = 0; i < packages.size(); i++) {
            GamePackageName item = packages.get(i);
            boolean isInstalled = isInstalled(appContext, item);
            item.setInstalled(isInstalled);

            // An installed duplicate still goes into both installed lists, so one id can appear
            // twice in installedGameIds.
            synchronized (gamesById) {
                if (gamesById.get(item.getGameId()) == null) {
                    gamesById.put(item.getGameId(), item);
                } else {
                    duplicateCount++;
                }

                if (isInstalled) {
                    installedGames.add(item);
                    installedGameIds.add(item.getGameId());
                }
            }

            // Completion is checked only after the last entry, so an empty package list never
            // reaches this call.
            if (i == packages.size() - 1) {
                checkScanFinished();
            }
        }
    }

    /**
     * 更新扫描状态
     */
    public final void updateScanState() {
        // A finished scan needs every entry counted, a non-empty list and at least one installed
        // game. Five entries with one repeated id give 4 + 1 = 5, which passes if any game is
        // installed.
        if (gamesById.size() + duplicateCount >= packages.size() && packages.size() != 0 && installedGames.size() != 0) {
            scanFinished = true;
        } else {
            scanFinished = false;
        }
    }

    public final void checkScanFinished() {
        try {
            cancelTimers();

            if (scanFinished) {
                return;
            }

            // The same count without the installed-game condition: when all entries are accounted
            // for the event goes out, otherwise the check repeats 300 ms later.
            if (gamesById.size() + duplicateCount >= packages.size()) {
                EventBus.getDefault().post("", "refresh_installed_game_list");
            } else {
                scheduleTimer();
                timer.schedule(timerTask, 300);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean hasPackage(Context context, String packageName) {
        loadInstalledPackages(context);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = this.installedPackages.get(i);
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Double-checked under the class lock; the volatile field makes the loaded list visible to
     * other threads.
     */
    public final void loadInstalledPackages(Context context) {
        if (installedPackages == null) {
            synchronized (InstalledGameChecker.class) {
                if (installedPackages == null) {
                    installedPackages = context.getPackageManager().getInstalledPackages(0);
                }
            }
        }
    }

}
