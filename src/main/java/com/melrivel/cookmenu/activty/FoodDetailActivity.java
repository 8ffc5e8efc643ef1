/*
 * Shows one recipe, received in the intent under "foodModel", as a header (photo, title, story,
 * ingredients) above a list of cooking steps. initView must read the model first, because the
 * three GET requests and the local collect check all use its detailId. The requests run
 * independently and deliver on the main thread, bound to this activity through RxLife. Each
 * success or error handler calls hideLoading, while showLoading is called only once, in
 * loadDetail. The collect icon saves or deletes the recipe in LitePal, and a scroll listener turns
 * the top bar white once the header photo has scrolled away.
 */
package com.melrivel.cookmenu.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.adapter.FoodDetailAdapter;
import com.melrivel.cookmenu.base.BaseActivity;
import com.melrivel.cookmenu.decoration.GridSpacingItemDecoration;
import com.melrivel.cookmenu.entity.CTFoodDetailModel;
import com.melrivel.cookmenu.entity.CTFoodMaterialModel;
import com.melrivel.cookmenu.entity.CTFoodModel;
import com.melrivel.cookmenu.entity.CTFoodStepModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

import java.util.List;

import org.litepal.LitePal;

public class FoodDetailActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;

    private FoodDetailAdapter adapter;
    /**
     * Recipe from the intent; checkCollectState sets isCollect before any click can toggle it.
     */
    private CTFoodModel foodModel;

    /**
     * These views live in the list's header, so they are found on the inflated header rather than
     * bound from the activity layout.
     */
    ImageView topImage;
    TextView titleView;
    TextView storyView;
    LinearLayout materialLayout;

    @OnClick({R.id.ivBack, R.id.ivCollect})
    public void onViewClick(View view) {
        // Both ids reach this method through the debounced listeners in
        // FoodDetailActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.ivCollect:
                // isCollect mirrors whether a stored row with this detailId exists, and each
                // branch switches the icon to match.
                if (foodModel.isCollect) {
                    foodModel.isCollect = false;
                    // By detailId: a recipe from an intent is not the stored row, so its own delete() removes nothing;
                    // delete() still stands, so the model forgets its row and a later save() inserts again.
                    LitePal.deleteAll(CTFoodModel.class, "detailId = ?", foodModel.detailId);
                    foodModel.delete();
                    ivCollect.setBackgroundResource(R.mipmap.uncollect);
                } else {
                    foodModel.isCollect = true;
                    ivCollect.setBackgroundResource(R.mipmap.collected);
                    // Inserts the recipe as a row, which CollectMenuActivity later lists and
                    // checkCollectState finds.
                    foodModel.save();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        setTransparentStatusBar();
        // A missing extra gives null here, and every load below would then throw on
        // foodModel.detailId.
        foodModel = (CTFoodModel) getIntent().getSerializableExtra("foodModel");
        adapter = new FoodDetailAdapter();

        // Inflated without a parent, then attached by the adapter as the header at index 0, so the
        // steps follow it.
        View headView = LayoutInflater.from(context).inflate(R.layout.food_detail_header_ui, null, false);
        topImage = headView.findViewById(R.id.topIv);
        titleView = headView.findViewById(R.id.title);
        storyView = headView.findViewById(R.id.tvStory);
        materialLayout = headView.findViewById(R.id.materialLayout);

        adapter.addHeaderView(headView, 0);
        // A single column, so each step takes a full row.
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, 16, 1));
        list.setAdapter(adapter);

        // 滚过头图后顶栏变为白底
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of -dy, which turns negative as the list scrolls down.
            private int scrolledY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The height is read on every scroll, after layout, so it is the real photo
                // height.
                int total = topImage.getHeight();
                scrolledY = scrolledY - dy;
                // Example: with a 600px photo, three downward scrolls of 200 give -600, so the bar
                // turns white with the dark back icon; one scroll back up of 100 gives -500 and
                // restores the transparent bar and white icon.
                if (scrolledY < 0 && Math.abs(scrolledY) >= total) {
                    topbar.setBackgroundColor(Color.WHITE);
                    ivBack.setBackgroundResource(R.mipmap.back_icon);
                } else {
                    topbar.setBackgroundColor(Color.TRANSPARENT);
                    ivBack.setBackgroundResource(R.mipmap.back_white_icon);
                }
            }
        });

        // The three requests go out in this order but may answer in any order, while
        // checkCollectState reads the local database synchronously.
        loadDetail();
        loadMaterials();
        loadSteps();
        checkCollectState();
    }

    private void loadDetail() {
        // This is the only showLoading, and whichever handler runs first hides it.
        showLoading("");
        RxHttp request = RxHttp.get("http://recipes.example:9001/xzc/api/queryRecipesDetails");
        // Detail is keyed by cookId, while materials and steps send detailid. All three use
        // foodModel.detailId.
        request.add("cookId", foodModel.detailId);
        // asClass parses the response as one CTFoodDetailModel, and RxLife.toMain delivers it on
        // the main thread for as long as this activity lives.
        request.asClass(CTFoodDetailModel.class).to(RxLife.toMain(this))
                .subscribe(this::showDetail, this::onDetailError);
    }

    private void showDetail(CTFoodDetailModel detail) throws Throwable {
        Glide.with(context).load(detail.originalPhotoPath).into(topImage);
        titleView.setText(detail.title);
        storyView.setText(detail.cookstory);
        hideLoading();
    }

    /**
     * A failed detail request still hides the loading view and shows an error tip anchored to the
     * list.
     */
    private void onDetailError(Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
    }

    private void loadMaterials() {
        RxHttp request = RxHttp.get("http://recipes.example:9001/xzc/api/queryRecipesMajors");
        request.add("detailid", foodModel.detailId);
        // asList parses the response as a list of materials.
        request.asList(CTFoodMaterialModel.class).to(RxLife.toMain(this))
                .subscribe(this::showMaterials, this::onRequestError);
    }

    private void showMaterials(List<CTFoodMaterialModel> materials) throws Throwable {
        // Appends one row per material to the header; an empty list adds no rows but still hides
        // loading.
        for (CTFoodMaterialModel material : materials) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.materail_item_ui, null, false);
            TextView nameTv = itemView.findViewById(R.id.name);
            TextView noteTv = itemView.findViewById(R.id.note);
            nameTv.setText(material.title);
            noteTv.setText(material.note);
            materialLayout.addView(itemView);
        }
        hideLoading();
    }

    private void loadSteps() {
        RxHttp request = RxHttp.get("http://recipes.example:9001/xzc/api/queryRecipesCooksteps");
        request.add("detailid", foodModel.detailId);
        request.asList(CTFoodStepModel.class).to(RxLife.toMain(this))
                .subscribe(this::onStepsLoaded, this::onStepsError);
    }

    private void onStepsLoaded(List<CTFoodStepModel> steps) throws Throwable {
        // setList replaces the step items, and the header stays above them.
        adapter.setList(steps);
        hideLoading();
    }

    private void onStepsError(Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
    }

    private void checkCollectState() {
        // SQLite column names ignore case, so "detailid" matches the detailId column used in
        // deleteAll.
        List<CTFoodModel> collectMenus = LitePal.where("detailid = ?", foodModel.detailId).find(CTFoodModel.class);
        // Any number of stored rows with this id counts as collected, so duplicates still show one
        // collected state.
        if (collectMenus != null && collectMenus.size() > 0) {
            ivCollect.setBackgroundResource(R.mipmap.collected);
            foodModel.isCollect = true;
        } else {
            ivCollect.setBackgroundResource(R.mipmap.uncollect);
            foodModel.isCollect = false;
        }
    }

    /**
     * Error handler for the materials request, with the same tip as the other failures.
     */
    private void onRequestError(Throwable throwable) throws Throwable {
        hideLoading();
        showErrorTip(list, "请求失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    /**
     * Entry point used by CollectMenuActivity; the model goes under the same "foodModel" key that
     * initView reads back.
     */
    public static void start(Context context, CTFoodModel model) {
        Intent i = new Intent(context, FoodDetailActivity.class);
        i.putExtra("foodModel", model);
        context.startActivity(i);
    }
}
