/*
 * Robolectric tests for the image and video preview screens opened from the picker. tapToPreview
 * opens MediaPickerActivity in clickToSelect mode for one media type, taps the first cell and
 * returns the intent the picker started. Each test then builds the preview activity from that
 * intent, waits for its content and checks that its close control finishes it.
 */
package com.melrivel.pickmedialib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.melrivel.pickmedialib.activity.MediaPickerActivity;
import com.melrivel.pickmedialib.activity.PreviewImageActivity;
import com.melrivel.pickmedialib.activity.PreviewVideoActivity;
import com.melrivel.pickmedialib.model.MediaPickerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PreviewTest extends PickerTestBase {

    /** With clickToSelect a tap on a picker cell opens the preview; returns the started intent. */
    private Intent tapToPreview(int mediaType) throws Exception {
        MediaPickerOptions options = new MediaPickerOptions();
        // These tests pass 1 with an image and 2 with a video.
        options.mediaType = mediaType;
        options.clickToSelect = true;
        MediaPickerActivity picker = open(options);
        cell(picker, 0, R.id.g).performClick();
        // Takes the picker's next started intent, or null if the tap started nothing.
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void imagePreviewShowsTheFileAndClosesOnTap() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        insertImage("dish.png", 1);
        Intent intent = tapToPreview(1);
        assertEquals(PreviewImageActivity.class.getName(), intent.getComponent().getClassName());

        // The intent is replayed by hand, because a started activity isn't launched on its own
        // here.
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        ImageView photo = preview.findViewById(R.id.r);
        // The image is decoded off the main thread, so the drawable appears only after some
        // rounds.
        assertTrue(waitFor(() -> photo.getDrawable() != null, 300));
        photo.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void videoPreviewSetsUpThePlayerAndClosesOnItsButton() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        String path = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "soup.mp4", "video/mp4", 1);
        Intent intent = tapToPreview(2);
        assertEquals(PreviewVideoActivity.class.getName(), intent.getComponent().getClassName());

        PreviewVideoActivity preview = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup().get();
        // Lets the player finish setting up from the intent before its fields are read.
        settle();
        JzvdStd player = preview.findViewById(R.id.y);
        // The player's source is the path stored in the media row, and its title is the display
        // name.
        assertEquals(path, player.jzDataSource.getCurrentUrl());
        assertEquals("soup.mp4", player.titleTextView.getText().toString());
        preview.findViewById(R.id.c).performClick();
        assertTrue(preview.isFinishing());
    }
}
