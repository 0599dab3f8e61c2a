/*
 * Shows a task center with a five-column grid of top tasks, a score progress bar and a vertical
 * list of further tasks, all refetched from the task list endpoint on every resume. Tapping a top
 * item, or receiving a WorkItemBean event, either claims a finished task through completeWorkNet
 * or sends the user to the screen or action that performs the task. Claims, reported shares
 * (WeChat event or QQ listener), rewarded videos and "updateWorkList" events each end by calling
 * workListNet again, so the lists reflect the server after every action. The loading dialog, share
 * popup and QQ listener are created lazily and kept in fields for reuse.
 */
package com.jaldavan.user.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.DeviceIdUtil;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.ShareModel;
import com.jaldavan.main.bean.ShareSuccessBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.WorkCenterBean;
import com.jaldavan.main.bean.WorkItemBean;
import com.jaldavan.main.bean.WorkPrizeBean;
import com.jaldavan.main.dialog.BetterDialog;
import com.jaldavan.main.dialog.DialogRedPacket;
import com.jaldavan.main.dialog.WorkPrizeDialog;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.SharePop;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.WorkBelowtemAdapter;
import com.jaldavan.user.adapter.WorkTopItemAdapter;
import com.jaldavan.user.databinding.UserActivityWorkCenterBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter so other modules open this screen by path; it runs without a view model,
 * since getViewModel returns null.
 */
@Route(path = RouterActivityPath.User.PAGER_WORK_CENTER)
public class WorkCenterActivity extends MvvmBaseActivity<UserActivityWorkCenterBinding, IMvvmBaseViewModel> {


    /**
     * Both adapters are created in initView before the first resume, so initData can fill them
     * whenever a response arrives.
     */
    WorkTopItemAdapter topItemAdapter;
    WorkBelowtemAdapter belowItemAdapter;
    /**
     * Created together with sharePop on the first share, so it stays null until the share popup
     * has been opened once.
     */
    MyShareListener myShareListener;
    /**
     * Lazily built in completeWorkNet and reused; both request callbacks dismiss it.
     */
    private BetterDialog betterDialog;
    private SharePop sharePop;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_work_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the 375 design-width scaling takes effect before the base
        // class sets up the layout.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id.top_view))
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();

        // initView uses binding, so it has to run after super.onCreate.
        initView();


    }

    void initView() {
        binding.lyHeadView.initHeadData(this, "");
        binding.lyHeadView.setTvTileColor(R.color.white);
        binding.lyHeadView.setHeadColor(R.color.main_transparent2);
        binding.lyHeadView.setLeftImg(R.mipmap.head_back);
        binding.lyHeadView.showLine(false);
        binding.tvGoWork.setOnClickListener(view -> {
            // Converts 330 dp to pixels for the current screen, e.g. 990 px at density 3, and
            // jumps the scroll view down to the task list.
            binding.scrollview.scrollTo(0, DensityUtils.dip2px(this, 330));
        });
        initTopList();
        initBelowList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates task states after the user comes back from a screen
        // that performed a task.
        workListNet();
    }

    void workListNet() {
        // All four requests in this class share the same cache key, the simple class name.
        PostRequest postRequest = EasyHttp.post("/userTask/api/taskList").cacheKey(this.getClass().getSimpleName());
        // Headers are built with null params because this request sends no body.
        postRequest.addInterceptor(GlobalData.getHeadParam(this, null));
        postRequest.execute(new SimpleCallBack<WorkCenterBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(WorkCenterActivity.this.getContextActivity(), e);
            }

            @Override
            public void onSuccess(WorkCenterBean bean) {

                initData(bean);
            }
        });
    }

    void initTopList() {
        topItemAdapter = new WorkTopItemAdapter();
        initTopItemAdapter(topItemAdapter);
        // Lays the top tasks out as a grid of five columns.
        RecyclerUtil.bindGrid(binding.recylerviewTop, 0, false, topItemAdapter, 5);

    }

    void initTopItemAdapter(WorkTopItemAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                WorkItemBean workItemBean = itemAdapter.getItem(position);

                // Only items with state 1 react to a tap; all other states are ignored here.
                if (workItemBean.state == 1) {
                    WorkPrizeBean prizeBean = null;
                    // A prize is picked only when the list has exactly one entry; a null list, an
                    // empty list or several prizes fall through to completeWorkNet.
                    if (workItemBean.prizeList != null && workItemBean.prizeList.size() == 1) {
                        prizeBean = workItemBean.prizeList.get(0);
                    }
                    if (prizeBean != null && prizeBean.prizeType == 6) {
                        DialogRedPacket dialogRedPacket = new DialogRedPacket(getContextActivity(), 2, workItemBean);

                        // Dismissing the red packet dialog refetches the task list.
                        dialogRedPacket.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                workListNet();
                            }
                        });
                    } else {
                        completeWorkNet(workItemBean.taskPackId);

                    }

                }
            }
        });
    }


    void initBelowList() {
        // Leaves scrolling to the enclosing scroll view instead of the list itself.
        binding.recylerviewWork.setNestedScrollingEnabled(false);
        belowItemAdapter = new WorkBelowtemAdapter(this);
        RecyclerUtil.bind(binding.recylerviewWork, 0, false, false, belowItemAdapter);
    }

    void initData(WorkCenterBean bean) {
        binding.progressWork.setVisibility(View.VISIBLE);
        topItemAdapter.setNewData(bean.topTask.tasks);
        belowItemAdapter.setNewData(bean.belowTask);
        binding.tvTopScore.setText(bean.topTask.currentScore + "");


        // Float division gives the fraction of the goal reached, e.g. 30 of 120 is 0.25, which at
        // a bar maximum of 100 sets progress 25.
        float progress = ((float) bean.topTask.currentScore) / ((float) bean.topTask.toalScore);
        binding.progressWork.setProgress((int) (progress * binding.progressWork.getMax()));
    }

    private void completeWorkNet(String taskPackId) {
        if (betterDialog == null) {
            betterDialog = new BetterDialog(this);
        }
        // The tip text reads "claiming".
        betterDialog.setTextTip("正在领取");

        // The same map is used to build the request headers and as the JSON body, so both carry
        // the same taskPackId.
        HashMap<String, String> params = new HashMap<>();
        params.put("taskPackId", taskPackId);
        PostRequest postRequest = EasyHttp.post("/userTask/completeTask").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(this, params));
        PostRequest postRequest1 = postRequest.upJson(params);

        postRequest1.execute(new SimpleCallBack<SignOrAgainBean>() {
            @Override
            public void onError(ApiException e) {
                // The loading dialog is dismissed on both outcomes before the error toast is
                // shown.
                betterDialog.dismiss();
                DToastX.showXex(WorkCenterActivity.this, e);


            }

            @Override
            public void onSuccess(SignOrAgainBean bean) {
                betterDialog.dismiss();


                // Passes along the taskPackId captured by this call together with the prizes the
                // server returned.
                showSuccessDialog(taskPackId, bean.prizeInfo);
            }
        });
    }


    private void showSuccessDialog(String taskPackId, List<AgainItemBean> list) {
        WorkPrizeDialog dialog = new WorkPrizeDialog(this, false, list, taskPackId);
        // Refetches right after a claim so the claimed task shows its new state.
        workListNet();
    }


    /**
     * Task rows elsewhere post WorkItemBean on the event bus; state 0 starts the task, state 1
     * claims it, and any other state does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WorkItemBean bean) {


        switch (bean.state) {
            case 0:
                goToWork(bean.taskType);
                break;
            case 1:
                completeWorkNet(bean.taskPackId);
                break;


        }

    }


    /**
     * Maps the task type to where the task is done; any type without a case closes this screen.
     */
    private void goToWork(int taskType) {
        switch (taskType) {
            case 0:
            case 5:
                ARouter.getInstance().build("/user/user_sign").navigation();
                break;
            case 1:
                showShareDialog();
                break;
            case 6:
                openRewardVideo();
                break;
            case 7:
                // The login token is appended as a query parameter to the web page opened with the
                // title "lottery".
                ARouter.getInstance().build("/main/Web").withString("url", ApiUrlPath.ActionUrl + "?token=" + LoginUtils.getToken()).withString("title", "抽奖").navigation();
                break;
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                // Closes this screen, opens the main screen and posts a tabIndex event with value
                // 2 so it switches tabs.
                finish();
                ARouter.getInstance().build("/main/Main").navigation();
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 2));
                break;
            case 10:
            case 11:
                ARouter.getInstance().build("/user/shop_center").navigation();
                break;
            case 15:
                ARouter.getInstance().build("/user/change_money").withInt("tabIndex", 0).navigation();
                break;
            case 19:
                ARouter.getInstance().build("/user/add_friend").navigation();

                break;
            case 20:
                finish();
                ARouter.getInstance().build("/main/Main").navigation();
                break;
            case 21:
                ARouter.getInstance().build("/user/publish_trends").navigation();
                break;
            default:
                finish();
                break;
        }
    }

    void showShareDialog() {
        if (sharePop == null) {
            // The popup is anchored to the activity that AppManager reports as current and is
            // reused on later shares.
            sharePop = SharePop.newInstance(AppManager.getInstance().currentActivity());
            myShareListener = new MyShareListener();
        }
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = "这么多的游戏奖励，敢来挑战吗？";
        shareModel.shareDesc = "斗兽棋、羊羊快跑、跳一跳等各种热门小游戏，超丰厚游戏奖励等你带回家！！";
        shareModel.shareBitmpUrl = "https://share-assets.example/production/android/apk/share/share_img.png";
        shareModel.shareUrl = getDolwnUrl();
        // The two empty lambdas make those popup callbacks do nothing; share results arrive
        // through myShareListener or the WeChat event.
        sharePop.showBuyPop(binding.rlContent, shareModel, () -> {
        }, () -> {
        }, myShareListener);
    }

    /**
     * Builds the invite download link, e.g. inviteCode "AB12" and channel "x" give
     * shareDownUrl?code=AB12&channelcode=x; with no local user data the code parameter is left
     * empty.
     */
    String getDolwnUrl() {
        UserDataViewModel localUserData = LoginUtils.getUserLocalData();
        String code = "";
        if (localUserData != null) {
            code = localUserData.inviteCode;
        }
        String channel = DeviceIdUtil.getChannel(this);
        return LoginUtils.getDeviceResultData().shareDownUrl + "?code=" + code + "&channelcode=" + channel;
    }


    @Override
    protected int getBindingVariable() {
        // Returns 0 because there is no view model to bind.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }


    /**
     * Reports a completed share to the server and refetches tasks on success; failures are ignored
     * without a message.
     */
    public void shareNetWork() {
        PostRequest postRequest = EasyHttp.post("/userTask/share").cacheKey(this.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(this, null));
        postRequest.execute(new SimpleCallBack<ShareSuccessBean>() {
            @Override
            public void onSuccess(ShareSuccessBean bean) {
                workListNet();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    void openRewardVideo() {

        // Only onReward sends the video report; closing the ad or finishing playback without a
        // reward triggers no request.
        FishAdManager.getInstance().loadVideoAdNoClick(this, 3, new FishAdManager.RewardListener() {
            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onReward() {
                lookVideoNet();
            }
        });
    }

    void lookVideoNet() {


        HashMap<String, String> params = new HashMap<>();

        params.put("lookVideoType", "2");


        // Here the JSON body is attached before the header interceptor, and the same params map
        // feeds both.
        PostRequest postRequest = EasyHttp.post("/userTask/lookVideo").cacheKey(this.getClass().getSimpleName()).upJson(params);
        postRequest.addInterceptor(GlobalData.getHeadParam(this, params));
        postRequest.execute(new SimpleCallBack<SignOrAgainBean>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(WorkCenterActivity.this.getContextActivity(), e);

            }

            @Override
            public void onSuccess(SignOrAgainBean bean) {
                // Refetches so the video task shows its updated state.
                workListNet();

            }
        });
    }

    /**
     * WorkBelowtemAdapter posts "updateWorkList" after a row's claim, video or group join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateWorkList(MessageValueEvenbus msg) {
        if (msg.message.equals("updateWorkList")) {
            workListNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResp bean) {
        // An errCode of 0 in a WeChat SDK response means success; only then is the share reported.
        if (bean.errCode == 0) {
            shareNetWork();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ returns share results through onActivityResult; Tencent hands them to
        // myShareListener, which is set only after the share popup has been opened once.
        Tencent.onActivityResultData(requestCode, resultCode, data, myShareListener);
    }


    /**
     * Receives QQ share results: completion shows "share succeeded" and reports the share, while
     * error and cancel only show a toast.
     */
    private class MyShareListener implements IUiListener {
        public void onComplete(Object response) {
            DToastX.showX(WorkCenterActivity.this.getBaseContext(), "分享成功");
            shareNetWork();
        }

        public void onError(UiError e) {
            DToastX.showX(WorkCenterActivity.this.getBaseContext(), "分享失败");
        }

        public void onCancel() {
            DToastX.showX(WorkCenterActivity.this.getBaseContext(), "取消分享");
        }
    }
}
