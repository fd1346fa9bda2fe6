/*
 * Keeps an in-memory list of download records mirrored to a local database, and moves each record
 * between integer status codes as downloads progress, finish, pause or are installed. The
 * constructor loads all stored records on a background thread, then hands them to the main thread,
 * where restoreTasks checks files and installed packages and re-enqueues unfinished downloads with
 * DownloadManager. As a DownloadProgressListener it updates records matched by URL, and other
 * methods look records up by game id, key, URL, path or package name. Most changes to a record are
 * followed by an asynchronous database write on the io scheduler, with errors sent to
 * CrashReporter.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import p2.DownloadProgressListener;
import app.report.CrashReporter;
import io.reactivex.functions.Consumer;

/**
 * One object is shared through the static instance field. The list is a plain ArrayList:
 * restoreTasks fills it on the main thread, and the repository results are observed on the main
 * thread.
 */
public class DownloadEntityManager implements DownloadProgressListener{

    /**
     * Creates the instance on the first call, using the application context. Later calls ignore
     * their argument and return the same object.
     */
    public static DownloadEntityManager getInstance(Context context) {
        if (instance == null){
            instance = new DownloadEntityManager(context);
        }
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has been called once.
     */
    public static DownloadEntityManager getInstance() {
        return instance;
    }

    /**
     * Created in the constructor and used for every insert, update and delete. Some methods check
     * it for null before use and others do not.
     */
    public DownloadRepository repository ;

    public Context context;

    public String tag = getClass().getSimpleName();

    public static DownloadEntityManager instance;

    /**
     * After addTask it is sorted by createTime, newest first. Records restored from the database
     * keep the order the DAO returned them in.
     */
    public List<DownloadEntity> tasks = new ArrayList<>();

    /**
     * The stored records load on a new thread. Until they are posted back, tasks is empty and
     * every lookup returns null.
     */
    public DownloadEntityManager(Context context) {
        this.context =  context.getApplicationContext();

        repository = new DownloadRepository(this.context);

        // The database read runs off the calling thread, so construction does not block on it.
        new Thread(this::loadTasks).start();
    }

    /**
     * Asks PackageManager for the package, and NameNotFoundException means it is not installed. A
     * name that StringUtils.isEmpty rejects returns false without a lookup.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)){
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            AppLogUtil.getInstance();
            AppLogUtil.logWarn("isApkInstalled:", "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogUtil.logWarn("015741", "没有安装 " + packageName);
            return false;
        }
    }

    /**
     * Runs on the thread started by the constructor. The DAO read happens here, and the result is
     * posted to the main looper instead of being added directly.
     */
    public final void loadTasks(){
        AppLogUtil.logDebug(tag,"init");

        List<DownloadEntity> list = DownloadDataBase.getInstance(context).getDownloadTaskDao().getAllDownloadTask();

        // The tasks are restored on the main thread, where the UI adds and reads them.
        new Handler(Looper.getMainLooper()).post(() -> restoreTasks(list));
    }

    /**
     * Appends the stored records, then repairs their status. A record at 2 falls back to 0 when
     * its path is empty or its file is gone. Whatever that check gave, it becomes 3 if its package
     * is installed. A record at 3 stays 3 only while its package is installed and has a name.
     * Records at 1 and 14 are enqueued again, and a record at 6 is enqueued only if it has a URL.
     * For example, status 2 with a missing file and an installed package ends as 3.
     */
    private void restoreTasks(List<DownloadEntity> list) {
        tasks.addAll(list);

        AppLogUtil.logDebug(tag,"task:"+ JSON.toJSONString(tasks));

        for (DownloadEntity task : tasks){
            // Status changes made in this loop stay in memory only, apart from the write done by
            // markInstalled.
            if (task.getStatus() == 2){
                //正常文件判断
                if (StringUtils.isEmpty(task.getPath())){
                    task.setStatus(0);
                } else {
                    //判断文件是否存在
                    File file = new File(task.getPath());

                    if (!file.exists()){
                        //文件丢失，重置状态
                        task.setStatus(0);
                    }
                }
                //判断是否安装
                if (!StringUtils.isEmpty(task.getPackageName())){
                    if (isApkInstalled(context,task.getPackageName())){
                        task.setStatus(3);
                        onTaskDone(task);
                        // Sets 3 on every record with this package name and writes each one to the
                        // database, which the setStatus call above does not do.
                        markInstalled(task.getPackageName());
                    }
                }
            } else if (task.getStatus() == 3){//已经安装
                //判断是否仍然安装
                if (!StringUtils.isEmpty(task.getPackageName())){
                    if (!isApkInstalled(context,task.getPackageName())){
                        task.setStatus(0);
                    } else {
                        //纠正状态
                        task.setStatus(3);
                    }
                } else {
                    task.setStatus(0);
                }
            } else if (task.getStatus() == 1 ||task.getStatus() == 14){
                //重新建立连接
                DownloadRequest task2 = new DownloadRequest(task.getUrl(),task.getKey(),task.getPlatformId(),task.getGameId(),task.getMd5());

                DownloadManager.getInstance(context).enqueue(task2);
            }else if (task.getStatus() == 6){
                //重新入队列
                if (!StringUtils.isEmpty(task.getUrl())){
                    DownloadRequest task2 = new DownloadRequest(task.getUrl(),task.getKey(),task.getPlatformId(),task.getGameId(),task.getMd5());

                    DownloadManager.getInstance(context).enqueue(task2);
                }
            }
        }
    }

    public final void onTaskDone(DownloadEntity task){
    }

    /**
     * Matches an existing record by game id alone. On a match it copies the status, key and
     * subpackTimes into that record and writes it, keeping its createTime and other fields.
     * Otherwise it appends the entity, re-sorts the list and inserts the entity.
     */
    public void addTask(DownloadEntity entity){
        AppLogUtil.logDebug(tag,"addTask pid "+entity.getPlatformId()+" pfgameid "+entity.getGameId() +" key "+entity.getKey()+" status "+entity.getStatus());

        //存在 直接修改状态
        for (DownloadEntity downloadEntity : tasks){
            // Platform id is not compared here, so the same game id arriving with another platform
            // id updates the existing record.
            if (downloadEntity.getGameId() == entity.getGameId()){
                //存在跟新状态
                downloadEntity.setStatus(entity.getStatus());

                AppLogUtil.logDebug(tag,"已经存在 新key "+ entity.getKey() + " 旧key "+ downloadEntity.getKey() + " "+downloadEntity.getStatus());

                downloadEntity.setKey(entity.getKey());
                downloadEntity.setSubpackTimes(entity.getSubpackTimes());

                if (repository != null){
                    repository.updateDownload(downloadEntity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.INSTANCE.reportCaught(throwable);
                                }
                            });

                    // Stops at the first match, so a later record with the same game id is never
                    // touched.
                    return ;
                }
            }
        }

        AppLogUtil.logDebug(tag,"新增的 "+ entity.getKey());
        tasks.add(entity);

        // Newest first: a record with createTime 200 sorts before one with 100. Equal times keep
        // their relative order, because Collections.sort is stable.
        Collections.sort(tasks, new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity o1, DownloadEntity o2) {
                if (o1.getCreateTime() > o2.getCreateTime()){
                    return -1;
                } else if (o1.getCreateTime() < o2.getCreateTime()){
                    return 1;
                } else {
                    return 0;
                }
            }
        });


        if (repository != null){
            repository.insertDownload(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer o) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.INSTANCE.reportCaught(throwable);
                        }
                    });
        }
    }

    /**
     * Returns the first record in list order whose URL equals url, or null if none does. url must
     * not be null, since equals is called on it.
     */
    public DownloadEntity findByUrl(String url){
        for (DownloadEntity entity : tasks){
            if (url.equals(entity.getUrl())){
                return entity;
            }
        }
        return null;
    }

    /**
     * The same first-match search, by package name. p must not be null.
     */
    public DownloadEntity findByPackageName(String p){
        for (DownloadEntity entity : tasks){
            if (p.equals(entity.getPackageName())){
                return entity;
            }
        }
        return null;
    }
    /**
     *
     * @param key 唯一标志
     */
    public void removeTask(String key){
        AppLogUtil.logDebug(tag,"delete pid "+key);

        // The log call runs before this check, so a null key is logged before the method returns.
        if (key == null){
            return ;
        }

        // An explicit Iterator lets the matched record be removed during the walk without a
        // ConcurrentModificationException. Only the first record with this key is removed from the
        // list and deleted from the database.
        Iterator<DownloadEntity> it =  tasks.iterator();
        while (it.hasNext()){
            DownloadEntity task = it.next();

            if (key.equals(task.getKey())){
                it.remove();

                //删除数据库
                repository.deleteDownload(task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                AppLogUtil.logWarn(tag,"delete "+aBoolean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.INSTANCE.reportCaught(throwable);
                            }
                        });

                return ;
            }
        }
        // Reached only when no record has the key. The whole list is logged, so the mismatch can
        // be traced.
        AppLogUtil.logWarn(tag,"没有找到对应的任务删除:" +key + " "+ JSON.toJSONString(tasks));
    }

    /**
     * Writes the record as it stands. Callers change its fields first, since this method neither
     * touches nor checks the in-memory list.
     */
    public void saveTask(DownloadEntity task){
        if (repository != null){
            repository.updateDownload(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.INSTANCE.reportCaught(throwable);
                        }
                    });
        }
    }

    /**
     * Matches on game id alone and returns the first such record, or null.
     */
    public DownloadEntity findByGameId(int f){
        for (DownloadEntity entity : tasks){
            if (entity.getGameId() == f){
                return entity;
            }
        }
        return null;
    }

    /**
     * An empty key returns null at once, so a record stored with an empty key cannot be found
     * here.
     */
    public DownloadEntity findByKey(String k){
        if (StringUtils.isEmpty(k)){
            return null;
        }

        for (DownloadEntity entity : tasks){
            if (k.equals(entity.getKey())){
                return entity;
            }
        }
        return null;
    }

    /**
     * path must not be null, since equals is called on it. The first record with an equal path is
     * returned.
     */
    public DownloadEntity findByPath(String path){
        for (DownloadEntity entity : tasks){
            if (path.equals(entity.getPath())){
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the manager's own state.
     */
    public List<DownloadEntity> getTasks() {
        return tasks;
    }

    /**
     * Any status other than 3 counts as unfinished, including records that are paused or reset to
     * 0. The result is a new list on each call.
     */
    public List<DownloadEntity> getUnfinishedTasks(){
        List<DownloadEntity> entities = new ArrayList<>();

        for (DownloadEntity entity : tasks){
            if (entity.getStatus() != 3){
                entities.add(entity);
            }
        }

        return entities;
    }

    /**
     * Unlike updateStatus, this does not stop at the first match. Every record with package name p
     * gets status 3 and its own database write.
     */
    public void markInstalled(String p){
        AppLogUtil.logDebug(tag,"install p:"+p +" list:"+ JSON.toJSONString(tasks));
        //存在跟新状态
        for (DownloadEntity task : tasks){
            if (p.equals(task.getPackageName())){
                task.setStatus(3);
                if (repository != null){
                    repository.updateDownload(task)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.INSTANCE.reportCaught(throwable);
                                }
                            });
                }
            }
        }

    }

    /**
     * Applies the report to every record with this URL except those at 2 or 3, so a late report
     * cannot move a finished or installed record back. The status left on the record is 1.
     */
    @Override
    public void onDownloadProgress(String url, int percent, long offset, long total) {
        for (DownloadEntity task : tasks) {
            if (!url.equals(task.getUrl())) {
                continue;
            }
            if (task.getStatus() == 2 || task.getStatus() == 3) {
                continue;
            }
            // progress holds the bytes gained since the previous report. With a stored offset of
            // 4000 and a new offset of 6500, it becomes 2500, and only then is the offset
            // replaced.
            task.setProgress((int) (offset - task.getOffset()));
            task.setOffset(offset);
            task.setStatus(percent);
            task.setTotal(total);
            task.setStatus(1);

            // Each report causes one database write per matching record.
            repository.updateDownload(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.INSTANCE.reportCaught(throwable);
                        }
                    });
        }
    }

    /**
     * Stores the file's absolute path and status 2 on the records with this source URL.
     */
    @Override
    public void onDownloadFinished(String sourceUrl, File file) {
        for (DownloadEntity task : tasks) {
            if (!sourceUrl.equals(task.getUrl())) {
                continue;
            }

            // Returns instead of continuing, so one matching record already at 3 leaves any later
            // records with the same URL unchanged.
            if (task.getStatus() == 3) {
                return;
            }
            task.setStatus(2);
            task.setPath(file.getAbsolutePath());

            repository.updateDownload(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CrashReporter.INSTANCE.reportCaught(throwable);
                        }
                    });
        }
    }

    /**
     * Requires both the game id and the platform id to match, and updates only the first such
     * record. The log text says packFail whatever status is passed.
     */
    public void updateStatus(int packageId,int gameId,int status){
        //更新列表状态
        AppLogUtil.logDebug(tag,"packFail "+gameId);
        for (DownloadEntity entity : tasks){
            if (entity.getGameId() == gameId && entity.getPlatformId() == packageId){
                entity.setStatus(status);
                if (repository != null){
                    repository.updateDownload(entity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.INSTANCE.reportCaught(throwable);
                                }
                            });
                }
                return ;
            }
        }
    }

    /**
     * Status 1 becomes 14 and is written. Statuses 6 and 13 become 0 in memory only, with no
     * database write. Then every download in DownloadManager is cancelled. restartFailedTasks
     * later turns 14 back into 1.
     */
    public void pauseAll() {
        for (DownloadEntity entity : tasks){
            if (entity.getStatus() == 1){
                entity.setStatus(14);

                repository.updateDownload(entity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.INSTANCE.reportCaught(throwable);
                            }
                        });
            } else if (entity.getStatus() == 6||entity.getStatus() == 13){
                entity.setStatus(0);
            }
        }
        //调用下载管理器的暂停
        DownloadManager.getInstance(context).cancelAll();
    }

    /**
     * Acts only on the first record with both ids that is at status 1, moving it to 7. A record
     * with those ids in any other state fails the condition, and the loop goes on past it.
     */
    public void pauseTask(int packageId,int gameId){
        for (DownloadEntity entity : tasks){
            if (entity.getGameId() == gameId && entity.getPlatformId() == packageId && entity.getStatus() == 1){
                entity.setStatus(7);
                if (repository != null){
                    repository.updateDownload(entity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.INSTANCE.reportCaught(throwable);
                                }
                            });
                } else {
                    AppLogUtil.logWarn(tag,"在非下载状点击了暂停 "+entity.getStatus());
                }
                return ;
            }
        }
    }

    /**
     * Stops at the first record with both ids. Only status 7 moves back to 1, and other states are
     * logged and left alone. It updates the record and the database but enqueues nothing with
     * DownloadManager.
     */
    public void resumeTask(int packageId, int gameId) {
        for (DownloadEntity entity : tasks){
            if (entity.getGameId() == gameId && entity.getPlatformId() == packageId){
                //恢复暂停
                if (entity.getStatus() == 7){
                    entity.setStatus(1);
                    //更新数据库
                    repository.updateDownload(entity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadEntity>() {
                                @Override
                                public void accept(DownloadEntity downloadEntity) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    CrashReporter.INSTANCE.reportCaught(throwable);
                                }
                            });
                } else {
                    AppLogUtil.logWarn(tag,"在没有暂停的状态下点了继续 "+entity.getStatus());
                }
                return ;
            }
        }
    }

    /**
     * 重新入队状态为 14 的任务
     */
    public void restartFailedTasks() {
        // For each record at 14, it sets 1, enqueues a fresh request built from the stored fields,
        // and writes the record.
        for (DownloadEntity task : tasks){
            if (task.getStatus() == 14){
                task.setStatus(1);

                DownloadRequest task2 = new DownloadRequest(task.getUrl(),task.getKey(),task.getPlatformId(),task.getGameId(),task.getMd5());

                DownloadManager.getInstance(context).enqueue(task2);

                //更新数据库
                repository.updateDownload(task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DownloadEntity>() {
                            @Override
                            public void accept(DownloadEntity downloadEntity) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CrashReporter.INSTANCE.reportCaught(throwable);
                            }
                        });
            }
        }
    }
}
