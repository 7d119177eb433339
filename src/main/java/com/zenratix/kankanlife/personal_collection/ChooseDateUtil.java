package com.zenratix.kankanlife.personal_collection;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker dialog that opens on a given date and hands the chosen one to a ChooseDateInterface.
 */
public class ChooseDateUtil {

    /**
     * @param initDate 初始时间 {year, month, day}, month from 1, e.g. {"2010", "06", "15"}
     * @param sure     gets {year, month, day}, month from 1, when the user confirms
     */
    public void createDialog(Context context, String[] initDate, final ChooseDateInterface sure) {
        int year = Integer.parseInt(initDate[0].trim());
        int month = Integer.parseInt(initDate[1].trim());
        int day = Integer.parseInt(initDate[2].trim());
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0.
                sure.sure(new int[]{year, month + 1, dayOfMonth});
            }
        }, year, month - 1, day);
        dialog.show();
    }
}
