/*
 * Runs the startup screen: it fetches a remote JSON config, then after a one-second delay either
 * shows a splash ad or goes straight to MainActivity. initView starts loadAdConfig, and
 * parseConfig, or onConfigError after repeated failures, calls scheduleStart; the delayed
 * startSplash then checks AppConfig.adEnabled. The ad path refreshes VIP and user state and loads
 * the splash into mSplashContainer. A load error, the timeout, a skip or the end of the ad's time
 * all call goToMain, which replaces this screen with MainActivity.
 */
package com.melrivel.cookmenu.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melrivel.cookmenu.MainActivity;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdManager;
import com.melrivel.cookmenu.ad.AppConfig;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.loginAndVip.LoginVipManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts config attempts; starting at 1 allows the first request plus three retries before
     * startup goes on without config.
     */
    private int retryCount = 1;
    private TTAdNative adNative;
    /**
     * Posts the delayed startSplash on the main thread; onDestroy clears it so no step runs after
     * the activity is gone.
     */
    private final Handler handler = new Handler();

    private void loadAdConfig() {
        RxHttp.get("https://config.example/androiADConfig.json?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=3601610545722&Signature=YOUR_SIGNATURE").asClass(String.class).to(RxLife.toMain(this)).subscribe(this::parseConfig, this::onConfigError);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    /**
     * Takes the first entry in the data array whose key matches AppConfig.getConfigKey, ignoring
     * case, and reads the column named by R.string.channel; only the string 1 turns channelSwitch
     * on. With no matching entry channelSwitch keeps its value, but configLoaded is still set and
     * startup continues.
     */
    private void parseConfig(String json) throws Throwable {
        for (JsonElement element : new Gson().fromJson(json, JsonObject.class).getAsJsonArray("data")) {
            JsonObject ele = element.getAsJsonObject();
            if (AppConfig.getConfigKey(mContext).equalsIgnoreCase(ele.get("key").getAsString())) {
                AppConfig.channelSwitch = "1".equals(ele.get(getString(R.string.channel)).getAsString()); // 开关
                break;
            }
        }
        AppConfig.configLoaded = true;
        scheduleStart();
    }

    /**
     * Trace: failures 1 to 3 see retryCount 1, 2 and 3 and request again; failure 4 sees 4, which
     * is over 3, so it schedules the start without going through parseConfig.
     */
    private void onConfigError(Throwable throwable) throws Throwable {
        if (retryCount > 3) {
            scheduleStart();
        } else {
            loadAdConfig();
        }
        retryCount++;
    }

    /**
     * Finishing after starting MainActivity keeps Back on the main screen from returning here; the
     * overridden finish also removes the closing animation.
     */
    private void goToMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void startSplash() {
        if (AppConfig.adEnabled) {
            LoginVipManager.refreshVip();
            LoginVipManager.refreshUser();
            loadSplashAd();
        } else {
            goToMain();
        }
    }

    /**
     * The 3000 passed last is the load timeout in milliseconds behind onTimeout, and 1080 by 1920
     * is the image size requested for the slot.
     */
    private void loadSplashAd() {
        adNative = AdManager.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashId(this))//广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot,
                new TTAdNative.SplashAdListener() {

                    @Override
                    public void onError(int code, String message) { //请求广告失败
                        Log.d("LauncherActivity", String.valueOf(message));
                        goToMain();
                    }

                    @Override
                    // 请求广告成功
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d("LauncherActivity", "开屏广告请求成功");
                        if (ad == null) {
                            return;
                        }
                        //获取SplashView
                        View view = ad.getSplashView();
                        // The ad view is shown only when the container is bound and the activity
                        // is not finishing; otherwise startup moves on at once, though the
                        // listeners below are still attached.
                        if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                            mSplashContainer.removeAllViews();
                            //把SplashView 添加到ViewGroup中
                            mSplashContainer.addView(view);
                            mSplashContainer.setVisibility(View.VISIBLE);
                        } else {
                            goToMain();
                        }
                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d("LauncherActivity", "onAdClicked");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d("LauncherActivity", "onAdShow");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d("LauncherActivity", "onAdSkip");
                                goToMain();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d("LauncherActivity", "onAdTimeOver");
                                goToMain();
                            }
                        });
                        // 下载类广告
                        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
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

                    @Override
                    // 广告加载超时
                    public void onTimeout() {
                        goToMain();
                    }
                }, 3000); //设置超时时间

    }

    /**
     * Startup always waits one second after the config step ends, posted through handler so
     * onDestroy can cancel it.
     */
    private void scheduleStart() {
        handler.postDelayed(this::startSplash, 1000L);
    }

    @Override
    protected void initView() {
        // AdManager.init runs before the brought-to-front check, so it happens on every creation
        // of this activity.
        AdManager.init(this);

        // If this launch only brought an existing task to the front, the launcher closes at once
        // rather than running startup a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        loadAdConfig();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, because a window feature must be
        // requested before content is added; requestWindowFeature throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending splash step, and the ad view from the container, before the activity
        // goes away.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
