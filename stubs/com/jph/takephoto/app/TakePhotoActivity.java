// Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto.app): picks or takes images and reports them as a TResult.
package com.jph.takephoto.app;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_MULTIPLE = 0x3001;
    private static final int REQUEST_PICK_DOCUMENT = 0x3002;
    private static final int REQUEST_CAPTURE = 0x3003;
    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";

    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
    }

    private final TakePhoto takePhoto = new TakePhoto() {
        @Override
        public void onPickMultiple(int limit) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Here limit only decides whether the system picker allows several images, and the
            // count is not capped; the library opens its own album screen, which stops at limit.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
            startActivityForResult(intent, REQUEST_PICK_MULTIPLE);
        }

        @Override
        public void onPickFromDocuments() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK_DOCUMENT);
        }

        @Override
        public void onPickFromCapture(Uri outPutUri) {
            captureUri = outPutUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    };

    public TakePhoto getTakePhoto() {
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_MULTIPLE && requestCode != REQUEST_PICK_DOCUMENT && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            if (captureUri != null) {
                uris.add(captureUri);
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        if (uris.isEmpty()) {
            takeFail(result, "没有获取到图片");
            return;
        }
        try {
            for (Uri uri : uris) {
                images.add(new TImage(toPath(uri)));
            }
        } catch (IOException e) {
            takeFail(result, e.getMessage());
            return;
        }
        takeSuccess(result);
    }

    /** A file: uri gives its path; other uris are copied into the cache directory. */
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    /**
     * Empty, as are takeFail and takeCancel, so subclasses override them; images always arrive at
     * their original paths and are never cropped or compressed, as the library can do.
     */
    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
