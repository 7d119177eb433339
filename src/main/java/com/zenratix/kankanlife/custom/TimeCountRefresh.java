/*
 * Counts down, writing the remaining minutes and seconds as two-digit text into two TextViews on
 * each tick. When time runs out, it shows a toast and closes the given dialog, if there is one.
 */
package com.zenratix.kankanlife.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenratix.kankanlife.utils.OtherTools;

import java.text.DecimalFormat;

public class TimeCountRefresh extends CountDownTimer{
    private TextView min,sec;
    private AbstractDialog mDialog;

    public TimeCountRefresh(long millisInFuture, long countDownInterval,TextView min,TextView sec,AbstractDialog mDialog) {
        super(millisInFuture, countDownInterval);
        this.min=min;
        this.sec=sec;
        this.mDialog=mDialog;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        DecimalFormat df = new DecimalFormat("##.##");
        // Both divisions are on long values and truncate, so 125000 ms gives minute 2 and second
        // "5", which are padded below to "02" and "05".
        int  minute          = (int)Math.floor(millisUntilFinished/(1000*60));
        String  second          =df.format(millisUntilFinished%(1000*60)/1000);
        String minute_now=minute+"";
        String second_now=second+"";
        // Values with two or more digits are left as they are, so 100 minutes shows as "100".
        if(minute_now.length()==1){
            minute_now="0"+minute;
        }
        if(second_now.length()==1){
            second_now="0"+second;
        }
        min.setText(minute_now);
        sec.setText(second_now);
    }
    @Override
    public void onFinish() {
        OtherTools.shortToast("可以抽奖了!");
        if (mDialog!=null) mDialog.dismiss();
    }
}
