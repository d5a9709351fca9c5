/*
 * Builds the order evaluation form and keeps its state for the helper classes that work it. init
 * wires the text counter, the picture grid, the pick buttons and the submit button, and gives the
 * host activity a result callback and a load callback that are both built around this view. The
 * grid is backed by selectedPics, whose first entry is a fixed add tile, while uploadResults and
 * coverList hold upload responses and device albums. The helpers read and replace all of this
 * through the static accessors. init has to run first, because activity and request stay null
 * until it does, and getActivity, getOrderParams, getImagePath and getLoadArgs all read them.
 */
package cn.zhui.client2793985.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CountTextWatcher;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationItem;
import unnamed.EvaluationListener;
import unnamed.EvaluationPicsResultListener;
import unnamed.PicPickClickListener;
import unnamed.SubmitClickListener;
import unnamed.UploadResponse;

/**
 * The evaluation of an order: text with a "140 - n" counter and up to 9 pictures picked from the albums.
 */
public class WeShopEvaluationView extends RelativeLayout {
    /**
     * Bound to the main looper, so code running on another thread can post UI work here through
     * getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem request;
    private final EditText inputView;
    private final TextView countView;
    private final View singlePicView;
    private final GridView picGrid;
    private final View contentLayout;
    /**
     * Backs the picture grid and holds the add tile that init puts in; setSelectedPics replaces
     * the whole list object.
     */
    private ArrayList selectedPics = new ArrayList();
    private EvaluationAdapter pictureAdapter;
    /**
     * Upload responses, each matched to a picked picture by the name of its first pic entry.
     */
    private final ArrayList uploadResults = new ArrayList();
    /**
     * Album entries filled in by loadData; it holds an empty list until that runs.
     */
    private ArrayList coverList = new ArrayList();

    public WeShopEvaluationView(Context context) {
        super(context);
        // Passing true attaches the inflated layout as a child of this view, so the findViewById
        // calls below can find its ids.
        LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this, true);
        inputView = (EditText) findViewById(R.id.evaluation_input);
        countView = (TextView) findViewById(R.id.evaluation_count);
        singlePicView = findViewById(R.id.evaluation_single_pic);
        picGrid = (GridView) findViewById(R.id.evaluation_pic_grid);
        contentLayout = findViewById(R.id.evaluation_content);
    }

    /** Shows the form for the order that request's params name; useApi posts a comment instead. */
    public void init(BaseActivity act, ActionItem request) {
        activity = act;
        this.request = request;
        act.updateTitle(act.getString(R.string.evaluation_title), null);
        inputView.addTextChangedListener(new CountTextWatcher(this));
        // Sets the starting counter text before any edit reaches the watcher added above: "#" in
        // the hint becomes the full 140.
        countView.setText(act.getString(R.string.evaluation_hint).replace("#", "140"));
        // The add tile has type 3, is already at progress 100 and has deletable 0, so canSubmit
        // never counts it as an upload still in flight.
        EvaluationItem add = new EvaluationItem();
        add.type = 3;
        add.progress = 100;
        add.deletable = 0;
        selectedPics.add(add);
        pictureAdapter = new EvaluationAdapter(this, selectedPics);
        picGrid.setAdapter(pictureAdapter);
        // The single picture view and the pick button each get their own PicPickClickListener
        // built on this view.
        singlePicView.setOnClickListener(new PicPickClickListener(this));
        findViewById(R.id.evaluation_pick).setOnClickListener(new PicPickClickListener(this));
        findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, request));
        // From here the activity's result and load callbacks are built around this view, in place
        // of whatever it held before.
        act.resultCallback = new EvaluationPicsResultListener(this);
        act.loadCallback = new EvaluationListener(this);
    }

    /** Reads the device albums that the picker offers. */
    public static void loadData(WeShopEvaluationView view, ContentResolver resolver) {
        // Pairs with getLoadArgs, which supplies the activity's resolver; the albums read here
        // replace coverList.
        view.coverList = WeShopAlbumCoverView.readAlbums(resolver);
    }

    public static ContentResolver getLoadArgs(WeShopEvaluationView view) {
        return view.activity.getContentResolver();
    }

    /** Logged in, and no picture still uploading. */
    public static boolean canSubmit(WeShopEvaluationView view) {
        // A null or empty token counts as not logged in.
        if (MyApplication.token == null || MyApplication.token.equals("")) {
            return false;
        }
        // An item below 100 blocks submit only while it hasn't failed. For example, progress 60
        // with failed 0 returns false, but progress 60 with failed 1 lets the loop go on.
        for (Object o : view.selectedPics) {
            EvaluationItem item = (EvaluationItem) o;
            if (item.progress < 100 && item.failed == 0) {
                return false;
            }
        }
        return true;
    }

    /** The picked pictures; uploads of pictures no longer picked are dropped. */
    public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
        // The list reference itself is swapped, so later reads through getSelectedPics see the new
        // list.
        view.selectedPics = pics;
        // Walks backwards so that remove(i) can't shift entries that haven't been checked yet. For
        // example, with results named a, b and c and pictures whose photoIds are a and c, only b
        // at index 1 is removed.
        for (int i = view.uploadResults.size() - 1; i >= 0; i--) {
            // Only the first pic of each response is compared. If pics is empty, no response can
            // match and every upload result is dropped.
            String name = ((UploadResponse) view.uploadResults.get(i)).pics.get(0).name;
            boolean picked = false;
            for (Object o : pics) {
                picked |= ((EvaluationItem) o).photoId.equals(name);
            }
            if (!picked) {
                view.uploadResults.remove(i);
            }
        }
    }

    /** The file of the media store picture id. */
    public static String getImagePath(WeShopEvaluationView view, String id) {
        // Queries the DATA column of the media row whose _ID equals id. It returns null when there
        // is no cursor or no row, and finally closes the cursor on every path, including after the
        // return value has been read.
        Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { id }, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity act, String message) {
        ActionLauncher.showError(act, message, null);
    }

    public static String getOrderParams(WeShopEvaluationView view) {
        // Puts "&" before the request's params: params "a=1" gives "&a=1".
        return "&" + view.request.params;
    }

    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopEvaluationView view) {
        return view.handler;
    }

    public static EditText getInputView(WeShopEvaluationView view) {
        return view.inputView;
    }

    public static TextView getCountView(WeShopEvaluationView view) {
        return view.countView;
    }

    public static View getSinglePicView(WeShopEvaluationView view) {
        return view.singlePicView;
    }

    public static GridView getPicGrid(WeShopEvaluationView view) {
        return view.picGrid;
    }

    public static View getContentLayout(WeShopEvaluationView view) {
        return view.contentLayout;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static EvaluationAdapter getPictureAdapter(WeShopEvaluationView view) {
        return view.pictureAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
        view.pictureAdapter = adapter;
    }

    public static ArrayList getUploadResults(WeShopEvaluationView view) {
        return view.uploadResults;
    }

    public static ArrayList getCoverList(WeShopEvaluationView view) {
        return view.coverList;
    }
}
