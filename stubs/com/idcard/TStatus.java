// Stand-in for the Turui OCR engine's status of an engine call.
package com.idcard;

public enum TStatus {
    TR_OK, TR_FAIL, TR_TIME_OUT
}
