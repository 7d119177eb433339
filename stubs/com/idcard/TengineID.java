// Stand-in for the Turui OCR engine's card kinds.
package com.idcard;

public enum TengineID {
    TIDCARD2, TIDBANK
}
