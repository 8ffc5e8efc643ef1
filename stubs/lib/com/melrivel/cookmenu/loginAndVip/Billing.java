/*
 * Stand-in for the payment service behind PayManager: no payment is ever made, so it always
 * answers unpaid. Only test code (same package) may set paid.
 */
package com.melrivel.cookmenu.loginAndVip;

import android.os.Handler;
import android.os.Looper;

import com.melrivel.cookmenu.loginAndVip.pay.PayCallback;
import com.melrivel.cookmenu.loginAndVip.pay.PayOrder;

public class Billing {
    static boolean paid;

    public static void pay(PayOrder order, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) callback.onPayResult(0, "支付成功");
            else callback.onPayResult(-1, "支付未完成");
        });
    }
}
