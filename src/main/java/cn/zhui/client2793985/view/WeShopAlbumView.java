/*
 * Shows one album's photos in a grid with a check flag per photo, plus the selection in a
 * horizontal strip and a count out of 9. The adapters and click listeners each receive this view.
 * showAlbum must run first: it sets the activity, album and selection, builds the check flags,
 * then creates the adapters, the count and the button listeners, and takes over the activity's
 * result callback. refreshPhotos rereads the media store, updates the album and its flags, and
 * notifies the grid adapter once it exists. The static getters and setters are how the adapters
 * and listeners reach this view's state.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AlbumBackClickListener;
import unnamed.AlbumInfo;
import unnamed.CameraResultListener;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.EvaluationItem;
import unnamed.LoadingDialog;
import unnamed.PhotoData;
import unnamed.PhotoGridAdapter;
import unnamed.SelectedPhotoAdapter;

/**
 * One album's photos to check, up to 9, with the strip of the selection and the camera in cell 0.
 */
public class WeShopAlbumView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private AlbumInfo album;
    /**
     * The caller's selection list, shared by reference. The count shows its size minus one, so a
     * list of 3 entries shows 2/9.
     */
    private ArrayList selectedItems;
    /**
     * Holds the album's photo ids and a parallel list of check flags, one flag per id.
     */
    private final PhotoData photoData = new PhotoData();
    private PhotoGridAdapter photoGridAdapter;
    private SelectedPhotoAdapter selectedAdapter;
    private final GridView photoGrid;
    private final GridView selectedGrid;
    private final HorizontalScrollView strip;
    private final TextView countText;
    private final View limitView;
    /**
     * Moves from -10 to 10 pixels on the x axis. The constructor sets 80 ms per pass and 3
     * repeats, so it plays four times in all.
     */
    private final Animation limitAnimation = new TranslateAnimation(-10, 10, 0, 0);
    /**
     * Scales from half size to full on both axes over 200 ms, a duration set in the constructor.
     */
    private final Animation checkAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1);
    private LoadingDialog progressDialog;
    private String cameraPath;
    private int selectedPos;

    public WeShopAlbumView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_album, this, true);
        photoGrid = (GridView) findViewById(R.id.album_grid);
        selectedGrid = (GridView) findViewById(R.id.album_selected);
        strip = (HorizontalScrollView) findViewById(R.id.album_strip);
        countText = (TextView) findViewById(R.id.album_count);
        limitView = findViewById(R.id.album_limit);
        limitAnimation.setDuration(80);
        limitAnimation.setRepeatCount(3);
        checkAnimation.setDuration(200);
    }

    public void showAlbum(BaseActivity act, AlbumInfo album, ArrayList selected) {
        activity = act;
        this.album = album;
        selectedItems = selected;
        progressDialog = LoadingDialog.create(act);
        // The flags are built before the adapters exist, so on the first call the grid adapter is
        // still null and no notify is sent.
        refreshPhotos(this, photoData, selected);
        photoGridAdapter = new PhotoGridAdapter(this);
        photoGrid.setAdapter(photoGridAdapter);
        selectedAdapter = new SelectedPhotoAdapter(this);
        selectedGrid.setAdapter(selectedAdapter);
        // For example, a selection of 4 entries shows "3/9".
        countText.setText((selected.size() - 1) + "/9");
        findViewById(R.id.album_back).setOnClickListener(new AlbumBackClickListener(this));
        findViewById(R.id.album_confirm).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.album_cancel).setOnClickListener(new CancelClickListener(this));
        // Replaces the activity's result callback with the camera listener for this view.
        act.resultCallback = new CameraResultListener(this);
        act.updateTitle(album.name, null);
    }

    /** The album's photos read again, each checked when it is in selected. */
    public static void refreshPhotos(WeShopAlbumView view, PhotoData data, ArrayList selected) {
        // The album is matched by name, stopping at the first match. If no album of that name is
        // found, the current album object is kept.
        for (Object o : WeShopAlbumCoverView.readAlbums(view.activity.getContentResolver())) {
            if (((AlbumInfo) o).name.equals(view.album.name)) {
                view.album = (AlbumInfo) o;
                break;
            }
        }
        // The flags are rebuilt in the photo ids' order, so index i of both lists describes the
        // same cell.
        data.photoIds = view.album.photos;
        data.checkedStates = new ArrayList();
        for (Object id : data.photoIds) {
            boolean checked = false;
            for (Object item : selected) {
                // Each selected item's photoId string is compared with the id as text, and |=
                // keeps the flag once it is set. For example, id 42 is checked when any item's
                // photoId is "42".
                checked |= ((EvaluationItem) item).photoId.equals(id + "");
            }
            data.checkedStates.add(checked);
        }
        if (view.photoGridAdapter != null) {
            view.photoGridAdapter.notifyDataSetChanged();
        }
    }

    /** At most max bytes of in. */
    public static byte[] readStream(WeShopAlbumView view, InputStream in, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Each read asks for at most what is left under max, so the result never exceeds max. The
        // loop stops at end of stream or on a read of 0. With max 10000, a full stream gives 8192
        // bytes and then 1808.
        for (int n; out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0;) {
            out.write(buffer, 0, n);
        }
        // On a normal return the given stream is closed here, so callers cannot read from it
        // afterwards.
        in.close();
        return out.toByteArray();
    }

    public static void scrollToPosition(WeShopAlbumView view, int position) {
        // Target x is position times the selected grid's width divided by 9, minus the strip's
        // width. With a 900-wide grid, a 300-wide strip and position 5, that is 500 - 300 = 200.
        view.strip.smoothScrollTo(position * view.selectedGrid.getWidth() / 9 - view.strip.getWidth(), 0);
    }

    public static int toGridPosition(WeShopAlbumView view, int position) {
        // Returns the position unchanged.
        return position;
    }

    public static int getSelectedPos(WeShopAlbumView view) {
        return view.selectedPos;
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList getSelectedItems(WeShopAlbumView view) {
        return view.selectedItems;
    }

    public static PhotoData getPhotoData(WeShopAlbumView view) {
        return view.photoData;
    }

    public static PhotoGridAdapter getPhotoGridAdapter(WeShopAlbumView view) {
        return view.photoGridAdapter;
    }

    public static SelectedPhotoAdapter getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static View getLimitView(WeShopAlbumView view) {
        return view.limitView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }

    public static Animation getCheckAnimation(WeShopAlbumView view) {
        return view.checkAnimation;
    }

    public static LoadingDialog getProgressDialog(WeShopAlbumView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopAlbumView view) {
        return view.handler;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }
}
