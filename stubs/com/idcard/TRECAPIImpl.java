// Stand-in for the Turui OCR engine: starts, loads existing image files, but recognises nothing (the native engine isn't here).
package com.idcard;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

public class TRECAPIImpl implements Serializable {
    public TStatus TR_SetSupportEngine(TengineID engineID) {
        return TStatus.TR_OK;
    }

    public TStatus TR_SetParam(TParam param, int value) {
        return TStatus.TR_OK;
    }

    public long TR_GetEngineTimeKey() {
        return 0L;
    }

    public TStatus TR_StartUP(Context context, long timeKey) {
        return TStatus.TR_OK;
    }

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_OK;
    }

    public String TR_GetUseTimeString() {
        return "";
    }

    public String TR_GetCopyrightInfo() {
        return "";
    }

    public TStatus TR_LoadImage(String path) {
        return path != null && new File(path).isFile() ? TStatus.TR_OK : TStatus.TR_FAIL;
    }

    public TStatus TR_RECOCR() {
        return TStatus.TR_FAIL;
    }

    public String TR_GetOCRFieldStringBuf(TFieldID fieldID) {
        return "";
    }

    public byte[] TR_GetHeadImgBuf() {
        return null;
    }

    public void TR_FreeImage() {
    }

    public void TR_ClearUP() {
    }
}
