/*
 * Each screen builds itself in onCreate in a fixed order: layout, view binding, event bus
 * registration, then the subclass's initView, and it undoes these in onDestroy. Ad requests go
 * through the shared AdManager. Every live screen receives the close event, so a static class name
 * picks the one screen that reacts. Loading and tip dialogs are QMUI tips created on each call.
 */
package com.melrivel.cookmenu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.melrivel.cookmenu.ad.AdCloseEvent;
import com.melrivel.cookmenu.ad.AdManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: content from getLayoutId, views bound by the screen's _ViewBinding, then initView.
 * Holds the QMUI tips and the ad gate: showAd records this class name in adClassName, and the
 * AdCloseEvent that follows calls onAdClosed on the screen whose name matches.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static so that any instance can match it; it is cleared on the first match, so when two
     * screens of the same class are alive only one runs onAdClosed.
     */
    public static String adClassName;

    /**
     * These three fields are all set to this activity in onCreate.
     */
    protected Activity activity;
    protected Context context;
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Registered before initView so that a showAd made from initView can receive its close
        // event; with ads off, the event is posted during that very call.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops close events from reaching a destroyed screen; the loading dialog is
        // dismissed while the window still exists.
        EventBus.getDefault().unregister(this);
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routed through doOnBackPressed so subclasses can override it to catch back presses,
        // calling super when the screen should close.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected void showAd() {
        // Set before the request because, with ads off, the close event arrives during
        // manager.showAd itself.
        adClassName = getClass().getName();
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.showAd();
    }

    /**
     * Empty by default; screens that wait on an ad override it to go on.
     */
    protected void onAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(adClassName)) {
            adClassName = null;
            onAdClosed();
        }
    }

    protected void showLoading(String msg) {
        // Dismisses any earlier loading dialog first, so at most one shows and none is left
        // without a reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        // The view serves only as the timer host; the tip closes 1500 ms after it shows.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    protected void showNoticeTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    protected void showMessage(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    protected void setTransparentStatusBar() {
        QMUIStatusBarHelper.translucent(this);
    }

    protected void setupScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
