/*
 * Holds the screen state of a game topic collection and makes its network calls: the topic with
 * its labels, the content of one label, the comment list, submitting and deleting comments, and
 * liking the topic or a comment. Each request method except shareTopic follows one pattern. It
 * disposes a call still running under its endpoint key in subscriptionMap, starts a new call on
 * the io scheduler with results delivered on the main thread, and stores the new Disposable under
 * that key. Results reach the UI only through the MutableLiveData fields. Several failures are
 * posted as objects with code -1 rather than as errors, so observers must check the code.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.base.ErrorMsgView;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.details.CommentIdBean;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.RelaSubjectBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicLikeBean;
import com.dalsalor.yiyuan.main.game.GsonContentListBeanDeserializer;
import com.dalsalor.yiyuan.manager.ImgUploadManager;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 游戏合集专题
 */
public class GameCollectTopicVM extends BaseVM<GameTopicBean> {
    //专题数据
    public MutableLiveData<GameTopicBean> topicLiveData = new MutableLiveData<>();
    //专题内容列表
    public MutableLiveData<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> contentListLiveData = new MutableLiveData<>();
    //专题下评论信息
    public MutableLiveData<TopicCommentBean> commentLiveData = new MutableLiveData<>();
    //专题点赞
    public MutableLiveData<TopicLikeBean> subjectPraiseLiveData = new MutableLiveData<>();
    //关联得专题
    public MutableLiveData<RelaSubjectBean> relaSubjectLiveData = new MutableLiveData<>();
    //话题评论返回
    public MutableLiveData<BaseDataModel<CommentIdBean>> commentSubmitLiveData = new MutableLiveData<>();
    //删除评论
    public MutableLiveData<BaseResult> deleteCommentLiveData = new MutableLiveData<>();
    //评论点赞
    public MutableLiveData<TopicLikeBean> commentPraiseLiveData = new MutableLiveData<>();
    //专题分享
    public MutableLiveData<ShareInfoResult> shareLiveData = new MutableLiveData<>();

    /**
     * Sent as pageNo and pageSize by loadCommentList. Nothing here advances them, so paging is
     * done by changing them between calls.
     */
    public int pageNo = 1;
    public int pageSize = 1;

    /**
     * 获取专题列表
     *
     * @param errorMsgView
     */
    public void loadTopicList(ErrorMsgView<String> errorMsgView, String subjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("subjectfront/getSubjectLabelList");
        // Cancelling a call that is still in flight means only the newest response for this key is
        // handled.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // observeOn decides where the callbacks run and subscribeOn where the call is made,
        // whatever their order in the chain, so both lambdas run on the main thread.
        disposable = BTApp.getInstances().getHttpServer()
                .getSubjectLabelList(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(gameTopicBean -> handleTopicList(errorMsgView, gameTopicBean),
                        throwable -> showError(errorMsgView,throwable));

        //保存请求信息
        subscriptionMap.put("subjectfront/getSubjectLabelList", disposable);
    }

    //专题列表返回
    private void handleTopicList(ErrorMsgView<String> errorMsgView, GameTopicBean gameTopicBean) throws Exception {
        //移除集合
        subscriptionMap.put("subjectfront/getSubjectLabelList", null);

        // A null response is dropped silently. Code 0 is success and is posted; any other code
        // shows the server message through errorMsgView, if one was given.
        if (null != gameTopicBean) {
            if (gameTopicBean.getCode() == 0) {
                // postValue queues the update, so if two results are posted before the main thread
                // runs, observers see only the last one.
                topicLiveData.postValue(gameTopicBean);
            } else {
                if (errorMsgView != null) {
                    errorMsgView.showErrorMsg(gameTopicBean.getMessage());
                }
            }
        }

    }

    /**
     * Shows throwable.toString(), which is the exception's class name followed by its message, and
     * does nothing when errorMsgView is null.
     */
    public static void showError(ErrorMsgView<String> errorMsgView, Throwable throwable) throws Exception {
        if (errorMsgView != null) {
            errorMsgView.showErrorMsg(throwable.toString());
        }
    }

    /**
     * 分享专题
     *
     * @param subjectid 专题id
     */
    public void shareTopic(String subjectid, int shareType) {
        // Passes shareLiveData to ShareUtil, so no Disposable is tracked in subscriptionMap for
        // sharing.
        ShareUtil.Companion.getInstance().getShareGroupInfo(subjectid, shareType, shareLiveData);
    }

    //删除评论
    public void deleteComment(int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("comment/deletecomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances().getHttpServer()
                .deleteComment(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCommentDeleted,
                        this::onDeleteError);

        //保存请求信息
        subscriptionMap.put("comment/deletecomment", disposable);
    }

    //删除回调
    private void onCommentDeleted(BaseResult baseResult) throws Exception {
        //移除集合
        subscriptionMap.put("comment/deletecomment", null);

        if (null != baseResult) {
            // Posted whatever code the result carries, so the observer must check for success
            // itself.
            deleteCommentLiveData.postValue(baseResult);
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        //移除集合
        subscriptionMap.put("comment/deletecomment", null);

        // A failed delete is reported as a BaseResult with code -1, so observers of
        // deleteCommentLiveData see both outcomes in one stream.
        BaseResult baseResult = new BaseResult();
        baseResult.setCode(-1);
        deleteCommentLiveData.postValue(baseResult);
    }

    /**
     * 获取专题评论列表
     *
     * @param objId
     */
    public void loadCommentList(String objId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("objId", objId);
        // The same objType that submitComment sends, so listing and posting refer to the same kind
        // of object.
        map.put("objType", 1);
        map.put("pageNo", pageNo);
        // With the defaults pageNo 1 and pageSize 1, this asks for the first page holding a single
        // comment.
        map.put("pageSize", pageSize);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("comment/getsubjectcomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances().getHttpServer()
                .getSubjectComments(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCommentListLoaded,
                        this::onCommentListError);

        //保存请求信息
        subscriptionMap.put("comment/getsubjectcomment", disposable);
    }

    //评论列表返回
    private void onCommentListLoaded(TopicCommentBean topicCommentBean) throws Exception {
        //移除集合
        subscriptionMap.put("comment/getsubjectcomment", null);

        if (null != topicCommentBean) {
            commentLiveData.postValue(topicCommentBean);
        }
    }

    //评论列表出错
    private void onCommentListError(Throwable throwable) throws Exception {
        //移除集合
        subscriptionMap.put("comment/getsubjectcomment", null);

        //出错时传入空的评论对象
        commentLiveData.setValue(new TopicCommentBean());
    }

    //评论点赞
    public void praiseComment(int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("comment/praise");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Each call cancels the one still running, so rapid taps on two different comments leave
        // only the second comment's result.
        disposable = BTApp.getInstances().getHttpServer()
                .praiseComment(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCommentPraised,
                        this::onCommentPraiseError);

        //保存请求信息
        subscriptionMap.put("comment/praise", disposable);
    }

    //评论点赞回调
    private void onCommentPraised(TopicLikeBean topicLikeBean) throws Exception {
        //移除集合
        subscriptionMap.put("comment/praise", null);

        if (null != topicLikeBean) {
            // The server's like result is passed on unchanged; its code tells success from
            // failure.
            commentPraiseLiveData.postValue(topicLikeBean);
        }
    }

    private void onCommentPraiseError(Throwable throwable) throws Exception {
        //移除集合
        subscriptionMap.put("comment/praise", null);

        // The failure object has an empty string and -1 in its Data and code -1 on the bean, so
        // the UI can tell it apart from a server reply.
        TopicLikeBean topicLikeBean = new TopicLikeBean(new TopicLikeBean.Data("", -1));
        topicLikeBean.setCode(-1);
        commentPraiseLiveData.postValue(topicLikeBean);
    }

    /**
     * 专题点赞
     *
     * @param subjectid 话题id
     */
    public void praiseSubject(String subjectid) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is spelled subjectid here, unlike subjectId in the label calls.
        map.put("subjectid", subjectid);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("subjectfront/praise");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances().getHttpServer()
                .praiseSubject(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onPraiseSuccess,
                        this::onPraiseError);

        //保存请求信息
        subscriptionMap.put("subjectfront/praise", disposable);
    }

    private void onPraiseSuccess(TopicLikeBean topicLikeBean) throws Exception {
        //移除集合
        subscriptionMap.put("subjectfront/praise", null);

        if (null != topicLikeBean) {
            subjectPraiseLiveData.postValue(topicLikeBean);
        }
    }

    private void onPraiseError(Throwable throwable) throws Exception {
        //移除集合
        subscriptionMap.put("subjectfront/praise", null);

        // Same failure shape as onCommentPraiseError, but posted to subjectPraiseLiveData.
        TopicLikeBean topicLikeBean = new TopicLikeBean(new TopicLikeBean.Data("", -1));
        topicLikeBean.setCode(-1);
        subjectPraiseLiveData.postValue(topicLikeBean);
    }


    /**
     * 专题评论提交
     *
     * @param content 评论信息
     * @param subId   专题id
     */
    public void submitComment(String content, String subId, List<String> imgList) {
        HashMap<String, Object> map = new HashMap<>();
        // objType 1 with objId set to the topic id, the same pair that loadCommentList queries.
        map.put("objType", 1);
        map.put("objId", subId);
        map.put("comment", content);

        //图片列表
        map.put("picList", ImgUploadManager.Companion.getInstance().joinImageUrls(imgList));

        //防止重复请求
        Disposable disposable = subscriptionMap.get("comment/addorupdatecomment");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Uses setPostParams, while every other call here builds GET parameters with setGetParams.
        disposable = BTApp.getInstances().getHttpServer()
                .addOrUpdateComment(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCommentSubmitted,
                        this::onCommentSubmitError);

        //保存请求信息
        subscriptionMap.put("comment/addorupdatecomment", disposable);
    }

    private void onCommentSubmitted(BaseDataModel<CommentIdBean> commentIdBaseDataModel) throws Exception {
        //移除集合
        subscriptionMap.put("comment/addorupdatecomment", null);
        // A null body posts nothing, so a submit can end with no update at all on
        // commentSubmitLiveData.
        if (null != commentIdBaseDataModel) {
            commentSubmitLiveData.postValue(commentIdBaseDataModel);
        }
    }

    private void onCommentSubmitError(Throwable throwable) throws Exception {
        //移除集合
        subscriptionMap.put("comment/addorupdatecomment", null);

        BaseDataModel<CommentIdBean> commentIdBaseDataModel = new BaseDataModel<>();
        // Code -1 with no data marks a network or parse failure for observers of
        // commentSubmitLiveData.
        commentIdBaseDataModel.setCode(-1);
        commentSubmitLiveData.postValue(commentIdBaseDataModel);
    }

    /**
     * 获取游戏专题内容列表
     * @param subjectId 专题id
     * @param subjectLabelId 合集专题标签id
     */
    public void loadContentList(String subjectId, String subjectLabelId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        // subjectLabelId is optional; when it is null the parameter is left out rather than sent
        // empty.
        if (subjectLabelId != null)
            map.put("subjectLabelId", subjectLabelId);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("subjectfront/getSubjectLabelContentList");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The raw body is parsed here by hand so GsonContentListBeanDeserializer can handle each
        // content item; reading and parsing run on the io thread, only the result on the main one.
        disposable = BTApp.getInstances().getHttpServer()
                .getSubjectLabelContentList(setGetParams(map))
                .subscribeOn(Schedulers.io())
                .map(Response::body)
                .map(this::parseContentList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleContentList,
                        this::onContentListError);

        //保存请求信息
        subscriptionMap.put("subjectfront/getSubjectLabelContentList", disposable);
    }

    /**
     * Reads the whole body in one blocking call; this runs on the io thread because no observeOn
     * comes before it in the chain. The deserializer is registered only for ContentListBean, so
     * each item of the data list goes through GsonContentListBeanDeserializer while the wrapper
     * uses default Gson rules. A JSON syntax error, or a null body (which RxJava's map rejects
     * with a NullPointerException), ends in onContentListError.
     */
    private BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>> parseContentList(ResponseBody responseBody) throws Exception {
        String jsonStr = responseBody.string();
        return new GsonBuilder()
                .registerTypeAdapter(GameTopicBean.DataBeanX.ContentListBean.class, new GsonContentListBeanDeserializer())
                .create()
                .fromJson(jsonStr, new TypeToken<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>>() {
                }.getType());
    }

    private void handleContentList(BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>> listBaseDataModel) throws Exception {
        //移除集合
        subscriptionMap.put("subjectfront/getSubjectLabelContentList", null);

        // There are three outcomes. A successful model is posted as it is, an unsuccessful one is
        // replaced by a fail model carrying the server message, and a null one by a fail model
        // with no message.
        if (listBaseDataModel != null && listBaseDataModel.isSuccess()) {
            contentListLiveData.postValue(listBaseDataModel);
        } else {
            if (listBaseDataModel != null) {
                contentListLiveData.postValue(BaseDataModel.onFail(listBaseDataModel.getMessage()));
            } else {
                contentListLiveData.postValue(BaseDataModel.onFail());
            }
        }
    }

    private void onContentListError(Throwable throwable) throws Exception {
        // Any throwable, including a parse failure from parseContentList, becomes a plain fail
        // model, so observers never see the cause.
        contentListLiveData.postValue(BaseDataModel.onFail());
    }
}
