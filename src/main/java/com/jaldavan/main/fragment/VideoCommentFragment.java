/*
 * Shows the paged comment list for one video and the bottom bar and dialogs used to post, reply to
 * and delete comments. The base swipe-recycler fragment pulls the URL, the request map and the
 * adapter from the RecyclerBuilder, and each response comes back through initSimpleCallBack into
 * Success. Tapping a comment posts it on EventBus, and onEventMainThread turns it into the reply
 * target for the edit dialog. Long-pressing a comment opens an alert dialog whose buttons either
 * re-post the comment for a reply or remove it from the list and announce the removal.
 */
package com.jaldavan.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.base.BaseSwipeRecylerFragment;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.smartrefresh.RecyclerBuilder;
import com.jaldavan.main.R;
import com.jaldavan.main.adapter.VideoCommentAdapter;
import com.jaldavan.main.bean.CommentItemBean;
import com.jaldavan.main.bean.CommentListBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.dialog.CommentAlertDialog;
import com.jaldavan.main.dialog.CommentExditDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.utils.LoginUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCommentFragment extends BaseSwipeRecylerFragment<CommentListBean> {
    /**
     * Read from the "source1" argument; sent as the request parameter, handed to the edit dialog
     * and carried in the removal event.
     */
    String videoId;
    VideoCommentAdapter commentAdapter;
    ImageView ivMineHeader;
    LinearLayout bottomShowContent;
    CommentAlertDialog alertDialog;
    CommentExditDialog exditDialog;
    /**
     * The comment being replied to; null makes the edit dialog post a top-level comment on the
     * video.
     */
    CommentItemBean commentInfo;
    CommentItemBean alertItem; // the comment the menu was last opened for

    public static VideoCommentFragment newInstance(String param1) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString("source1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments videoId stays null, and the request map then carries a null "videoId".
        if (getArguments() != null) {
            videoId = getArguments().getString("source1");
        }
    }


    @Override
    protected void onFragmentFirstVisible() {

        if (!isAdded()) return;
    }


    @Override
    protected void initData() {
        if (!isAdded()) return;
        initBottomView();
    }

    @Override
    protected RecyclerBuilder getRecyclerBuilder() {
        return new RecyclerBuilder() {


            @Override
            public int setDividerHeight() {
                return DensityUtil.dip2px(getContext(), 0);
            }

            @Override
            public HashMap<String, String> setMap() {
                // A new map is built on every call, so it picks up the current videoId.
                HashMap<String, String> map = new HashMap<>();
                map.put("videoId", videoId);
                return map;
            }

            @Override
            public BaseQuickAdapter setAdapter() {
                // The adapter is also kept in a field so the delete path can call
                // notifyDataSetChanged; its listeners are attached before the base class receives
                // it.
                commentAdapter = new VideoCommentAdapter();
                initTopItemAdapter(commentAdapter);
                return commentAdapter;

            }


            @Override
            public int setNullBg() {
                return R.drawable.empty_studyrecord_icon;
            }

            @Override
            protected boolean setFirstSpace() {
                return true;
            }

            @Override
            public boolean setFixedSize() {
                return false;
            }

            @Override
            public String setUrl() {
                return "/videoComment/api/selectVideoComment";
            }
        }.builder();
    }

    @Override
    protected void Success(CommentListBean result, int currentScrollState) {
        if (!isAdded()) return;
        // currentScrollState is not used here; the text is what the base class shows when beanList
        // is empty.
        onResponseSuccess(result.beanList, "暂无评论~");
    }

    @Override
    protected SimpleCallBack initSimpleCallBack() {
        return new SimpleCallBack<CommentListBean>() {
            @Override
            public void onError(ApiException e) {
                onResponseFail(e);
            }

            @Override
            public void onSuccess(CommentListBean response) {
                Success(response, currentScrollState);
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

    void initTopItemAdapter(VideoCommentAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap does not open the dialog directly; it posts the bean so the reply goes
                // through onEventMainThread, the same route the alert dialog's right button uses.
                CommentItemBean bean = itemAdapter.getItem(position);
                EventBus.getDefault().post(bean);
            }
        });
        itemAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The long press is consumed whether or not the user is logged in, so a logged-out
                // press shows only the login check and no menu.
                if (!LoginUtils.isOneClickLogin(getActivity(), true)) {
                    return true;
                }
                CommentItemBean bean = itemAdapter.getItem(position);
                showDelectAlert(bean);
                return true;
            }
        });
    }

    void initBottomView() {
        // Inflated with no parent and handed to the base class; the two view fields must be set
        // here before initBottomComment uses them.
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_comment_bottom, null);
        setBottomContentView(bottomView);
        bottomShowContent = bottomView.findViewById(R.id.bottom_show_content);
        ivMineHeader = bottomView.findViewById(R.id.iv_mine_header);
        initBottomComment();

    }

    void initBottomComment() {
        // The avatar is loaded only when local user data exists; the click handler is attached
        // either way.
        UserDataViewModel userDataViewModel = LoginUtils.getUserLocalData();
        if (null != userDataViewModel) {
            CommonBindingAdapters.loadImages(ivMineHeader, userDataViewModel.headPhoto);
        }
        bottomShowContent.setOnClickListener((view) -> {
            // Clearing the reply target makes a tap on the bottom bar start a top-level comment
            // instead of reusing the last reply target.
            commentInfo = null;
            showEditText();
        });
    }

    /**
     * PubSub
     * 接收消息(Main线程)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentItemBean bean) {
        // Receives beans posted by item taps and by the alert dialog's right button, delivered on
        // the main thread.
        showCommEditText(bean);
    }

    private void showCommEditText(CommentItemBean titleDetailInfo) {
        commentInfo = titleDetailInfo;
        showEditText();
    }

    private void showEditText() {
        showExditDialog();
    }

    private void hideCommEditText() {
        dissExditDialog();
    }

    private void showExditDialog() {
        // Built once and reused; each show passes the current commentInfo and videoId, so the
        // reply target is read at show time.
        if (null == exditDialog) {
            exditDialog = new CommentExditDialog(getActivity(), new OnDialogListener() {
                @Override
                public void onRightButton() {
                    // After the dialog's confirm button, the base class's loading() is called.
                    loading();
                }
            });
        }

        exditDialog.showDialog(commentInfo, videoId);

    }

    private void dissExditDialog() {
        if (null != exditDialog) {
            exditDialog.dismiss();
        }
    }

    void showDelectAlert(CommentItemBean itemBean) {
        // Kept in a field because the dialog listener is created only once; it reads alertItem
        // when clicked, and capturing itemBean instead would pin it to the first comment pressed.
        alertItem = itemBean;
        if (null == alertDialog) {
            alertDialog = new CommentAlertDialog(getActivity(), new OnDialogListener() {
                @Override
                public void onRightButton() {
                    EventBus.getDefault().post(alertItem);
                }

                @Override
                public void onLeftButton() {
                    // The removal event carries videoId, and is posted before the comment is
                    // removed from the base-class list by equality; the whole adapter is then
                    // refreshed.
                    if (null != listLiveInfo) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("commentSubSuccess", videoId));
                        listLiveInfo.remove(alertItem);
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        alertDialog.showDialog(itemBean.userId, itemBean.id);
    }

}
