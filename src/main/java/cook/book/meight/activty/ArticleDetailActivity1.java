/*
 * Shows an article's HTML in a web view above an ad banner, the same way ArticleDetailActivity
 * does. The difference is that its loadHtml removes every image from the page, along with link
 * targets and reply-read blocks. initView picks a DataModel or a BabyModel by the type extra and
 * takes the title and HTML from it. The parsing runs on a new thread, and the result is posted
 * back through the top bar so the dialog is hidden and the page is loaded on the UI thread.
 */
package cook.book.meight.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;

import cook.book.meight.entity.BabyModel;
import cook.book.meight.entity.DataModel;
import cook.book.meight.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private String content;
    private DataModel dataModel;
    private BabyModel babyModel;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only types 1 and 2 set the title and content. Any other value, including the default -1,
        // leaves both unset.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            dataModel = (DataModel) getIntent().getSerializableExtra("model");
            topBar.setTitle(dataModel.getTitle());
            content = dataModel.getContent();
        } else if (type == 2) {
            babyModel = (BabyModel) getIntent().getSerializableExtra("model");
            topBar.setTitle(babyModel.getTitle());
            content = babyModel.getContent();
        }
        loadHtml(content);
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadHtml(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document document = Jsoup.parse(content);
                Elements elementsByTag = document.getElementsByTag("img");
                for (Element element : elementsByTag) {
                    element.removeAttr("style");
                    element.attr("width", "100%");
                    element.attr("height", "auto");
                }
                // images are stripped from the article in this view
                if (elementsByTag != null) {
                    // remove takes each img out of its parent, so document.html() below no longer
                    // contains them. The elementsByTag list itself still holds the detached nodes.
                    elementsByTag.remove();
                }
                Elements a = document.getElementsByTag("a");
                for (Element element : a) {
                    // Without an href, tapping a link goes nowhere.
                    element.removeAttr("href");
                }
                for (Element img : elementsByTag) {
                    img.removeAttr("img");
                }
                Elements replyRead = document.getElementsByClass("reply-read");
                if (replyRead != null) {
                    // The reply-read blocks are removed with their children. An empty match
                    // removes nothing.
                    replyRead.remove();
                }

                String html = document.html();
                // post moves the hide and the page load onto the UI thread, because the web view
                // must not be touched from the parser thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        ArticleDetailActivity1.this.hideLoading();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    /**
     * start3 always passes a BabyModel, so the caller's type must be 2 to match the cast in
     * initView.
     */
    public static void start3(Context context, BabyModel dataModel, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity1.class);
        intent.putExtra("model", dataModel);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
