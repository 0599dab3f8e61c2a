/*
 * Shows one user's videos in a three-column grid: their uploads when type is 0, or their liked
 * videos for any other type. It pages through the base recycler fragment. newInstance stores type,
 * userId and isMain as arguments, and onCreate reads them back. The RecyclerBuilder then picks the
 * endpoint from type and sends userId in the request map, while the callback from
 * initSimpleCallBack routes successes to Success and failures to onResponseFail. Tapping an item
 * sends the whole loaded list as JSON to the video list screen. Sticky events can later hand a
 * list back (onVideoEvent) or switch the user (onUserInfo), and both rewrite the shared
 * listLiveInfo, userId and currentPage.
 */
package com.jaldavan.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.main.bean.FishVideoListBean;
import com.jaldavan.main.bean.VideoListBean;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.UserVideoItemAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideoFragment extends BaseRecyclerFragment<FishVideoListBean> {

    /**
     * Chooses both the endpoint and the empty-page text: 0 selects the uploads list, and any other
     * value selects the liked list.
     */
    int type;
    String userId = "";
    boolean isMain;

    /**
     * The values go into the argument Bundle rather than fields, so they survive fragment
     * recreation; onCreate reads them back.
     */
    public static UserVideoFragment newInstance(int type,String userId,boolean isMain) {
        UserVideoFragment fragment = new UserVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isMain", isMain);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("userId");
            isMain = getArguments().getBoolean("isMain");
        }
    }

    //切换用户时，清空列表并重新请求
    public void updateViewFragment(String userId) {
        // Clears the old user's items and redraws before the request is sent, so the previous list
        // is not on screen while the new one loads.
        if (listLiveInfo != null) {
            listLiveInfo.clear();
            builder.adapter.notifyDataSetChanged();
        }
        this.userId = userId;
        // Resets to the first page, because a page number left from the previous user's paging
        // would skip the new user's first items.
        currentPage = 1;
        getList(currentPage);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Returns without loading anything, so first visibility starts no request here.
        if (!isAdded()) return;
    }

    @Override
    protected void initData(){
        if (!isAdded()) return;
        // Pull-to-refresh is off, so the list reloads only through updateViewFragment, the
        // mainUpdateUser event or load-more.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected View getEmptyView() {
        mEmptyView = new LoadingEmptyView(getContext());
        // The negative 250dp offset moves the empty-page image upward to fit the grid area.
        mEmptyView.setmEmptyImgTop(-DensityUtils.dip2px(getContext(), 250));
        return mEmptyView;
    }

    @Override
    protected void initLayoutManager() {
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            public String setUrl() {
                // For example, type 0 requests /videoUser/api/myList, while type 1 or 2 both
                // request /videoUser/api/myLikeList.
                return type==0?"/videoUser/api/myList":"/videoUser/api/myLikeList";
            }

            @Override
            public HashMap<String, String> setMap() {
                // A new map is built on each call, so a userId changed by updateViewFragment or
                // onUserInfo goes into the next request.
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", userId);
                return map;
            }

            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            public int setDividerHeight() {
                return 0;
            }

            @Override
            protected boolean setFirstSpace() {
                return false;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                UserVideoItemAdapter itemAdapter = new UserVideoItemAdapter();
                // The click handler is attached while the builder creates the adapter, so every
                // adapter this builder produces navigates on tap.
                initItemAdapter(itemAdapter);
                return itemAdapter;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }

    @Override
    protected void Success(FishVideoListBean fishVideoList, int scrollState) {
        if (!isAdded()) return;
        // The empty-page text depends on type: one message for no uploads and another for no liked
        // works.
        onResponseSuccess(fishVideoList.beanList, type==0?"抱歉，暂未上传任何作品~":"还没有喜欢的作品");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<FishVideoListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(FishVideoListBean fishVideoList) {
                // Passes the fragment's current scroll state so Success can tell a refresh from a
                // load-more.
                Success(fishVideoList, currentScrollState);
            }

            @Override
            public void onCompleted() {
                onResponseOver();
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    void initItemAdapter(final UserVideoItemAdapter itemAdapter) {
        //点击事件
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rapid repeated taps are dropped, so one tap opens a single player screen.
                if (DoubleClickUtils.isDoubleClick()) return;
                // The tapped item is cast to VideoListBean, and its id is stored globally before
                // navigation.
                GlobalData.VIDEO_LOOK_ID=((VideoListBean)itemAdapter.getItem(position)).videoId;
                // The whole loaded list is serialized, not just the tapped item, so the player
                // screen can swipe through it starting at index position.
                String videoStr = getGson().toJson(listLiveInfo);
                ARouter.getInstance().build("/user/video_list")
                        .withString("videoList", videoStr)
                        .withInt("index", position)
                        .withString("userId", userId)
                        .withInt("type", type)
                        .navigation();
            }
        });
    }

    //视频集合
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onVideoEvent(MessageValueEvenbus c) {
        // The event is sticky, so a list posted before this fragment registered is still delivered
        // once it subscribes.
        if (c.message.equals("videoStr")) {
            // valueInt must equal this fragment's type, so the uploads grid ignores lists sent
            // back for the liked grid and the other way round.
            if(type!=c.valueInt)return;
            listLiveInfo.clear();
            List<VideoListBean> list = getGson().fromJson(c.value, new TypeToken<List<VideoListBean>>() {
            }.getType());
            onResponseSuccess(list, "还没有视频哦~");
            // Turns the list length back into loaded pages. If initPageNum() returns 20 and 45
            // items come back, 45/20 gives 2, and the remainder 5 bumps it to 3, so the next
            // load-more continues after page 3.
            currentPage = list.size() / initPageNum();
            if (list.size() % initPageNum() > 0)
                currentPage++;
        }
    }

    //我的个人资料
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在UI线程执行
    public void onUserInfo(MessageValueEvenbus c) {
        // Only the instance created with isMain true reacts to user changes.
        if(isMain){
            if (c.message.equals("updateUser")) {
                // The list is replaced only when no user is set yet or the id differs, and no
                // request is sent here; the reload comes later with mainUpdateUser.
                if(TextUtils.isEmpty(userId)||!userId.equals(c.value)){
                    userId=c.value;
                    if (listLiveInfo != null) {
                        listLiveInfo.clear();
                        builder.adapter.notifyDataSetChanged();
                    }
                }
            }else if (c.message.equals("mainUpdateUser")) {
               // Reloads from the first page with whatever userId the updateUser event left.
               loading();
            }
        }
    }

}
