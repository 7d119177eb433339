package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 4 加载图片的封装
 */
public class GlideUtil {

    /**
     * The model may be a URL, a path or a drawable resource id.
     */
    public static void loadNormal(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Loads with the given options; the resource shows while loading and on failure.
     */
    public static void loadNormal(Context context, Object model, ImageView imageView, RequestOptions options, int placeholder) {
        Glide.with(context).load(model).apply(options.placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /**
     * Loads with the transformations applied in order.
     */
    @SafeVarargs
    public static void loadNormal(Context context, Object model, ImageView imageView, Transformation<Bitmap>... transformations) {
        Glide.with(context).load(model).transform(transformations).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadGif(Context context, Object model, ImageView imageView) {
        Glide.with(context).asGif().load(model).into(imageView);
    }

    /**
     * Options that crop the image to a circle.
     */
    public static RequestOptions cropCircleImage(Context context) {
        return RequestOptions.circleCropTransform();
    }
}
