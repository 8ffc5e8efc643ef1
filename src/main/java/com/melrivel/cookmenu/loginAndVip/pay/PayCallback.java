package com.melrivel.cookmenu.loginAndVip.pay;

/** code 0 = paid; otherwise msg says why not. */
public interface PayCallback {
    void onPayResult(int code, String msg);
}
