/*
 * Shows a recipe's detail page and lets the user mark it as a favourite. start passes a serialized
 * CTFoodModel. initView reads it, builds the top bar, matches the favourite icon to the local
 * LitePal table, then fetches the detail HTML and loads it into the WebView. The favourite state
 * lives in foodModel.isCollect and in the button image, and both change together on every tap.
 */
package com.melrivel.cookmenu.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;

import java.util.List;

import org.litepal.LitePal;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Right top-bar button whose image always follows foodModel.isCollect.
     */
    private QMUIAlphaImageButton collectButton;
    private CTFoodModel foodModel;

    private void loadDetail() {
        showLoading("请稍后...");
        // The detail request is keyed by the model's detailId.
        String detailUrl = "http://203.0.113.10:8095/juhe/food/webDetail.do?id="
                + foodModel.detailId;
        RxHttp.get(detailUrl).asString()
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<String>() {
                    // Completion needs no action, because the success and error callbacks already
                    // hide the loading indicator.
                    @Override
                    public void onComplete() {

                    }

                    // On failure the indicator is hidden and a tip anchored to the top bar asks
                    // the user to reopen the page.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorTip(topBar, "加载失败，请重新打开页面！");
                    }

                    @Override
                    public void onNext(String result) {
                        hideLoading();
                        // Loading is hidden before this check, so an empty or null response leaves
                        // a blank page and no spinner.
                        if (!TextUtils.isEmpty(result)) {
                            // Removes one exact inline image tag from the HTML. The match is
                            // literal, including the newline and four spaces, so any change in the
                            // server markup leaves the tag in place.
                            result = result.replace("<img src=\"/juhe/images/weishoucang.png\" style=\"width:25px;height:25px;right: 10px;\n" +
                                    "    position: absolute;margin-top:5px;\" onclick=\"sign(this);\">", "");
                            // With a null base URL, relative paths in the page are not resolved
                            // against the server.
                            webView.loadDataWithBaseURL(null, result, "text/html",
                                    "utf-8", null);
                        }
                    }
                });
    }

    private void refreshCollectState() {
        // A stored row with the same detailId means the recipe is collected. The isCollect value
        // carried in the intent is always replaced by this stored state.
        List<CTFoodModel> models = LitePal.where("detailId = ?", foodModel.detailId).find(CTFoodModel.class);
        if (models != null && models.size() > 0) {
            collectButton.setImageResource(R.mipmap.collected);
            foodModel.isCollect = true;
        } else {
            collectButton.setImageResource(R.mipmap.uncollect);
            foodModel.isCollect = false;
        }
    }

    public static void start(Context ctx, CTFoodModel foodModel) {
        Intent starter = new Intent(ctx, WebActivity.class);
        starter.putExtra("foodModel", foodModel);
        ctx.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        setupScreen();
        // Assumes the extra is present, which start always guarantees.
        foodModel = (CTFoodModel) getIntent().getSerializableExtra("foodModel");
        topBar.setTitle(foodModel.title);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).
                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        collectButton = topBar.addRightImageButton(R.mipmap.uncollect, R.id.topbar_right_btn);
        collectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips isCollect, the icon and the stored row together. Because
                // refreshCollectState has already matched isCollect to the table, the first tap
                // goes the right way.
                if (foodModel.isCollect) {
                    foodModel.isCollect = false;
                    // By detailId: a recipe from an intent is not the stored row, so its own delete() removes nothing;
                    // delete() still stands, so the model forgets its row and a later save() inserts again.
                    LitePal.deleteAll(CTFoodModel.class, "detailId = ?", foodModel.detailId);
                    foodModel.delete();
                    collectButton.setImageResource(R.mipmap.uncollect);
                } else {
                    foodModel.isCollect = true;
                    collectButton.setImageResource(R.mipmap.collected);
                    foodModel.save();
                }
            }
        });
        // JavaScript stays off, so inline handlers in the loaded HTML do not run.
        webView.getSettings().setJavaScriptEnabled(false);
        // collectButton must exist before this call sets its image, and the state is known before
        // the page starts loading.
        refreshCollectState();
        loadDetail();
    }
}
