/*
 * Callback interface that hands a Bitmap to the caller through back.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.graphics.Bitmap;

public interface CallBackBitmap {
    void back(Bitmap bitmap);
}
