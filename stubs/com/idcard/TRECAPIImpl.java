// Stand-in for the Turui OCR engine: starts, loads image files and reads the card's fields from the QR code on the
// card picture (see InfoCollection); the head image is the right third of the picture, where an ID card's front has
// its portrait. A picture without a code is not recognised.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.turui.engine.InfoCollection;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

public class TRECAPIImpl implements Serializable {
    private transient Bitmap image;
    private InfoCollection info;
    private byte[] head;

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
        image = path == null ? null : BitmapFactory.decodeFile(path);
        return image != null ? TStatus.TR_OK : TStatus.TR_FAIL;
    }

    public TStatus TR_RECOCR() {
        info = image == null ? null : InfoCollection.read(image);
        if (info == null) {
            return TStatus.TR_FAIL;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(image, image.getWidth() * 2 / 3, 0, image.getWidth() - image.getWidth() * 2 / 3, image.getHeight())
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        head = jpeg.toByteArray();
        return TStatus.TR_OK;
    }

    public String TR_GetOCRFieldStringBuf(TFieldID fieldID) {
        return info == null ? "" : info.getFieldString(fieldID);
    }

    public byte[] TR_GetHeadImgBuf() {
        return head;
    }

    public void TR_FreeImage() {
        image = null;
    }

    public void TR_ClearUP() {
        info = null;
        head = null;
    }
}
