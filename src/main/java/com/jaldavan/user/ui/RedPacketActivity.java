/*
 * Runs a wallet withdrawal page: each resume fetches the balance and the prize tiers, renders one
 * selected tier, and gates its withdraw button on several conditions. The fetched data is kept in
 * redData and the chosen tier in checkItem and index, and every render helper reads those fields,
 * so they must be set before any helper runs. A tile tap rewrites checkItem and reruns the same
 * helpers. Two sticky bus events set and clear isShareWx, and a picked screenshot is uploaded to
 * fill headPhoto. The submit screen opens only when the balance covers the tier, isShareWx is true
 * and headPhoto is non-empty, while a countdown ticks the remaining time down once per second.
 */
package com.jaldavan.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.azhon.appupdate.utils.DensityUtil;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.RecyclerUtil;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.main.adapter.MoneyMessageAdapter;
import com.jaldavan.main.bean.ChatRoomMessage;
import com.jaldavan.main.bean.DeviceResultBean;
import com.jaldavan.main.bean.RedItemBean;
import com.jaldavan.main.bean.SignOrAgainBean;
import com.jaldavan.main.dialog.DialogBitmapShare;
import com.jaldavan.main.dialog.DialogMoneyShare;
import com.jaldavan.main.dialog.MoneyAlertDialog;
import com.jaldavan.main.dialog.MoneySuccessDialog;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.FishAdManager;
import com.jaldavan.main.manager.OssManager;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.ProxyTools;
import com.jaldavan.main.utils.UtilUI;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.RedMoneyItemAdapter;
import com.jaldavan.user.bean.RedPacketBean;
import com.jaldavan.user.databinding.UserActivityRedPaketBinding;
import com.jaldavan.user.dialog.SubmitAlertDialog;
import com.jaldavan.user.views.RedAlertPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.photoouter.PhotoCallback;
import com.hss01248.photoouter.PhotoUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as a router destination, so it can be opened by path as well as by an explicit
 * Intent; it supplies no view model and calls the network itself.
 */
@Route(path = RouterActivityPath.User.PAGER_USER_RED_AMOUNT)
public class RedPacketActivity extends MvvmBaseActivity<UserActivityRedPaketBinding, IMvvmBaseViewModel> {

    /**
     * Position of the selected tier in prizeList; it is kept across refetches so a resume
     * reselects the same tile, starting at the first tile.
     */
    int index;
    /**
     * Countdown over redData.time; startTime keeps at most one running, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Set true only by the "wxSuccess" event and reset after a successful submit; the withdraw
     * button refuses to proceed while it is false.
     */
    boolean isShareWx;
    /**
     * Last server response; the tick handler and the local video counter change it in place until
     * the next fetch replaces it.
     */
    RedPacketBean redData;
    /**
     * Tier currently selected; null until the first successful fetch, which is what onResume uses
     * to decide whether to show the loading state.
     */
    RedItemBean checkItem;
    /**
     * Created lazily on the first share tap and reused afterwards.
     */
    DialogBitmapShare bitmapShare;

    MoneyMessageAdapter msgAdapter;
    /**
     * Grows by appending; the adapter is handed the same list instance each time.
     */
    List<ChatRoomMessage> msgList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_red_paket;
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
        // Screen adaptation for a 375-wide design runs before super.onCreate, ahead of anything
        // the base class does during creation.
        ScreenAutoAdapter.match(this, 375f);
        super.onCreate(savedInstanceState);
        initStatusBar();
        initView();
    }

    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view)) //指定状态栏view
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading placeholder appears only before the first tier is selected; later resumes
        // refetch silently and keep the current content on screen.
        if (checkItem == null) ((UserActivityRedPaketBinding) binding).llEmptyView.showLoading("正在获取数据");
        // Refetched on every resume so that changes made on pages opened from here, such as
        // verification or a submitted withdrawal, show up on return.
        getRedPacketNet();
    }

    @Override
    public void timeReceiver() {

    }

    private void initView() {
        initMsgList();
        ((UserActivityRedPaketBinding) binding).lyHeadViewShow.setTvTileColor(R.color.white);
        ((UserActivityRedPaketBinding) binding).lyHeadViewShow.setHeadColor(R.color.main_transparent2);
        ((UserActivityRedPaketBinding) binding).lyHeadViewShow.setLeftImg(R.mipmap.head_back);
        ((UserActivityRedPaketBinding) binding).lyHeadViewShow.initHeadData(this, "钱包");
        ((UserActivityRedPaketBinding) binding).lyHeadViewShow.showLine(false);

        ((UserActivityRedPaketBinding) binding).lyHeadView.initHeadData(this, "钱包");
        ((UserActivityRedPaketBinding) binding).lyHeadView.showLine(false);
        initClickView();

        initPanelLayout();
    }

    int headHeight;

    private void initPanelLayout() {
        // Threshold in pixels for the header fade; for example on a density-3 screen, 75 dp gives
        // 225 px.
        headHeight = DensityUtil.dip2px(getContextActivity(), 75);
        ((UserActivityRedPaketBinding) binding).userScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the second header in as the page scrolls; for example with headHeight 225,
                // scrollY 90 gives alpha 0.4, and scrollY 300 gives 1.33, which is clamped to 1.
                float showAlpha = ((float) scrollY) / headHeight;
                if (showAlpha > 1) showAlpha = 1;
                ((UserActivityRedPaketBinding) binding).lyHeadView.setAlpha(showAlpha);
            }
        });
    }

    void initClickView() {
        ((UserActivityRedPaketBinding) binding).tvAmountDetail.setOnClickListener(v -> {
            // Each tap handler here first asks DoubleClickUtils so a quick second tap is dropped;
            // the share handlers get the same guard inside showBitmpDialog.
            if (DoubleClickUtils.isDoubleClick()) return;
            startActivity(new Intent(this, RedPacketRecordActivity.class));
        });

        ((UserActivityRedPaketBinding) binding).tvRedMonenyExplain.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            startActivity(new Intent(this, RedPacketExplainActivity.class));
        });

        ((UserActivityRedPaketBinding) binding).tvRedMonenyRecord.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            // Opens a route by its literal path with an int extra "type" set to 1; the receiving
            // page decides what that value means.
            ARouter.getInstance().build("/game/gold_atm").withInt("type",1).navigation();
        });

        ((UserActivityRedPaketBinding) binding).tvRedShareBtn.setOnClickListener(v -> {
            //去分享红包界面
            showBitmpDialog();
        });

        ((UserActivityRedPaketBinding) binding).tvBottomWxBtn.setOnClickListener(v -> {
        });

        ((UserActivityRedPaketBinding) binding).tvBottomShareBtn.setOnClickListener(v -> {
            showBitmpDialog();
        });

        ((UserActivityRedPaketBinding) binding).tvBottomKcyBtn.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            startActivity(new Intent(this, KycActivity.class));
        });

        ((UserActivityRedPaketBinding) binding).tvBottomWorkBtn.setOnClickListener(v -> {
            goToWork();
        });

        ((UserActivityRedPaketBinding) binding).ivRedShareAlert.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            RedAlertPopup popup = new RedAlertPopup(this);
            // Negative x and y offsets shift the popup 168 dp left and 44 dp up from the anchor's
            // lower-left corner.
            popup.showAsDropDown(((UserActivityRedPaketBinding) binding).ivRedShareAlert, -DensityUtils.dip2px(this, 168), -DensityUtils.dip2px(this, 44));
            popup.setOutsideTouchable(false);
        });

        ((UserActivityRedPaketBinding) binding).tvOpenShare.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            shareMoneyBitmap();
        });

        ((UserActivityRedPaketBinding) binding).ivHeadDelect.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            delectHeadView();
        });

        ((UserActivityRedPaketBinding) binding).tvSubmitImg.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            checkPermissions();
        });
    }

    void goToWork() {
        // The page closes first, then two bus events are posted: "tabIndex" carrying 4, and
        // "dayWork"; whoever subscribes to them handles the rest.
        finish();
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("tabIndex", "tabIndex", 4));
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("dayWork", "dayWork"));
    }

    void openRewardVideo() {
        // Loads a rewarded video with slot argument 5; only the reward callback acts, calling
        // lookVideoNet.
        FishAdManager.getInstance().loadVideoAd(this, 5, new FishAdManager.RewardListener() {
            @Override
            public void onReward() {
                lookVideoNet();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    void lookVideoNet() {
        HashMap<String, Object> maps = new HashMap<>();
        // Request body and header interceptor are built from the same map, so the header
        // parameters cover this field too.
        maps.put("lookVideoType", "4");
        EasyHttp.post("/userTask/lookVideo")
                .cacheKey(this.getClass().getSimpleName())
                .upJson(maps)
                .addInterceptor(GlobalData.getHeadParam(this, maps))
                .execute(new SimpleCallBack<SignOrAgainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(SignOrAgainBean data) {
                        // A response with flag false counts as a failure even though the request
                        // itself succeeded.
                        if (data.flag) {
                            videoSuccess();
                        } else {
                            DToastX.showX(getContextActivity(), "网络异常，请重试！");
                        }
                    }
                });
    }

    private void videoSuccess() {
        // The video counter is raised locally instead of refetching, then the bottom state and
        // submit button are redrawn from the updated redData.
        redData.lookVideoNum++;
        changeBottomState();
        initSubmitState();
    }

    void getRedPacketNet() {
        EasyHttp.post("/userWithDrawLog/list")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null))
                .execute(new SimpleCallBack<RedPacketBean>() {
                    @Override
                    public void onError(ApiException e) {
                        ((UserActivityRedPaketBinding) binding).llEmptyView.showEmptyPage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(RedPacketBean data) {
                        ((UserActivityRedPaketBinding) binding).llEmptyView.setVisibility(View.GONE);
                        // The placeholder is hidden before rendering, so a successful refetch also
                        // removes an earlier error page.
                        initData(data);
                    }
                });
    }

    void initData(RedPacketBean data) {
        this.redData = data;
        // Requires prizeList to hold more than index entries; the tier at the remembered position
        // becomes the selection and is marked checked for the grid.
        checkItem = data.prizeList.get(index);
        checkItem.isCheck = true;

        // Required-invite count of the selected tier, shown as the right side of the "n/m" invite
        // label.
        inviteUserNum = checkItem.inviteUserNum;

        ((UserActivityRedPaketBinding) binding).tvTopMoney.setText(UtilUI.numberFormatFloat("" + redData.systemTotalAmount) + "元");

        // The helpers below run in this order because the submit and bottom rows read the icon
        // flags, redData and checkItem that are set above.
        initWithRule(data.withRule);
        isVisbleIcon(data);
        initPrizeList(data.prizeList);
        changeBottomState();
        initTextTopView(data);
        initSubmitState();
        // Restarts the countdown from the freshly fetched time, so each resume resynchronises it
        // with the server.
        startTime();
    }

    void initWithRule(String plainText) {
        DeviceResultBean bean = LoginUtils.getDeviceResultData();
        // Does nothing when no device data is stored or when the rule text lacks the "XXX" marker,
        // leaving the label as it was.
        if (bean != null) {
            if (plainText.contains("XXX")) {
                // Literal backslash-n sequences from the server become real line breaks before
                // splitting.
                plainText = plainText.replace("\\n", "\n");
                String[] strings = plainText.split("XXX");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String part1 = strings[0];
                // Only the text before the first marker is kept and wechatCode is appended to it;
                // for example "Add us: XXX" with code "abc" shows "Add us: abc" with "abc" in the
                // highlight color.
                String part2 = part1 + bean.wechatCode;
                builder.append(part2);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E6A")), part1.length(), part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((UserActivityRedPaketBinding) binding).tvAmountAlert.setText(builder);

                ((UserActivityRedPaketBinding) binding).tvAmountAlert.setOnClickListener(v -> {
                    // Tapping the label copies just the code, not the surrounding text.
                    UtilUI.copyWord(bean.wechatCode, "复制成功！");
                });
            }
        }
    }

    private void isVisbleIcon(RedPacketBean redData) {
        for (RedItemBean bean : redData.prizeList) {
            // Each tier is flagged when the available balance reaches its amount; for example with
            // availAmount 10, tiers of 5 and 20 get true and false.
            bean.isNoShowIcon = redData.availAmount >= bean.amount;
        }
    }

    private void initTextTopView(RedPacketBean data) {
        // Reloads inviteUserNum from the selection so the label matches the tier even when this is
        // called after a tile tap.
        inviteUserNum = checkItem.inviteUserNum;
        ((UserActivityRedPaketBinding) binding).tvRedMoneny.setText("" + data.availAmount);
        ((UserActivityRedPaketBinding) binding).tvRedShareNum.setText(data.inviteUserNum + "/" + inviteUserNum);
    }

    void changeBottomState() {
        // A withdrawal flag of 1 shows the notice above the button; anything else, or no data yet,
        // hides it but keeps its space.
        if (redData != null && redData.isWithdrawal == 1) {
            ((UserActivityRedPaketBinding) binding).tvSubmitAlert.setVisibility(View.VISIBLE);
        } else {
            ((UserActivityRedPaketBinding) binding).tvSubmitAlert.setVisibility(View.INVISIBLE);
        }
    }

    void initSubmitState() {
        // Submit is enabled only when the withdrawal flag is not 1 and the balance covers the
        // selected tier.
        boolean isClickSubmit = true;
        if (redData != null && redData.isWithdrawal == 1) isClickSubmit = false;
        // initBottomAmt also rewrites the amount row text, so calling it here and again in
        // changeSubmitState appends nothing twice because each call sets the text first.
        isClickSubmit = isClickSubmit && initBottomAmt();
        changeSubmitState(isClickSubmit);
    }

    /**
     * Address of the uploaded screenshot; empty or null means no screenshot is ready, and
     * withdrawal is refused.
     */
    String headPhoto;

    void changeSubmitState(boolean isSubmit) {
        // Evaluated once when the listener is built, so the tap handler uses the balance result
        // from this render until the next initSubmitState call.
        final boolean isAmt = initBottomAmt();
        ((UserActivityRedPaketBinding) binding).tvSubmit.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) return;
            // With enough balance the checks go in order: share event first, then screenshot, then
            // the submit screen opens with the tier's remark, id and the upload address.
            if (isAmt) {
                if (!isShareWx) {
                    DToastX.showX(this, "请先分享海报，再提现！");
                } else if (TextUtils.isEmpty(headPhoto)) {
                    DToastX.showX(this, "请先上传截图，再提现！");
                } else {
                    trunSubmitActivity(checkItem.remark, checkItem.id, headPhoto);
                }
            } else {
                showMoneyAlertDialog();
            }
        });
        // With enough balance the button follows isSubmit; without it the button stays enabled so
        // the tap can reach the insufficient-balance branch.
        if (isAmt) {
            ((UserActivityRedPaketBinding) binding).tvSubmit.setEnabled(isSubmit);
            ((UserActivityRedPaketBinding) binding).tvSubmit.setText("立即提现");
        } else {
            ((UserActivityRedPaketBinding) binding).tvSubmit.setEnabled(true);
            // Indices 5 to 9 highlight the last four characters of this nine-character message.
            initTextColr(((UserActivityRedPaketBinding) binding).tvSubmit, "余额不足，去领红包", 5,  9, "#FF6E6A");
        }

        ((UserActivityRedPaketBinding) binding).tvSubmit.setTextColor(ContextCompat.getColor(this, isSubmit ? R.color.white : R.color.main_999999));
        ((UserActivityRedPaketBinding) binding).tvSubmit.setBackgroundResource(isSubmit ? R.drawable.main_shape_deafult_red_btn : R.drawable.main_shape_f2f4f7_20dp);
    }

    void showMoneyAlertDialog() {
        MoneyAlertDialog alertDialog = new MoneyAlertDialog(this, new OnDialogListener() {
            @Override
            public void onRightButton() {

            }

            @Override
            public void onLeftButton() {

            }
        });
    }

    void changeTextColor(TextView textView, boolean isTrue) {
        // Unmet conditions use the highlight red and met ones the dark text color.
        int textColor = R.color.main_FF6E6A;
        if (isTrue) textColor = R.color.main_333333;
        // Appends a status suffix to whatever text the view holds, so callers must set the base
        // text first or suffixes would pile up.
        textView.append(isTrue ? "（已满足）" : "（未满足）");
        textView.setTextColor(ContextCompat.getColor(this, textColor));
    }

    boolean initBottomAmt() {
        // Without a selection the required amount is 0, so the check passes for any non-negative
        // balance.
        float curnAmt = 0;
        if (checkItem != null) curnAmt = checkItem.amount;
        if (redData.availAmount >= curnAmt) {
            ((UserActivityRedPaketBinding) binding).tvBottomAmount.setText(curnAmt + "元");
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomAmount, true);
            return true;
        } else {
            ((UserActivityRedPaketBinding) binding).tvBottomAmount.setText(curnAmt + "元");
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomAmount, false);
            return false;
        }
    }

    boolean initBottomWx() {
        // A value of 1 means the account is linked; the button to link is hidden then and shown
        // otherwise.
        if (redData.isWxOpenId == 1) {
            ((UserActivityRedPaketBinding) binding).tvBottomWx.setText("微信");
            ((UserActivityRedPaketBinding) binding).tvBottomWxBtn.setVisibility(View.GONE);
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomWx, true);
            return true;
        } else {
            ((UserActivityRedPaketBinding) binding).tvBottomWx.setText("微信");
            ((UserActivityRedPaketBinding) binding).tvBottomWxBtn.setVisibility(View.VISIBLE);
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomWx, false);
            return false;
        }
    }

    public int inviteUserNum;

    void initTextColr(TextView textView, String msg, int startPos, int endPos, String color){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msg);
        // Span ends are exclusive, so startPos 3 and endPos 4 colors exactly the fourth character.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    boolean initBottomShare() {
        // A tier needing no invites, or no selection, counts as met and leaves the row untouched.
        if (checkItem == null || checkItem.inviteUserNum == 0) return true;
        ((UserActivityRedPaketBinding) binding).tvBottomShareNum.setText("");
        if (redData.inviteUserNum >= checkItem.inviteUserNum) {
            ((UserActivityRedPaketBinding) binding).tvBottomShareBtn.setVisibility(View.GONE);
            String str = "" + checkItem.inviteUserNum;
            String result = "已邀请" + str + "个人";
            String msg = result + "(" + str + "/" + str + ")";
            // The highlight starts after the three-character prefix and spans the digits of the
            // count; for example a need of 12 colors characters 3 to 5.
            initTextColr(((UserActivityRedPaketBinding) binding).tvBottomShareTitle,  msg, 3, str.length() + 3, "#FF6E6A");
            return true;
        } else {
            ((UserActivityRedPaketBinding) binding).tvBottomShareBtn.setVisibility(View.VISIBLE);
            // Remaining invites are computed here; for example need 5 with 2 made gives "3", the
            // message ends "(2/5)" and character 3 is colored.
            String str = "" + (checkItem.inviteUserNum - redData.inviteUserNum);
            String result = "再邀请" + str + "个有效好友即可提现";
            String msg = result + "(" + redData.inviteUserNum + "/" + checkItem.inviteUserNum + ")";
            initTextColr(((UserActivityRedPaketBinding) binding).tvBottomShareTitle,  msg, 3, str.length() + 3, "#FF6E6A");
            return false;
        }
    }

    boolean initBottomWork() {
        // A tier with taskNum 0, or no selection, needs no task and counts as met.
        if (checkItem == null || checkItem.taskNum == 0) return true;
        ((UserActivityRedPaketBinding) binding).tvBottomWork.setText("");
        // taskNum 1 means a single daily task and is judged by today's completion flag; larger
        // values are judged as a run of consecutive days.
        if (checkItem.taskNum == 1) {
            ((UserActivityRedPaketBinding) binding).tvBottomWorkTitle.setText("完成日常任务");
            if (redData.isCompleteTodayTask == 1) {
                ((UserActivityRedPaketBinding) binding).tvBottomWorkBtn.setVisibility(View.GONE);
                changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomWork, true);
                return true;
            } else {
                ((UserActivityRedPaketBinding) binding).tvBottomWorkBtn.setVisibility(View.VISIBLE);
                changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomWork, false);
                return false;
            }
        } else {
            if (redData.taskNum >= checkItem.taskNum) {
                ((UserActivityRedPaketBinding) binding).tvBottomWorkBtn.setVisibility(View.GONE);

                String str = "" + checkItem.taskNum;
                String result = "已连续" + str + "天完成每日任务";
                String msg = result + "(" + str + "/" + str + ")";
                initTextColr(((UserActivityRedPaketBinding) binding).tvBottomWorkTitle,  msg, 3, str.length() + 3, "#FF6E6A");
                return true;
            } else {
                ((UserActivityRedPaketBinding) binding).tvBottomWorkBtn.setVisibility(View.VISIBLE);
                // Days still missing; for example need 7 with 4 done gives "3" and the suffix
                // "(4/7)".
                String str = "" + (checkItem.taskNum - redData.taskNum);
                String result = "再连续" + str + "天完成每日任务即可提现";

                String msg = result + "(" + redData.taskNum + "/" + checkItem.taskNum + ")";
                initTextColr(((UserActivityRedPaketBinding) binding).tvBottomWorkTitle,  msg, 3, str.length() + 3, "#FF6E6A");
                return false;
            }
        }
    }

    boolean initBottomKcy() {
        ((UserActivityRedPaketBinding) binding).tvBottomKcy.setText("认证");
        // Verification counts as met only when isKyc is 1; otherwise the button to the
        // verification page is shown.
        if (redData.isKyc == 1) {
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomKcy, true);
            ((UserActivityRedPaketBinding) binding).tvBottomKcyBtn.setVisibility(View.GONE);
            return true;
        } else {
            ((UserActivityRedPaketBinding) binding).tvBottomKcyBtn.setVisibility(View.VISIBLE);
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomKcy, false);
            return false;
        }
    }

    boolean initBottomTime() {
        // Zero or negative remaining seconds count as met; otherwise the row shows the formatted
        // countdown.
        if (redData.time <= 0) {
            ((UserActivityRedPaketBinding) binding).tvBottomTime.setText("达到");
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomTime, true);
            return true;
        } else {
            ((UserActivityRedPaketBinding) binding).tvBottomTime.setText(DateTimeUtils.countdownTime(redData.time));
            changeTextColor(((UserActivityRedPaketBinding) binding).tvBottomTime, false);
            return false;
        }
    }

    private void startTime() {
        // No timer is started when time is exactly 0, and any earlier timer keeps running in that
        // case.
        if (redData.time == 0) return;
        // An older timer is cancelled before a new one starts, so a refetch never leaves two
        // timers decrementing the same field.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Seconds become milliseconds with a long multiply; for example time 90 gives a 90000 ms
        // timer ticking every 1000 ms.
        timer = new CountDownTimer(redData.time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick removes one second from the stored value and redraws only the time
                // row.
                redData.time -= 1;
                initBottomTime();
            }

            @Override
            public void onFinish() {
                initBottomTime();
                // At the end the submit button is redrawn as well, since the time condition has
                // just changed.
                initSubmitState();
            }
        }.start();
    }

    void initPrizeList(List<RedItemBean> listData) {
        // A new adapter is built on every fetch, so click listeners and check marks come only from
        // the latest data.
        RedMoneyItemAdapter itemAdapter = new RedMoneyItemAdapter();
        initItemAdapter(itemAdapter);
        // Binds the grid with two columns.
        RecyclerUtil.bindGrid(((UserActivityRedPaketBinding) binding).recylerviewMoneny, 0, false, itemAdapter, 2);
        itemAdapter.setNewData(listData);
    }

    void initItemAdapter(RedMoneyItemAdapter itemAdapter) {
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RedItemBean clickBean = itemAdapter.getItem(position);
                // The tapped tier becomes the selection first; tapping the already-checked tile
                // stops here without redrawing.
                checkItem = clickBean;
                if (clickBean.isCheck) return;
                inviteUserNum= clickBean.inviteUserNum;
                index = position;

                // The rows are redrawn from the new selection before the check marks are moved and
                // the grid refreshed.
                initTextTopView(redData);
                changeBottomState();
                initSubmitState();
                // Only one tier stays checked: all flags are cleared, then the tapped one is set.
                clearChecks(adapter.getData());
                clickBean.isCheck = true;
                itemAdapter.notifyDataSetChanged();

            }
        });
    }

    void clearChecks(List<RedItemBean> listData) {
        for (RedItemBean bean : listData) {
            bean.isCheck = false;
        }
    }

    public void trunSubmitActivity(String redAmt, String prizeId, String picUrl) {
        Intent intent = new Intent(this, SubmitMoneyActivity.class);
        // The remark travels under the key "redAmt", together with the tier id and screenshot
        // address.
        intent.putExtra("redAmt", redAmt);
        intent.putExtra("prizeId", prizeId);
        intent.putExtra("picUrl", picUrl);
        startActivity(intent);
    }

    private void showSubmitAlert() {
        // The dialog's right button leads to goToWork.
        SubmitAlertDialog alertDialog = new SubmitAlertDialog(this, "温馨提示", "完成日常任务即可提现", new OnDialogListener() {
            @Override
            public void onRightButton() {
                goToWork();
            }
        });
    }

    public void onResponseFail(ApiException e) {
        // Nothing happens if the binding has no placeholder view.
        if (((UserActivityRedPaketBinding) binding).llEmptyView == null) return;
        ((UserActivityRedPaketBinding) binding).llEmptyView.setVisibility(View.VISIBLE);
        // 504 offers a retry of the wallet fetch, 501 and 502 offer a login route, and any other
        // code shows a generic failure with retry.
        if (e.getCode() == 504) {
            ((UserActivityRedPaketBinding) binding).llEmptyView.showNetErrorPage("重新加载", new LoadingEmptyView.CornerBtnClick() {
                @Override
                public void onClick() {
                    getRedPacketNet();
                }
            });
        } else if (e.getCode() == 501 || e.getCode() == 502) {
            ((UserActivityRedPaketBinding) binding).llEmptyView.showEmptyPage("请重新登录", "登录", com.jaldavan.common.R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                @Override
                public void onClick() {
                    ARouter.getInstance().build("/user/Login").navigation();
                }
            });
        } else {
            ((UserActivityRedPaketBinding) binding).llEmptyView.showEmptyPage("获取数据失败", "重新加载", com.jaldavan.common.R.drawable.new_error_netcrashicon, new LoadingEmptyView.CornerBtnClick() {
                @Override
                public void onClick() {
                    getRedPacketNet();
                }
            });
        }
    }

    private void showBitmpDialog() {
        if (DoubleClickUtils.isDoubleClick()) return;
        // One share dialog is reused for the activity's lifetime and opened with argument 0.
        if (bitmapShare == null) {
            bitmapShare = new DialogBitmapShare(this);
        }
        bitmapShare.showDialog(0);
    }

    /**
     * Sticky subscription, so a matching event posted before registration is still delivered;
     * every message of this type reaches both subscribers, which filter by text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageValue(MessageValueEvenbus message) {
        // Only "submitSuccess" is acted on here.
        if (message.message.equals("submitSuccess")) {
            showSuccessDialog();
        }
    }

    void showSuccessDialog() {
        // After a successful submit the screenshot and share flag are reset, so the next
        // withdrawal needs both again.
        delectHeadView();
        isShareWx = false;
        MoneySuccessDialog successDialog = new MoneySuccessDialog(this, "", "", null);
    }

    DialogMoneyShare dialogMoneyShare;

    void shareMoneyBitmap() {
        // The share text is fixed when the dialog is first built: the tier remark, or the
        // formatted total when it is above 0; later changes to either are not reflected.
        if (dialogMoneyShare == null) {
            String shareText = checkItem.remark;
            if (redData.userTotalAmount > 0) {
                shareText = UtilUI.numberFormatFloat("" + redData.userTotalAmount) + "元";
            }
            dialogMoneyShare = new DialogMoneyShare(this, shareText);
        }
        dialogMoneyShare.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgEvent(MessageValueEvenbus message) {
        // Only "wxSuccess" is acted on; it unlocks the first submit check.
        if (message.message.equals("wxSuccess")) {
            //分享微信成功
            isShareWx = true;
        }
    }

    void checkPermissions() {
        // The check covers camera and read storage, while the request below also asks for write
        // storage.
        if (XXPermissions.isHasPermission(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")) {
            getPhoto();
        } else {
            XXPermissions.with(this)
                    .constantRequest()
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // The picker opens only if every requested permission is granted; a
                            // partial grant does nothing.
                            if (all) {
                                getPhoto();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // When denial is permanent the app settings page opens, since the
                            // dialog can no longer be shown.
                            if (never) {
                                //被拒绝授权
                                XXPermissions.gotoPermissionSettings(RedPacketActivity.this);
                            }
                        }
                    });
        }
    }

    void getPhoto() {
        // Storage setup and the callback are created once, on the first pick, and reused
        // afterwards.
        if (callback == null) {
            OssManager.newInstance(this).init();
            initCallBack();
        }
        new AlertView("上传截图", null, "取消", null, new String[]{"从相册中选择"}, this, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The sheet has one option at position 0; it starts a single-image pick with
                // compression at quality 80 under request code 23.
                if (position == 0) {
                    PhotoUtil.multiSelect(1)
                            .setCompressQuality(80)
                            .setNeedCompress(true)
                            .start(RedPacketActivity.this, 23, callback);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * Built once by initCallBack and passed to every pick.
     */
    PhotoCallback callback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to PhotoUtil, which dispatches them to the callback given when the
        // pick started.
        PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    void initCallBack() {
        // Both success paths show the local preview at once and start the upload; cancel and
        // failure leave the state as it was.
        callback = ProxyTools.getShowMethodInfoProxy(new PhotoCallback() {
            @Override
            public void onSuccessSingle(String s, String s2, int requestCode) {
                showHeadView(s2);
                aliUpdateFile(s2);

            }

            @Override
            public void onSuccessMulti(List<String> originalPaths, List<String> paths, int requestCode) {
                // Only the first path is used, matching the single-image pick.
                showHeadView(paths.get(0));
                aliUpdateFile(paths.get(0));
            }

            @Override
            public void onCancel(int i) {

            }

            @Override
            public void onFail(String s, Throwable throwable, int i) {

            }
        });
    }

    private void aliUpdateFile(String photoFile) {
        // The object name is fetched before the upload so the success handler builds the address
        // from the same name.
        final String fileName = OssManager.newInstance(this).getFileName();
        OssManager.newInstance(this).ossPutFile(fileName, photoFile, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // headPhoto is set only on upload success, so withdrawal stays blocked until the
                // upload finishes; a failure leaves it empty.
                headPhoto = "https://media.example/" + fileName;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

            }
        }, false);
    }

    void delectHeadView() {
        // Clearing the address makes the submit check ask for a screenshot again.
        headPhoto = "";
        ((UserActivityRedPaketBinding) binding).ivHeadDelect.setVisibility(View.INVISIBLE);
        ((UserActivityRedPaketBinding) binding).ivHeadImg.setVisibility(View.GONE);
    }

    void showHeadView(String url) {
        CommonBindingAdapters.loadImage(((UserActivityRedPaketBinding) binding).ivHeadImg, url);
        ((UserActivityRedPaketBinding) binding).ivHeadDelect.setVisibility(View.VISIBLE);
        ((UserActivityRedPaketBinding) binding).ivHeadImg.setVisibility(View.VISIBLE);
    }

    void initMsgList() {
        msgAdapter = new MoneyMessageAdapter(this);
        // Horizontal list; the adapter is first given the current, possibly empty, list.
        RecyclerUtil.bindHori(((UserActivityRedPaketBinding) binding).recyclerMsgList, 0, false, true, msgAdapter);
        msgAdapter.notifyDataSetChanged(msgList);
        getMsgNet();
    }

    void initMsgListData(List<ChatRoomMessage> listData) {
        // New messages are appended, not replacing earlier ones.
        msgList.addAll(listData);
        msgAdapter.notifyAddDataSetChanged(msgList);
        // Auto-scroll starts half a second after the data is handed to the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //开始
                ((UserActivityRedPaketBinding) binding).recyclerMsgList.startLooper();
            }
        },500);

    }

    void getMsgNet() {
        EasyHttp.post("/userWithDrawLog/api/logsTip")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(this, null))
                .execute(new SimpleCallBack<List<ChatRoomMessage>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows a toast; the list keeps whatever it had.
                        DToastX.showXex(getContextActivity(), e);
                    }

                    @Override
                    public void onSuccess(List<ChatRoomMessage> data) {
                        initMsgListData(data);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The looper and the withdrawal countdown are stopped when the page exits.
        super.onDestroy();
        // 页面退出时停止
        ((UserActivityRedPaketBinding) binding).recyclerMsgList.stopLooper();
        // Cancelling stops further ticks from changing redData or the views after the page is
        // gone.
        if (timer != null) timer.cancel();
    }
}
