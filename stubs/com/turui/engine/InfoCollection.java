// Stand-in for the Turui OCR result: the card's fields, read from the QR code on the card picture (one field a line,
// FIELD=value, FIELD a TFieldID name such as NAME or NUM); a field the code does not hold is empty.
package com.turui.engine;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.idcard.TFieldID;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

public class InfoCollection implements Serializable {
    private final EnumMap<TFieldID, String> fields = new EnumMap<>(TFieldID.class);

    /** The fields written in the QR code of the card picture, or null when the picture holds no code. */
    public static InfoCollection read(Bitmap card) {
        int width = card.getWidth(), height = card.getHeight();
        int[] pixels = new int[width * height];
        card.getPixels(pixels, 0, width, 0, 0, width, height);
        return read(pixels, width, height);
    }

    /** The same from the picture's ARGB pixels, a row after another (what the backend stand-in reads of a photo sent). */
    public static InfoCollection read(int[] pixels, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
        InfoCollection info = new InfoCollection();
        for (String line : text.split("\n")) {
            int at = line.indexOf('=');
            for (TFieldID field : TFieldID.values()) {
                if (field.name().equals(line.substring(0, Math.max(at, 0)))) {
                    info.fields.put(field, line.substring(at + 1).trim());
                }
            }
        }
        return info;
    }

    public String getFieldString(TFieldID fieldID) {
        return fields.getOrDefault(fieldID, "");
    }
}
