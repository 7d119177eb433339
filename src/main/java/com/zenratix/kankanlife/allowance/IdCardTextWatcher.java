/*
 * Formats the digits typed into an EditText into groups of 6, 4, 4 and the rest, by rewriting the
 * whole text after each edit. beforeTextChanged records the old length and space count and clears
 * the shared buffer. onTextChanged copies the new text into that buffer and decides whether to
 * reformat. afterTextChanged strips and reinserts the spaces, writes the text back and moves the
 * cursor, with the isChanged flag carrying the decision between callbacks.
 */
package com.zenratix.kankanlife.allowance;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 格式化身份证号码，大于6位添加一个空格，大于10位添加第二个空格，大于14位添加第三个空格
 */
public class IdCardTextWatcher implements TextWatcher {

    /**
     * Eighteen characters plus three separators, as in "123456 7890 1234 5678".
     */
    private final static int DEFAULT_MAX_LENGTH = 21;

    private EditText editText;

    private int maxLength = DEFAULT_MAX_LENGTH;

    /**
     * Length before the edit, read by onTextChanged to skip edits that leave the length unchanged.
     */
    private int beforeTextLength = 0;
    private boolean isChanged = false;
    /**
     * Spaces present before the edit, compared in afterTextChanged with the spaces after
     * reformatting to decide how far the cursor moves.
     */
    private int space = 0;

    /**
     * Holds the post-edit text between onTextChanged and afterTextChanged and is cleared at the
     * start of each edit.
     */
    private StringBuffer buffer = new StringBuffer();

    public static void bind(EditText editText) {
        new IdCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
    }

    public static void bind(EditText editText, View llyt) {
        new IdCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
    }

    public static void bind(EditText editText, int maxLength) {
        new IdCardTextWatcher(editText, maxLength);
    }

    /**
     * The watcher registers itself here, so the static bind helpers can drop the new instance.
     */
    public IdCardTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextLength = s.length();
        //长度大于0，清除掉buffer中的数据
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        space = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                space++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentLength = s.length();
        buffer.append(s.toString());
        // Text of 3 characters or fewer is left unformatted. The setText call in afterTextChanged
        // re-enters this callback while isChanged is still true, so that nested pass only resets
        // the flag and the nested afterTextChanged does nothing.
        if (currentLength == beforeTextLength || currentLength <= 3
                || isChanged) {
            isChanged = false;
            return;
        }
        isChanged = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanged) {
            int selectionIndex = editText.getSelectionEnd();
            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }
            index = 0;
            int currentSpace = 0;
            while (index < buffer.length()) {
                // Indices are tested on the growing buffer, so each inserted space shifts the
                // later ones: 6 digits, a space at 6, 4 digits, a space at 11, 4 digits, a space
                // at 16. Because index must stay below the length, exactly 6 digits get no
                // trailing space.
                if (index == 6 || index == 11 || index == 16) {
                    buffer.insert(index, ' ');
                    currentSpace++;
                }
                index++;
            }
            // Example: the text was "123456" with 0 spaces, and typing "7" gives "123456 7" with 1
            // space, so the cursor moves from 7 to 8. When spaces are removed, the cursor is not
            // shifted back.
            if (currentSpace > space) {
                selectionIndex += (currentSpace - space);
            }
            char tempChars[] = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChars, 0);
            String str = buffer.toString();
            // Clamps the cursor into the new text so setSelection does not get an out-of-range
            // index.
            if (selectionIndex > str.length()) {
                selectionIndex = str.length();
            } else if (selectionIndex < 0) {
                selectionIndex = 0;
            }
            editText.setText(str);
            Editable etable = editText.getText();
            Selection.setSelection(etable, selectionIndex);
            isChanged = false;
        }
    }
}
