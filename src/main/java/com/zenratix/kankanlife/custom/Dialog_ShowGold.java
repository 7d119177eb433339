/*
 * Shows a reward dialog whose texts come from the constructor and are filled in onCreate, which
 * runs on the first show. Its single button just dismisses the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

/**
 * 描述：获得金币dialog，例如 title "走路"、content "100" 显示 "走路成功赠您100金币"
 */
public class Dialog_ShowGold extends Dialog {
    private String content;
    private String title;

    public Dialog_ShowGold(Context context, String content, String title) {
        super(context, R.style.dialog_orders);
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_show_gold);
        // An empty BitmapDrawable replaces the window's default background, so only the layout's
        // own drawing shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView show_gold_num = findViewById(R.id.show_gold_num);
        // content appears twice: alone in show_gold_num and inside the sentence below it.
        show_gold_num.setText(content);
        TextView show_gold_style = findViewById(R.id.show_gold_style);
        show_gold_style.setText(title + "成功赠您" + content + "金币");
        findViewById(R.id.show_gold_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
