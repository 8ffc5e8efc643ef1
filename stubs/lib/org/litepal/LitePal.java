// Replacement for LitePal's org.litepal.LitePal (library not served): the ORM calls this app makes,
// on android.database.sqlite. assets/litepal.xml gives the database name, version and the model
// classes; each gets a table of its fields, with an auto-increment id column.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.DataHandler;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) {
        context = ctx;
        if (helper != null) helper.close();
        helper = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String xml;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                throw new IllegalStateException("assets/litepal.xml is missing", e);
            }
            String name = "litepal";
            int version = 1;
            List<String> classes = new ArrayList<>();
            Matcher m = Pattern.compile("<(dbname|version|mapping)\\s+(?:value|class)\\s*=\\s*\"([^\"]*)\"").matcher(xml);
            while (m.find()) {
                if (m.group(1).equals("dbname")) name = m.group(2);
                else if (m.group(1).equals("version")) version = Integer.parseInt(m.group(2));
                else classes.add(m.group(2));
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String c : classes) {
                        try {
                            // A mapped class that cannot be loaded is skipped below, whereas
                            // LitePal stops with an exception for it.
                            db.execSQL(DataHandler.createTableSql(Class.forName(c)));
                        } catch (ClassNotFoundException ignored) {
                            // a model class not in this build gets no table
                        }
                    }
                }

                // A raised version in litepal.xml changes no table here, whereas LitePal adds and
                // drops tables and columns to match the mapped models.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(DataHandler.tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String[] args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return getDatabase().delete(DataHandler.tableName(modelClass), conditions.length > 0 ? conditions[0] : null, args);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(DataHandler.tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
