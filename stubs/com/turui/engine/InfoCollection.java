// Stand-in for the Turui OCR result: nothing is recognised, so every field is empty.
package com.turui.engine;

import com.idcard.TFieldID;

import java.io.Serializable;

public class InfoCollection implements Serializable {
    public String getFieldString(TFieldID fieldID) {
        return "";
    }
}
