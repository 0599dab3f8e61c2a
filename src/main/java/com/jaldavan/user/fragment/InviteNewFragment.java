/*
 * Drives the invite-reward page: on each resume it resets the share dialog, toggles the
 * login-dependent amount views, requests the reward summary and requests the scrolling message
 * list. The one-time setup runs on first visibility: it reads the device flag, builds the share
 * dialog and the message adapter, and attaches every click listener. rewardNet stores the latest
 * reward response in rewardBean, which trunDetailActivity later forwards. initMsgListData depends
 * on msgAdapter, so initMsgList in initView must run before a message response is applied. Login
 * checks gate the detail and share actions, while the feedback, help, code, prize and bind actions
 * are guarded against double clicks.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.InviteItemBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.dialog.InviteAlertDialog;
import com.jaldavan.main.dialog.MineCodeDialog;
import com.jaldavan.main.dialog.UserCodeDialog;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.InviteMsgItemAdapter;
import com.jaldavan.user.bean.RewardDataBean;
import com.jaldavan.user.databinding.UserFragmentNewInviteBinding;
import com.jaldavan.user.ui.FeedBackActivity;
import com.jaldavan.user.ui.InviteDetailActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the user module's new-invite route path, so it can be built through ARouter by
 * that path.
 */
@Route(path = RouterFragmentPath.User.PAGER_NEW_INVITE)
public class InviteNewFragment extends MvvmLazyFragment<UserFragmentNewInviteBinding, IMvvmBaseViewModel> {
    /**
     * Set to null on every resume and rebuilt lazily by showBitmpDialog, so the first share after
     * a resume gets a new dialog instance.
     */
    DialogBitmapShare bitmapShare;

    UserDataViewModel userDataInfo;
    InviteMsgItemAdapter msgAdapter;
    List<InviteItemBean> msgList = new ArrayList<>();


    /**
     * Copied from the stored device result in initView; it stays 0 when no device data exists.
     */
    int appIsAudit;

    UserCodeDialog userCodeDialog;
    /**
     * Last non-null reward response, or null until rewardNet succeeds; trunDetailActivity reads
     * drawNum from it.
     */
    RewardDataBean rewardBean;


    /**
     * The arguments bundle is empty, and onCreate reads nothing from it.
     */
    public static InviteNewFragment newInstance() {
        InviteNewFragment fragment = new InviteNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_new_invite;
    }

    @Override
    public int getBindingVariable() {
        // No binding variable and no view model (getViewModel returns null); the fragment writes
        // to the binding's views directly.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }

    }


    /**
     * A user counts as logged in only when local user data exists and the login check passes; then
     * the three amount and count layouts are shown and their placeholder images hidden, otherwise
     * the reverse.
     */
    private void initData() {
        userDataInfo = LoginUtils.getUserLocalData();
        if (userDataInfo != null && LoginUtils.isLogin()) {
            binding.llAmt.setVisibility(View.VISIBLE);
            binding.llCenterAmt.setVisibility(View.VISIBLE);
            binding.llCenterPerson.setVisibility(View.VISIBLE);
            binding.ivAmt.setVisibility(View.GONE);
            binding.ivCenterAmt.setVisibility(View.GONE);
            binding.ivCenterPerson.setVisibility(View.GONE);

        } else {
            binding.llAmt.setVisibility(View.GONE);
            binding.llCenterAmt.setVisibility(View.GONE);
            binding.llCenterPerson.setVisibility(View.GONE);
            binding.ivAmt.setVisibility(View.VISIBLE);
            binding.ivCenterAmt.setVisibility(View.VISIBLE);
            binding.ivCenterPerson.setVisibility(View.VISIBLE);

        }
        // The reward request runs in both branches, whatever the login state.
        rewardNet();
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAdded()) {
            return;
        }
        // Drops the dialog created earlier so that showBitmpDialog constructs a new one.
        bitmapShare = null;
        // Login state may change while the page is hidden, so the views and both requests are
        // refreshed on every resume.
        initData();
        getMsgNet();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }
        initView();

    }


    /**
     * Runs once, from onFragmentFirstVisible; it creates msgAdapter, which initMsgListData needs
     * before it can be used.
     */
    void initView() {
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        if (deviceResultData != null) {
            appIsAudit = deviceResultData.appIsAudit;
        }
        bitmapShare = new DialogBitmapShare(getContext());
        initMsgList();
        clickView();
    }

    /**
     * The three module rows and the amount-detail text all run the same login check and then open
     * the detail screen.
     */
    private void clickView() {
        binding.llMoudle3.setOnClickListener(v -> {
            // Stops here when the login check returns false.
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) return;
            trunDetailActivity();
        });
        binding.llMoudle4.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) return;
            trunDetailActivity();
        });
        binding.llMoudle5.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) return;
            trunDetailActivity();
        });

        binding.tvBottomFackback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
        binding.tvQuestionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }

                showInviteAlertDialog();
            }
        });
        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }

                showMineCodeDialog();
            }
        });

        // The three share buttons pass image positions 0, 1 and 2, which showBitmpDialog forwards
        // to the dialog after its own login check.
        binding.tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBitmpDialog(0);
            }
        });
        binding.tvWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBitmpDialog(1);
            }
        });
        binding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBitmpDialog(2);
            }
        });
        binding.tvAmountDetail.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) return;
            trunDetailActivity();
        });

        binding.tvGoPrize.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            ARouter.getInstance().build("/user/lottter_draw").navigation();
        });


        binding.tvBindCode.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            showUserCodeDialog();
        });
    }

    /**
     * 跳转到 记录详情
     */
    private void trunDetailActivity() {
        Intent intent = new Intent(getContext(), InviteDetailActivity.class);
        // The extra keyed "inviteNum" holds rewardBean.drawNum, or null when no reward response
        // has arrived yet.
        intent.putExtra("inviteNum", rewardBean == null ? null : rewardBean.drawNum);
        startActivity(intent);
    }

    /**
     * The first call only constructs and caches the dialog; later calls call show on the cached
     * instance.
     */
    private void showUserCodeDialog() {
        if (userCodeDialog == null) {
            userCodeDialog = new UserCodeDialog(getContext());
        } else {
            userCodeDialog.show();
        }
    }


    private void showCodeDialog() {
        UserCodeDialog mineCodeDialog = new UserCodeDialog(getContext());
    }

    void showMineCodeDialog() {
        MineCodeDialog mineCodeDialog = new MineCodeDialog(getActivity(), null);
    }

    void showInviteAlertDialog() {
        InviteAlertDialog mineCodeDialog = new InviteAlertDialog(getActivity(), null);
    }


    /**
     * Rebuilds the share dialog when a resume has cleared it, then shows it for the given image
     * position.
     */
    private void showBitmpDialog(int imgPosition) {
        // 判断是否登录。
        if (!LoginUtils.isOneClickLogin(getActivity(), true)) return;

        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(getContext());
        }
        bitmapShare.showDialog(imgPosition);

    }

    /**
     * Sends the request with the shared header interceptor, keyed in the cache by the context's
     * class name. Errors are ignored, so the views keep their last values.
     */
    public void rewardNet() {
        EasyHttp.post("/userInvite/api/myInviteReward")
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .cacheKey(getContext().getClass().getSimpleName())
                .execute(new SimpleCallBack<RewardDataBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(RewardDataBean data) {
                        initRewardData(data);
                    }
                });

    }

    /**
     * Empty fields display as "0". drawNum and validInviteNum pass through numberFormatFloat,
     * while inviteNum is shown unformatted.
     */
    public void initRewardData(RewardDataBean data) {
        // A null response zeroes the three texts but returns before assignment, so any earlier
        // rewardBean is kept.
        if (data == null) {
            binding.tvAmt.setText("0");
            binding.tvPerson.setText("0");
            binding.tvCenterAmt.setText("0");
            return;
        }
        rewardBean = data;
        binding.tvAmt.setText(TextUtils.isEmpty(data.drawNum) ? "0" : UtilUI.numberFormatFloat(data.drawNum));
        binding.tvPerson.setText(TextUtils.isEmpty(data.inviteNum) ? "0" : data.inviteNum);
        binding.tvCenterAmt.setText(TextUtils.isEmpty(data.validInviteNum) ? "0" : UtilUI.numberFormatFloat(data.validInviteNum));

    }


    //初始化滚动消息的List
    void initMsgList() {
        msgAdapter = new InviteMsgItemAdapter(getActivity());
        RecyclerUtil.bindVertical(binding.recyclerMsgList, 0, false, true, msgAdapter);
        // msgList is still empty here, so this first pass hides the top message bar.
        initMsgListData(msgList);
    }

    //初始化数据
    void initMsgListData(List<InviteItemBean> list) {
        // Sets the bar's visibility, hands the list to the adapter, and then starts the list's
        // looping scroll 500 ms later on the calling thread's looper.
        initMsgLayout(list);
        msgAdapter.notifyDataSetChanged(list);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.recyclerMsgList.startLooper();
            }
        }, 500);
    }

    void initMsgLayout(List<InviteItemBean> list) {
        // A null or empty list makes the bar INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (list != null && list.size() != 0) {
            binding.llTopMsg.setVisibility(View.VISIBLE);
        } else {
            binding.llTopMsg.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Sticky main-thread subscriber: an event posted before registration is still delivered. Only
     * the "updateUserInfo" message refreshes the views and the reward data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUser(MessageValueEvenbus owner) {
        if (owner.message.equals("updateUserInfo")) {
            initData();
        }
    }


    /**
     * 请求滚动消息
     */
    void getMsgNet() {
        // The cache key is this fragment's class name. A failure shows a toast, and a success
        // replaces the message list shown in the adapter.
        EasyHttp.post("/gameDraw/api/drawLogTip")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getActivity(), null))
                .execute(new SimpleCallBack<List<InviteItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<InviteItemBean> data) {
                        initMsgListData(data);
                    }
                });
    }

    @Override
    protected void onRetryBtnClick() {

    }

}
