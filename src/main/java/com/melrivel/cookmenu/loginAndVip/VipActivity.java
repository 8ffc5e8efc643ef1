/*
 * Shows three VIP membership tiers, lets the user pick one and pay for it, then records the
 * membership on the user's cloud account. initView sets the default tier and starts loadProducts,
 * which fetches exactly three product rows and hands them to bindProductPrices to fill the tier
 * rows and the pay price. Clicks on a tier switch vipType and copy that tier's price, and submit
 * leads to startPayment, whose successful callback calls updateUserVip. vipType is the shared
 * state that each step reads to decide which row, price and duration apply, and retryCount limits
 * how often the account update is repeated.
 */
package com.melrivel.cookmenu.loginAndVip;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.activty.PrivacyActivity;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.ad.AppConfig;
import com.melrivel.cookmenu.loginAndVip.pay.PayCallback;
import com.melrivel.cookmenu.loginAndVip.pay.PayManager;
import com.melrivel.cookmenu.loginAndVip.pay.PayOrder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class VipActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.vipState)
    TextView vipState;
    /**
     * Row 1 widgets hold the forever tier, row 2 the year tier and row 3 the month tier;
     * bindProductPrices, startPayment and viewClick all depend on this mapping.
     */
    @BindView(R.id.vip1)
    RelativeLayout vip1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.originalPrice1)
    TextView originalPrice1;
    @BindView(R.id.vip2)
    RelativeLayout vip2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.originalPrice2)
    TextView originalPrice2;
    @BindView(R.id.vip3)
    RelativeLayout vip3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.originalPrice3)
    TextView originalPrice3;
    /**
     * Holds the selected tier's price with its ¥ prefix; startPayment and the submit check strip
     * the ¥ and parse the rest as a whole number.
     */
    @BindView(R.id.payPrice)
    TextView payPrice;

    /**
     * Filled by loadProducts, and prices are bound only when it holds exactly three parsed
     * products.
     */
    private ArrayList<VipProduct> products;
    /**
     * One of forever, year or month; set to forever in initView and changed afterwards only by the
     * tier clicks.
     */
    private String vipType;
    /**
     * Remaining retries for the account update; startPayment resets it to 3, so one payment can
     * lead to up to four update attempts.
     */
    private int retryCount = 3; // 更新失败最多重试3次

    /**
     * Builds an order number of the form <current millis>_<username>, or null when nobody is
     * logged in; startPayment treats an empty result as a logged-out user and closes the screen.
     */
    private String buildOrderNo() {
        if (!BmobUser.isLogin()) return null;
        BmobUser u = BmobUser.getCurrentUser(BmobUser.class);
        return System.currentTimeMillis() + "_" + u.getUsername();
    }

    /**
     * Returns the membership end time in epoch milliseconds, passing -1 through as the marker for
     * a permanent membership. Example: 30 days gives 30*24*60*60 = 2,592,000 seconds, and the
     * multiplication by 1000L turns it into 2,592,000,000 ms as a long before it is added to the
     * current time.
     */
    private long calcDeadline(int vipDays) {
        if (vipDays == -1) return -1L; // forever
        return new Date().getTime() + vipDays * 24 * 60 * 60 * 1000L;
    }

    /**
     * Queries the vipProducts table as raw JSON and parses each row into a VipProduct with Gson; a
     * query error, a null result or any row count other than three shows the failure dialog
     * instead of binding prices.
     */
    private void loadProducts() {
        showLoading("请稍后...");
        BmobQuery<VipProduct> q = new BmobQuery<>("vipProducts");
        q.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray array, BmobException e) {
                // Hidden first so the loading indicator is gone on both the failure and the
                // success path.
                hideLoading();
                if (e != null || array == null || array.length() != 3) {
                    showLoadFailedDialog();
                    return;
                }
                Gson gson = new Gson();
                products = new ArrayList<>();
                try {
                    for (int i = 0; i < array.length(); i++) {
                        VipProduct product = gson.fromJson(String.valueOf(array.getJSONObject(i)), VipProduct.class);
                        products.add(product);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Checked again after parsing because a JSONException stops the loop early and
                // leaves fewer than three products.
                if (products.size() != 3) {
                    showLoadFailedDialog();
                    return;
                }
                bindProductPrices();
            }
        });
    }

    /**
     * 支付成功后更新用户 vipDeadline 和 vipType，失败自动重试3次，本地兜底
     */
    private void updateUserVip() {
        // Maps the tier to its duration in days: forever gives -1 (permanent), year 365, month 30,
        // and anything else 0, which makes the deadline equal to the current time.
        int vipDays = vipType.equals("forever") ? -1 : vipType.equals("year") ? 365 : vipType.equals("month") ? 30 : 0;
        final BmobUser u = BmobUser.getCurrentUser(BmobUser.class);
        // Recomputed from the current time on every retry, since each retry calls this method
        // again.
        final long deadline = calcDeadline(vipDays);

        u.setValue("vipDeadline", deadline);
        u.setValue("vipType", vipType);
        u.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // On success: hide loading, show the success toast, turn ads off, return RESULT_OK
                // to the caller and close.
                if (e == null) {
                    hideLoading();
                    Toast.makeText(VipActivity.this, "会员开通成功", Toast.LENGTH_SHORT).show();
                    AppConfig.adEnabled = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (retryCount > 0) {
                    retryCount--;
                    // Waits one second before retrying, posted through topBar so the retry runs on
                    // the UI thread's message queue.
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateUserVip();
                        }
                    }, 1000);
                } else {
                    // 重试耗尽：本地兜底
                    hideLoading();
                    // After the last failed attempt the membership is stored locally under the
                    // username, and the user is still shown success with ads turned off.
                    LoginVipManager.saveVip(BmobUser.getCurrentUser(BmobUser.class).getUsername(), deadline, vipType);
                    Toast.makeText(VipActivity.this, "会员开通成功", Toast.LENGTH_SHORT).show();
                    AppConfig.adEnabled = false;
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Non-cancelable dialog, so the user must either leave the screen or retry, which reloads the
     * products and refreshes LoginVipManager.
     */
    private void showLoadFailedDialog() {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("会员数据还在失败")
                .setCancelable(false)
                .addAction("退出", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(0, "重试", 0, new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        loadProducts();
                        LoginVipManager.refresh();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Converts the displayed price into fen and builds a PayOrder named after the selected tier
     * row, then starts payment with the loading indicator shown; only result code 0 moves on to
     * updateUserVip, which hides the indicator when it ends.
     */
    private void startPayment() {
        String orderNo = buildOrderNo();
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a payPrice of "¥68" becomes 68, then 6800 fen.
        int amountFen = Integer.valueOf(payPrice.getText().toString().replace("¥", "")) * 100;
        PayOrder order = null;
        if (vipType.equals("forever")) {
            order = new PayOrder("", String.valueOf(amountFen), name1.getText().toString(), getString(R.string.app_name), "");
        } else if (vipType.equals("year")) {
            order = new PayOrder("", String.valueOf(amountFen), name2.getText().toString(), getString(R.string.app_name), "");
        } else if (vipType.equals("month")) {
            order = new PayOrder("", String.valueOf(amountFen), name3.getText().toString(), getString(R.string.app_name), "");
        }
        // order stays null only when vipType matches none of the three tiers.
        if (order == null) {
            finish();
            Toast.makeText(this, "会员信息获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("正在支付，请稍后...");
        // Reset so each payment gets the full three update retries.
        retryCount = 3;
        PayManager.pay(this, "", "", "", order, new PayCallback() {
            @Override
            public void onPayResult(int code, String msg) {
                if (code == 0) {
                    updateUserVip();
                } else {
                    hideLoading();
                    showErrorTip(topBar, msg);
                }
            }
        });
    }

    /**
     * Routes each product by its type field to the matching row and ignores other types, then
     * copies the selected tier's price into payPrice so a tier chosen before loading finished
     * still shows the right price.
     */
    private void bindProductPrices() {
        for (int i = 0; i < products.size(); i++) {
            VipProduct product = products.get(i);
            if (product.getType().equals("forever")) {
                name1.setText(product.getName());
                price1.setText("¥" + product.getPrice());
                originalPrice1.setText("¥" + product.getOriginalPrice());
            } else if (product.getType().equals("year")) {
                name2.setText(product.getName());
                price2.setText("¥" + product.getPrice());
                originalPrice2.setText("¥" + product.getOriginalPrice());
            } else if (product.getType().equals("month")) {
                name3.setText(product.getName());
                price3.setText("¥" + product.getPrice());
                originalPrice3.setText("¥" + product.getOriginalPrice());
            }
        }
        if (vipType.equals("forever")) payPrice.setText(price1.getText());
        else if (vipType.equals("year")) payPrice.setText(price2.getText());
        else if (vipType.equals("month")) payPrice.setText(price3.getText());
    }

    @Override
    protected void initView() {
        topBar.setTitle("会员中心");
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn = topBar.addRightTextButton("购买须知", R.id.topbar_right_btn);
        btn.setTextColor(Color.parseColor("#FF0000"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.start(VipActivity.this, 2);
            }
        });
        // Assumes a logged-in user: the result of getCurrentUser is used without a null check.
        BmobUser u = BmobUser.getCurrentUser(BmobUser.class);
        username.setText(u.getUsername());
        vipType = "forever";
        vip1.setSelected(true);
        // setFlags replaces all of the paint's flags with the strike-through flag alone.
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Shows the locally known membership state first, then asks LoginVipManager to refresh it.
        if (LoginVipManager.isVip()) vipState.setText("已开通会员");
        LoginVipManager.refresh();
        loadProducts();
    }

    @OnClick({R.id.vip1, R.id.vip2, R.id.vip3, R.id.submit})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.vip1:
                vipType = "forever";
                payPrice.setText(price1.getText());
                vip1.setSelected(true);
                vip2.setSelected(false);
                vip3.setSelected(false);

                name1.setTextColor(getResources().getColor(R.color.white));
                price1.setTextColor(getResources().getColor(R.color.white));
                originalPrice1.setTextColor(getResources().getColor(R.color.white));

                name2.setTextColor(getResources().getColor(R.color.black));
                price2.setTextColor(getResources().getColor(R.color.black));
                originalPrice2.setTextColor(Color.parseColor("#9D9D9D"));

                name3.setTextColor(getResources().getColor(R.color.black));
                price3.setTextColor(getResources().getColor(R.color.black));
                originalPrice3.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            case R.id.vip2:
                vipType = "year";
                payPrice.setText(price2.getText());
                vip1.setSelected(false);
                vip2.setSelected(true);
                vip3.setSelected(false);

                name2.setTextColor(getResources().getColor(R.color.white));
                price2.setTextColor(getResources().getColor(R.color.white));
                originalPrice2.setTextColor(getResources().getColor(R.color.white));

                name1.setTextColor(getResources().getColor(R.color.black));
                price1.setTextColor(getResources().getColor(R.color.black));
                originalPrice1.setTextColor(Color.parseColor("#9D9D9D"));

                name3.setTextColor(getResources().getColor(R.color.black));
                price3.setTextColor(getResources().getColor(R.color.black));
                originalPrice3.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            case R.id.vip3:
                vipType = "month";
                payPrice.setText(price3.getText());
                vip1.setSelected(false);
                vip2.setSelected(false);
                vip3.setSelected(true);

                name3.setTextColor(getResources().getColor(R.color.white));
                price3.setTextColor(getResources().getColor(R.color.white));
                originalPrice3.setTextColor(getResources().getColor(R.color.white));

                name1.setTextColor(getResources().getColor(R.color.black));
                price1.setTextColor(getResources().getColor(R.color.black));
                originalPrice1.setTextColor(Color.parseColor("#9D9D9D"));

                name2.setTextColor(getResources().getColor(R.color.black));
                price2.setTextColor(getResources().getColor(R.color.black));
                originalPrice2.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            // Submit is refused when the user is already a VIP or the price parses to 0; otherwise
            // payment starts.
            case R.id.submit:
                if (LoginVipManager.isVip()) {
                    showNoticeTip(topBar, "您已经是会员了");
                } else if (Integer.valueOf(payPrice.getText().toString().replace("¥", "")) == 0) {
                    showErrorTip(topBar, "会员数据加载失败");
                } else {
                    startPayment();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Its ids must include every view that VipActivity_ViewBinding looks up.
        return R.layout.login_vipactivity;
    }
}
