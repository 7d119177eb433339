// Stands in, under the Robolectric host, for the face engine's native library "engine" behind
// ImageProcess: the quality of a face (brightness, sharpness) from the frame's Y plane, and real
// JPEGs of NV21 frames (converted to RGB, cropped to the face, turned, scaled, encoded by javax.imageio)
// and of bitmaps and photo files.
package com.zenratix.silentliveface;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

@Implements(value = ImageProcess.class, isInAndroidSdk = false)
public class ShadowImageProcess {

    /**
     * Writes [105] the mean luma of the face box held in [0..3] and [101] its sharpness: the steepest
     * step between neighbouring pixels of a row (a blurred face has no steep one).
     */
    @Implementation
    protected static void getImgQuality(byte[] yuv_data, float[] inoutfaceinfo, int width, int height, int detectScene, int rotation) {
        int left = (int) inoutfaceinfo[0], top = (int) inoutfaceinfo[1], right = (int) inoutfaceinfo[2], bottom = (int) inoutfaceinfo[3];
        int steepest = 0;
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x < right; x++) {
                steepest = Math.max(steepest, Math.abs(ShadowFaceDetector.luma(yuv_data, width, x + 1, y)
                        - ShadowFaceDetector.luma(yuv_data, width, x, y)));
            }
        }
        inoutfaceinfo[101] = steepest;
        inoutfaceinfo[105] = ShadowFaceDetector.stats(yuv_data, width, left, top, right, bottom)[0];
    }

    // The callers pass quality, width, height and orientation in this order (the Java names of the
    // declarations differ; the native side reads them by position).
    @Implementation
    protected static int compressYuv2JpegBySize(byte[] yuv_img, byte[] dst_jpg, int quality, int width, int height, int orientation, int dest_width, int dest_height) {
        return jpeg(yuv_img, width, height, null, orientation, quality, dest_width, dest_height, dst_jpg);
    }

    @Implementation
    protected static int compressYuv2JpegWithCrop(byte[] yuv_img, float[] faceinfo, byte[] dst_jpg, int quality, int width, int height, int orientation, int dwidth, int dheight) {
        return jpeg(yuv_img, width, height, faceinfo, orientation, quality, dwidth, dheight, dst_jpg);
    }

    /** The photo file as a JPEG, cropped to the face box of faceinfo when it holds one; 0 when the file holds no image. */
    @Implementation
    protected static int compressImgFile2JpegWithCrop(String imgfilename, float[] faceinfo, byte[] dst_jpg, int quality, int dwidth, int dheight) {
        try {
            BufferedImage photo = ImageIO.read(new java.io.File(imgfilename));
            return photo == null ? 0 : jpeg(draw(photo, photo.getWidth(), photo.getHeight(), new AffineTransform()),
                    faceinfo, 0, quality, dwidth, dheight, dst_jpg);
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected static int compressBmp2Jpeg(Bitmap bitmap, byte[] dst_jpg, int quality) {
        return compressBmp2JpegBySize(bitmap, dst_jpg, quality, 0, 0);
    }

    @Implementation
    protected static int compressBmp2JpegBySize(Bitmap bitmap, byte[] dst_jpg, int quality, int dest_width, int dest_height) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
        return jpeg(image, null, 0, quality, dest_width, dest_height, dst_jpg);
    }

    /**
     * The frame as a JPEG in dst: cropped to the face box of faceinfo (when it holds one), turned by
     * the orientation code (6 a quarter turn clockwise, 7 the same mirrored, as the front camera),
     * scaled to the destination size when one is given. Returns the JPEG's length, 0 when it fails.
     */
    static int jpeg(byte[] yuv, int width, int height, float[] faceinfo, int orientation, int quality, int dw, int dh, byte[] dst) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = width * height + (y / 2) * width + (x / 2) * 2;
                int l = ShadowFaceDetector.luma(yuv, width, x, y), v = (yuv[c] & 0xff) - 128, u = (yuv[c + 1] & 0xff) - 128;
                int r = clamp(l + 1.402 * v), g = clamp(l - 0.344 * u - 0.714 * v), b = clamp(l + 1.772 * u);
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return jpeg(image, faceinfo, orientation, quality, dw, dh, dst);
    }

    static int jpeg(BufferedImage image, float[] faceinfo, int orientation, int quality, int dw, int dh, byte[] dst) {
        if (faceinfo != null && faceinfo[2] > faceinfo[0] && faceinfo[3] > faceinfo[1]) {
            image = image.getSubimage((int) faceinfo[0], (int) faceinfo[1],
                    (int) (faceinfo[2] - faceinfo[0]) + 1, (int) (faceinfo[3] - faceinfo[1]) + 1);
        }
        if (orientation == 6 || orientation == 7) {
            AffineTransform turn = new AffineTransform();
            turn.translate(image.getHeight(), 0);
            turn.rotate(Math.PI / 2);
            if (orientation == 7) {
                turn.translate(0, image.getHeight());
                turn.scale(1, -1);
            }
            image = draw(image, image.getHeight(), image.getWidth(), turn);
        }
        if (dw > 0 && dh > 0) {
            image = draw(image, dw, dh, AffineTransform.getScaleInstance((double) dw / image.getWidth(), (double) dh / image.getHeight()));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
            try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
                writer.setOutput(stream);
                writer.write(null, new IIOImage(image, null, null), param);
            }
            writer.dispose();
            if (out.size() > dst.length) {
                return 0;
            }
            System.arraycopy(out.toByteArray(), 0, dst, 0, out.size());
            return out.size();
        } catch (IOException e) {
            return 0;
        }
    }

    private static BufferedImage draw(BufferedImage image, int width, int height, AffineTransform transform) {
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, transform, null);
        g.dispose();
        return result;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
