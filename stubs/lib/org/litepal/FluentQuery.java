// Replacement for LitePal's org.litepal.FluentQuery (library not served): where/order/limit/offset
// chains ending in find(Class).
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataHandler;

public class FluentQuery {
    private String where;
    private String[] whereArgs;
    private String order;
    private Integer limit;
    private Integer offset;

    public FluentQuery where(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit == null ? null : offset == null ? String.valueOf(limit) : offset + "," + limit;
        List<T> list = new ArrayList<>();
        // Query errors surface as SQLite's own exceptions, unlike LitePal, which rethrows them as
        // LitePalSupportException.
        try (Cursor cursor = LitePal.getDatabase().query(DataHandler.tableName(modelClass), null, where, whereArgs, null, null, order, limitClause)) {
            while (cursor.moveToNext()) list.add(DataHandler.read(cursor, modelClass));
        }
        return list;
    }
}
