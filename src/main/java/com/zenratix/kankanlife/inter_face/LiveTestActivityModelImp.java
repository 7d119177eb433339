package com.zenratix.kankanlife.inter_face;

import android.hardware.Camera;

import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.silentliveface.ImageProcess;

public class LiveTestActivityModelImp implements LiveTestActivityModel {

    @Override
    public void dealFaceInfo(byte[] croppedImageData, float[] faceInfo, int oriSide, Camera.Size size, LiveTestActivityPath getImagePath) {

        // The output buffer holds width*height*4 bytes. For example, a 640x480 frame gives
        // 1,228,800 bytes. Each call has its own, as the callers save several frames at once.
        final byte[] bytes = new byte[size.height * size.width * 4];


        // Encoding and saving run inside the Runnable. getImagePath is called from that same
        // Runnable, not from the caller's thread.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                int numWritten;
                // A null faceInfo selects size-only compression. Otherwise faceInfo drives the
                // crop. Both use quality 95 and the 600 and 800 limits.
                if (faceInfo == null) {
                    numWritten = ImageProcess.CompressYuv2JpegBySize(croppedImageData, bytes, 95, size.width, size.height, oriSide, 600, 800);
                } else {
                    numWritten = ImageProcess.CompressYuv2JpegWithCrop(croppedImageData, faceInfo, bytes, 95, size.width, size.height, oriSide, 600, 800);
                }
                // Only the first numWritten bytes of the buffer are saved.
                String imgpath = OtherTools.saveByte2Jpg(bytes, numWritten);

                getImagePath.getImagePath(imgpath);

            }
        });


    }
}
