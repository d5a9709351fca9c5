/*
 * Tests the order evaluation screen: writing a comment, picking photos in an album picker backed
 * by a fake media store, uploading them and submitting. The nested Media provider serves rows that
 * device() seeds before each test. pick() moves the picker's intent into a new BaseActivity,
 * selects the seeded photo and hands the picker's result back to the evaluation activity. Tests
 * then check upload progress, failure marking, the evaluations the test server stored and the
 * result code the activity finishes with.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopAlbumView;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.EvaluationItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends AppTestBase {
    /** The device's media store: one photo in "Camera". */
    public static class Media extends ContentProvider {
        /**
         * Each row is {id, album name, file path}. The list is static and shared across tests, so
         * device() clears it before each one.
         */
        static final ArrayList<Object[]> rows = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        /**
         * A null selection argument matches every row; otherwise a row matches when its id, turned
         * into a string, equals args[0]. A one-column projection receives the file path, and any
         * other receives id and album name. Example: with the seeded row 11 and args {"11"}, a
         * one-column query returns that row's photo path.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                if (args == null || args[0].equals(row[0] + "")) {
                    cursor.addRow(projection.length == 1 ? new Object[] { row[2] } : new Object[] { row[0], row[1] });
                }
            }
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // New rows go to the front with an empty path and id 20 plus the current row count.
            // With the single seeded row, the new id is 21, and it is appended to the given URI.
            rows.add(0, new Object[] { 20 + rows.size(), "Camera", "" });
            return Uri.withAppendedPath(uri, rows.get(0)[0] + "");
        }

        /**
         * Each open gets a new temp file, opened with the requested mode plus create. An
         * IOException is rethrown as FileNotFoundException, the checked exception openFile
         * declares.
         */
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                return android.os.ParcelFileDescriptor.open(File.createTempFile("media", ".jpg"),
                        android.os.ParcelFileDescriptor.parseMode(mode) | android.os.ParcelFileDescriptor.MODE_CREATE);
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Copies the app's camera drawable to a temp PNG so the seeded photo decodes into a real
     * bitmap. Before each test it also resets the rows, registers Media under the authority
     * "media", clears picServer and logs in with a token.
     */
    @Before
    public void device() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("src/main/res/drawable/default_camera.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Media.rows.clear();
        Media.rows.add(new Object[] { 11, "Camera", photo.getPath() });
        Robolectric.setupContentProvider(Media.class, "media");
        UrlConfig.picServer = null;
        MyApplication.token = "demo-token";
    }

    /**
     * Writes the started intent to a Parcel and reads it back, so its extras go through the same
     * parceling a real start would. It then opens the picker and clicks the first album row.
     */
    private BaseActivity picker(BaseActivity activity, Intent started) throws Exception {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from its start.
        parcel.setDataPosition(0);
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        ListView albums = picker.findViewById(R.id.album_list);
        albums.getAdapter().getView(0, null, albums).performClick();
        return picker;
    }

    /** Picks the first photo of the first album in the picker that the evaluation opens. */
    private void pick(BaseActivity activity, boolean confirm) throws Exception {
        activity.findViewById(R.id.evaluation_pick).performClick();
        Intent started = nextStarted(activity);
        BaseActivity picker = picker(activity, started);
        WeShopAlbumView album = (WeShopAlbumView) picker.contentLayout.getChildAt(0);
        GridView grid = album.findViewById(R.id.album_grid);
        // Grid position 1 is the seeded photo; the camera test shows that clicking position 0
        // starts the camera instead.
        android.view.View root = grid.getAdapter().getView(1, null, grid);
        ImageView cell = root.findViewById(R.id.griditemImage);
        waitFor(() -> shown(cell));
        cell.performClick();
        // Rendering position 0 into the photo's row view must leave the check mark hidden, so a
        // recycled row does not keep the selected look.
        assertEquals(android.view.View.GONE, grid.getAdapter().getView(0, root, grid).findViewById(R.id.griditemCheck).getVisibility());
        assertEquals("1/9", ((TextView) album.findViewById(R.id.album_count)).getText().toString());
        GridView strip = album.findViewById(R.id.album_selected);
        waitFor(() -> strip.getChildCount() == 1);
        assertTrue(strip.getChildAt(0).getWidth() > 0);
        // Each cell in the selection strip is one ninth of the strip's width, matching the limit
        // of nine shown in the count.
        assertEquals(strip.getWidth() / 9, strip.getChildAt(0).getWidth());
        // once the strip has scrolled, the picked photo is inside its visible part
        android.widget.HorizontalScrollView row = album.findViewById(R.id.album_strip);
        // Advances the main looper's clock by a second so any pending scroll has run;
        // computeScroll then applies the final position.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.computeScroll();
        assertTrue(row.getScrollX() <= strip.getChildAt(0).getLeft() && strip.getChildAt(0).getRight() <= row.getScrollX() + row.getWidth());
        album.findViewById(confirm ? R.id.album_confirm : R.id.album_cancel).performClick();
        // Confirm and cancel both end the picker with result code 50000; the result and its intent
        // are then delivered to the evaluation activity.
        assertEquals(50000, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(started, 50000, shadowOf(picker).getResultIntent());
    }

    /** The media store's photo decoded into the view, not the placeholder. */
    private static boolean shown(ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    @Test
    public void evaluationWithAPictureFinishesTheOrder() throws Exception {
        BaseActivity activity = openFromHome("Evaluate order");
        WeShopEvaluationView view = (WeShopEvaluationView) activity.contentLayout.getChildAt(0);
        // Threads alive now are recorded so the later wait can tell when pool threads started by
        // the upload have all ended.
        java.util.Set<Thread> threads = Thread.getAllStackTraces().keySet();
        WeShopEvaluationView.getInputView(view).setText("Nice pot");
        // Eight typed characters leave 132, so the comment limit is 140.
        assertEquals("132 characters left", WeShopEvaluationView.getCountView(view).getText().toString());
        pick(activity, true);
        GridView thumbnails = view.findViewById(R.id.evaluation_pic_grid);
        ImageView thumbnail = thumbnails.getAdapter().getView(0, null, thumbnails).findViewById(R.id.evaluation_item_image);
        waitFor(() -> shown(thumbnail));
        waitFor(() -> WeShopEvaluationView.getUploadResults(view).size() == 1);
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !threads.contains(t)));
        // A finished upload sets the photo's progress to 100.
        assertEquals(100, ((EvaluationItem) WeShopEvaluationView.getSelectedPics(view).get(0)).progress);
        activity.findViewById(R.id.evaluation_submit).performClick();
        waitFor(activity::isFinishing);
        // After submitting, the server's first evaluation holds the comment and one picture, and
        // the first evaluation order has status 8.
        assertEquals(60235, shadowOf(activity).getResultCode());
        assertEquals("Nice pot", server.seed().getJSONArray("evaluations").getJSONObject(0).getString("msg"));
        assertEquals(1, server.seed().getJSONArray("evaluations").getJSONObject(0).getJSONArray("pics").length());
        assertEquals(8, server.seed().getJSONArray("evaluationOrders").getJSONObject(0).getInt("status"));
    }

    /**
     * The evaluation is launched directly through ActionLauncher with an ItemId parameter. A
     * cancelled pick still leaves one selected photo. Submitting with no text shows an alert
     * instead of posting, and once text is entered the activity finishes with result code 222.
     */
    @Test
    public void cancelledPickAndEmptyCommentAreRefusedThenTheCommentPosts() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_EVALUATION;
        action.params = "ItemId=101";
        action.useApi = true;
        action.keepHistory = true;
        ActionLauncher.launch(home, action, null);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup().get();
        WeShopEvaluationView view = (WeShopEvaluationView) activity.contentLayout.getChildAt(0);
        pick(activity, false);
        assertEquals(1, WeShopEvaluationView.getSelectedPics(view).size());
        activity.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("Please write a comment", shadowOf(latestAlert()).getMessage());
        WeShopEvaluationView.getInputView(view).setText("Lovely");
        activity.findViewById(R.id.evaluation_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(222, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedUploadIsMarkedAndLeftOut() throws Exception {
        // With picServer pointed at port 1 on localhost, the upload fails. The photo's failed flag
        // becomes 1 and the posted evaluation carries no pictures.
        UrlConfig.picServer = "http://localhost:1";
        BaseActivity activity = openFromHome("Evaluate order");
        WeShopEvaluationView view = (WeShopEvaluationView) activity.contentLayout.getChildAt(0);
        pick(activity, true);
        EvaluationItem photo = (EvaluationItem) WeShopEvaluationView.getSelectedPics(view).get(0);
        waitFor(() -> photo.failed == 1);
        activity.findViewById(R.id.evaluation_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(0,
                server.seed().getJSONArray("evaluations").getJSONObject(0).getJSONArray("pics").length());
    }

    /**
     * With external storage mounted, grid cell 0 starts a camera capture. The first result arrives
     * while the output file is missing and must give a toast with the progress dialog closed. The
     * second, with a real image in place, adds a Media row and selects the photo, without any
     * MEDIA_MOUNTED broadcast.
     */
    @Test
    public void aCameraPhotoJoinsThePickedPhotos() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        BaseActivity activity = openFromHome("Evaluate order");
        activity.findViewById(R.id.evaluation_pick).performClick();
        BaseActivity picker = picker(activity, nextStarted(activity));
        WeShopAlbumView album = (WeShopAlbumView) picker.contentLayout.getChildAt(0);
        GridView grid = album.findViewById(R.id.album_grid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.griditemImage).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera;
        // Started-for-result intents without an action are skipped until the capture intent, or
        // until none are left.
        do {
            camera = shadowOf(picker).getNextStartedActivityForResult();
        } while (camera != null && camera.intent.getAction() == null);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Deleting the output file first makes the first camera result find nothing to read.
        new File(output.getPath()).delete();
        shadowOf(picker).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(!WeShopAlbumView.getProgressDialog(album).isShowing());
        // Copies a real image into the camera's output path so the second result can be read and
        // added.
        Files.copy(new File("src/main/res/drawable/default_camera.png").toPath(), new File(output.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(picker).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> "1/9".equals(((TextView) album.findViewById(R.id.album_count)).getText().toString()));
        assertEquals(2, Media.rows.size());
        assertTrue(shadowOf(picker.getApplication()).getBroadcastIntents().stream().noneMatch(i -> Intent.ACTION_MEDIA_MOUNTED.equals(i.getAction())));
    }
}
