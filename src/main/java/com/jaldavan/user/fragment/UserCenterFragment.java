/*
 * Shows a user profile page: either the logged-in user's own profile or another user's, chosen by
 * the userId argument. The page has a collapsing header, counts, a follow or edit button, a banner
 * on the own profile, and a tab pager of video lists. Setup is lazy: onFragmentFirstVisible runs
 * initView once, which wires the photo callback, sets visibility by isMine, requests the tabs,
 * attaches click handlers and adds the scroll listener. Each onFragmentResume reloads the profile
 * through getUserData; when isNoBack is set, it also re-reads the logged-in id and reloads the
 * tabs. Server replies go through EasyHttp callbacks into initUserData, initTabData and
 * initBannerData, which write to the shared binding and to userDataInfo, fragments and stringList.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.azhon.appupdate.utils.DensityUtil;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.bean.GameItemBean;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.bean.VideoStateBean;
import com.jaldavan.main.manager.OssManager;
import com.jaldavan.main.ui.PicGalleryActivity;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.ProxyTools;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.UserTabBean;
import com.jaldavan.user.databinding.UserFragmentCenterBinding;
import com.jaldavan.user.set.SettingActivity;
import com.jaldavan.user.ui.EditUserInfoActivity;
import com.jaldavan.user.ui.FeedBackActivity;
import com.jaldavan.user.ui.FollowFanActivity;
import com.jaldavan.user.ui.LuckListActivity;
import com.jaldavan.user.ui.RedPacketActivity;
import com.jaldavan.user.ui.SignActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.photoouter.PhotoCallback;
import com.hss01248.photoouter.PhotoUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterFragmentPath.User.PAGER_USER_CENTER)
public class UserCenterFragment extends MvvmLazyFragment<UserFragmentCenterBinding, IMvvmBaseViewModel> {

    /**
     * Created on the first initViewPage call that gets past its guards and reused afterwards;
     * later calls only push new tab titles into it.
     */
    private TabFragmentPageAdapter pageAdapter;

    FragmentManager fragmentManager;
    /**
     * When true, the back controls post a tab-switch event instead of finishing the activity, and
     * onUserInfo reacts to updateUser and mainUpdateUser events.
     */
    boolean isMain;
    /**
     * When true, the left back button is hidden and the header shows a single title. A logged-out
     * user sees placeholder data, and each resume takes userId from the current login.
     */
    boolean isNoBack;
    int appIsAudit;
    /**
     * Tab fragments, built once in initViewPage and then reused; their order follows the filtered
     * tab list from the server.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; this same list object is handed to the adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Pixel sizes of 75dp and 240dp, set in initPanelLayout: headHeight is the scroll distance for
     * a full collapse and titleHeight the largest top margin of the tab row.
     */
    int titleHeight, headHeight;
    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_center;
    }

    /**
     * Id of the profile shown; an empty value means the logged-in user's own profile (see isMine).
     */
    String userId = "";
    /**
     * Latest profile from the server; it is null until the first successful getUserData, so
     * tapping the avatar does nothing before then.
     */
    UserDataViewModel userDataInfo;

    /**
     * Packs the three values under the keys that onCreate reads back.
     */
    public static UserCenterFragment newInstance(String userId, boolean isMain, boolean isNoBack) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("isMain", isMain);
        args.putBoolean("isNoBack", isNoBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: userId stays empty and both flags are
        // false, so the page shows the own profile with a back button.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            isMain = getArguments().getBoolean("isMain");
            isNoBack = getArguments().getBoolean("isNoBack");
        }
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    public int getBindingVariable() {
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
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    /**
     * Returns the logged-in user's id. It returns an empty string when there is no local user data
     * or the user is not logged in, and an empty result makes isMine true.
     */
    private String getUserId() {
        String userId = "";
        UserDataViewModel userInfo = LoginUtils.getUserLocalData();
        if (userInfo != null&&LoginUtils.isLogin()) {
            userId = userInfo.userId;
        }
        return userId;
    }
    boolean isUpdate = true;
    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {

        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isUpdate) {
            isUpdate = true;
        }
        // A page without a back button follows the current login, so the id is re-read and the tab
        // counts reloaded before the profile request below uses userId.
        if (isNoBack) {
            userId = getUserId();
            updateTabNet();
        }
        getUserData();

    }

    /**
     * fragmentManager is set before updateTabNet so that the reply reaching initViewPage can build
     * the adapter. callback is created first so a picked photo has a receiver. The header starts
     * with an empty title until initUserData passes the nickname.
     */
    void initView() {
        DeviceResultBean deviceResultData = LoginUtils.getDeviceResultData();
        if (deviceResultData != null) {
            appIsAudit = deviceResultData.appIsAudit;
        }

        if (isNoBack) {
            binding.tvHeadLeftTop.setVisibility(View.GONE);
        }

        fragmentManager = getChildFragmentManager();
        initCallBack();
        initMineView();
        updateTabNet();
        initClickView();
        initPanelLayout();
        initHeadView("");
    }

    /**
     * Own-profile mode shows the reward count, banner, bottom panel and edit button, and requests
     * the banner. Other-user mode shows only the follow button.
     */
    void initMineView() {
        if (isMine()) {
            binding.userTvRed.setVisibility(View.VISIBLE);
            binding.userTvRedTitle.setVisibility(View.VISIBLE);
            binding.bvTop.setVisibility(View.VISIBLE);
            binding.indicatorView.setVisibility(View.VISIBLE);
            binding.llBottomView.setVisibility(View.VISIBLE);
            binding.userTvFollow2.setVisibility(View.GONE);
            binding.userTvFollow.setVisibility(View.VISIBLE);
            gameBannerNet();

        } else {
            binding.userTvRed.setVisibility(View.GONE);
            binding.userTvRedTitle.setVisibility(View.GONE);
            binding.bvTop.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);
            binding.llBottomView.setVisibility(View.GONE);
            binding.userTvFollow2.setVisibility(View.VISIBLE);
            binding.userTvFollow.setVisibility(View.GONE);
        }

    }

    /**
     * Called with an empty title from initView and again with the nickname from initUserData, so
     * the listeners are reattached on each call. The settings button follows isMine at that
     * moment.
     */
    void initHeadView(String title) {
        binding.lyHeadView.initHeadData(getActivity(), title);
        binding.lyHeadView.showLine(false);
        binding.lyHeadView.setHeadColor(R.color.main_transparent2);
        if (isNoBack) {
            binding.lyHeadView.singleTitle(title);
        } else {
            binding.lyHeadView.initHeadData(getActivity(), title);
        }

        // A tap is dropped when isDoubleClick returns true, before any event is posted or the
        // activity finished.
        binding.lyHeadView.tvBack.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // When isMain is set, this posts a mainPageTabIndex event with value 0 instead of
            // closing the host activity.
            if (isMain) {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("mainPageTabIndex", "mainPageTabIndex", 0));
            } else {
                getActivity().finish();
            }

        });

        binding.tvHeadRightTop.setVisibility(isMine() ? View.VISIBLE : View.GONE);
        binding.tvHeadRightTop.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Ties the collapse of the app bar to the header: progress runs from 0 when fully expanded to
     * 1 after headHeight pixels of scroll.
     */
    private void initPanelLayout() {

        titleHeight = DensityUtil.dip2px(getContextActivity(), 75);
        headHeight = DensityUtil.dip2px(getContextActivity(), 240);
        binding.scrollAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Example at density 3: headHeight is 720 and titleHeight is 225. An offset of
                // -360 gives progress 0.5, a top margin of 112 and alpha 0.5. An offset of -900
                // gives 1.25, clamped to 1, so the margin is 225 and the alpha is full.
                float progress = Math.abs(verticalOffset) / (float) headHeight;
                //获取锚点过度

                if (progress > 1) {
                    progress = 1;
                }

                int top = (int) (titleHeight * progress);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTabTop.getLayoutParams();
                // Every layout of the app bar calls this listener, and setLayoutParams asks for
                // another layout, so the margin is set only when it changes.
                if (params.topMargin != top) {
                    params.setMargins(0, top, 0, 0);
                    binding.llTabTop.setLayoutParams(params);
                }
                // The title bar fades in as the header scrolls away and is fully opaque once
                // progress reaches 1.
                binding.rlTopHeadView.setAlpha(progress);

            }
        });


    }


    /**
     * Keeps only the myList and myLikeList entries, in server order, and names each with a fixed
     * label followed by its count; for example, num 12 gives the label then 12. Every other menu
     * is dropped.
     */
    void initTabData(List<UserTabBean> list) {
        List<UserTabBean> data = new ArrayList<>();
        for (UserTabBean item :list) {
            if (item.menu.equals("myList")) {
                item.name = "作品" + item.num;
                data.add(item);
            } else if (item.menu.equals("myLikeList")) {
                item.name = "喜欢" + item.num;
                data.add(item);
            }
        }
        initViewPage(data);
    }

    /**
     * Returns early while the view is not created, so a network reply cannot touch the pager
     * before setup.
     */
    void initViewPage(List<UserTabBean> list) {
        if (!isViewCreated) {
            return;
        }

        // Titles are rebuilt on every call so that refreshed counts show.
        stringList.clear();
        for (UserTabBean item : list) {
            stringList.add(item.name);
        }

        // Fragments are built only while the list is empty, so the set stays the same even if the
        // server later sends other tabs. With isNoBack, each existing fragment is instead given
        // the current userId.
        if (fragments.size() == 0) {
            for (UserTabBean item : list) {
                if (item.menu.equals("myList")) {
                    // The first argument is 0 for myList and 1 for myLikeList; each fragment also
                    // takes userId and isMain as they are at this moment.
                    fragments.add(UserVideoFragment.newInstance(0, userId, isMain));
                } else if (item.menu.equals("myLikeList")) {
                    fragments.add(UserVideoFragment.newInstance(1, userId, isMain));
                }
            }
        } else {
            if (isNoBack) {
                for (Fragment fragment : fragments) {
                    ((UserVideoFragment) fragment).updateViewFragment(userId);
                }
            }

        }

        // Once the adapter exists only the titles change; the pager, tab layout and listener below
        // are set up just once.
        if (pageAdapter != null) {
            pageAdapter.setTables(stringList);
            return;
        }

        pageAdapter = new TabFragmentPageAdapter(fragmentManager, 1, stringList);

        binding.scrollViewpager.setAdapter(pageAdapter);

        pageAdapter.setData(fragments);

        // The tabs are bound to the pager after the adapter holds the fragments, and then the
        // first tab is selected.
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.scrollViewpager.setCurrentItem(0);
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * A no-back page with no login skips the request and shows the logged-out placeholder.
     */
    void getUserData() {
        if (isNoBack && !LoginUtils.isLogin()) {
            initUserData(null);
            return;
        }

        HashMap<String, Object> jsonMap = new HashMap<>();
        // For the own profile no id goes into the body; only another user's profile sends its id.
        if (!isMine()) {
            jsonMap.put("id", userId);
        }
        EasyHttp.post("/user/api/userInfo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity(), jsonMap))
                .upJson(jsonMap)
                .execute(new SimpleCallBack<UserDataViewModel>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(UserDataViewModel bean) {
                        // A null reply is ignored, so the screen keeps its previous data.
                        if (bean != null) {
                            userDataInfo = bean;
                            initUserData(bean);
                        }
                    }
                });
    }

    /**
     * Given null, it fills the logged-out state: a prompt on the name that opens login when
     * tapped, zero counts, hidden id and signature, and no edit button. Otherwise it fills the
     * counts, avatar, name, signature (with a fixed fallback when remark is empty), id line and
     * header title.
     */
    private void initUserData(UserDataViewModel bean) {
        if (bean == null) {
            UtilUI.initTextColor(binding.userTvName, "欢迎来到星港，请登录", 7, 10, "#5AD5FC");
            binding.userTvSign.setText("");
            binding.userTvId.setText("");
            binding.userTvId.setVisibility(View.GONE);
            binding.userTvSign.setVisibility(View.GONE);
            binding.userTvFan.setText("0");
            binding.userTvTopFollow.setText("0");
            binding.userTvRed.setText("0");
            binding.userTvName.setOnClickListener(v -> {
                LoginUtils.isOneClickLogin(getActivity(), true);
            });

            binding.userTvFollow.setVisibility(View.GONE);
            return;
        }

        // The id and signature are shown again here because the logged-out branch hides them.
        binding.userTvId.setVisibility(View.VISIBLE);
        binding.userTvSign.setVisibility(View.VISIBLE);

        userDataInfo = bean;
        binding.userTvFan.setText(UtilUI.formatFloatNum(bean.fans));
        binding.userTvTopFollow.setText(UtilUI.formatFloatNum(bean.follows));
        binding.userTvRed.setText(UtilUI.numberFormatFloat(bean.amountNum + ""));
        // Sets the follow or edit button; for another user's profile it also stores isFollow into
        // userDataInfo.
        changeFollowView(bean.isFollow);
        CommonBindingAdapters.loadImages(binding.ivMineHeader, bean.headPhoto);

        binding.userTvName.setText(bean.nikeName);
        String sign = TextUtils.isEmpty(bean.remark) ? "欢迎来到我的世界...":bean.remark;
        binding.userTvSign.setText(sign);
        binding.userTvId.setText("小鱼号：" + bean.userId);

        initHeadView(bean.nikeName);
    }

    /**
     * Every action except the back button and the avatar first calls isOneClickLogin and stops
     * when it returns false.
     */
    private void initClickView() {

        binding.tvHeadLeftTop.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }

            if (isMain) {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("mainPageTabIndex", "mainPageTabIndex", 0));
            } else {
                getActivity().finish();
            }
        });

        binding.ivMineHeader.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Opens the full-size avatar only after profile data has loaded.
            if (userDataInfo != null) {
                turnPicGalleryActivity(userDataInfo.headPhoto);
            }

        });
        //编辑用户的信息
        binding.userTvFollow.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
            startActivity(intent);
        });

        // The follow button goes through followNetWork, and the server reply decides the new state
        // shown.
        binding.userTvFollow2.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            followNetWork();
        });

        binding.userTvFeed.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), FeedBackActivity.class);
            startActivity(intent);
        });

        binding.userTvMoney.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), RedPacketActivity.class);
            startActivity(intent);
        });

        binding.userTvCoupon.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), SignActivity.class);
            startActivity(intent);
        });

        binding.userTvLuck.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), LuckListActivity.class);
            startActivity(intent);
        });

        // Fans and follows open the same list screen for the shown userId; the isFollow extra
        // picks the list, false here and true for follows.
        binding.llUserFan.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), FollowFanActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("isFollow", false);
            startActivity(intent);
        });

        binding.llUserFollow.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            Intent intent = new Intent(getContext(), FollowFanActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("isFollow", true);
            startActivity(intent);
        });

        binding.llUserRed.setOnClickListener(v -> {
            if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                return;
            }
            // Opens the target by ARouter path with type 1, not by an explicit Intent.
            ARouter.getInstance()
                    .build("/game/gold_atm")
                    .withInt("type", 1)
                    .navigation();
        });
    }



    private void turnPicGalleryActivity(String url) {
        Intent intent = new Intent(getContext(), PicGalleryActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



    /**
     * True when userId is empty or equals the stored local user's id; with no local data and a
     * non-empty id, the page counts as another user's.
     */
    private boolean isMine() {
        UserDataViewModel userInfo = LoginUtils.getUserLocalData();
        return (TextUtils.isEmpty(userId)||(userInfo != null && userInfo.userId.equals(userId)));
    }

    /**
     * If both camera and read storage permissions are already held, it goes straight to the
     * picker. Otherwise it requests camera and both storage permissions and opens the picker only
     * when all are granted.
     */
    void checkPermissions() {
        if (XXPermissions.isHasPermission(getContextActivity(), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            getPhoto();
        } else {
            XXPermissions.with(getContextActivity())
                    .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝，默认false
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                getPhoto();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When the library reports quick as true, it opens the app's
                            // permission settings instead of asking again.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(getContext());
                            }
                        }
                    });
        }
    }

    /**
     * Action sheet with two choices: position 0 starts cropAvatar(true) and position 1
     * cropAvatar(false). Both use an oval crop and request code 23 and report to callback, so
     * initCallBack must already have run.
     */
    void getPhoto() {
        new AlertView("修改头像", null, "取消", null, new String[]{"拍照", "从相册中选择"}, getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    PhotoUtil
                            .cropAvatar(true)
                            .setCropMuskOval()
                            .start(getContextActivity(), 23, callback);
                } else if (position == 1) {
                    PhotoUtil
                            .cropAvatar(false)
                            .setCropMuskOval()
                            .start(getContextActivity(), 23, callback);
                }
            }
        }).setCancelable(true).show();
    }

    PhotoCallback callback;

    private void initCallBack() {
        // Only a single-image success leads anywhere: its path goes on to aliUpdateFile, while
        // multi, cancel and fail do nothing.
        callback = ProxyTools.getShowMethodInfoProxy(new PhotoCallback() {
            @Override
            public void onSuccessSingle(String s, String path, int i) {
                aliUpdateFile(path);
            }

            @Override
            public void onSuccessMulti(List<String> list, List<String> list1, int i) {

            }

            @Override
            public void onCancel(int i) {

            }

            @Override
            public void onFail(String s, Throwable throwable, int i) {

            }
        });
    }

   /**
    * Public address of the last uploaded avatar, set only after a successful upload.
    */
   private String headPhoto;

    /**
     * Uploads first, then updates the profile: the file is stored under a name from OssManager.
     * Only after the upload succeeds is the fixed bucket prefix joined with that name and sent to
     * updateUserHead.
     */
    private void aliUpdateFile(String path) {
        String name = OssManager.newInstance(getContext()).getFileName();
        OssManager.newInstance(getContext()).ossPutFile(name, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                headPhoto = "https://media-bucket.example/" + name;
                updateUserHead(headPhoto);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

            }
        }, false);
    }

    /**
     * Sends the new avatar address in the headPhoto field; on success it shows a toast and loads
     * the image from that address into the avatar view.
     */
    void updateUserHead(String path) {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("headPhoto", path);
        EasyHttp.post("/user/updateUserInfo")
                .addInterceptor(GlobalData.getHeadParam(getContext(), jsonMap))
                .cacheKey(this.getClass().getSimpleName())
                .upJson(trunJson(jsonMap))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        DToastX.showX(getContextActivity(), "修改成功");
                        CommonBindingAdapters.loadImages(binding.ivMineHeader, path);
                    }
                });
    }


    /**
     * Asks for the tab counts of userId, and the reply goes through initTabData into initViewPage.
     * On a resume with isNoBack, userId has already been refreshed.
     */
    void updateTabNet () {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", userId);
        EasyHttp.post("/videoUser/api/myMenuCountNum")
                .addInterceptor(GlobalData.getHeadParam(getContext(), jsonMap))
                .cacheKey(this.getClass().getSimpleName())
                .upJson(trunJson(jsonMap))
                .execute(new SimpleCallBack<List<UserTabBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<UserTabBean> bean) {
                        initTabData(bean);
                    }
                });
    }

    /**
     * Sends the shown userId as followUserId. On success it posts a videoFollow event with that id
     * and the returned type, then redraws the button with the same type.
     */
    void followNetWork () {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("followUserId", userId);
        //发送关注
        EasyHttp.post("/videoUser/follow")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext(), jsonMap))
                .upJson(jsonMap)
                .execute(new SimpleCallBack<VideoStateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                    }

                    @Override
                    public void onSuccess(VideoStateBean bean) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("videoFollow", userId, bean.type));
                        changeFollowView(bean.type);

                    }
                });
    }


    /**
     * Own profile: only the edit button shows. Otherwise the follow button shows: 0 gives the
     * follow label, white text and an orange gradient, and any other value gives the unfollow
     * label, grey text and a grey background.
     */
    void changeFollowView (int isFollow) {
        if (isMine()) {
            binding.userTvFollow.setVisibility(View.VISIBLE);
            binding.userTvFollow2.setVisibility(View.GONE);
            binding.userTvFollow.setText("编辑资料");

            binding.userTvFollow.setBackgroundResource(R.drawable.user_shape_bebebe_20dp);

        } else {

            binding.userTvFollow2.setVisibility(View.VISIBLE);
            binding.userTvFollow.setVisibility(View.GONE);
            if (userDataInfo != null) {
                userDataInfo.isFollow = isFollow;
            }
            binding.userTvFollow2.setText(isFollow == 0 ? "关注":"取消关注");
            binding.userTvFollow2.setTextColor(ContextCompat.getColor(getContext(), isFollow == 0 ?R.color.white:R.color.main_999999));
            binding.userTvFollow2.setBackgroundResource(isFollow == 0 ? R.drawable.main_default_gradient_orange: R.drawable.user_shape_bebebe_20dp);

        }
    }

    /**
     * Every MessageValueEvenbus event reaches both subscribers because they share the parameter
     * type, and this one acts only when isMain is set. Being sticky, it also receives the last
     * such event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInfo(MessageValueEvenbus is) {
        if (isMain) {
            if (is.message.equals("updateUser")) {
                // updateUser reloads only when no id is set or the event's id differs from the
                // shown one, then requests that user's profile.
                if (TextUtils.isEmpty(userId) || !userId.equals(is.value)) {
                    userId = is.value;
                    getUserData();
                }
            } else if (is.message.equals("mainUpdateUser")) {
                updateTabNet();
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMyUser(MessageValueEvenbus is) {
        // updateUserInfo reruns the full resume path, so the profile reloads, and with isNoBack
        // the tabs reload too; login clears isUpdate.
        if (is.message.equals("updateUserInfo")) {
            onFragmentResume();
        } else if (is.message.equals("login")) {
            isUpdate = false;
        }

    }

    /**
     * Requests banner images for position 1. An error hides the banner, a null reply leaves it as
     * it is, and a list goes to initBannerData.
     */
    void gameBannerNet() {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("position", "1");
        EasyHttp.post("/systemRotatePic/api/pic")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getActivity(), jsonMap))
                .upJson(jsonMap)
                .execute(new SimpleCallBack<List<GameItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        initBannerVisable(false);
                    }

                    @Override
                    public void onSuccess(List<GameItemBean> bean) {
                        if (bean != null) {
                            initBannerData(bean);

                        }
                    }
                });
    }

    void initBannerVisable(boolean isVisite) {
        if (isVisite) {
            binding.bvTop.setVisibility(View.VISIBLE);
            binding.indicatorView.setVisibility(View.VISIBLE);
        } else {
            binding.bvTop.setVisibility(View.GONE);
            binding.indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the banner and indicator. Otherwise the pager gets the indicator
     * view, a 5000 interval, colours and a 3dp slider width, and create(data) comes after these
     * setters and hands over the list.
     */
    void initBannerData(List<GameItemBean> data) {
        if (data == null||data.size() == 0) {
            initBannerVisable(false);
            return;
        }
        initBannerVisable(true);

        BannerViewPager mViewPager = binding.bvTop;
        mViewPager.setAdapter(new NetBannerProvider(getActivity(), 0));
        mViewPager.setInterval(5000);
        mViewPager.setIndicatorVisibility(View.GONE);
        mViewPager.setIndicatorView(binding.indicatorView);
        mViewPager.setIndicatorStyle(0);
        mViewPager.setIndicatorSlideMode(0);
        mViewPager.setIndicatorSliderColor(ContextCompat.getColor(getActivity(), R.color.main_999999), ContextCompat.getColor(getActivity(), R.color.white));
        mViewPager.setIndicatorSliderWidth(DensityUtils.dip2px(getActivity(), 3));
        mViewPager.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
        mViewPager.create(data);
    }

}
