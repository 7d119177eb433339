// Stand-in for TakePhoto's TakePhoto (com.jph.takephoto.app): starts the picker and camera intents.
package com.jph.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    void onPickMultiple(int limit);

    void onPickFromDocuments();

    void onPickFromCapture(Uri outPutUri);
}
