/*
 * Stand-in for the Bmob SDK's BmobUser (cn.bmob.v3): sign-in and back-end tables are kept on the
 * device, no network. A run or a test writes the files under <app files dir>/bmob/:
 *   user.json     the signed-in user, one JSON object of columns, e.g.
 *                 {"username":"tom"}; no file = signed out.
 *                 update() writes the changed columns back to it.
 *   <table>.json  a back-end table: a JSON array of row objects, e.g. vipProducts.json.
 * Answers reach the listeners on the main thread, as the SDK's do.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.UpdateListener;

import cook.book.meight.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobUser {
    private final JSONObject data;

    BmobUser(JSONObject data) {
        this.data = data;
    }

    static File file(String name) {
        return new File(new File(App.getContext().getFilesDir(), "bmob"), name);
    }

    static String read(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BmobUser load() {
        File f = file("user.json");
        if (!f.exists()) return null;
        try {
            return new BmobUser(new JSONObject(read(f)));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static boolean isLogin() {
        return file("user.json").exists();
    }

    public static <T> T getCurrentUser(Class<T> cls) {
        return cls.cast(load());
    }

    public static Object getObjectByKey(String key) {
        BmobUser u = load();
        return u == null ? null : u.data.opt(key);
    }

    public static void fetchUserInfo(final FetchUserInfoListener<BmobUser> listener) {
        final BmobUser u = load();
        post(() -> listener.done(u, u == null ? new BmobException("no signed-in user") : null));
    }

    public String getUsername() {
        return data.optString("username", null);
    }

    public void setValue(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void update(final UpdateListener listener) {
        BmobException error = null;
        File f = file("user.json");
        if (!f.exists()) {
            error = new BmobException("no signed-in user");
        } else {
            try (OutputStream out = new FileOutputStream(f)) {
                out.write(data.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                error = new BmobException(e.getMessage());
            }
        }
        final BmobException e = error;
        post(() -> listener.done(e));
    }
}
