package com.melrivel.cookmenu.loginAndVip.pay;

/** One purchase: order number, amount in fen, subject, body and an extra field. */
public class PayOrder {
    public final String orderNo;
    public final String amount;
    public final String subject;
    public final String body;
    public final String extra;

    public PayOrder(String orderNo, String amount, String subject, String body, String extra) {
        this.orderNo = orderNo;
        this.amount = amount;
        this.subject = subject;
        this.body = body;
        this.extra = extra;
    }
}
