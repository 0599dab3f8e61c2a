/*
 * Shows a splash ad loaded through TTAdNative before the main screen. onCreate starts
 * SystemDictManager background work, creates the ad loader and, unless finishActivity has closed a
 * duplicate launcher start, calls initTimer. initTimer either builds the first-launch consent
 * dialog or requests the ad; error, timeout, a missing splash view, skip and time-over all lead to
 * goToMainActivity. goToMainActivity cancels the jump timer and calls jump, and trunActivity
 * stores splashFirst as false, starts MainActivity and finishes this activity. onStop sets
 * mForceGoMain, so coming back to the foreground goes straight on unless the dialog flow is
 * active.
 */
package com.jaldavan.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.R;
import com.jaldavan.main.databinding.MainActivityNewSplashBinding;
import com.jaldavan.main.dialog.DialogConceal;
import com.jaldavan.main.listener.OnDialogListener;
import com.jaldavan.main.manager.SystemDictManager;
import com.jaldavan.main.manager.TTAdManagerHolder;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

/**
 * 开屏页
 */
public class SplashNewActivity extends AppCompatActivity {


    private static final String TAG = "SplashActivity";
    private MainActivityNewSplashBinding viewBinding;

    /**
     * Passed as the timeout argument of loadSplashAd, in milliseconds.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int LEVE_TIME_MAX = 5;
    /**
     * Code id placed in the AdSlot request.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";

    //页面停止后再回到前台时直接进入主页
    private boolean mForceGoMain;

    private TTAdNative mTTAdNative;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAutoAdapter.match(this, 375);
        //初始化ViewBinding
        setContentView(R.layout.main_activity_new_splash);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_new_splash);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(R.id.top_view))
                .navigationBarColor(R.color.main_base_bg_color2)
                .init();
        //启动服务
        SystemDictManager.newInstance(this.getApplicationContext()).initWorkNet();
        //创建广告加载对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // This either shows the dialog or loads the ad, never both. finishActivity runs first, and
        // nothing is started when it finishes the activity.
        finishActivity();
        if (isFinishing()) {
            return;
        }
        initTimer();

    }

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

    private void initTimer() {
        // splashFirst is a different key from SplashActivity's isFirst, so each splash screen
        // tracks its own first-launch dialog.
        boolean isFirst = MmkvHelper.getInstance().getMmkv().getBoolean("splashFirst", true);
        boolean isShow = showConcealDialog(isFirst);
        if (isShow) {
            return;
        }
        loadSplashAd();
    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        jumpTimer = new JumpCountDownTimer(this, 5000, 1000);
        jumpTimer.restart();
        viewBinding.tvJump.setVisibility(View.VISIBLE);
        viewBinding.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity();
            }
        });
    }

    /**
     * These checks run before super.onResume. mForceGoMain is set in onStop, so returning after
     * the activity was stopped moves on to the main screen; isTencentDialog holds this back once
     * the first-launch dialog has been built.
     */
    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain && !isTencentDialog) {
            goToMainActivity();
        }

        if (isAdClick) {
            goToMainActivity();
        }
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    boolean isAdClick = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ad view and cancels the jump timer, so neither keeps running after the
        // activity is gone.
        if (viewBinding.splashContainer != null) {
            viewBinding.splashContainer.removeAllViews();
        }
        if (jumpTimer != null) {
            jumpTimer.cancel();
        }

    }


    /**
     * A static nested class that reaches the activity only through a WeakReference, so a pending
     * countdown does not keep a destroyed activity alive. While the activity is reachable, ticks
     * write the count into tvJump; otherwise they only decrement it.
     */
    public static class JumpCountDownTimer extends CountDownTimer {

        public int count;
        private WeakReference<SplashNewActivity> weakActivty;

        public JumpCountDownTimer(SplashNewActivity context, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakActivty = new WeakReference<>(context);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (weakActivty.get() != null) {
                // The count is read before it is decremented: with count 5, the first tick shows 5
                // and leaves 4.
                weakActivty.get().viewBinding.tvJump.setText("跳过" + count--);
            } else {
                count--;

            }

        }

        /**
         * 重新启动定时器
         */
        public void restart() {
            // count has to be reset before start so every restart begins at 5, and cancel stops
            // any run already in progress.
            count = 5;
            this.cancel();
            this.start();
        }

        /**
         * Finishing does nothing; leaving the splash is driven by the ad callbacks and the skip
         * click.
         */
        @Override
        public void onFinish() {

        }
    }

    JumpCountDownTimer jumpTimer;


    /**
     * Asks for an image of screen width by real screen height, minus 110 dp when the bottom bar is
     * visible. For example, a 2340 px screen at density 3 with the bar visible asks for about 2340
     * − 330 = 2010 px.
     */
    private void loadSplashAd() {
        int addHeight = 0;
        if (viewBinding.bottomLlView.getVisibility() == View.VISIBLE) {
            addHeight = DensityUtils.dip2px(this, 110);
        }
        final int imageWidth = DensityUtils.getScreenWidth(this);
        final int imageHeight = DensityUtils.getRealHeight(this) - addHeight;

        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                // Logs the message and moves on to the main screen, so a failed ad does not block
                // startup.
                Log.d(TAG, String.valueOf(message));
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {

                // A null ad ends the callback without navigating, and the screen stays as it is.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only if it exists, the container exists and the activity
                // is not finishing; otherwise the flow goes straight on. ivAd is hidden in both
                // branches.
                if (view != null && viewBinding.splashContainer != null && !SplashNewActivity.this.isFinishing()) {
                    viewBinding.splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    viewBinding.splashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                viewBinding.ivAd.setVisibility(View.GONE);


                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    /**
     * Stops the skip countdown if it was started, then defers to jump, which can still show the
     * dialog instead of navigating.
     */
    private void goToMainActivity() {
        if (jumpTimer != null) {
            jumpTimer.cancel();
        }
        jump();
    }


    /**
     * 进入主界面
     */
    public void jump() {
        // Uses the same check as initTimer: on first launch the dialog is shown instead of
        // navigating.
        boolean isFirst = MmkvHelper.getInstance().getMmkv().getBoolean("splashFirst", true);
        boolean isShow = showConcealDialog(isFirst);
        if (isShow) {
            return;
        }
        trunActivity(isFirst);
    }

    /**
     * Unlike SplashActivity, this finishes itself after starting MainActivity, so pressing back on
     * the main screen does not return here.
     */
    private void trunActivity(boolean isFirst) {
        MmkvHelper.getInstance().getMmkv().encode("splashFirst", false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Set when the first-launch dialog is built and not cleared in this class; onResume reads it
     * so it does not move on while the dialog is deciding.
     */
    private boolean isTencentDialog;

    /**
     * The left button finishes without storing splashFirst, so the dialog returns on the next
     * launch; the right button stores the flag and opens MainActivity.
     */
    private boolean showConcealDialog(boolean isFirst) {
        if (isFirst) {
            isTencentDialog = true;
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
}
