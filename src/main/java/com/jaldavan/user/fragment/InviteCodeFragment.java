/*
 * Builds the invite screen: the user's invite code with a QR image, three share buttons opening
 * one dialog, a horizontal banner of chat-room messages, and a three-tab pager of invite records.
 * Lazy setup runs once in onFragmentFirstVisible, which calls initView and then initData. The
 * bitmap field also serves as a done flag: initData returns at once while a QR image exists, a
 * sticky "login" event clears it, and an "updateUserInfo" event calls initData again.
 * ChatRoomMessage events of type "pack" are appended to msgList and the banner is refreshed.
 */
package com.jaldavan.user.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.ApiUrlPath;
import com.jaldavan.common.router.RouterFragmentPath;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.main.adapter.MatchMessageAdapter;
import com.jaldavan.main.adapter.TabFragmentPageAdapter;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.TypeBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.main.utils.ZXingUtils;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityInviteCodeBinding;
import com.jaldavan.user.ui.MonenyExplainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//邀请码主界面
@Route(path = RouterFragmentPath.User.PAGER_CODE)
public class InviteCodeFragment extends MvvmLazyFragment<UserActivityInviteCodeBinding, IMvvmBaseViewModel> {

    /**
     * Created lazily on the first share click and reused for later clicks.
     */
    DialogBitmapShare bitmapShare;
    /**
     * Non-null once a QR image has been made; initData checks it to skip a second build.
     */
    Bitmap bitmap;

    MatchMessageAdapter msgAdapter;
    /**
     * Read from the "source" argument; it picks which of the two header setups initView uses.
     */
    boolean isBack;

    ArrayList<Fragment> fragments = new ArrayList<>();
    private TabFragmentPageAdapter pageAdapter;
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Collects every "pack" message received while subscribed; nothing in this class removes
     * entries.
     */
    List<ChatRoomMessage> msgList = new ArrayList<>();
    UserDataViewModel userDataInfo;

    public static InviteCodeFragment newInstance(boolean isBack) {
        InviteCodeFragment fragment = new InviteCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean("source", isBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_invite_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, isBack stays false and the single-title header is used.
        if (getArguments() != null)
            isBack = getArguments().getBoolean("source");

    }

    @Override
    public int getBindingVariable() {
        // With 0 as the binding variable and a null view model, the screen works through the
        // generated binding alone.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onFragmentFirstVisible() {//仅当懒加载Fragment第一次可见时调用,也就是只会调用一次

        super.onFragmentFirstVisible();
        if (!isAdded()) {
            return;
        }

        initView();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded())
            return;
    }

    void initView() {
        if (isBack)
            binding.lyHeadView.initHeadData(getContextActivity(), "");
        else
            binding.lyHeadView.singleTitle("");
        binding.lyHeadView.showLine(false);
        DeviceResultBean deviceBean = LoginUtils.getDeviceResultData();
        if (deviceBean != null) {
            // The share hint text comes from cached device data and is left unchanged when there
            // is none.
            binding.tvShareAlert.setText(deviceBean.inviteUserDayReamrk);
        }
        initClickView();
    }

    private void initData() {

        // Once a QR image exists, later calls do nothing until a "login" event sets bitmap back to
        // null.
        if (bitmap != null) return;

        initMsgList();
        initMsgListData(msgList);
        initTabData();

        userDataInfo = LoginUtils.getUserLocalData();
        // With no local user, the banner and tabs are still built but the code, QR and copy
        // listener are not. Because bitmap stays null, the next initData call runs the whole setup
        // again, tabs and adapter included.
        if (userDataInfo == null)
            return;

        binding.tvCode.setText(userDataInfo.inviteCode);
        // The built-in download URL is used unless the device data supplies a non-empty
        // shareDownUrl.
        String shareUrl = ApiUrlPath.DolwnAppUrl;
        DeviceResultBean deviceBean = LoginUtils.getDeviceResultData();
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.shareDownUrl))
            shareUrl = deviceBean.shareDownUrl;

        // The QR content is the share URL with "?code=" and the invite code appended. For code ABC
        // it ends in "?code=ABC", drawn at 600 by 600.
        bitmap = ZXingUtils.createQRImage(shareUrl + "?code=" + userDataInfo.inviteCode, 600, 600, null);
        binding.ivCode.setImageBitmap(bitmap);
        // The listener reads userDataInfo when tapped, so it copies whatever user was loaded by
        // the latest initData.
        binding.tvCode.setOnClickListener(view -> {
            UtilUI.copyWord(userDataInfo.inviteCode, "邀请码复制成功！");
        });
    }

    /**
     * 赛事提示初始化
     */
    void initMsgList() {
        msgAdapter = new MatchMessageAdapter(getContextActivity());
        RecyclerUtil.bindHori(binding.recyclerMsgList, 0, false, true, msgAdapter);
    }

    /**
     * 赛事提示数据
     *
     * @param list
     */
    void initMsgListData(List<ChatRoomMessage> list) {
        // Visibility is decided from the msgList field, not the list argument; every call here
        // passes that same field.
        initMsgLayout();
        msgAdapter.notifyDataSetChanged(list);
        binding.recyclerMsgList.startLooper();
    }

    /**
     * 初始化赛事布局
     */
    void initMsgLayout() {
        if (msgList == null || msgList.size() == 0) {
            binding.llTopMsg.setVisibility(View.GONE);
        } else {
            binding.llTopMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化事件
     */
    void initClickView() {
        // All three share buttons do the same thing: open the shared bitmap dialog, behind the
        // double-click guard.
        binding.ivShareWx.setOnClickListener(view -> {
            showBitmpDialog();
        });
        binding.ivShareQq.setOnClickListener(view -> {
            showBitmpDialog();
        });
        binding.ivShareWxFriend.setOnClickListener(view -> {
            showBitmpDialog();
        });
        binding.llTopAlert.setOnClickListener(view -> {
            startActivity(new Intent(getContextActivity(), MonenyExplainActivity.class));
        });
    }


    private void showBitmpDialog() {
        if (DoubleClickUtils.isDoubleClick())
            return;

        if (bitmapShare == null)
            bitmapShare = new DialogBitmapShare(getContext());
        bitmapShare.show();
    }


    /**
     * 类型
     */
    void initTabData() {
        // Three fixed tabs, with codes "0", "1" and "2" passed to InviteFragment.newInstance; tab
        // order follows the order of this list.
        List<TypeBean> urlData = new ArrayList<>();
        TypeBean listRule = new TypeBean();
        listRule.name = "邀请列表";
        listRule.code = "0";
        urlData.add(listRule);

        TypeBean redRule = new TypeBean();
        redRule.name = "红包奖励";
        redRule.code = "1";
        urlData.add(redRule);

        TypeBean goldRule = new TypeBean();
        goldRule.name = "金币奖励";
        goldRule.code = "2";
        urlData.add(goldRule);

        initViewPage(urlData);
    }

    /**
     * viewpager
     *
     * @param list
     */
    void initViewPage(List<TypeBean> list) {
        // Both lists are cleared so a repeated initData does not duplicate pages or titles.
        stringList.clear();
        fragments.clear();

        for (TypeBean item : list) {
            fragments.add(InviteFragment.newInstance(item.code));
            stringList.add(item.name);
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to RESUMED;
        // the other pages stop at STARTED.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        binding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // The selected-tab indicator is 3 dp high and 30 dp wide.
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtils.dip2px(getContext(), 3));
        binding.tabLayout.setSelectedTabIndicatorWidth(DensityUtils.dip2px(getContext(), 30));
        binding.tabLayout.setupWithViewPager(binding.scrollViewpager);
        binding.scrollViewpager.setCurrentItem(0); //默认设置第一页为选中项目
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
     * Sticky, so the latest posted MessageValueEvenbus is also delivered when this subscriber
     * registers. A "login" event only clears bitmap; the rebuild waits for "updateUserInfo".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus event) {
        if (event.message.equals("login")) {
            bitmap = null;
        } else if (event.message.equals("updateUserInfo")) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatRoomMessage escortListBean) {

        // Only messages of type "pack" reach the banner; all other types are ignored.
        if (escortListBean.type.equals("pack")) {
            msgList.add(escortListBean);
            initMsgListData(msgList);
        }
    }
}
