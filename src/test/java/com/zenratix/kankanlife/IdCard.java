package com.zenratix.kankanlife;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.turui.android.activity.CameraActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** A fake ID card as the OCR stand-in reads it: the card's fields written in a QR code on the card picture. */
public final class IdCard {
    public static final String NAME = "张三";
    public static final String NUMBER = "110105199001011232";
    public static final String FRONT = front(NAME, NUMBER);
    public static final String BACK = "ISSUE=北京市公安局东城分局\nPERIOD=2020.01.01-2040.01.01";

    private IdCard() {
    }

    /** The fields of a card's front: the holder's name and number, the rest as on the fixed fake card. */
    public static String front(String name, String number) {
        return "NAME=" + name + "\nSEX=男\nFOLK=汉\nBIRTHDAY=1990年01月01日\nADDRESS=北京市东城区东华门街道1号\nNUM=" + number;
    }

    /** The card picture's luma: a light card, its code at the left, the portrait (a grey block) at the right. */
    static int[] picture(String fields, int width, int height) {
        try {
            int side = height * 4 / 5;
            BitMatrix code = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, side, side,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
            int[] luma = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int cx = x - height / 10, cy = y - height / 10;
                    boolean inCode = cx >= 0 && cy >= 0 && cx < side && cy < side;
                    luma[y * width + x] = inCode ? (code.get(cx, cy) ? 0 : 255) : x > width * 2 / 3 ? 120 : 230;
                }
            }
            return luma;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the card to the OCR camera screen: a frame (NV21) of the preview size of the camera it opened. */
    public static void show(CameraActivity screen, String fields) throws Exception {
        Field field = CameraActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(screen);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        int[] luma = picture(fields, size.width, size.height);
        for (int i = 0; i < luma.length; i++) {
            frame[i] = (byte) luma[i];
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The camera app the screen opened (ACTION_IMAGE_CAPTURE) writes the card picture to the file asked, and returns. */
    public static void photograph(android.app.Activity screen, String fields) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = {null};
        Wait.until(() -> {
            started[0] = shadowOf(screen).getNextStartedActivityForResult();
            return started[0] != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].intent.getAction());
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = started[0];
        android.net.Uri uri = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        photo(new File(screen.getExternalFilesDir("kankan"), uri.getLastPathSegment()), fields);
        shadowOf(screen).receiveResult(camera.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
    }

    /** Writes the card picture, 640x400, as the photo file a camera app or the gallery gives. */
    public static void photo(File file, String fields) throws Exception {
        int[] luma = picture(fields, 640, 400);
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < luma.length; i++) {
            image.setRGB(i % 640, i / 640, luma[i] * 0x010101);
        }
        ImageIO.write(image, "png", file);
    }
}
