// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): a dialog with year/month/day wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds three NumberPicker wheels only when show() is called and starts them on today's date,
 * clamped into the range. The listener fires only on the confirm button, with month and day padded
 * to two digits.
 */
public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2099, endMonth = 12, endDay = 31;
    private int textColor;
    private int textSize;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearPicker, monthPicker, dayPicker;

    /**
     * The mode argument is ignored, so year, month and day wheels always appear, whereas the
     * library also has modes that leave out the year or the day.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        yearPicker = wheel(row);
        monthPicker = wheel(row);
        dayPicker = wheel(row);
        Calendar now = Calendar.getInstance();
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
        yearPicker.setValue(Math.max(startYear, Math.min(endYear, now.get(Calendar.YEAR))));
        NumberPicker.OnValueChangeListener update = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(update);
        monthPicker.setOnValueChangedListener(update);
        updateRanges();
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(now.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onDatePicked(String.valueOf(yearPicker.getValue()),
                                String.format(Locale.US, "%02d", monthPicker.getValue()),
                                String.format(Locale.US, "%02d", dayPicker.getValue()));
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Color and size are read when show() builds the wheels, so they apply only if set before
        // show(), and only on API 29 and up, where NumberPicker gained those setters.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != 0) {
                picker.setTextColor(textColor);
            }
            if (textSize > 0) {
                picker.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Keeps month and day inside the range and inside the chosen month. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
        month = monthPicker.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = (year == startYear && month == startMonth) ? startDay : 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            maxDay = Math.min(maxDay, endDay);
        }
        int day = dayPicker.getValue();
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(Math.max(minDay, Math.min(maxDay, day)));
    }
}
