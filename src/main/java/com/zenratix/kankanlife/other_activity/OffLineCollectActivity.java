/*
 * Lists the people kept in the local offline collection table and shows how many there are. It
 * also offers to start the next offline collection. openCollectDb is the shared entry point to
 * that database, and InputInformationReadyActivity uses it as well, for its count. Each caller
 * opens a connection, uses it once and closes it.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown after an offline collection was stored: lists the people kept in the local collection
 * database and lets the operator collect the next one.
 */
public class OffLineCollectActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.off_line_count)
    TextView mOffLineCount;
    @BindView(R.id.off_line_list)
    ListView mOffLineList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_collect);
        ButterKnife.bind(this);
        mTitlebarName.setText("离线采集");
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = openCollectDb();
        // Only three columns are read, and the indexes 0 to 2 below follow this projection order.
        // With no selection, every row in the table is returned.
        Cursor cursor = db.query("kktable", new String[]{"name", "identityNumber", "village_name"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Each row becomes one line of the list, with the three values joined by two spaces. A
            // NULL column appears as null in the joined text.
            rows.add(cursor.getString(0) + "  " + cursor.getString(1) + "  " + cursor.getString(2));
        }
        cursor.close();
        db.close();
        // rows.size() equals the table's row count because the query had no filter. For example, 3
        // stored people give a count of 3 and three list lines.
        mOffLineCount.setText("本地已保存" + rows.size() + "人的采集信息,联网后请及时上传");
        mOffLineList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The offline collection database LiveTestAfterActivity writes to, with its table.
     */
    static SQLiteDatabase openCollectDb() {
        // Every call opens a new connection to kankanOf.db, in the "kankandb" folder of the app's
        // external files directory, so each caller must close what it gets back.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                MyApplication.sMyApplication.getExternalFilesDir("kankandb").getAbsolutePath() + "/kankanOf.db", null);
        // IF NOT EXISTS lets this run on every open. The first call creates the table, and later
        // calls leave existing rows and columns untouched, so adding a column here does not change
        // a table that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS kktable (_id INTEGER PRIMARY KEY AUTOINCREMENT, flag INTEGER, name TEXT,"
                + " identityNumber TEXT, province_name TEXT, city_name TEXT, county_name TEXT, town_name TEXT,"
                + " village_name TEXT, phone_number TEXT, company_name TEXT, verify_type INTEGER, userId INTEGER,"
                + " img01 TEXT, img02 TEXT, img03 TEXT, IdCard_photo_url TEXT, IdCard_headPhoto_url TEXT)");
        return db;
    }

    @OnClick({R.id.about_return, R.id.off_line_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.off_line_next:
                Intent intent = new Intent(this, InputSimpleInformationActivity.class);
                intent.putExtra("collect_type", 66666);
                // If an InputSimpleInformationActivity is already in the task, the activities
                // above it are closed and it receives this intent instead of a new copy being
                // stacked. finish then also closes this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
