// Replacement for LitePal's org.litepal.crud.LitePalSupport (library not served): a model saves
// itself (insert, or update once saved) and deletes its own row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        String table = DataHandler.tableName(getClass());
        if (isSaved()) {
            LitePal.update(getClass(), DataHandler.values(this), baseObjId);
            return true;
        }
        long id = LitePal.getDatabase().insert(table, null, DataHandler.values(this));
        if (id > 0) DataHandler.assignId(this, id);
        return id > 0;
    }

    public int delete() {
        if (!isSaved()) return 0;
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }
}
