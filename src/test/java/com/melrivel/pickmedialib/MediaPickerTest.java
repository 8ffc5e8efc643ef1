/*
 * Robolectric tests for the media picker. Each test fills TestMediaStore through PickerTestBase's
 * insert helpers, grants or withholds a read permission and opens MediaPickerActivity with a
 * MediaPickerOptions. It then taps cells and reads the adapter, the screen texts and the latest
 * dialog. A picked result is read back as a caller would read it, through
 * MediaPickerContract.parseResult on the activity's result code and intent. Items are listed with
 * the largest modified value first, so position 0 holds the image inserted last by threeImages.
 */
package com.melrivel.pickmedialib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.melrivel.cookmenu.TestViews.texts;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.melrivel.pickmedialib.activity.MediaPickerActivity;
import com.melrivel.pickmedialib.adapter.BaseMediaPickerAdapter;
import com.melrivel.pickmedialib.adapter.MediaPickerRowAdapter;
import com.melrivel.pickmedialib.model.MediaItem;
import com.melrivel.pickmedialib.model.MediaPickerOptions;
import com.melrivel.pickmedialib.model.MediaPickerResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaPickerTest extends PickerTestBase {
    /**
     * Used only to decode the result the activity sets when it finishes.
     */
    private final MediaPickerContract contract = new MediaPickerContract();
    private MediaPickerActivity activity;

    private BaseMediaPickerAdapter adapter() {
        // Cast to the base type so the same calls work for both the grid adapter and the
        // one-column row adapter.
        return (BaseMediaPickerAdapter) ((RecyclerView) activity.findViewById(R.id.mediaPicker_recycler)).getAdapter();
    }

    private List<String> screen() {
        return texts(activity.getWindow().getDecorView());
    }

    private View cell(int position, int id) {
        return cell(activity, position, id);
    }

    private void tap(int position) {
        // Clicks child view g of the cell, the part of a grid cell that reacts to a tap.
        cell(position, R.id.g).performClick();
    }

    private void tapSure() {
        activity.findViewById(R.id.topBar_right_button).performClick();
    }

    private String tip() {
        // First text of the most recent dialog, which is where the picker's count tips appear.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
    }

    private String[] threeImages() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Modified values 1, 2 and 3 make c.png the newest, so it is listed first.
        return new String[]{insertImage("a.png", 1), insertImage("b.png", 2), insertImage("c.png", 3)};
    }

    @Test
    public void picksOneImageAndReturnsItsPath() throws Exception {
        String[] paths = threeImages();
        MediaPickerOptions options = new MediaPickerOptions();
        // In single-image mode, a second tap replaces the first choice instead of adding to it, so
        // the result holds the image at position 1, b.png.
        options.selectSingleImage();
        activity = open(options);
        assertTrue(screen().containsAll(Arrays.asList("选择图片", "确定")));
        assertEquals(3, adapter().getData().size());
        // c.png has the largest modified value, 3, so it sits at position 0.
        assertEquals(paths[2], adapter().getData().get(0).path);

        tap(0);
        tap(1);
        tapSure();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        MediaPickerResult result = contract.parseResult(shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(result.isPicked());
        assertEquals(paths[1], result.getPath());
    }

    @Test
    public void anAudioFileThatCannotBeOpenedLeavesThePickerUsable() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a.mp3", "audio/mpeg", 1);
        // As on a device, a call in the wrong player state throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        MediaPickerOptions options = new MediaPickerOptions();
        options.mediaType = 3;
        options.clickToSelect = true;
        activity = open(options);
        tap(0);
        // Tapping the file that can't be opened must leave no playing position (the adapter
        // reports -1) and must not close the picker.
        assertEquals(-1, adapter().getPlayingPosition());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void maxCountShowsItsTipAndKeepsTheSelection() throws Exception {
        threeImages();
        MediaPickerOptions options = new MediaPickerOptions();
        options.maxCount = 2;
        activity = open(options);
        tap(0);
        tap(1);
        tap(2);
        // The third tap would exceed maxCount 2. The tip shows and the selection stays at two: the
        // first two cells show order numbers 1 and 2, and the third shows no number view.
        assertEquals("最多2张图片", tip());
        assertEquals(2, adapter().getSelectedCount());
        assertEquals(Arrays.asList("1"), texts(cell(0, R.id.m)));
        assertEquals(Arrays.asList("2"), texts(cell(1, R.id.m)));
        assertEquals(View.GONE, cell(2, R.id.m).getVisibility());
    }

    @Test
    public void belowMinCountStaysOpenWithItsTip() throws Exception {
        threeImages();
        MediaPickerOptions options = new MediaPickerOptions();
        options.minCount = 2;
        activity = open(options);
        tap(0);
        // One selected item is below minCount 2, so confirming shows the tip instead of finishing.
        tapSure();
        assertEquals("最少2张图片", tip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pagesAreLoadedOneAfterAnother() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        for (int i = 1; i <= 5; i++) insertImage("p" + i + ".png", i);
        MediaPickerOptions options = new MediaPickerOptions();
        // With pageSize 2, five images take three pages of 2, 2 and 1. The load-more status
        // reaches End only after the short last page, and the names confirm the pages were
        // appended in order with no gap or repeat.
        options.pageSize = 2;
        activity = open(options);
        // Up to 300 rounds, each sleeping 10 ms and advancing the looper by 16 ms.
        assertTrue(waitFor(() -> adapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End, 300));
        List<String> names = new ArrayList<>();
        for (MediaItem item : adapter().getData()) names.add(item.name);
        assertEquals(Arrays.asList("p5.png", "p4.png", "p3.png", "p2.png", "p1.png"), names);
    }

    @Test
    public void emptyMediaStoreShowsNoImages() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = open(new MediaPickerOptions());
        assertTrue(screen().contains("暂无图片"));
    }

    @Test
    public void withoutPermissionThePromptAsksAndThenLoads() throws Exception {
        insertImage("a.png", 1);
        activity = open(new MediaPickerOptions());
        // No permission is granted, so the picker shows the prompt instead of loading.
        assertTrue(screen().containsAll(Arrays.asList("无法访问本地存储", "去授权")));

        activity.findViewById(R.id.mediaPicker_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(
                "用于应用获取/写入/下载/保存/缓存图片、音视频等信息，实现应用的基本功能。"));
        // Confirming the explanation dialog makes the activity request permissions, and settle
        // lets that request be recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));

        // The shadow only records the request. The test therefore grants the permissions and
        // delivers an all-granted result to onRequestPermissionsResult itself, as the system
        // would.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertTrue(waitFor(() -> adapter().getData().size() == 1, 300));
        // Once the single image has loaded, the loading view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.mediaPicker_loading).getVisibility());
    }

    @Test
    public void oneColumnListSelectsThroughTheCheckArea() throws Exception {
        threeImages();
        MediaPickerOptions options = new MediaPickerOptions();
        // spanCount 0 selects the one-column MediaPickerRowAdapter. There, clicking area f toggles
        // checkbox e and adds that row's item to the selection.
        options.spanCount = 0;
        activity = open(options);
        assertTrue(adapter() instanceof MediaPickerRowAdapter);
        cell(1, R.id.f).performClick();
        assertTrue(((CheckBox) cell(1, R.id.e)).isChecked());
        assertEquals(Arrays.asList(adapter().getData().get(1)), adapter().getSelectedItems());
    }
}
