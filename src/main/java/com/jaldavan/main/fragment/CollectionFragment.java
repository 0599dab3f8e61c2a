package com.jaldavan.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.base.BaseRecyclerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.CollectionAdapter;
import com.jaldavan.main.bean.FishVideoListBean;
import com.jaldavan.main.bean.VideoListBean;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//视频合集
public class CollectionFragment extends BaseRecyclerFragment<FishVideoListBean> {
    /**
     * Defaults to empty but is overwritten from the arguments in onCreate, and it is sent as the
     * "videoId" request parameter.
     */
    String videoId = "";
    /**
     * JSON array of VideoListBean passed in by the caller. loading() parses it instead of fetching
     * the list.
     */
    String videoListStr;

    public static CollectionFragment newInstance(String videoListStr, String videoId) {
        // Both values travel in the arguments Bundle, so they are still available when the
        // fragment is recreated.
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoListStr", videoListStr);
        bundle.putString("videoId", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before any loading runs, so loading() and setMap see the
        // caller's values.
        if (getArguments() != null) {
            videoId = getArguments().getString("videoId");
            videoListStr = getArguments().getString("videoListStr");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    protected void initData() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public void loading() {
        if (!isAdded()) {
            return;
        }
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The TypeToken keeps the generic element type, so Gson builds VideoListBean objects
        // rather than maps.
        List<VideoListBean> beanList = getGson().fromJson(videoListStr, new TypeToken<List<VideoListBean>>() {
        }.getType());
        onResponseSuccess(beanList, "还没有视频哦~");
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {
            @Override
            protected boolean setFirstSpace() {
                return false;
            }

            @Override
            public String setUrl() {
                // Used only on the builder's request path. loading() above does not call it.
                return "/videoUser/api/myLikeList";
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                CollectionAdapter itemAdapter = new CollectionAdapter();
                // The click listener is attached before the adapter is handed to the builder, so
                // every row responds from the start.
                initItemAdapter(itemAdapter);
                return itemAdapter;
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
            public HashMap<String, String> setMap() {
                HashMap<String, String> map = new HashMap<>();
                map.put("videoId", videoId);
                return map;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }
        }.builder();
    }

    @Override
    protected void Success(FishVideoListBean bean, int scrollState) {
        if (!isAdded()) {
            return;
        }
        // Only the response's beanList is shown. A response with an empty list shows the
        // no-collection text.
        onResponseSuccess(bean.beanList, "抱歉，暂时没有合集~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<FishVideoListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(FishVideoListBean bean) {
                // Forwards to Success together with the current scroll state.
                Success(bean, currentScrollState);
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

    void initItemAdapter(CollectionAdapter itemAdapter) {
        // A tapped row posts its adapter position under "videoIndex", so a listener can jump to
        // that video. Tapping the third row, for example, sends position 2.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("videoIndex", "videoIndex", position));
            }
        });
    }
}
