package com.melrivel.cookmenu.loginAndVip.pay;

import android.app.Activity;

import com.melrivel.cookmenu.loginAndVip.Billing;

/** Hands an order to the payment service; the answer comes back on the main thread. */
public class PayManager {
    public static void pay(Activity activity, String appId, String appKey, String channel,
                           PayOrder order, PayCallback callback) {
        Billing.pay(order, callback);
    }
}
