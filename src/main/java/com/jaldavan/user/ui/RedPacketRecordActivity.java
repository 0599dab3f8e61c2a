/*
 * Lists the user's withdrawal records. In onCreate it sets up a vertical RecyclerView with
 * MonenyRecordItemAdapter, then posts once to /userWithDrawLog/myList. When the answer arrives,
 * the returned list is handed to the adapter. An error only shows a toast and leaves the list
 * empty.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.MonenyRecordItemAdapter;
import com.jaldavan.user.bean.MoneyItemBean;
import com.jaldavan.user.databinding.UserActivityListBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 提现记录: the user's withdrawal requests with their review state, opened from the wallet.
 */
public class RedPacketRecordActivity extends MvvmBaseActivity<UserActivityListBinding, IMvvmBaseViewModel> {

    /**
     * Created with the activity and attached before the request starts, so the answer fills a list
     * that is already on screen.
     */
    MonenyRecordItemAdapter adapter = new MonenyRecordItemAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.lyHeadView.initHeadData(this, "提现记录");
        binding.lyHeadView.showLine(false);
        binding.recylerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recylerview.setAdapter(adapter);
        // The request is sent once, with no paging, and with header parameters built from a null
        // map, since it has no body fields.
        EasyHttp.post("/userWithDrawLog/myList")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null))
                .execute(new SimpleCallBack<List<MoneyItemBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<MoneyItemBean> list) {
                        // setList replaces whatever the adapter held with the server's list.
                        adapter.setList(list);
                    }
                });
    }

    /**
     * A retry does not send the request again. Reopening the page is the only way to reload.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
