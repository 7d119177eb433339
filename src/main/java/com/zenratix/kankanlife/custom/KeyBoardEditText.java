package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText typed through an in-app MykeyBoardView (see KeyBoardDialog) instead of the system
 * keyboard.
 */
public class KeyBoardEditText extends AppCompatEditText {

    public KeyBoardEditText(Context context) {
        super(context);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes keyBoardView type into this field.
     *
     * @param isIdCard true shows the X key that ends an ID card number
     */
    public void setKeyboardType(MykeyBoardView keyBoardView, boolean isIdCard) {
        keyBoardView.setEditText(this, isIdCard);
    }
}
