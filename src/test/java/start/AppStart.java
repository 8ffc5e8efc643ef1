/*
 * Seeds the data folder's rows and files before the test server starts and before any activity
 * exists, so the first screen already sees them. It then builds the first intent from system
 * properties and follows screen-to-screen launches for up to ten hops, settling the looper before
 * each hop. Finally it prints the texts and renders the top screen and any showing dialog. The
 * server is stopped in a finally block, so it is shut down even when a screen throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.melrivel.cookmenu.TestViews;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.litepal.crud.LitePalSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import stubs.server.TestServer;

/**
 * The start: boots the app under Robolectric with the test server on 127.0.0.1 answering from the
 * data folder (-Ddata, default data/; see seed for the rest of its input), opens StartActivity as the launcher does, or the screen
 * -Dscreen with -Dextras=key=value,key=int:3, follows the screens it opens while the looper and the
 * network settle, then prints the texts on screen and writes a PNG (-Dout, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // A relative path, resolved against the working directory of the test run.
        File data = new File(System.getProperty("data", "data"));
        seed(data);
        TestServer server = TestServer.start(data);
        try {
            String screen = System.getProperty("screen", "");
            Intent intent = new Intent().setClassName("com.melrivel.cookmenu", screen.isEmpty() ? "com.melrivel.cookmenu.activty.StartActivity" : screen);
            if (screen.isEmpty()) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            }
            // Example: extras "a=b,c=int:3" put a as the String "b" and c as the Integer 3. An
            // entry without '=' is skipped, and the unset default "" splits into one such entry.
            // The limit of 2 lets values contain '='. A non-numeric int: value throws
            // NumberFormatException.
            for (String extra : System.getProperty("extras", "").split(",")) {
                String[] kv = extra.split("=", 2);
                if (kv.length == 2 && kv[1].startsWith("int:")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1].substring(4)));
                } else if (kv.length == 2) {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            Activity top = open(intent);
            // Each hop settles first, then opens whatever the current top screen launched. Earlier
            // screens are never finished, and the loop stops early when nothing new was launched.
            for (int i = 0; i < 10; i++) {
                settle();
                Intent next = shadowOf(top).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                top = open(next);
            }
            // The last screen opened also gets its three seconds before it is shown.
            settle();
            show(top);
        } finally {
            server.stop();
        }
    }

    /**
     * The user's input besides the server's: rows/<model class>.json (a JSON array) are saved
     * through LitePal, files/ is copied into the app's files folder (the Bmob stand-in's user and
     * tables), and every media URL plays for a second.
     */
    private static void seed(File data) throws Exception {
        File[] rows = new File(data, "rows").listFiles();
        // listFiles returns null when rows/ is missing, which is treated as no rows.
        for (File file : rows == null ? new File[0] : rows) {
            // The file name minus ".json" must be a fully qualified class on the classpath, for
            // example rows/cook.book.meight.entity.DataModel.json. The class must extend
            // LitePalSupport, or the cast below throws ClassCastException.
            Class<?> model = Class.forName(file.getName().replaceAll("\\.json$", ""));
            JsonArray array = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getAsJsonArray();
            for (JsonElement row : array) {
                ((LitePalSupport) new Gson().fromJson(row, model)).save();
            }
        }
        Path files = new File(data, "files").toPath();
        if (Files.isDirectory(files)) {
            Path target = RuntimeEnvironment.getApplication().getFilesDir().toPath();
            try (Stream<Path> walk = Files.walk(files)) {
                // Files.walk visits a directory before its entries, so createDirectories always
                // runs before files are copied into it. The files/ folder itself maps onto the
                // app's files folder.
                for (Path from : (Iterable<Path>) walk::iterator) {
                    Path to = target.resolve(files.relativize(from).toString());
                    if (Files.isDirectory(from)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Every media source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Activity open(Intent intent) throws Exception {
        // The target must be an Activity class on the test classpath; asSubclass throws
        // ClassCastException otherwise.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for three seconds of clock time, letting other threads answer between. */
    private static void settle() throws InterruptedException {
        // Thirty passes advance the looper clock by 3 s and also sleep about 3 s of real time,
        // during which server and worker threads can answer.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void show(Activity top) throws Exception {
        List<View> windows = new ArrayList<>();
        windows.add(top.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is considered, and only while it is still showing.
        if (dialog != null && dialog.isShowing()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        View root = windows.get(0);
        // The PNG takes the size of the screen's decor view. A zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        System.out.println("== on screen: " + top.getClass().getName());
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            TestViews.collect(window, texts);
            texts.forEach(System.out::println);
            if (window != root) {
                // A translucent black layer (alpha 0x99) dims everything drawn so far, and the
                // dialog is then drawn centred on top of it.
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            } else {
                window.draw(canvas);
            }
        }
        // The parent folder must already exist, or FileOutputStream throws FileNotFoundException.
        File out = new File(System.getProperty("out", "target/screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== PNG: " + out.getAbsolutePath());
    }
}
