// Stand-in for the Turui OCR engine's engine settings.
package com.idcard;

public enum TParam {
    T_SET_RECMODE, T_SET_HEADIMG
}
