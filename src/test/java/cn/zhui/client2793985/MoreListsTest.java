/*
 * Exercises the grid, gallery, shake, image-and-text and full-list screens, each opened from the
 * home activity with openFromHome. Tests read the list adapters and perform clicks, then check
 * which ActionItem the next started activity receives through opened. Reloads are awaited with
 * waitFor on adapter counts, and failures come from stopping the stub server. The shake tests
 * register a shadow accelerometer with sensors and fire readings with shake, relying on the
 * accelerometer field that sensors sets.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.view.CListGalleryView;
import cn.zhui.client2793985.view.CListGridView;
import cn.zhui.client2793985.view.CShakeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.ActionItem;
import unnamed.ListEntry;

@RunWith(RobolectricTestRunner.class)
public class MoreListsTest extends AppTestBase {
    /**
     * Reads the ActionItem extra of the next activity the screen started, which is how each
     * click's target is identified.
     */
    private static ActionItem opened(BaseActivity activity) throws InterruptedException {
        return (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
    }

    @Test
    public void gridOpensCellsAndReloadsByImageAndTab() throws Exception {
        BaseActivity activity = openFromHome("Grid");
        CListGridView grid = (CListGridView) activity.contentLayout.getChildAt(0);
        GridView cells = grid.findViewById(R.id.grid_entries);
        // The grid loads asynchronously, so the test waits for its 12 cells before clicking.
        waitFor(() -> cells.getAdapter().getCount() == 12);
        cells.getAdapter().getView(0, null, cells).performClick();
        assertEquals("Photos of cell 1", opened(activity).title);

        GridView strip = grid.findViewById(R.id.grid_gallery);
        // Clicking the first gallery-strip image reloads the cells with that image's link, giving
        // 6 cells whose first image is "/img/grid2.png".
        strip.getAdapter().getView(0, null, strip).performClick();
        waitFor(() -> cells.getAdapter().getCount() == 6);
        assertEquals("/img/grid2.png", ((ListEntry) cells.getAdapter().getItem(0)).imageUrl);

        GridView tabs = grid.findViewById(R.id.grid_tabs);
        // Clicking tab 2's title reloads the cells again (6 cells, first image "/img/grid1.png")
        // and records 2 as the selected index.
        tabs.getAdapter().getView(2, null, tabs).findViewById(R.id.tab_title).performClick();
        waitFor(() -> ((ListEntry) cells.getAdapter().getItem(0)).imageUrl.equals("/img/grid1.png"));
        assertEquals(6, cells.getAdapter().getCount());
        assertEquals(2, CListGridView.getSelectedIndex(grid));

        ((ActionItem) tabs.getAdapter().getItem(0)).linkType = 10;
        View tab = tabs.getAdapter().getView(0, null, tabs);
        tabs.getAdapter().getView(1, tab, tabs);
        assertNull(((ImageView) tab.findViewById(R.id.tab_icon)).getDrawable());

        // Appends a null entry to both backing lists; each adapter must still return a view for
        // that position.
        CListGridView.getEntries(grid).add(null);
        CListGridView.getGalleryImages(grid).add(null);
        for (GridView gridView : new GridView[] { cells, strip }) {
            int last = gridView.getAdapter().getCount() - 1;
            assertNotNull(gridView.getAdapter().getView(last, null, gridView));
            ImageView cell = (ImageView) gridView.getAdapter().getView(0, null, gridView);
            // Recycling cell 0's ImageView for the null entry returns the same view with its
            // drawable cleared and no click listener, so performClick returns false.
            assertSame(cell, gridView.getAdapter().getView(last, cell, gridView));
            assertNull(cell.getDrawable());
            assertFalse(cell.performClick());
        }
    }

    @Test
    public void gridLoadFailureOffersRetryAndCancel() throws Exception {
        BaseActivity activity = openFromHome("Grid");
        GridView cells = activity.findViewById(R.id.grid_entries);
        GridView tabs = activity.findViewById(R.id.grid_tabs);
        // Stopping the server makes the tab reload fail, and the error alert offers retry and
        // cancel.
        server.stop();
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.tab_title).performClick();
        AlertDialog error = latestAlert();
        // Starts a new stub server on port 0, reads back its actual port and points
        // UrlConfig.server at it so the retry reaches a live server.
        server = new stubs.StubServer(0, "stubs/server/seed.json");
        unnamed.UrlConfig.server = "http://localhost:" + server.port();
        // The positive button retries the same tab load (6 cells); the negative button then
        // finishes the activity.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cells.getAdapter().getCount() == 6);
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void galleryShowsProductsPagesAndOpensItems() throws Exception {
        BaseActivity activity = openFromHome("Gallery");
        CListGalleryView view = (CListGalleryView) activity.contentLayout.getChildAt(0);
        Gallery gallery = CListGalleryView.getGallery(view);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 50);
        View product = gallery.getAdapter().getView(0, null, gallery);
        // The first character of the price text is dropped, leaving the amount "11.50"; the old
        // price is drawn struck through, and product 1, with no old price, hides that field.
        assertEquals("11.50", ((TextView) product.findViewById(R.id.gallery_price)).getText().toString().substring(1));
        TextView oldPrice = product.findViewById(R.id.CListGalleryView_Gallery_oldprice);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, oldPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, gallery.getAdapter().getView(1, null, gallery)
                .findViewById(R.id.CListGalleryView_Gallery_oldprice).getVisibility());

        // Selecting position 49, the last of 50, loads the next page and takes the count to 55.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 49, 49);
        waitFor(() -> gallery.getAdapter().getCount() == 55);

        gallery.performItemClick(null, 2, 2);
        assertEquals("News", opened(activity).title);
    }

    @Test
    public void pictureGalleryReloadsWithTheImageLink() throws Exception {
        BaseActivity activity = openFromHome("Picture gallery");
        Gallery gallery = CListGalleryView.getGallery((CListGalleryView) activity.contentLayout.getChildAt(0));
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 8);
        // Clicking the first picture reloads the gallery from that image's link, taking it from 8
        // entries to 4.
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor(() -> gallery.getAdapter().getCount() == 4);
    }

    /**
     * Set by sensors and used by shake, so sensors must run before shake in each test.
     */
    private Sensor accelerometer;

    /**
     * Adds an accelerometer to the shadow SensorManager so the shake view finds one and registers
     * as its listener.
     */
    private ShadowSensorManager sensors(Context context) {
        ShadowSensorManager shadow = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        return shadow;
    }

    /**
     * Sends a single reading with x at 30 and y and z at 0 to every registered listener.
     */
    private void shake(ShadowSensorManager sensors) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] { 30, 0, 0 }).setTimestamp(1).build());
    }

    @Test
    public void shakeShowsARandomEntryByTypeAndOpensIt() throws Exception {
        BaseActivity activity = openFromHome("Shake a card");
        CShakeView view = (CShakeView) activity.contentLayout.getChildAt(0);
        ShadowSensorManager sensors = sensors(activity);
        // Calling the activity's resume callback is what registers the shake listener, so it must
        // come after sensors() and before shake().
        activity.loadCallback.onResume();
        shake(sensors);
        // A shake of a card shows the result and card layouts and hides the headline layout; the
        // card title is filled with a random entry, so only its being non-empty is checked.
        waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, CShakeView.getCardLayout(view).getVisibility());
        assertEquals(View.GONE, CShakeView.getHeadlineLayout(view).getVisibility());
        assertNotEquals("", CShakeView.getCardTitle(view).getText().toString());
        CShakeView.getCardLayout(view).performClick();
        assertEquals("Photos", opened(activity).title);
    }

    @Test
    public void shakeStopsListeningOnPauseAndShowsFailures() throws Exception {
        BaseActivity activity = openFromHome("Shake a headline");
        ShadowSensorManager sensors = sensors(activity);
        activity.loadCallback.onResume();
        // Resume registers exactly one listener and the stop callback removes it, so a paused
        // screen no longer receives readings.
        assertEquals(1, sensors.getListeners().size());
        activity.stopCallback.onShakeStop();
        assertEquals(0, sensors.getListeners().size());
        server.stop();
        // Re-registering with the server stopped makes the shake's request fail, and the
        // R.string.shake_failed text appears in an alert.
        activity.loadCallback.onResume();
        shake(sensors);
        assertEquals(activity.getString(R.string.shake_failed), shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void imageTextGridOpensACellsFirstAction() throws Exception {
        BaseActivity activity = openFromHome("Image and text");
        GridView grid = (GridView) activity.contentLayout.getChildAt(0);
        assertEquals(6, grid.getAdapter().getCount());
        // Clicking cell 1 opens the cell's first action, titled "Photos of topic 2".
        grid.performItemClick(null, 1, 1);
        assertEquals("Photos of topic 2", opened(activity).title);
    }

    @Test
    public void fullListRemovesRemovableRowsWhenOpened() throws Exception {
        BaseActivity activity = openFromHome("Full list");
        android.widget.ListView list = (android.widget.ListView) activity.contentLayout.getChildAt(0);
        assertEquals(5, list.getAdapter().getCount());
        // Opening row 2 leaves 5 rows, while opening row 0 removes it each time (5 to 4 to 3),
        // leaving "Row 3" first.
        list.getAdapter().getView(2, null, list).performClick();
        opened(activity);
        assertEquals(5, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        opened(activity);
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        opened(activity);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Row 3", ((unnamed.ListRow) list.getAdapter().getItem(0)).title);
    }
}
