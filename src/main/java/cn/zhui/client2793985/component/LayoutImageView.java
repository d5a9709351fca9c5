/*
 * Shows a horizontal row of square thumbnails. setImageResource replaces the row's children with
 * one MyGridImageView per image, each 60 dp on a side with a 4 dp right margin. Each picture is
 * requested at that size through the activity's image loader.
 */
package cn.zhui.client2793985.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2793985.BaseActivity;

import unnamed.DensityUtil;
import unnamed.GridImage;
import unnamed.ServerApi;

/**
 * A row of small square pictures.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Each element must be a GridImage; an empty list leaves the row empty, and a null list
     * throws.
     */
    public void setImageResource(BaseActivity activity, List images) {
        removeAllViews();
        int size = DensityUtil.dip2px(activity, 60.0F);
        for (Object image : images) {
            // A square cell measures its height with its width spec, so it stays as high as it is
            // wide.
            ImageView view = new MyGridImageView(activity, true);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DensityUtil.dip2px(activity, 4.0F);
            addView(view, params);
            // Requests the image at the cell size, with the activity's default image passed as the
            // placeholder.
            activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, ((GridImage) image).url, size, size), view, activity.defaultImage, size, size, null, 0);
        }
    }
}
