/*
 * Helpers for Robolectric tests. They walk a view tree depth-first to gather the texts on screen,
 * find the first visible TextView with a given text, and write a UTF-8 data file under a test
 * folder. The text walk starts from an activity's decor view or from any view, and it visits
 * ViewGroup children in child order, so list order follows the view tree. Both walks skip any view
 * that is not VISIBLE, along with everything under it.
 */
package com.melrivel.cookmenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The texts a screen shows, in view order; the view showing a text; a data file written for a test. */
public class TestViews {
    /**
     * Starting at the window's decor view takes in the whole window, not only the content layout
     * set by the activity.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Appends to the caller's list rather than returning one, so several trees, such as every
     * dialog, can be gathered into one list. An INVISIBLE or GONE view cuts off its whole subtree.
     */
    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView adds nothing, while a QMUIQQFaceView's text is added whenever it is
        // non-null, even if empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) {
            out.add(((QMUIQQFaceView) view).getText().toString());
        }
        // Tab titles come from the segment's tab objects, in tab index order, and are added before
        // any of the segment's child views are visited.
        if (view instanceof QMUIBasicTabSegment) {
            for (int i = 0; i < ((QMUIBasicTabSegment) view).getTabCount(); i++) {
                out.add(((QMUIBasicTabSegment) view).getTab(i).getText().toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView under root with exactly this text. */
    public static View find(View root, String text) {
        // Pre-order search: a matching TextView wins over its descendants, and the first matching
        // subtree in child order wins. Returns null when nothing matches or when root is hidden.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Missing parent folders are made first, and an existing file is overwritten. For example,
     * put(root, "xzc/api/x/7.json", s) creates root/xzc/api/x/ and writes s there.
     */
    public static void put(File root, String path, String text) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
