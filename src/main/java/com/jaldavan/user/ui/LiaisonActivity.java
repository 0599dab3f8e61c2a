/*
 * Shows the contacts screen as three swipeable tabs (friends, follows, fans), each label carrying
 * its count from the cached user record. onCreate reads the starting tab from the intent and the
 * user from storage, then initView adds the header and calls initTabData, which builds labels and
 * hands them to initViewPage. When an "addFriend" or "followSuccess" event arrives, getUserData
 * fetches the user again, stores it and rebuilds the tabs. The tab the user last selected is kept,
 * so they stay on the same list after a rebuild.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.Itemlistener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityLiaisonViewBinding;
import com.jaldavan.user.fragment.LiaisonListFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:联系人页
 */
@Route(path = RouterActivityPath.User.PAGER_USER_LIAISON)
public class LiaisonActivity extends MvvmBaseActivity<UserActivityLiaisonViewBinding, IMvvmBaseViewModel> {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.user_activity_liaison_view;
    }

    boolean isSendMsg;

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // Fills the route-injected fields from the intent before anything reads them.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // The tab to open on, taken from the "topTab" extra, 0 (friends) when it is absent.
        curTab = getIntent().getIntExtra("topTab", 0);
        // Must be set before initView, because initTabData reads its counts and initViewPage reads
        // its userId.
        userDataInfo = MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);

        initView();
    }

    /**
     * Replaced when a fetch succeeds, and each rebuild of the tabs reads it.
     */
    UserDataViewModel userDataInfo;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private TabFragmentPageAdapter pageAdapter;

    void initView() {
        ((UserActivityLiaisonViewBinding) binding).lyHeadView.initHeadData(this, "联系人");
        ((UserActivityLiaisonViewBinding) binding).lyHeadView.showLine(false);
        ((UserActivityLiaisonViewBinding) binding).lyHeadView.initRight("添加", 0, new Itemlistener() {
            @Override
            public void rightClick() {
                startActivity(new Intent(LiaisonActivity.this, AddFriendActivity.class));
            }
        }, false);
        initTabData();
    }

    /**
     * Builds three tabs whose labels carry a count on a second line. For example, friends = 5
     * gives "好友\n5". Each list gets the own user id; code "1" lists follows, the others fans.
     */
    void initTabData() {
        List<TypeBean> list = new ArrayList<>();
        TypeBean typeBean0 = new TypeBean();
        typeBean0.name = "好友\n" + userDataInfo.friends;
        typeBean0.code = 0 + "";
        list.add(typeBean0);
        TypeBean typeBean1 = new TypeBean();
        typeBean1.name = "我关注的\n" + userDataInfo.follows;
        typeBean1.code = 1 + "";
        list.add(typeBean1);
        TypeBean typeBean2 = new TypeBean();
        typeBean2.name = "关注我的\n" + userDataInfo.fans;
        typeBean2.code = 2 + "";
        list.add(typeBean2);
        initViewPage(list);
    }

    /**
     * The tab titles, kept in step with fragments by index.
     */
    private ArrayList<String> stringList = new ArrayList<String>();
    /**
     * Kept current by onPageSelected, so a rebuild reopens the page the user was on.
     */
    private int curTab = 0;

    /**
     * Clears both lists first, so each refresh rebuilds three tabs instead of adding three more. A
     * new adapter is created on every call.
     */
    void initViewPage(List<TypeBean> typeBeanList) {
        stringList.clear();
        fragments.clear();
        for (TypeBean typeBean : typeBeanList) {
            // Every fragment gets the same user id. The flag is true only for the tab with code
            // "1".
            fragments.add(LiaisonListFragment.newInstance(userDataInfo.userId, typeBean.code.equals("1")));
            stringList.add(typeBean.name);
        }

        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), 1, stringList);
        ((UserActivityLiaisonViewBinding) binding).scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        ((UserActivityLiaisonViewBinding) binding).tabLayout.setTabMode(1);
        ((UserActivityLiaisonViewBinding) binding).tabLayout.setAnimationCacheEnabled(true);
        ((UserActivityLiaisonViewBinding) binding).tabLayout.setupWithViewPager(((UserActivityLiaisonViewBinding) binding).scrollViewpager);
        ((UserActivityLiaisonViewBinding) binding).scrollViewpager.setCurrentItem(curTab);
        ((UserActivityLiaisonViewBinding) binding).scrollViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered. It runs on
     * the main thread, which allows UI changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessageValue(MessageValueEvenbus messageValueEvenbus) {
        // Both handled messages refresh the user record so the counts in the tab labels update.
        if (messageValueEvenbus.message.equals("addFriend")) {
            getUserData();
        } else if (messageValueEvenbus.message.equals("followSuccess")) {
            getUserData();
        }
    }

    /**
     * Posts a map holding only the key "id" to the user-info endpoint, with headers built from the
     * same map.
     */
    void getUserData() {
        HashMap hashMap = new HashMap<String, Object>();
        hashMap.put("id", "");
        PostRequest postRequest = EasyHttp.post("/user/api/userInfo").
                cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, hashMap))
                .upJson(hashMap);

        postRequest.execute(new SimpleCallBack<UserDataViewModel>() {
            @Override
            public void onError(ApiException e) {
                // A failed refresh only shows a toast; the current tabs and cached user stay as
                // they were.
                DToastX.showXex(getContextActivity(), e);
            }

            @Override
            public void onSuccess(UserDataViewModel weatherResponse) {
                // A null result changes nothing, so the previous counts stay on screen.
                if (weatherResponse != null) {
                    userDataInfo = weatherResponse;
                    // Saves the fresh record under "userInfo" before the rebuild, keeping the
                    // cache and the labels in agreement.
                    MmkvHelper.getInstance().putObject("userInfo", userDataInfo);
                    initTabData();
                }
            }
        });
    }
}
