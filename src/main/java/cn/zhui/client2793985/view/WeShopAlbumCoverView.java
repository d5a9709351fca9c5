/*
 * Lists the device's picture albums and keeps the caller's selection list, so whichever album is
 * opened can receive it. setPhotos stores the selection and builds an AlbumListAdapter from
 * readAlbums. WeShopAlbumView also calls readAlbums to refresh an open album.
 */
package cn.zhui.client2793985.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.AlbumInfo;
import unnamed.AlbumListAdapter;

/**
 * The picker's list of device albums; the selection so far goes on to the album opened.
 */
public class WeShopAlbumCoverView extends LinearLayout {
    private final ListView listView;
    /**
     * The caller's list is kept by reference, so later changes made through getAlbumView are seen
     * by the caller.
     */
    private ArrayList selected;

    public WeShopAlbumCoverView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_album_covers, this, true);
        listView = (ListView) findViewById(R.id.album_list);
    }

    public void setPhotos(BaseActivity act, ArrayList selected) {
        this.selected = selected;
        listView.setAdapter(new AlbumListAdapter(this, readAlbums(act.getContentResolver()), act));
    }

    public static ArrayList getAlbumView(WeShopAlbumCoverView view) {
        return view.selected;
    }

    /** The media store's pictures by album, newest first; each album's entry 0 is the camera cell. */
    public static ArrayList readAlbums(ContentResolver resolver) {
        ArrayList albums = new ArrayList();
        // Only the id and bucket-name columns are requested, sorted by date added descending, so
        // the photo ids inside each album keep that newest-first order.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor skips the loop and yields an empty list.
        while (cursor != null && cursor.moveToNext()) {
            AlbumInfo album = null;
            // A linear search by name over the albums found so far. For example, rows in albums A,
            // B, A give two albums, with A holding 0 and then two ids.
            for (Object o : albums) {
                if (((AlbumInfo) o).name.equals(cursor.getString(1))) {
                    album = (AlbumInfo) o;
                }
            }
            if (album == null) {
                album = new AlbumInfo();
                album.name = cursor.getString(1);
                // A 0 goes in before the album's first real id to hold the camera cell's place.
                album.photos.add(0);
                albums.add(album);
            }
            album.photos.add(cursor.getInt(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        return albums;
    }
}
