/*
 * Carries the settings of a picker launch as one Parcelable: query filters and paging, top bar
 * looks, and selection limits. Its selectedItems list is also the running selection, because the
 * list adapters read and change it in place. Parcelling packs the fields into one int array, a
 * typed list, a string list, six strings and one boolean array, and both sides must keep that
 * order.
 */
package com.melrivel.pickmedialib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.melrivel.pickmedialib.R;

import java.util.ArrayList;

/**
 * 选择器参数。颜色字段带 Res 的是颜色资源 id，其余颜色为颜色值。
 */
public class MediaPickerOptions implements Parcelable {
    public int requestCode = 4097;
    // 1 图片，2 视频，3 音频
    public int mediaType = 1;
    /**
     * The live selection, in the order of picking: the adapters add and remove items here
     * directly, and getData returns this same list.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    // 为空时不按类型过滤
    public ArrayList<String> mimeTypes = new ArrayList<>();
    // "Dark" 为深色状态栏，其余为浅色
    public String statusBarStyle = "";
    public String title = "";
    public int titleTextColorRes = R.color.media_picker_top_bar_title;
    // leftText 为空时显示 leftIconRes 图标按钮
    public String leftText = "";
    public int leftIconRes = R.mipmap.ic_media_picker_back;
    public int leftTextColorRes = R.color.media_picker_top_bar_button;
    // sureIconRes 为 0 时显示 sureText 文字按钮，sureText 为空时显示“确定”
    public int sureIconRes = 0;
    public String sureText = "";
    public int sureTextColorRes = R.color.media_picker_top_bar_button;
    // topBarBackgroundRes 为 0 时使用 topBarBackgroundColorRes
    public int topBarBackgroundRes = 0;
    public int topBarBackgroundColorRes = R.color.media_picker_top_bar_background;
    // pagerImageRes 为 0 时不显示背景图，pagerBackgroundColor 为 -1 时不设背景色
    public int pagerImageRes = 0;
    public int pagerBackgroundColor = -1;
    public int loadingTipColor = 0xFF999999;
    public int progressColorRes = R.color.media_picker_loading_default;
    public int permissionBtnColorRes = R.color.media_picker_loading_default;
    public int permissionBtnBorderColorRes = R.color.media_picker_loading_default;
    // 1 为单列，2..5 为网格
    public int spanCount = 4;
    /**
     * The row adapter refuses a pick once the selection reaches this size, except when the value
     * is 1; then it replaces the current pick.
     */
    public int maxCount = 9;
    public int minCount = 1;
    public int pageSize = 40;
    public String sortBy = MediaStore.MediaColumns.DATE_MODIFIED;
    // "DESC" 或 "ASC"，reverseOrder 为 true 时反过来
    public String sortOrder = "DESC";
    public boolean reverseOrder = false;
    // 音频封面的着色，R.color.b 为不着色
    public int tintColorRes = R.color.b;
    public int strokeColorRes = R.color.media_picker_index_stroke;
    // true：点图片预览，点角标选择；false：点图片选择
    public boolean clickToSelect = false;
    public boolean showIndex = true;

    public MediaPickerOptions() {
    }

    // 单选一张图片
    public void selectSingleImage() {
        // With maxCount 1, a second tap in the row adapter swaps the picked image rather than
        // calling onMaxReached.
        mediaType = 1;
        maxCount = 1;
        minCount = 1;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaItem> getData() {
        return selectedItems;
    }

    public ArrayList<String> getMimeType() {
        return mimeTypes;
    }

    public int maxCount() {
        return maxCount;
    }

    /**
     * Returns tintColorRes, a color resource id, not a resolved color; strokeColor below does the
     * same for strokeColorRes.
     */
    public int tintColor() {
        return tintColorRes;
    }

    public int strokeColor() {
        return strokeColorRes;
    }

    public boolean clickToSelect() {
        return clickToSelect;
    }

    public boolean showIndex() {
        return showIndex;
    }

    /**
     * Reads fields in the order writeToParcel writes them: 21 ints by index 0 to 20, the item
     * list, the mime list, six strings, then three booleans. A new field needs the same slot on
     * both sides, or every later value shifts.
     */
    protected MediaPickerOptions(Parcel in) {
        int[] ints = in.createIntArray();
        requestCode = ints[0];
        mediaType = ints[1];
        titleTextColorRes = ints[2];
        leftIconRes = ints[3];
        leftTextColorRes = ints[4];
        sureIconRes = ints[5];
        sureTextColorRes = ints[6];
        topBarBackgroundRes = ints[7];
        topBarBackgroundColorRes = ints[8];
        pagerImageRes = ints[9];
        pagerBackgroundColor = ints[10];
        loadingTipColor = ints[11];
        progressColorRes = ints[12];
        permissionBtnColorRes = ints[13];
        permissionBtnBorderColorRes = ints[14];
        spanCount = ints[15];
        maxCount = ints[16];
        minCount = ints[17];
        pageSize = ints[18];
        tintColorRes = ints[19];
        strokeColorRes = ints[20];
        // Fills the list the field initializer already created, so the rebuilt object never has a
        // null selection or mime list.
        in.readTypedList(selectedItems, MediaItem.CREATOR);
        in.readStringList(mimeTypes);
        // readString returns null when null was written, so a null string field comes back as null
        // rather than as the empty default.
        statusBarStyle = in.readString();
        title = in.readString();
        leftText = in.readString();
        sureText = in.readString();
        sortBy = in.readString();
        sortOrder = in.readString();
        boolean[] flags = in.createBooleanArray();
        reverseOrder = flags[0];
        clickToSelect = flags[1];
        showIndex = flags[2];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array index of each value here is the index the constructor reads it from, e.g.
        // maxCount sits at 16.
        dest.writeIntArray(new int[]{requestCode, mediaType, titleTextColorRes, leftIconRes, leftTextColorRes,
                sureIconRes, sureTextColorRes, topBarBackgroundRes, topBarBackgroundColorRes, pagerImageRes,
                pagerBackgroundColor, loadingTipColor, progressColorRes, permissionBtnColorRes,
                permissionBtnBorderColorRes, spanCount, maxCount, minCount, pageSize, tintColorRes, strokeColorRes});
        dest.writeTypedList(selectedItems);
        dest.writeStringList(mimeTypes);
        dest.writeString(statusBarStyle);
        dest.writeString(title);
        dest.writeString(leftText);
        dest.writeString(sureText);
        dest.writeString(sortBy);
        dest.writeString(sortOrder);
        // Booleans travel as one array in the order reverseOrder, clickToSelect, showIndex.
        dest.writeBooleanArray(new boolean[]{reverseOrder, clickToSelect, showIndex});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaPickerOptions> CREATOR = new Creator<MediaPickerOptions>() {
        @Override
        public MediaPickerOptions createFromParcel(Parcel in) {
            return new MediaPickerOptions(in);
        }

        @Override
        public MediaPickerOptions[] newArray(int size) {
            return new MediaPickerOptions[size];
        }
    };
}
