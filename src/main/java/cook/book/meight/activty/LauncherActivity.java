/*
 * Runs the startup screen: it fetches a remote config, writes the result into the static AdConfig
 * and AdActivity fields, then either shows a splash ad or goes straight to MainActivity. Control
 * passes from initView to one of the two config loaders, then to startAdFlow, and after a 500 ms
 * delay to initAdSdk. That step ends in navigateToMain directly, after SDK init, or once the
 * splash ad fails or closes. Both loaders share retryCount and parse adMode, adDelay and
 * showSplash the same way. The handler delay is the only posted step, so it is what onDestroy
 * cancels.
 */
package cook.book.meight.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;
import com.melrivel.cookmenu.base.BaseActivity;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import cook.book.meight.MainActivity;
import cook.book.meight.ad.AdConfig;
import cook.book.meight.ad.AdInitHelper;
import cook.book.meight.ad.AdScreenHelper;
import cook.book.meight.entity.AdConfigModel;
import cook.book.meight.entity.ApiConfig;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

/**
 * 启动时的activity
 */

public class LauncherActivity extends BaseActivity {
    /**
     * Hosts the splash ad view; it is bound by LauncherActivity_ViewBinding, made visible only
     * once a splash renders, and emptied in navigateToMain.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by loadAdConfig and loadAppConfig; it starts at 1 and a retry happens while it is at
     * most 2, which gives three requests in all: the first try and two retries, after which
     * startAdFlow runs anyway.
     */
    private int retryCount = 1;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs there; it
     * carries only the delayed initAdSdk step.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // An intent that brought an existing task forward lands here; the launcher closes at once
        // instead of running the startup flow a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;

        }

        // The shared AdActivity statics are reset on every fresh launch, before any config
        // arrives.
        AdActivity.adStartTime = 0;
        AdActivity.adEndTime = 0;
        AdActivity.showAdOnLaunch = true;

        // A key of "1" or an empty code id takes the app-config request with its fixed key;
        // otherwise the ad-config request sends AdConfig.getKey().
        if ("1".equals(AdConfig.getKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            loadAppConfig();
        } else {
            loadAdConfig();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation for every finish, including the early return in initView
        // and navigateToMain.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the no-title and
        // fullscreen settings come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // After back, the pending SDK step must not open the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reached from config, SDK and splash callbacks; clearing the container drops any splash view
     * before this activity finishes.
     */
    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        finish();
    }

    private void loadAdConfig() {
        // Form POST to the config endpoint; RxLife.toMain delivers the result on the main thread
        // and ties the subscription to this activity's lifecycle.
        RxHttp request = RxHttp.postForm(ApiConfig.baseUrl + ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.getKey());
        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel response) {
                        int code = response.getCode();
                        // A non-success code skips all parsing and only sets closeAd from the
                        // response's closeAd field.
                        if (code == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = response.getObj();
                            if (map != null) {
                                // closeAd becomes true here only when status is "0" and the map
                                // entry keyed by this build's channel string equals "2.0",
                                // ignoring case; for a channel string c, the map {status: 0, c:
                                // 2.0} closes ads.
                                final String status = map.get("status");
                                if (("0".equals(status))) {
                                    if ("2.0".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                        AdConfig.closeAd = true;
                                    }
                                }
                                // In this branch closeAd is only ever switched on, so a value
                                // already true stays true even when the response's closeAd is 0.
                                if (1 == response.getCloseAd()) {
                                    AdConfig.closeAd = true;
                                }
                                // The vacation value is the default adMode; a map adMode of "1"
                                // through "8" replaces it, and anything else, such as "9" or null,
                                // keeps the default.
                                AdConfig.adMode = response.getVacation();
                                final String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                } else if ("6".equals(adMode)) {
                                    AdConfig.adMode = 6;
                                } else if ("7".equals(adMode)) {
                                    AdConfig.adMode = 7;
                                } else if ("8".equals(adMode)) {
                                    AdConfig.adMode = 8;
                                }
                                // adDelay is in minutes: "5" gives 5 * 60 * 1000 = 300000 ms. A
                                // non-number is logged and leaves adDelayMillis unchanged, and the
                                // int product wraps for values above 35791 minutes.
                                final String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = (Integer.parseInt(adDelay) * 60 * 1000);
                                    } catch (
                                            NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The splash is skipped only when zol is non-empty or adMode is 3,
                                // and isAdAllowed also holds; every other case sets showSplash
                                // back to true.
                                if ((!TextUtils.isEmpty(map.get("zol"))
                                        || AdConfig.adMode == 3)
                                        && AdConfig.isAdAllowed()
                                ) {
                                    AdConfig.showSplash = false;
                                } else {
                                    AdConfig.showSplash = true;
                                }
                            } else {
                                // Without a map, closeAd is assigned outright, so it can turn
                                // false as well as true.
                                AdConfig.closeAd = 1 == response.getCloseAd();
                            }
                        } else {
                            AdConfig.closeAd = 1 == response.getCloseAd();
                        }
                        // Every delivered response ends here, whatever its code.
                        startAdFlow();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first failure raises retryCount to 2 and retries, the second
                        // raises it to 3 and retries, and the third finds it above 2 and moves on.
                        if (retryCount > 2) {
                            startAdFlow();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }

                });
    }

    /**
     * Called only from initAdSdk when ads are enabled, so analytics start only on that path.
     */
    private void initUmeng() {
        // 初始化参数依次为 this, AppKey, Channel, 设备类型（仅统计分析为“1”，必须调用此接口），Push推送业务的secret
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //采用自动埋点的方式来收集页面访问数据
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Needs the config step to have set closeAd and showSplash first. A closed state navigates at
     * once; otherwise the ad SDK is initialised, and its callback decides between the splash and
     * the main screen.
     */
    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdInitHelper.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.showSplash) {
                        loadSplashAd2();
                    } else {
                        // Navigation is posted with runOnUiThread, so it runs on the main thread
                        // whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigateToMain();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Marking ads closed after a failed init keeps AdConfig consistent with the
                    // fact that no ad SDK is running.
                    AdConfig.closeAd = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToMain();
                        }
                    });
                }
            });
        } else {
            navigateToMain();
        }
    }

    /**
     * Builds a splash request for the configured code id, sized from the screen: image size in
     * pixels from getScreenWidth and getScreenHeight, and express size in dp from AdScreenHelper,
     * with the express height derived from the pixel height.
     */
    private void loadSplashAd2() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = AdScreenHelper.getScreenWidth(this);
        int height = AdScreenHelper.getScreenHeight(this);
        float expressViewWidth = AdScreenHelper.getExpressWidthDp(this);
        float expressViewHeight = AdScreenHelper.getExpressHeightDp(this, height);

        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        TTAdNative adNative = AdInitHelper.getAdManager().createAdNative(this);
        // The launcher leaves through navigateToMain on load failure, render failure or close; a
        // successful load on its own does nothing, because rendering drives the display.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                navigateToMain();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                navigateToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container stays hidden until a rendered ad exists, then receives the splash
                // view and the interaction listener.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Closing the ad, for any closeType, is the normal exit to the main
                        // screen.
                        navigateToMain();
                    }
                });
            }
        }, 3500);
    }

    /**
     * Same request and parsing as loadAdConfig, but with a fixed key, extra app-info fields stored
     * in AdConfig, and no status-and-channel check for closeAd.
     */
    private void loadAppConfig() {
        RxHttp request = RxHttp.postForm(ApiConfig.baseUrl + ApiConfig.queryConfigByKey);
        request.add("key", "com.melrivel.cookmenu");
        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        int code = response.getCode();
                        if (code == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = response.getObj();
                            if (map != null) {
                                // Each setter receives the raw map value, which is null for a
                                // missing key.
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuawei(map.get("huawei"));
                                AdConfig.setVivo(map.get("vivo"));
                                AdConfig.setXiaomi(map.get("xiaomi"));
                                AdConfig.setOppo(map.get("oppo"));
                                AdConfig.setThree(map.get("three"));

                                if (1 == response.getCloseAd()) {
                                    AdConfig.closeAd = true;
                                }
                                AdConfig.adMode = response.getVacation();
                                final String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                } else if ("6".equals(adMode)) {
                                    AdConfig.adMode = 6;
                                } else if ("7".equals(adMode)) {
                                    AdConfig.adMode = 7;
                                } else if ("8".equals(adMode)) {
                                    AdConfig.adMode = 8;
                                }
                                final String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelayMillis = (Integer.parseInt(adDelay) * 60 * 1000);
                                    } catch (
                                            NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if ((!TextUtils.isEmpty(map.get("zol"))
                                        || AdConfig.adMode == 3)
                                        && AdConfig.isAdAllowed()
                                ) {
                                    AdConfig.showSplash = false;
                                } else {
                                    AdConfig.showSplash = true;
                                }
                            } else {
                                AdConfig.closeAd = 1 == response.getCloseAd();
                            }
                        } else {
                            AdConfig.closeAd = 1 == response.getCloseAd();
                        }
                        startAdFlow();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries share retryCount with loadAdConfig, so the same three-request
                        // limit applies.
                        if (retryCount > 2) {
                            startAdFlow();
                        } else {
                            retryCount++;
                            loadAppConfig();
                        }
                    }

                });
    }

    /**
     * Common exit of both loaders: an empty code id forces closeAd, so initAdSdk goes straight to
     * the main screen, then initAdSdk is scheduled on the handler.
     */
    private void startAdFlow() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }
        // The 500 ms delay goes through the handler so onDestroy can cancel it before it opens
        // anything.
        handler.postDelayed(() -> {
            initAdSdk();
        }, 500);
    }
}
