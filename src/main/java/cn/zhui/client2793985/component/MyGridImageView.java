package cn.zhui.client2793985.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's image; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView {
    private final boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
