/*
 * Shows the card of one map place taken from the intent's "mapitem" extra. onCreate finishes at
 * once when that extra is missing; otherwise it hands the activity to MapCardView as its content.
 * The static getters and setters take the activity as an argument and let outside code store and
 * read the card's views and place data. initialize posts a MapCardUpdater to the activity's
 * handler.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardUpdater;
import unnamed.MapCardView;
import unnamed.MapItem;
import unnamed.MapLoader;

/**
 * The card of a place on the map ("mapitem"): its map image, name, address, distance and phone,
 * with a button that dials the phone.
 */
public class MapCardActivity extends Activity {
    public MapLoader mapLoader = new MapLoader();
    public String actionParam;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    private final Handler handler = new Handler();
    private MapItem info;
    /**
     * Fixed at 14; the class has no setter, so getZoom always returns 14.
     */
    private int zoom = 14;
    private ImageView imageView;
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private TextView phoneView;
    private RelativeLayout dialLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a place the activity finishes before any content view is set, so the views below
        // stay null.
        info = (MapItem) getIntent().getSerializableExtra("mapitem");
        // ActionParam defaults to an empty string, never null.
        actionParam = getIntent().hasExtra("ActionParam") ? getIntent().getStringExtra("ActionParam") : "";
        if (info == null) {
            finish();
            return;
        }
        // MapCardView gets the activity twice, once as its Context and once as this card.
        setContentView(new MapCardView(this, this));
    }

    /**
     * Only the title is used; the marker argument is not read here.
     */
    public void loadMap(String title, Object marker) {
        setTitle(title);
    }

    /**
     * The updater runs on the main thread after the message currently being handled, not inside
     * this call.
     */
    public static void initialize(MapCardActivity activity) {
        activity.handler.post(new MapCardUpdater(activity));
    }

    public static MapItem getInfo(MapCardActivity activity) {
        return activity.info;
    }

    /**
     * info is non-null here, because onCreate returns before building the view when it is null.
     */
    public static String getLatitude(MapCardActivity activity) {
        return activity.info.latitude;
    }

    public static String getLongitude(MapCardActivity activity) {
        return activity.info.longitude;
    }

    public static int getZoom(MapCardActivity activity) {
        return activity.zoom;
    }

    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    /**
     * The setters let view-building code outside this class store the views that the getters later
     * return.
     */
    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getNameView(MapCardActivity activity) {
        return activity.nameView;
    }

    public static void setNameView(MapCardActivity activity, TextView view) {
        activity.nameView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view) {
        activity.addressView = view;
    }

    public static TextView getDistanceView(MapCardActivity activity) {
        return activity.distanceView;
    }

    public static void setDistanceView(MapCardActivity activity, TextView view) {
        activity.distanceView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getDialButton(MapCardActivity activity) {
        return activity.dialLayout;
    }

    public static void setDialLayout(MapCardActivity activity, RelativeLayout view) {
        activity.dialLayout = view;
    }
}
