/*
 * Edits one LogModel entry: a title, a body and an optional image picked through the media picker
 * and previewed with Glide. The type extra chooses the mode: 0 saves a new row with the current
 * date, and 1 loads a passed model into the fields and updates its row by id with LitePal. The
 * picker and the save button both work through the shared fields imagePath, title and content, and
 * saveLog reads them before closing the screen.
 */
package cook.book.meight.activty;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdActivity;
import com.melrivel.pickmedialib.model.MediaPickerOptions;
import com.melrivel.pickmedialib.model.MediaPickerResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import cook.book.meight.entity.LogModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.litepal.LitePal;

public class LogActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    //返回的点击事件
    private void onBackClick(View v) {
        finish();
    }

    //保存文章记录的点击事件
    private void onSaveClick(View v) {
        saveLog();
    }

    /**
     * Only a picked result changes imagePath; cancelling keeps the previous path, including one
     * loaded from the edited model.
     */
    private void onMediaPicked(MediaPickerResult result) {
        if (result.isPicked()) {
            //对所选的文件进行操作
            imagePath = result.getPath();
            Glide.with(activity)
                    .load(imagePath)
                    .into(add);
        }
    }

    private void onAddImageClick(View v) {
        //选择一张图片
        MediaPickerOptions options = new MediaPickerOptions();
        // Limits the picker to one image, so the result carries a single path.
        options.selectSingleImage();
        mediaPickerLauncher.launch(options);
    }

    private void saveLog() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // The entry is refused only when both fields are blank after trimming; a title alone or a
        // body alone is enough to save.
        if (content.trim().isEmpty() && title.trim().isEmpty()) {
            showMessage(topBar, "请输入内容！");
        } else {
            // Three readings of the clock: the full yyyy-MM-dd HH:mm stamp, the zero-padded month
            // followed by 月, and the two-digit day of month.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
            SimpleDateFormat format1 = new SimpleDateFormat("MM月");
            SimpleDateFormat format2 = new SimpleDateFormat("dd");

            String month = format1.format(System.currentTimeMillis());
            String day = format2.format(System.currentTimeMillis());

            if (type == 0) {
                LogModel model = new LogModel();
                // imagePath is still null here when no image was picked.
                model.setImg(imagePath);
                model.setMonth(month);
                model.setDate(date);
                model.setDay(day);
                model.setTitle(title);
                model.setContent(content);
                model.save();
            } else {
                // The edit path writes only these five columns for the row with modelId, so the
                // stored date stays as first saved.
                ContentValues values = new ContentValues();
                values.put("content", content);
                values.put("title", title);
                values.put("img", imagePath);
                values.put("month", month);
                values.put("day", day);
                LitePal.update(LogModel.class, values, modelId);
            }
            finish();
        }
    }

    //定义全局变量
    private String imagePath;
    private String title;
    private String content;
    private int type; //如果等于0则为新增,等于1则为编辑
    private LogModel model;
    /**
     * Row id of the edited model, used by the update in saveLog; it stays 0 in new mode.
     */
    private long modelId;
    private ActivityResultLauncher<MediaPickerOptions> mediaPickerLauncher;

    /**
     * Type 1 needs a non-null model, because initView reads its id and fields without a check.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("type", type);
        // The model travels as a Serializable extra and is read back with getSerializableExtra; in
        // type 0 it is never read.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initView() {
        topBar.setTitle("编写");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);
        // A missing extra defaults to 0, the new-entry mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            model = (LogModel) getIntent().getSerializableExtra("model");
            modelId = model.getId();

            // These locals shadow the fields, which are filled only in saveLog from the edit
            // boxes.
            String title = model.getTitle();
            String content = model.getContent();
            et_title.setText(title);
            et_content.setText(content);
            //在界面中显示图片
            imagePath = model.getImg();
            Glide.with(activity)
                    .load(imagePath)
                    .into(add);
        }
        mediaPickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            onMediaPicked(result);
        });
        add.setOnClickListener(this::onAddImageClick);
        //初始化时获取当前的日期
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String format = dateFormat.format(System.currentTimeMillis());
        time.setText(format);

        //加载广告
        loadBannerAd(bannerView, findViewById(R.id.bannerView2));
    }
}
