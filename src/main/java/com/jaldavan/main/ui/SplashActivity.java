/*
 * Shows a launch animation and then moves on to MainActivity. onCreate starts background work
 * through SystemDictManager, starts the animation, and closes at once when the launcher reopens an
 * already running task. When the animation reaches its end, jump checks the isFirst flag in MMKV:
 * on first launch the consent dialog is built and navigation waits for its right button; otherwise
 * MainActivity starts and isFirst is stored as false. toDao runs an ad variant with a countdown, a
 * skip button and click routing, and clearTimer stops that countdown on skip, on click or on
 * destroy.
 */
package com.jaldavan.main.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.bean.AdData;
import com.jaldavan.main.databinding.MainActivitySplashBinding;
import com.jaldavan.main.dialog.DialogConceal;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

public class SplashActivity extends AppCompatActivity {
    private CountDownTimer timer;
    private MainActivitySplashBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAutoAdapter.match(this, 375);
        //初始化ViewBinding
        setContentView(R.layout.main_activity_splash);
        // DataBindingUtil.setContentView sets the layout again and returns the binding that every
        // other method uses through viewBinding.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_splash);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id.top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        //启动服务
        SystemDictManager.newInstance(this.getApplicationContext()).initWorkNet();
        //初始化动画
        initAnimation();
        finishActivity();

    }

    /**
     * When this activity is not the task root and the intent is the MAIN action with the LAUNCHER
     * category, the launcher has brought forward a task that already exists, so the splash
     * finishes instead of running a second time.
     */
    void finishActivity() {

        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                //这里需要判断action类型
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
    }

    void initAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_anim);//声明渐变动画的对象


        // Playback is posted so it starts after the view is attached.
        viewBinding.lottieAnimation.post(new Runnable() {
            @Override
            public void run() {
                viewBinding.lottieAnimation.playAnimation();
            }
        });
        viewBinding.ivBottomIcon.setAnimation(anim);
        viewBinding.lottieAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // jump is called when the animated fraction reaches exactly 1, which is the end of
                // the animation.
                if (animation.getAnimatedFraction() == 1) {
                    jump();
                }
            }
        });

    }

    ///测试代码 自定义广告
    void customSplash() {
        AdData data = new AdData();
        data.duration = 1d;
        data.isShowAdvertWord = "1";
        toDao(data);
    }


    /**
     * Switches the splash into ad mode. isShowAdvertWord "0" shows the ad tips view and any other
     * value hides it; the field must be non-null because equals is called on it. duration is in
     * seconds, so 1.0 becomes a 1000 ms countdown that ticks every 1000 ms.
     */
    void toDao(AdData data) {
        viewBinding.ivLogBg.setVisibility(View.GONE);
        if (data.isShowAdvertWord.equals("0")) {
            viewBinding.ivAdTips.setVisibility(View.VISIBLE);
        } else {
            viewBinding.ivAdTips.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.mainImgUrl)) {
            CommonBindingAdapters.loadImages(viewBinding.ivAdPic, data.mainImgUrl);
        }
        double time = data.duration * 1000;
        //倒计时逻辑处理
        timer = new CountDownTimer((long) time, 1000) {
            @Override
            public void onTick(long l) {
                // The label shows whole seconds by integer division, so 2999 ms left shows 2.
                String laveTime = "跳过" + l / 1000;
                viewBinding.tvSkipTips.setText(Html.fromHtml(laveTime));
            }

            @Override
            public void onFinish() {

                jump();
            }
        }.start();

        // Cancelling before jump stops onFinish from calling jump a second time.
        viewBinding.tvSkipTips.setOnClickListener(v -> {
            clearTimer();
            jump();
        });
        //跳转点击处理
        viewBinding.ivAdPic.setOnClickListener(v -> {
            // Cancels the timer first, reports the click only when advertId is non-empty, then
            // calls jump and routes. linkType "1" opens the match info route with linkUrl as
            // matchId; any other type opens the web route only when linkUrl is not empty.
            clearTimer();
            if (!TextUtils.isEmpty(data.advertId)) {
                clickAdData(data.advertId);
            }

            jump();
            if (!TextUtils.isEmpty(data.linkType) && data.linkType.equals("1")) {
                ARouter.getInstance()
                        .build("/game/matchinfo")
                        .withString("matchId", data.linkUrl)
                        .navigation();
            } else {

                if (StringUtils.isNullString(data.linkUrl)) {
                    return;
                } else {
                    ARouter.getInstance().build("/main/Web").withString("url", data.linkUrl).navigation();
                }
            }

        });
    }

    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearTimer();
    }

    /**
     * After cancel the field is set to null, so repeated calls do nothing.
     */
    void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause, so analytics page time covers only the visible
        // period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * Reports the ad click without waiting for the answer: both callbacks are empty, so a failure
     * changes nothing and navigation goes on.
     */
    void clickAdData(String advertId) {
        EasyHttp.post("/advert/linkOpenScreenAdvert")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext(), null))
                .cacheKey(this.getClass().getSimpleName())
                .params("advertId", advertId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String data) {
                    }
                });
    }


    /**
     * 进入主界面
     */
    public void jump() {
        // isFirst reads as true when the key has never been written.
        boolean isFirst = MmkvHelper.getInstance().getMmkv().getBoolean("isFirst", true);
        boolean isShow = showConcealDialog(isFirst);
        if (isShow) {
            return;
        }
        trunActivity(isFirst);
    }

    private void trunActivity(boolean isFirst) {
        // Stores isFirst as false before starting MainActivity, so later launches skip the dialog;
        // this method does not finish the splash itself.
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * Returns true when the dialog is built, which tells jump to stop. The left button finishes
     * the splash without storing the flag, so the dialog comes back on the next launch; the right
     * button continues through trunActivity.
     */
    private boolean showConcealDialog(boolean isFirst) {
        if (isFirst) {
            new DialogConceal(this, new OnDialogListener() {
                @Override
                public void onLeftButton() {
                    super.onLeftButton();
                    finish();
                }

                @Override
                public void onRightButton() {
                    super.onRightButton();
                    trunActivity(isFirst);

                }
            });
            return true;
        }
        return false;
    }


    private void initThirdService() {
    }
}
