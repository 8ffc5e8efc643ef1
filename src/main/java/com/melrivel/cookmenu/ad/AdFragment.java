/*
 * Base fragment that shows ads through AdManager and calls back its subclass when they close.
 * showAd records this class name in the shared BaseActivity.adClassName. adClose calls onAdClosed
 * only on a match and clears the name, so one close event is handled once. Dialog ads use a
 * per-instance dialogPending flag instead. The EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.melrivel.cookmenu.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    /**
     * showDialogAd sets this, and the first dialog-close event clears it, so only a fragment that
     * asked for a dialog ad reacts, and only once.
     */
    private boolean dialogPending = false;

    protected void onAdClosed() {
    }

    protected void onDialogAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // The match is on the class name, and the name is cleared before the callback runs.
        if (getClass().getName().equals(BaseActivity.adClassName)) {
            BaseActivity.adClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogPending) {
            dialogPending = false;
            onDialogAdClosed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showDialogAd() {
        dialogPending = true;
        AdManager manager = AdManager.getInstance();
        // The shared manager is given this fragment's host activity before every show.
        manager.setActivity(getActivity());
        manager.showDialogAd();
    }

    protected void loadBannerAd(ViewGroup container) {
        AdManager.getInstance().loadBanner(getActivity(), container);
    }

    protected void showAd() {
        BaseActivity.adClassName = getClass().getName();
        AdManager manager = AdManager.getInstance();
        manager.setActivity(getActivity());
        manager.showAd();
    }
}
