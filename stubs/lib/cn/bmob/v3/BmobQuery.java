/* Stand-in for the Bmob SDK's BmobQuery: reads a back-end table from the device (see BmobUser). */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import java.io.File;

import org.json.JSONArray;

public class BmobQuery<T> {
    private final String table;

    public BmobQuery(String table) {
        this.table = table;
    }

    public void findObjectsByTable(final QueryListener<JSONArray> listener) {
        JSONArray rows = null;
        BmobException error = null;
        // Instead of querying the Bmob server, this reads <files>/bmob/<table>.json. A missing
        // file or bad JSON reaches the listener as a BmobException with null rows.
        File f = BmobUser.file(table + ".json");
        try {
            rows = new JSONArray(BmobUser.read(f));
        } catch (Exception e) {
            error = new BmobException("table " + table + ": " + e.getMessage());
        }
        final JSONArray r = rows;
        final BmobException e = error;
        BmobUser.post(() -> listener.done(r, e));
    }
}
