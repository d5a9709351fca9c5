package cn.zhui.client2793985.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2793985.BaseActivity;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageItem2;

/** A row of small pictures, one for each ImageItem2 of the list. */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(BaseActivity activity, List list) {
        removeAllViews();
        int size = DensityUtil.dip2px(activity, 60);
        for (Object item : list) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DensityUtil.dip2px(activity, 4);
            addView(image, params);
            activity.imageLoader.loadImage(activity, ((ImageItem2) item).url, image, activity.defaultImage, size, size, null, 0);
        }
    }
}
