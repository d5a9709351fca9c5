package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/** A small popup of the image at the url in "SourceID"; a tap opens the full viewer. */
public class ImageViewDialogActivity extends Activity {
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        sourceId = getIntent().getStringExtra("SourceID");
        ImageView image = (ImageView) findViewById(R.id.image_dialog_image);
        new ImageLoader().loadImage(this, sourceId, image, R.drawable.image_default, 0, 0, null, 0);
        image.setOnClickListener(new ImageDialogClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
