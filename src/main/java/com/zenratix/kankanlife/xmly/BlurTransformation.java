/*
 * Blurs a bitmap for Glide. transform copies the source into a mutable ARGB_8888 bitmap, runs
 * RenderScript's ScriptIntrinsicBlur over it with radius 20, writes the result back into the copy
 * and frees that call's allocations. One RenderScript context, made in the constructor, is reused
 * by every call.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private RenderScript rs;

    public BlurTransformation(Context context) {
        rs = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A mutable ARGB_8888 copy matches the four-byte U8_4 element the blur script uses and can
        // receive the output.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        Allocation input = Allocation.createFromBitmap(
                rs,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // Output takes the input's type, so it has the same size and format as the copy it is
        // written back to.
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(20f);
        script.forEach(output);

        // Results go back into the copy before the allocations and script are destroyed; all three
        // are rebuilt on every call.
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        // The source bitmap is owned by the loader, so it is left for the loader to release.
        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public String getId() {
        return "blur";
    }
}
