/*
 * Hosts the main screen: a bottom bar of five tabs, each showing one child fragment inside
 * main_content, plus a header avatar, a score row and first-login dialogs. On first visibility it
 * injects tabIndex and reads the audit flag from stored device data. It then builds the five child
 * fragments in tab order and selects tabIndex. Every later selection goes through setTabSelection,
 * which posts EventBus messages, swaps the visible child with show/hide transactions and restyles
 * the layout. The EventBus subscribers react to login, logout, user-info, tab-jump and
 * share-success messages, and all paths share appIsAudit, tabIndex and currentFragment.
 */
package com.jaldavan.main.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.AgainItemBean;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.GameNumBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.databinding.MainActivityMainBinding;
import com.jaldavan.main.dialog.AddScoreDialog;
import com.jaldavan.main.dialog.NewUserLoginDialog;
import com.jaldavan.main.dialog.NewUserPrizeDialog;
import com.jaldavan.main.listener.MainItemListener;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.ui.MainActivity;
import com.jaldavan.main.utils.BetterFutureModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.TalkingUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the main pager route so other modules can obtain it through ARouter; its int
 * "tabIndex" argument is applied on first visibility.
 */
@Route(path = RouterFragmentPath.Main.PAGER_MAIN)
public class MainFragment extends MvvmLazyFragment<MainActivityMainBinding, IMvvmBaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    /**
     * Zero-based index into fragments, in the order video, invite, web page, action page, user
     * center. It is injected on first visibility and then tracks the selected tab.
     */
    @Autowired
    int tabIndex = 0;
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns null, so this fragment supplies no view model of its own.
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void timeReceiver() {

    }

    FragmentManager fragmentManager;
    /**
     * Child fragments in tab order; each index matches tabIndex and the five bar items built in
     * changeTabItem.
     */
    private List<Fragment> fragments;
    private TabFragmentPageAdapter adapter;
    /**
     * The child shown last; its tag is used to hide it before the next child is shown.
     */
    private MvvmLazyFragment currentFragment;
    /**
     * Lets the first "updateUserInfo" after a "login" message trigger showNewUserPrize once; it
     * starts true, so the first one before any login does too.
     */
    boolean isShowNewUser = true;
    AddScoreDialog addScoreDialog;
    /**
     * Bound to the Looper of the thread that constructs the fragment; used for the delayed tab
     * jump and the delayed new-user dialog.
     */
    Handler handler = new Handler();

    /**
     * Writes false under "first" in MMKV before launching MainActivity, so the flag is already
     * cleared when the activity starts.
     */
    public static void start(Context context) {
        MmkvHelper.getInstance().getMmkv().encode("first", false);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The arguments are an empty Bundle, so the injected tabIndex reads 0 and the first tab opens.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Injection must come before initView, because changeTabItem reads the injected tabIndex; both
     * run only on the first visibility.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        //初始化接收arouter的注解
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * The header is redrawn on every resume, so the avatar and score follow the latest locally
     * stored user data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHeadView();
    }

    /**
     * 设置头像是否显示会员
     */
    UserDataViewModel userData;

    /**
     * When logged out or without local user data, shows the default avatar and hides the score
     * row. Otherwise it shows the photo with member styling if a photo URL is set. It writes
     * playNum into the score text and shows the add icon when playNum is 0 or less, and the
     * have-score icon otherwise (playNum 0 shows add; 3 shows have-score).
     */
    void initHeadView() {
        if (!LoginUtils.isLogin()) {

            binding.ivMineHeader.setHeaderDefault(R.mipmap.notify_type_bisai);
            binding.mainLlScore.setVisibility(View.GONE);
            return;
        }
        userData = LoginUtils.getUserLocalData();
        if (userData == null) {
            binding.ivMineHeader.setHeaderDefault(R.mipmap.notify_type_bisai);
            binding.mainLlScore.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(userData.headPhoto) && LoginUtils.isLogin()) {
            binding.ivMineHeader.setHeaderBg(userData.isMember, userData.headPhoto);

        } else {
            binding.ivMineHeader.setHeaderDefault(R.mipmap.notify_type_bisai);
        }

        binding.mainLlScore.setVisibility(View.GONE);
        binding.mainTvScore.setText("" + userData.playNum);

        if (userData.playNum <= 0) {
            binding.mainIvHaveScore.setVisibility(View.GONE);
            binding.mainIvAddScore.setVisibility(View.VISIBLE);
        } else {
            binding.mainIvHaveScore.setVisibility(View.VISIBLE);
            binding.mainIvAddScore.setVisibility(View.GONE);
        }
        // The click reloads user data instead of using the field, since playNum may have changed
        // after drawing. With no play count left and no double click it opens the add-score
        // dialog; otherwise it shows the rule text from device data.
        binding.mainLlScore.setOnClickListener(v -> {
            userData = LoginUtils.getUserLocalData();
            if (userData.playNum <= 0 && !DoubleClickUtils.isDoubleClick()) {
                TalkingUtils.onEvent("tab_game_score_dialog", "游戏-体力弹框");
                addScoreDialog();
                return;
            }
            TalkingUtils.onEvent("tab_game_score_explain", "游戏-体力说明");
            DeviceResultBean bean = LoginUtils.getDeviceResultData();
            DialogUtils.showRankDialog(getContext(), "体力说明", bean.gameHallSpiritRule, false);
        });
    }


    /**
     * 小红点
     */
    public void initRedVisable(UserDataViewModel userDataViewModel) {
        // Shows the red dot when any of myQuestion, myAmount, myProp, myPrize or myInvite equals
        // 1, or myMessge is above 0. For example, myProp 1 with all others 0 shows it. The dot is
        // hidden for null data, logged-out users, or while appIsAudit is 1.
        if (userDataViewModel == null || !LoginUtils.isLogin() || appIsAudit == 1) {
            binding.viewMinePoint.setVisibility(View.GONE);
            return;
        }

        if (userDataViewModel.myQuestion == 1 ||
                userDataViewModel.myAmount == 1 ||
                userDataViewModel.myProp == 1 ||
                userDataViewModel.myPrize == 1 ||
                userDataViewModel.myInvite == 1 || userDataViewModel.myMessge > 0) {
            binding.viewMinePoint.setVisibility(View.VISIBLE);
        } else {
            binding.viewMinePoint.setVisibility(View.GONE);
        }
    }


    /**
     * The dialog is built once and reused; on reuse shareNumNetWork runs before show, while a
     * freshly built dialog is shown directly.
     */
    private void addScoreDialog() {
        if (addScoreDialog == null) {
            initAddDialog();
            addScoreDialog.show();
            return;
        }
        addScoreDialog.shareNumNetWork();
        addScoreDialog.show();
    }

    private void initAddDialog() {
        // Both button callbacks only call the OnDialogListener defaults.
        addScoreDialog = new AddScoreDialog(getActivity(), 1, true, new OnDialogListener() {
            @Override
            public void onLeftButton() {
                super.onLeftButton();
            }

            @Override
            public void onRightButton() {
                super.onRightButton();
            }
        });
    }


    private void initView() {
        //初始化底部View距顶部高度
        initVideoHeight();

        // appIsAudit stays 0 when no device data is stored, which selects the non-audit layout and
        // allows the new-user dialogs.
        DeviceResultBean bean = LoginUtils.getDeviceResultData();
        if (bean != null) {
            appIsAudit = bean.appIsAudit;
        }

        adapter = new TabFragmentPageAdapter(getChildFragmentManager(), 1);
        fragments = new ArrayList<>();

        Fragment video = (Fragment) ARouter.getInstance().build("/user/user_main_video").navigation();
        Fragment inviteFragment = (Fragment) ARouter.getInstance().build("/user/new_invite").navigation();
        // The token is read once here into the page URL; initView runs only on first visibility,
        // so this fragment keeps that URL.
        WebUrlFragment webUrlFragment = WebUrlFragment.newInstance(ApiUrlPath.duobaoUrl + "?token=" + LoginUtils.getToken(), "", false);
        ActionMainFragment actionMainFragment = ActionMainFragment.newInstance();
        Fragment userFragment = (Fragment) ARouter.getInstance().build("/user/user_center").withBoolean("isNoBack", true).navigation();
        // Insertion order defines tab indices 0 to 4 and must match the five bar arrays in
        // changeTabItem.
        fragments.add(video);
        fragments.add(inviteFragment);
        fragments.add(webUrlFragment);
        fragments.add(actionMainFragment);
        fragments.add(userFragment);
        adapter.setData(fragments);

        // Must be assigned before changeTabItem, because changeFragment begins its transaction on
        // this manager.
        fragmentManager = getChildFragmentManager();
        changeTabItem(tabIndex);

        binding.ivPrizeAction.setOnClickListener(v -> ARouter.getInstance().build("/user/prize_record").navigation());
        binding.ivMineHeader.setOnClickListener(v -> {
        });
        // Debounced by DoubleClickUtils; it plays the press animation, then turnSubmitVideo
        // decides between submission and the verification prompt.
        binding.mainRlSubmit.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            imgAnimation(binding.mainIvSubmit);
            turnSubmitVideo();
        });

        // Runs after appIsAudit is read, because the new-user dialog is skipped while it is 1.
        showNewUserLogin();
    }


    /**
     * 认证提交视频
     */
    private void turnSubmitVideo() {
        // Only a user whose local data has isKyc equal to 1 opens video submission. Anyone else,
        // including a user with no local data, gets a prompt whose confirm button routes to
        // verification.
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        if (userDataViewModel == null || userDataViewModel.isKyc != 1) {
            DialogUtils.showDialog(getActivity(), null, "温馨提示",
                    "未认证，无法发布视频 ", "取消", "去认证", () -> {
                    }, () -> ARouter.getInstance().build("/user/user_kyc").navigation());
        } else {
            ARouter.getInstance().build("/user/submit_video").navigation();
        }
    }

    private void initVideoHeight() {
        // post defers the read until the container has been laid out, so getHeight returns its
        // measured height; the stored value adds the status bar height.
        binding.mainContent.post(new Runnable() {
            @Override
            public void run() {
                GlobalData.videoHeight = binding.mainContent.getHeight() + DensityUtils.getStatusBarHeight(getActivity());
            }
        });
    }

    /**
     * Hides the previous child, then shows the target if it is already added, or adds it with tag
     * "fragment" plus position (position 3 becomes "fragment3", later found by that tag for
     * hiding). The cast requires every tab fragment to extend MvvmLazyFragment. currentFragment is
     * updated after commit so the next switch hides this one.
     */
    private void changeFragment(Fragment fragment, int position) {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("currTabIndex", "currTabIndex", position));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_content, fragment, "fragment" + position);
            }
            ((MvvmLazyFragment) fragment).updateView();
        }
        transaction.commit();
        currentFragment = (MvvmLazyFragment) fragment;
    }

    @Override
    protected void onRetryBtnClick() {
        //入方法说明：用于处理Loading状态界面中重试按钮的点击事件
    }

    /**
     * Scales the image to 0.8 and back over 200 ms with an overshoot; the second X/Y pair animates
     * the same properties with the same values.
     */
    private void imgAnimation(ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.8f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.8f, 1);
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0.8f, 1);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0.8f, 1);
        animatorSet.playTogether(scaleX, scaleY, scaleX2, scaleY2);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(200).start();

    }

    /**
     * Clamps an index past the end to the last tab; with five fragments, 7 becomes 4. When
     * appIsAudit is 1 it hides the game and esport items and swaps the submit icon. It then wires
     * the five bar items through BetterFutureModel and selects the tab at once.
     */
    private void changeTabItem(int tabIndex) {
        if (tabIndex >= fragments.size()) {
            tabIndex = fragments.size() - 1;
        }
        this.tabIndex = tabIndex;
        binding.mainRlGame.setVisibility(appIsAudit == 1 ? View.GONE : View.VISIBLE);
        binding.mainRlEsport.setVisibility(appIsAudit == 1 ? View.GONE : View.VISIBLE);
        binding.mainIvSubmit.setImageResource(appIsAudit == 1 ? R.mipmap.main_tab_publish_icon : R.mipmap.main_tab3_check);


        RelativeLayout[] relativeLayouts = {binding.mainRlVideo, binding.mainRlGame, binding.mainRlSubmit, binding.mainRlEsport, binding.mainRlMine};
        ImageView[] imageViews = {binding.mainIvVideo, binding.mainIvGame, binding.mainIvSubmit, binding.mainIvEsport, binding.mainIvMine};
        TextView[] textViews = {binding.mainTvVideo, binding.mainTvGame, binding.mainTvSubmit, binding.mainTvEsport, binding.mainTvMine};


        BetterFutureModel.switchItems(relativeLayouts, imageViews, textViews, new MainItemListener() {
            @Override
            public void onSelectItems(int index) {
                setTabSelection(index);
                // The analytics event name and label include the tab's visible text.
                TalkingUtils.onEvent("main_tab_" + textViews[index].getText().toString(), "主页tab-" + textViews[index].getText().toString());
            }
        }, tabIndex);
        setTabSelection(tabIndex);
    }

    /**
     * Tabs 2 and 3 also post "loadWebView" before the switch. Every selection posts "mainTabIndex"
     * with the index, and changeFragment then posts "currTabIndex" with the same index.
     */
    private void setTabSelection(int index) {
        tabIndex = index;
        if (tabIndex == 2 || tabIndex == 3) {
            EventBus.getDefault().post(MessageValueEvenbus.getInstance("loadWebView", "loadWebView"));
        }
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("mainTabIndex", "mainTabIndex", tabIndex));
        changeFragment(fragments.get(index), index);
        changeViewState(index);
    }


    /**
     * Only the previously shown child is hidden, looked up again by its tag; before the first
     * selection nothing is hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (currentFragment != null) {
            hideFragments(transaction, currentFragment.getTag());
        }
    }

    private void hideFragments(FragmentTransaction transaction, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * Tab 3 gets a 30 dp top margin on the main view when appIsAudit is 0; all other cases get no
     * margin. The bottom bar uses the image background on tabs 1 to 4 when appIsAudit is not 1,
     * and black on tab 0 or when it is 1.
     */
    void changeViewState(int index) {
        //游戏左上角的体力提示
        binding.mainLlScore.setVisibility(View.GONE);
        binding.ivMineHeader.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.clMainView.getLayoutParams();
        if (index == 3 && appIsAudit == 0) {
            layoutParams.setMargins(0, DensityUtils.dip2px(getActivity(), 30), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.clMainView.setLayoutParams(layoutParams);

        binding.llBottomBg.getLayoutParams();
        if (index != 0 && appIsAudit != 1) {
            binding.llBottomBg.setBackgroundResource(R.mipmap.main_bottom_bg);
        } else {
            binding.llBottomBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_000000));
        }
    }

    /**
     * Copied from DeviceResultBean.appIsAudit in initView; the value 1 hides the game and esport
     * tabs, the red dot and the new-user dialogs.
     */
    int appIsAudit;//审核状态

    /**
     * A sticky subscription, so a message posted before registration is still delivered when the
     * fragment registers. A "tabIndex" jump runs through changeTabItem after 200 ms. "wxSuccess"
     * calls addNumNetWork only when GlobalData.isAddScore is 1, building the dialog first if
     * needed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus messageValue) {
        if (messageValue.message.equals("logout")) {
            logout();
        } else if (messageValue.message.equals("login")) {
            isShowNewUser = true;
        } else if (messageValue.message.equals("updateUserInfo")) {
            initHeadView();
            if (isShowNewUser) {
                isShowNewUser = false;
                showNewUserPrize();
            }
        } else if (messageValue.message.equals("tabIndex")) {//跳转tab
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeTabItem(messageValue.valueInt);
                }
            }, 200);
        } else if (messageValue.message.equals("wxSuccess")) {
            if (GlobalData.isAddScore != 1) return;
            if (addScoreDialog == null) {
                initAddDialog();
            }
            addScoreDialog.addNumNetWork(true);
        }
    }

    /**
     * Any GameNumBean event redraws the header; its fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameNumBean message) {
        initHeadView();
    }


    /**
     * Stores an empty token under "token", then redraws the header.
     */
    private void logout() {
        MmkvHelper.getInstance().getMmkv().encode("token", "");
        initHeadView();
    }

    private void getUnreadCount() {
    }


    //新用户登录
    void showNewUserLogin() {
        // Skipped when appIsAudit is 1, when "isUserFirst" is already false, or when isIfLogin
        // reports a login. Otherwise the flag is cleared before the 1 s delay, so later calls skip
        // the dialog.
        if (appIsAudit == 1) return;
        boolean isUserFirst = MmkvHelper.getInstance().getMmkv().getBoolean("isUserFirst", true);
        if (!isUserFirst || LoginUtils.isIfLogin(getActivity(), false)) return;
        if (appIsAudit == 0) {
            MmkvHelper.getInstance().getMmkv().encode("isUserFirst", false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new NewUserLoginDialog(getActivity(), new OnDialogListener());
                }
            }, 1000);


        }
    }

    //请求新用户登录/老用户返回登录奖励
    void showNewUserPrize() {
        // Requests the login reward only for a logged-in user with local data whose isRlogin is 0,
        // and only while appIsAudit is 0.
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();

        if (!LoginUtils.isLogin() || userDataViewModel == null) {
            return;
        }
        if (userDataViewModel.isRlogin == 0 && appIsAudit == 0) {
            //请求接口
            getNewUserNet();
        }
    }

    private void getNewUserNet() {

        // Posts to the user-task login endpoint with header parameters from GlobalData and a cache
        // key of the class name. A failure shows a toast; a success passes prizeInfo on to
        // showSuccessDialog.
        EasyHttp.post("/userTask/login")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), null))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(),e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean signOrAgainBean) {
                        showSuccessDialog(signOrAgainBean.prizeInfo);
                    }

                });
    }

    /**
     * Sets isRlogin to 1 and saves it before showing the dialog, so showNewUserPrize will not
     * request the reward again for this user. Only the first prize entry is displayed.
     */
    private void showSuccessDialog(List<AgainItemBean> prizeInfo) {
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        userDataViewModel.isRlogin = 1;
        LoginUtils.setUserDataViewModel(userDataViewModel);
        new NewUserPrizeDialog(getActivity(), prizeInfo.get(0).num,
                prizeInfo.get(0).name, new OnDialogListener());
    }


}
