/*
 * Bridges a caller and MediaPickerActivity through the AndroidX activity-result API: createIntent
 * packs the options, their data and their mime type into extras, and parseResult turns the
 * returned intent into a MediaPickerResult. The request code read from the options in createIntent
 * is kept in a field and stamped on the result, so createIntent must run before parseResult for
 * the codes to match.
 */
package com.melrivel.pickmedialib.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrivel.pickmedialib.activity.MediaPickerActivity;
import com.melrivel.pickmedialib.model.MediaPickerResult;
import com.melrivel.pickmedialib.model.MediaPickerOptions;

import java.util.ArrayList;

/**
 * Launches {@link MediaPickerActivity} with the given options and wraps the picked items
 * in a {@link MediaPickerResult}.
 */
public final class MediaPickerContract extends ActivityResultContract<MediaPickerOptions, MediaPickerResult> {

    /**
     * Default used when createIntent got null options; each launch with options overwrites it, so
     * a reused contract reports its last launch's code.
     */
    private int requestCode = 4097;

    @NonNull
    @Override
    public Intent createIntent(@NonNull final Context context, final MediaPickerOptions input) {
        Intent intent = new Intent(context, MediaPickerActivity.class);
        if (input != null) {
            requestCode = input.getRequestCode();
            intent.putExtra("MediaPickerOptions", input);
            intent.putExtra("MediaPickerData", input.getData());
            intent.putExtra("MediaPickerMimeType", input.getMimeType());
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(final int resultCode, @Nullable final Intent intent) {

        // The result always carries the request code; data stays unset for any other result code,
        // a null intent, or a missing or empty list.
        MediaPickerResult result = new MediaPickerResult(this.requestCode);
        // 4096 is the result code set by the picker when items were chosen
        if (resultCode == 4096) {

            if (intent == null) {
                return result;
            }

            ArrayList data = intent.getParcelableArrayListExtra("MediaPickerData");
            if (data == null || data.isEmpty()) {
                return result;
            }
            result.setData(data);
            return result;
        }
        return result;
    }
}
