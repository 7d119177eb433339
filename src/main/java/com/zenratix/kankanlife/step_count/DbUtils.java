package com.zenratix.kankanlife.step_count;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The step records database: one StepData row a day (id, today, step). createDb must run before
 * the other calls; getLiteOrm is null until then.
 */
public class DbUtils {
    private static SQLiteDatabase liteOrm;

    public static void createDb(Context context, String dbName) {
        liteOrm = context.getApplicationContext().openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
        liteOrm.execSQL("CREATE TABLE IF NOT EXISTS StepData (id INTEGER PRIMARY KEY AUTOINCREMENT, today TEXT, step TEXT)");
    }

    public static SQLiteDatabase getLiteOrm() {
        return liteOrm;
    }

    /**
     * 查询所有步数记录, oldest first
     */
    public static List<StepData> getQueryAll(Class<StepData> cla) {
        List<StepData> list = new ArrayList<>();
        Cursor cursor = liteOrm.query(cla.getSimpleName(), new String[]{"id", "today", "step"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                StepData data = new StepData();
                data.setId(cursor.getInt(0));
                data.setToday(cursor.getString(1));
                data.setStep(cursor.getString(2));
                list.add(data);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Adds a row and gives stepData the id it got.
     */
    public static void insert(StepData stepData) {
        stepData.setId((int) liteOrm.insert("StepData", null, values(stepData)));
    }

    /**
     * Rewrites the row with stepData's id.
     */
    public static void update(StepData stepData) {
        liteOrm.update("StepData", values(stepData), "id = ?", new String[]{String.valueOf(stepData.getId())});
    }

    private static ContentValues values(StepData stepData) {
        ContentValues values = new ContentValues();
        values.put("today", stepData.getToday());
        values.put("step", stepData.getStep());
        return values;
    }
}
