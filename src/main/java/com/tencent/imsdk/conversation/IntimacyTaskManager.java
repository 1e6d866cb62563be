/*
 * Keeps an in-memory map of intimacy level info for each C2C user ID, first filled from a cached
 * relation map and then refreshed by network requests in batches of up to 50 IDs. addTask loads
 * the cache once on a background thread. startRequest then arms a 30-second timeout, drops
 * finished batches, queues new ones and starts a worker that sends one batch at a time, each next
 * batch 100 ms after the previous reply. The run ends and the stored callback fires when no
 * pending batch remains, or when a reply arrives after the timeout. update sends one unbatched
 * request, throttled to one per 3 seconds, and the read methods consult the map only once
 * initState is 1.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.IntimacyInfoRespond;
import com.callenia.baselibrary.bean.IntimacyLevelInfo;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheDataManager;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.imsdk.message.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zyxd.fish.live.request.HttpCallback;
import zyxd.fish.live.request.PriceSetter;
import zyxd.fish.live.utils.NetworkUtil;
import zyxd.fish.live.utils.SpCacheUtil;

public class IntimacyTaskManager {
    /**
     * Callback fired when a batch run ends; startRequest overwrites it, and the off-UI-thread
     * callback path clears it.
     */
    private Callback initCallback;
    private static IntimacyTaskManager ourInstance;
    /**
     * Set by the 30-second timeout; the next batch reply then ends the run instead of scheduling
     * another batch.
     */
    private boolean stopInit=false;
    private Runnable checkTask;
    /**
     * isRunning is true while the batch worker is active and blocks new workers and update();
     * isUpdateIng marks an update() request in flight.
     */
    private AtomicBoolean isRunning=new AtomicBoolean(false),isUpdateIng=new AtomicBoolean(false);
    /**
     * Batches of user IDs; task state 0 means pending and 1 means already taken by the worker,
     * whether or not its request succeeded.
     */
    private List<IntimacyTaskInfo>taskInfoList=Collections.synchronizedList(new ArrayList<>());
    /**
     * Maps a user ID string to its info; every access locks on the map itself.
     */
    private HashMap<String, IntimacyLevelInfo> dataMap=new HashMap<>();
    /**
     * -1 before the cache load, 0 while loading, 1 once loaded; the read methods return defaults
     * until it is 1.
     */
    private int initState=-1;
    /**
     * Start time in ms of the last update() request, used for its 3-second throttle.
     */
    private long startUpdateTime;

    //退出登录时清空
    public void loginOut(){
        // Returns to the initial state so the next addTask reloads the cache; the pending timeout
        // is removed from the handler so it cannot fire after logout.
        initState=-1;
        initCallback=null;
        removeCheckTask();
        stopInit=false;
        isRunning.set(false);
        synchronized (dataMap) { dataMap.clear(); }
        taskInfoList.clear();
        startUpdateTime=0;
    }


    public static IntimacyTaskManager getInstance() {
        // Lazily creates the single instance, checking again under the class lock so two threads
        // cannot both create one.
        if (ourInstance == null) {
            synchronized (IntimacyTaskManager.class) {
                if (ourInstance == null) {
                    ourInstance = new IntimacyTaskManager();
                }
            }
        }
        return ourInstance;
    }

    private IntimacyTaskManager() {

    }

    public synchronized void addTask(List<Conversation> mC2CConversationVector, Callback callback) {
        synchronized (IntimacyTaskManager.class) {
            // Only the first call starts the cache load and its first request on a new thread;
            // calls while initState is 0 are dropped, and later calls run startRequest on the
            // caller's thread.
            if(initState==-1){
                initState=0;
                new Thread(() -> {
                    init();
                    // initState becomes 1 before the first request, so reads serve cached entries
                    // while the network refresh is still running.
                    initState=1;
                    startRequest(mC2CConversationVector,callback);
                }).start();
            }else if(initState==1){
                startRequest(mC2CConversationVector,callback);
            }
        }
    }

    /**
     * 启动更新信息任务
     * @param mC2CConversationVector 集合
     * @param callback 回调
     */
    private void startRequest(List<Conversation> mC2CConversationVector, Callback callback){
        // Without network the callback fires at once and no batches are queued.
        initCallback=callback;
        if(!NetworkUtil.isNetworkAvailable(KBaseAgent.Companion.getContext())){
            //网络异常直接返回了
            callbackResult(callback);
            return;
        }

        //30秒后检查是否完成了
        initCheckTask();
        //删除已经完成的任务
        removeFinishTask();
        //加入任务
        packTask(mC2CConversationVector);
        //启动任务
        prepareTask(callback);
    }

    /**
     * Copies the cached relation map only when dataMap is empty, so it does not overwrite entries
     * already present; errors are logged and leave the map as it was.
     */
    private void init(){
        try {
            if(dataMap==null||dataMap.size()==0){
                HashMap<String, IntimacyLevelInfo> relationListMap=CacheDataManager.getRelationListMap();
                if(relationListMap!=null&&relationListMap.size()>0){
                    synchronized (dataMap) { dataMap.putAll(relationListMap); }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    private void initCheckTask(){
        // Only one timeout is armed at a time; a second startRequest within the 30 s does not
        // extend it.
        if(checkTask!=null){
            return;
        }
        // After 30 s the run is flagged to stop and the stored callback fires even if batches are
        // still pending; the reply of the request in flight then clears the queue.
        checkTask=()->{
            //标记终止
            stopInit=true;
            LogUtil.logLogic("亲密信息获取，执行 校验初始化状态");
            removeCheckTask();
            callbackResult(initCallback);
        };
        ZyBaseAgent.HANDLER.postDelayed(checkTask,30*1000);
    }



    private void removeCheckTask(){
        if(checkTask!=null){
            ZyBaseAgent.HANDLER.removeCallbacks(checkTask);
            checkTask=null;
        }
    }

    /**
     * 删除已经完成的任务
     */
    private void removeFinishTask() {
        // Skipped while the worker runs; taken batches (state 1) are removed so only pending ones
        // remain.
        if (!isRunning.get()) {
            if (taskInfoList.size() > 0) {
                // Iterates a copy, since removing from the list while iterating it would throw.
                List<IntimacyTaskInfo> temp = new ArrayList<>(taskInfoList);
                for (IntimacyTaskInfo info : temp) {
                    if (info.getTaskState() == 1) {
                        taskInfoList.remove(info);
                    }
                }
            }
        }
    }


    private void packTask(List<Conversation>mC2CConversationVector) {
        if(mC2CConversationVector==null||mC2CConversationVector.size()<=0){
            return;
        }

        LogUtil.logLogic("亲密信息获取，执行 数据大小："+mC2CConversationVector.size());
        // Groups IDs into batches of at most 50; e.g. 120 valid conversations give batches of 50,
        // 50 and 20. Null conversations and IDs that parse to 0 are skipped, and IDs already
        // queued by an earlier call are queued again.
        List<String>tempList=new ArrayList<>();
        for(Conversation conversation:mC2CConversationVector){
            if(conversation==null){
                continue;
            }
            String userid = conversation.getC2cUserID();
            if(AppUtils.toLong(userid)==0){
                continue ;
            }
            tempList.add(userid);
            if(tempList.size()>=50){
                List<String>result=new ArrayList<>(tempList);
                //加入任务
                IntimacyTaskInfo info=new IntimacyTaskInfo();
                info.setTaskState(0);
                info.setUserIdList(result);
                tempList.clear();
                taskInfoList.add(info);
            }
        }

        // Queues the remainder of fewer than 50 IDs as the last batch.
        if(tempList.size()>0){
            List<String>result=new ArrayList<>(tempList);
            //加入任务
            IntimacyTaskInfo info=new IntimacyTaskInfo();
            info.setTaskState(0);
            info.setUserIdList(result);
            tempList.clear();
            taskInfoList.add(info);
        }
    }

    /**
     * 准备执行任务
     */
    private void prepareTask(Callback callback) {
        LogUtil.logLogic("亲密信息获取,isRunning:"+isRunning);
        // A worker already running picks up the new batches itself, since it rescans the list
        // after each reply.
        if (isRunning.get()) {
            return;
        }
        isRunning.set(true);
        // Clears a stop flag left from a timed-out run so the new worker proceeds.
        stopInit=false;
        new Thread(() -> {
            isRunning.set(true);
            executeTask(callback);
        }).start();
    }

    /**
     * 执行任务
     */
    private void executeTask(Callback callback) {
        isRunning.set(true);
        // Empty queue: the run ends, the timeout is cancelled and the callback fires.
        if (taskInfoList.size() <= 0) {
            isRunning.set(false);
            removeCheckTask();
            LogUtil.logLogic("亲密信息获取，执行，任务完成");
            callbackResult(callback);
            return;
        }

        // Marks the first pending batch as taken before its request, so a failed batch is not sent
        // again in this run.
        List<IntimacyTaskInfo> temp = new ArrayList<>(taskInfoList);
        int index = -1;
        IntimacyTaskInfo taskInfo = null;
        for (IntimacyTaskInfo info : temp) {
            index++;
            if (info.getTaskState() == 0) {
                info.setTaskState(1);
                synchronized (taskInfoList) {
                    // The size check keeps set from throwing if the live list shrank after the
                    // snapshot was taken.
                    if (index < taskInfoList.size()) {
                        taskInfoList.set(index, info);
                    }
                }
                taskInfo = info;
                break;
            }
        }

        // No pending batch left: the run ends as for an empty queue.
        if (taskInfo == null) {
            isRunning.set(false);
            removeCheckTask();
            LogUtil.logLogic("亲密信息获取，执行，任务完成2");
            callbackResult(callback);
            return;
        }

        List<String>temp2 = taskInfo.getUserIdList();
        // A batch with no IDs is skipped by taking the next one directly.
        if (temp2== null || temp2.size() == 0) {
            //递归查询
            executeTask(callback);
        } else {
            LogUtil.logLogic("亲密信息获取，执行开始："+temp2.size());
            PriceSetter.requestIntimacyInfo(temp2, null, 0, new HttpCallback() {
                @Override
                public void onFail(String data, int errCode, int requestCode) {
                    super.onFail(data, errCode, requestCode);
                    LogUtil.logLogic("亲密信息获取，执行失败,stopInit："+stopInit);
                    isRunning.set(true);
                    // After the timeout set the stop flag, a failed reply clears all remaining
                    // batches and fires the callback; otherwise the next batch starts on a new
                    // thread 100 ms later.
                    if(stopInit){
                        isRunning.set(false);
                        taskInfoList.clear();
                        //检查结束，回调
                        callbackResult(callback);
                    }else {
                        //执行下一个
                        ZyBaseAgent.HANDLER.postDelayed(() -> new Thread(() -> {
                            isRunning.set(true);
                            executeTask(callback);
                        }).start(), 100);
                    }
                }

                @Override
                public void onSuccess(Object bean, String data, int requestType, int type) {
                    super.onSuccess(bean, data, requestType, type);
                    LogUtil.logLogic("亲密信息获取，执行成功,stopInit："+stopInit);
                    isRunning.set(true);
                    // If stopped, the queue is cleared and the callback fires without waiting for
                    // parsing; otherwise parsing finishes before the next batch is sent.
                    if(stopInit){
                        isRunning.set(false);
                        taskInfoList.clear();
                        new Thread(() -> parser(bean)).start();
                        //检查结束，回调
                        callbackResult(callback);
                    }else{
                        //执行下一个
                        ZyBaseAgent.HANDLER.postDelayed(() -> new Thread(() -> {
                            isRunning.set(true);
                            parser(bean);
                            executeTask(callback);
                        }).start(), 100);
                    }
                }
            });
        }
    }

    private void callbackResult(Callback callback){
        LogUtil.logLogic("亲密信息获取 回调入口");
        // Falls back to the given callback only when none is stored.
        if(this.initCallback==null){
            initCallback=callback;
        }
        if(initCallback!=null){
            startCallbackResult(initCallback);
        }else{
            LogUtil.logLogic("亲密信息获取 回调入口 callback null");
        }
    }

    /**
     * 执行回调
     * @param callback 回调
     */
    private void startCallbackResult(Callback callback) {
        if (callback != null) {
             // On the UI thread the callback runs on a new thread and the stored one is cleared
             // only if it throws a NullPointerException; off the UI thread it runs directly and is
             // cleared afterwards.
             if (AppUtils.isUiThread()) {
                    new Thread(() -> {
                        try {
                            LogUtil.logLogic("亲密信息获取 回调成功1");
                            callback.callback();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            initCallback=null;
                        }
                    }).start();
                } else {
                    try {
                        LogUtil.logLogic("亲密信息获取 回调成功2");
                        callback.callback();
                        initCallback=null;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * 单人更新
     * @param mC2CConversationVector c2c
     */
    public void update(List<Conversation>mC2CConversationVector){
        //单人更新的接口3秒内只调用一次
        LogUtil.logLogic("亲密信息获取，执行 单人入口:"+isUpdateIng.get());
        // A flag older than 3 s counts as stale and is reset; e.g. a request started 2,000 ms ago
        // blocks this call, one started 3,500 ms ago does not.
        if(isUpdateIng.get()){
            if(startUpdateTime>0&&(System.currentTimeMillis()-startUpdateTime)<1*3000) {
                LogUtil.logLogic("亲密信息获取，执行 单人updateIng");
                return;
            }
            isUpdateIng.set(false);
        }
        // Skipped while a batch run is active.
        if(isRunning.get()){
            LogUtil.logLogic("亲密信息获取，执行 单人initIng");
            return;
        }
        if(mC2CConversationVector==null||mC2CConversationVector.size()==0){
            LogUtil.logLogic("亲密信息获取，执行 size=0");
            return;
        }

        // Unlike packTask, all valid IDs go into one request with no 50-ID limit.
        List<String>tempList=new ArrayList<>();
        for(Conversation conversation:mC2CConversationVector){
            if(conversation==null){
                continue;
            }
            String userid = conversation.getC2cUserID();
            if(AppUtils.toLong(userid)==0){
                continue ;
            }
            tempList.add(userid);
            LogUtil.logLogic("亲密信息获取，执行 单人更新用户："+userid);
        }

        if(tempList.size()<=0){
            LogUtil.logLogic("亲密信息获取，执行 id null");
            return;
        }

        isUpdateIng.set(true);
        startUpdateTime=System.currentTimeMillis();
        //启动单人查询
        PriceSetter.requestIntimacyInfo(tempList, null, 0, new HttpCallback() {
            @Override
            public void onFail(String data, int errCode, int requestCode) {
                super.onFail(data, errCode, requestCode);
                isUpdateIng.set(false);
            }

            @Override
            public void onSuccess(Object bean, String data, int requestType, int type) {
                super.onSuccess(bean, data, requestType, type);
                //结束更新
                isUpdateIng.set(false);
                // The result is applied only when no batch run is active, checked again on the
                // worker thread; otherwise it is discarded.
                if(!isRunning.get()){
                    //启动更新
                    new Thread(() -> {
                        if(!isRunning.get()){
                            LogUtil.logLogic("亲密信息获取，执行 单人刷新");
                            parser(bean);
                        }
                    }).start();
                }
            }
        });

    }

    /**
     * 更新信息解析
     * @param bean 数据
     */
    private void parser(Object bean){
        // Anything other than an IntimacyInfoRespond, or an empty list, leaves the map unchanged.
        if(!(bean instanceof IntimacyInfoRespond)){
            return;
        }
        IntimacyInfoRespond respond=(IntimacyInfoRespond)bean;
        List<IntimacyLevelInfo>infoList = respond.getList();
        if(infoList==null||infoList.size()==0){
            return;
        }

        try {
            // Each entry is saved under its own preference key and put into the map, replacing any
            // older entry for that user; the whole map is then cached so the next init can reload
            // it.
            synchronized (dataMap) {
            for(IntimacyLevelInfo intimacy:infoList){
                 if(intimacy==null){
                     continue;
                 }
                SpCacheUtil.saveObject("key_intimacy_cache_"+intimacy.getUserId(),intimacy);
                dataMap.put(String.valueOf(intimacy.getUserId()),intimacy);
            }
            LogUtil.logLogic("亲密信息获取，缓存大小："+dataMap.size());
            CacheDataManager.cacheRelationMap(dataMap);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取亲密度数据
     * @param userid 用户id
     * @return 数据
     */
    public IntimacyLevelInfo getIntimacy(String userid) {
        LogUtil.print("获取当前用户的亲密度："+userid+"_initState:"+initState);
        // Null until the cache load has finished, for an empty ID, or when the user has no entry.
        if(initState!=1){
            return null;
        }
        if(TextUtils.isEmpty(userid)){
            return null;
        }
        try{
            //1，先内存（不存在还没初始化）
            synchronized (dataMap) { return dataMap.get(userid); }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断这个用户是否要回复
     * @param conversation c2c
     * @param from from
     * @return 是否回复
     */
    public boolean isReply(Conversation conversation,int from){

        // Returns true on the UI thread, before the cache load, for a missing ID, or when no entry
        // exists; only a loaded entry can make it false.
        if(AppUtils.isUiThread()){
            return true;
        }
        if(initState!=1){
            return true;
        }

        if(conversation==null){
            return true;
        }

        String userID = conversation.getC2cUserID();
        if(TextUtils.isEmpty(userID)){
            return true;
        }

        try{
            LogUtil.logLogic("当前未回复过滤查询："+Thread.currentThread().getName()+"入口标签："+from);
             //1，先内存（不存在还没初始化）
             IntimacyLevelInfo intimacyInfo;
             synchronized (dataMap) { intimacyInfo = dataMap.get(userID); }
             if(intimacyInfo!=null){
                 //今天未回复统计
                 boolean b = intimacyInfo.getReplied();
                 // Not replied: returns true if the last message is under 86,400 units old,
                 // otherwise false; replied entries return true.
                 if(!b){
                     Message message = conversation.getLastMessage();
                     if(message!=null){
                         long messageTime = message.getTimestamp();
                         long currentTime = System.currentTimeMillis();
                         //秒级时间戳时按秒比较
                         if(String.valueOf(messageTime).length()==10){
                             currentTime=currentTime/1000L;
                         }
                         //一天之内
                         if((currentTime-messageTime)<(1*24*60*60)){
                             return true;
                         }
                     }
                 }
                 return b;
             }
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 获取勋章标签
     * @param userID 用户id
     * @return 勋章
     */
    public IntimacyLevelInfo getMedalInfo(String userID) {
        if(initState!=1){
            return null;
        }
        if(TextUtils.isEmpty(userID)){
            return null;
        }
        try{
            //1，先内存（不存在还没初始化）
            IntimacyLevelInfo intimacyInfo;
            synchronized (dataMap) { intimacyInfo = dataMap.get(userID); }
            if(intimacyInfo!=null){
                // Returns the entry when it has a positive medal level or a non-empty medal icon;
                // otherwise null, as for a missing entry.
                if(intimacyInfo.getMedalLevel()>0){
                    return intimacyInfo;
                }else{
                    String c = intimacyInfo.getMedalIcon();
                    if(!TextUtils.isEmpty(c)){
                        return intimacyInfo;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
