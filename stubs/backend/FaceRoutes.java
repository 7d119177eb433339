// Stand-in for the app's photo backend (civil.request.Request getPhoto, getCartoonPhoto on test4.example/face/): it
// works on the JPEG sent. A face is found, as the face engine finds one, where the photo's brightness varies enough:
// the box of its pixels brighter than the mean. The ID photo is the photo scaled to the size asked (1 one inch, 2 two
// inch, at 300 dpi), outside the face box painted in the colour asked and the face lightened by the whitening level;
// the cartoon is the photo in four tones a channel. A photo without a face gets status -1, "未检测到人脸".
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Route.obj;

final class FaceRoutes {
    /** Width and height of the ID photo sizes the app asks for, in pixels at 300 dpi. */
    private static final Map<String, int[]> SIZES = Map.of("1", new int[]{295, 413}, "2", new int[]{413, 579});
    private static final Map<String, Color> COLOURS = Map.of("blue", new Color(0x438EDB), "white", Color.WHITE, "red", new Color(0xD9001B));

    private FaceRoutes() {
    }

    static List<Route> routes() {
        return Arrays.asList(
                Route.of("/face/id_photo/", FaceRoutes::idPhoto),
                Route.of("/face/cartoon/", FaceRoutes::cartoon));
    }

    private static Object idPhoto(Req req) throws IOException {
        BufferedImage photo = photo(req);
        int[] face = face(photo);
        if (face == null) {
            return obj("status", -1, "error_info", "未检测到人脸");
        }
        int[] size = SIZES.getOrDefault(req.param("id_photo_size", "1"), SIZES.get("1"));
        BufferedImage result = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(photo, 0, 0, size[0], size[1], null);
        g.dispose();
        int background = COLOURS.getOrDefault(req.param("bg_color", "blue"), COLOURS.get("blue")).getRGB();
        int lighter = 16 * (int) Double.parseDouble(req.param("white", "0"));
        for (int y = 0; y < size[1]; y++) {
            for (int x = 0; x < size[0]; x++) {
                int px = x * photo.getWidth() / size[0], py = y * photo.getHeight() / size[1];
                boolean inFace = px >= face[0] && px <= face[2] && py >= face[1] && py <= face[3];
                Color c = new Color(result.getRGB(x, y));
                result.setRGB(x, y, inFace ? new Color(Math.min(255, c.getRed() + lighter), Math.min(255, c.getGreen() + lighter),
                        Math.min(255, c.getBlue() + lighter)).getRGB() : background);
            }
        }
        return obj("status", 0, "result_64", jpeg(result));
    }

    private static Object cartoon(Req req) throws IOException {
        BufferedImage photo = photo(req);
        if (face(photo) == null) {
            return obj("status", -1, "error_info", "未检测到人脸");
        }
        BufferedImage result = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                Color c = new Color(photo.getRGB(x, y));
                result.setRGB(x, y, new Color(c.getRed() / 64 * 85, c.getGreen() / 64 * 85, c.getBlue() / 64 * 85).getRGB());
            }
        }
        return obj("status", 0, "result_64", jpeg(result));
    }

    private static BufferedImage photo(Req req) throws IOException {
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(req.param("base64", ""))));
        if (photo == null) {
            throw new IOException("no image in base64");
        }
        return photo;
    }

    /** The box (left, top, right, bottom) of the pixels brighter than the mean, or null when the luma varies too little. */
    private static int[] face(BufferedImage photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] luma = new int[w * h];
        double sum = 0, squares = 0;
        for (int i = 0; i < luma.length; i++) {
            Color c = new Color(photo.getRGB(i % w, i / w));
            luma[i] = (299 * c.getRed() + 587 * c.getGreen() + 114 * c.getBlue()) / 1000;
            sum += luma[i];
            squares += luma[i] * luma[i];
        }
        double mean = sum / luma.length;
        if (Math.sqrt(Math.max(0, squares / luma.length - mean * mean)) < 10) {
            return null;
        }
        int[] box = {w, h, -1, -1};
        for (int i = 0; i < luma.length; i++) {
            if (luma[i] > mean) {
                box[0] = Math.min(box[0], i % w);
                box[1] = Math.min(box[1], i / w);
                box[2] = Math.max(box[2], i % w);
                box[3] = Math.max(box[3], i / w);
            }
        }
        return box;
    }

    private static String jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
