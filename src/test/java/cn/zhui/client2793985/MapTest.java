/*
 * Exercises the map screens and the place card. It covers markers, bubbles, location and saved
 * state on CListMapView, then CListGMapView when a resource string is overridden to "2", then
 * MapCardActivity for a single place. Place data comes from the stub server's "places" list,
 * fetched in listIntent and passed as ListInfo, so each screen starts with its items. Marker taps
 * work in two steps: the first tap on a marker opens its bubble, and a second tap on the same
 * marker opens its default action. Location is faked through the shadow LocationManager's GPS and
 * network providers.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.CListGMapView;
import cn.zhui.client2793985.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ItemListResult;
import unnamed.MapItem;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestBase {
    /**
     * Type 10 with source "places" is loaded synchronously and packed with the action, so the
     * screen has its places when it is created.
     */
    private Intent listIntent(Class<?> target) throws Exception {
        ActionItem action = new ActionItem();
        action.type = 10;
        action.sourceId = "places";
        ItemListResult result = ServerApi.loadList(RuntimeEnvironment.getApplication(), action, "", 1, 0, false);
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("ActionItem", action).putExtra("ListInfo", result);
    }

    private ActivityController<BaseActivity> openMap() throws Exception {
        return Robolectric.buildActivity(BaseActivity.class, listIntent(BaseActivity.class)).setup();
    }

    /**
     * Markers are taken in overlay order, which follows the order of the places that have
     * coordinates.
     */
    private static GeoPoint marker(CListMapView view, int index) {
        return CListMapView.getOverlayItems(view).get(index).getPoint();
    }

    /**
     * Sets a last known GPS fix of 39.9, 116.3 and turns both the GPS and network providers on or
     * off; the fix stays in place when the providers are off.
     */
    private static void setFix(boolean enabled) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
    }

    @Test
    public void homeOpensTheMapCentredOnTheFirstPlaceWhereItsMarkerIs() throws Exception {
        CListMapView view = (CListMapView) Robolectric.buildActivity(BaseActivity.class, actionIntent("Places nearby")).setup().get().contentLayout.getChildAt(0);
        // The overlay appears only after the places load, so the test waits for it.
        waitFor(() -> CListMapView.getOverlay(view) != null);
        MapView map = CListMapView.getMapView();
        assertEquals(3, CListMapView.getOverlayItems(view).size());
        // E6 coordinates are degrees times 1,000,000, so 39915000 is 39.915, the first place's
        // latitude.
        assertEquals(39915000, map.getMapCenter().getLatitudeE6());
        assertEquals(marker(view, 0).getLongitudeE6(), map.getMapCenter().getLongitudeE6());
        assertEquals(14, map.getZoomLevel());
    }

    @Test
    public void baiduMapShowsBubblesActionsAndLocation() throws Exception {
        BaseActivity activity = openMap().get();
        CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
        MapView map = CListMapView.getMapView();
        // The first tap on marker 0 shows its bubble with that place's name.
        CListMapView.getOverlay(view).onTap(marker(view, 0), map);
        View bubble = CListMapView.getPopupView();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("Cafe One", ((TextView) bubble.findViewById(R.id.mapbubbleTitle)).getText().toString());
        // A second tap on the same marker opens MapCardActivity with the place and with isExtends
        // set.
        CListMapView.getOverlay(view).onTap(marker(view, 0), map);
        Intent card = nextStarted(activity);
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getBooleanExtra("isExtends", false));
        assertEquals("Cafe One", ((MapItem) card.getSerializableExtra("mapitem")).name);

        CListMapView.getOverlay(view).onTap(marker(view, 1), map);
        // Tapping marker 1 moves the selection; tapping a point with no marker then hides the
        // bubble.
        CListMapView.getOverlay(view).onTap(new GeoPoint(0, 0), map);
        assertEquals(View.GONE, bubble.getVisibility());

        setFix(true);
        // With a fix available, the first press starts the location client and centres on 39.9
        // (39900000 in E6). The second press stops both locating and the client.
        CListMapView.getLocationButton(view).performClick();
        waitFor(() -> map.getMapCenter().getLatitudeE6() == 39900000);
        assertTrue(CListMapView.getLocationClient(view).isStarted());
        CListMapView.getLocationButton(view).performClick();
        waitFor(() -> !CListMapView.isLocating(view));
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    @Test
    public void markerWithAnotherDefaultActionOpensItThroughTheLauncher() throws Exception {
        BaseActivity activity = openMap().get();
        CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
        // Marker 2's place has a default action other than the card. Its second tap therefore
        // starts that action as a regular ActionItem and resets the selection to -1.
        CListMapView.getOverlay(view).onTap(marker(view, 2), CListMapView.getMapView());
        CListMapView.getOverlay(view).onTap(marker(view, 2), CListMapView.getMapView());
        Intent opened = nextStarted(activity);
        assertEquals("Museum news", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
        assertEquals(-1, CListMapView.getSelectedIndex(view));
    }

    @Test
    public void placeWithoutCoordinatesLeavesTheOtherMarkersTheirOwnPlaces() throws Exception {
        Intent intent = listIntent(BaseActivity.class);
        ItemListResult result = (ItemListResult) intent.getSerializableExtra("ListInfo");
        ((ContentItem) result.items.get(1)).info.mapItem.latitude = "";
        // Blanking the second place's latitude drops its marker, so marker index 1 now belongs to
        // the third place, City Museum, and still opens that place's own action, Museum news.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ListInfo", result)).setup().get();
        CListMapView view = (CListMapView) activity.contentLayout.getChildAt(0);
        CListMapView.getOverlay(view).onTap(marker(view, 1), CListMapView.getMapView());
        assertEquals("City Museum", ((TextView) CListMapView.getPopupView().findViewById(R.id.mapbubbleTitle)).getText().toString());
        CListMapView.getOverlay(view).onTap(marker(view, 1), CListMapView.getMapView());
        assertEquals("Museum news", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void mapStateIsSavedAndLocationStopsOnDestroy() throws Exception {
        ActivityController<BaseActivity> controller = openMap();
        CListMapView view = (CListMapView) controller.get().contentLayout.getChildAt(0);
        Bundle state = new Bundle();
        // The third entry of the saved "mapview" int array is 14, the same value as the zoom level
        // the map opens with.
        controller.saveInstanceState(state);
        assertEquals(14, state.getIntArray("mapview")[2]);
        // The client is started by hand to show that destroying the screen stops it, whatever
        // started it.
        CListMapView.getLocationClient(view).start();
        controller.pause().stop().destroy();
        assertFalse(CListMapView.getLocationClient(view).isStarted());
    }

    /**
     * Replaces the activity's Resources through reflection on ContextThemeWrapper, so getString
     * returns "2" for one id and the real string otherwise. It must run before setup so that
     * creating the activity sees the override.
     */
    private static void googleMapSetting(Activity activity) {
        Resources real = activity.getResources();
        ReflectionHelpers.setField(ContextThemeWrapper.class, activity, "mResources",
                new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == 2131165701 ? "2" : super.getString(id);
                    }
                });
    }

    @Test
    public void googleMapSettingOpensTheGoogleMapListStraightFromHome() throws Exception {
        ActivityController<main> home = Robolectric.buildActivity(main.class);
        googleMapSetting(home.get());
        ListView actions = home.setup().get().findViewById(R.id.main_list);
        waitFor(() -> actions.getAdapter() != null);
        // The home row is found by its title rather than its position. Clicking it must start
        // CListGMapView directly.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if ("Places nearby".equals(actions.getAdapter().getItem(i))) {
                shadowOf(actions).performItemClick(i);
            }
        }
        assertEquals(CListGMapView.class.getName(), nextStarted(home.get()).getComponent().getClassName());
    }

    @Test
    public void googleMapSettingOpensTheGoogleMapListWithInfoWindowsPanelAndLocation() throws Exception {
        ActivityController<BaseActivity> opener = Robolectric.buildActivity(BaseActivity.class, actionIntent("Places nearby"));
        googleMapSetting(opener.get());
        // With the override, the list screen hands off: it starts CListGMapView and finishes
        // itself.
        Intent opened = nextStarted(opener.setup().get());
        assertTrue(opener.get().isFinishing());
        CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.gmap_list);
        // Clicking list row 1 opens the info window for Book Shop.
        shadowOf(list).performItemClick(1);
        TextView title = activity.findViewById(R.id.mapbubbleTitle);
        assertEquals("Book Shop", title.getText().toString());
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. An
        // ACTION_UP at (5, 5) on the map closes the info window and hides the list panel, which
        // the panel button then shows again.
        activity.findViewById(R.id.gmap_map).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(activity.findViewById(R.id.mapbubbleTitle));
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.gmap_panel_button).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // With GPS on, the first press turns on the my-location layer and the second press stops
        // locating.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.findViewById(R.id.gmap_location).performClick();
        waitFor(() -> CListGMapView.getMap(activity).isMyLocationEnabled());
        activity.findViewById(R.id.gmap_location).performClick();
        waitFor(() -> !CListGMapView.isLocating(activity));
        // With both providers off, a press enters the locating state and opens the location
        // settings screen; the next press turns the layer off.
        setFix(false);
        activity.findViewById(R.id.gmap_location).performClick();
        waitFor(() -> CListGMapView.isLocating(activity));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());
        activity.findViewById(R.id.gmap_location).performClick();
        waitFor(() -> !CListGMapView.getMap(activity).isMyLocationEnabled());
        // With the providers back on and the 39.9 fix in place, a press moves the camera to that
        // latitude.
        setFix(true);
        activity.findViewById(R.id.gmap_location).performClick();
        waitFor(() -> CListGMapView.getMap(activity).getCameraTarget().latitude == 39.9);

        // The close button finishes the screen.
        activity.findViewById(R.id.gmap_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placeCardShowsThePlaceAndDials() throws Exception {
        ItemListResult result = (ItemListResult) listIntent(BaseActivity.class).getSerializableExtra("ListInfo");
        // Place 1 in the same stub list is Book Shop, and it is given to the card on its own.
        MapItem place = ((ContentItem) result.items.get(1)).info.mapItem;
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapCardActivity.class).putExtra("mapitem", place)).setup().get();
        assertEquals("3 River Road", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("1.2 km", MapCardActivity.getDistanceView(card).getText().toString());
        assertEquals("Book Shop", card.getTitle().toString());
        // The image loads asynchronously; its tag holds the requested URL, built from the place's
        // latitude, longitude and zoom 14.
        waitFor(() -> MapCardActivity.getImageView(card).getTag() != null
                && ((String) MapCardActivity.getImageView(card).getTag()).contains("/img/map2.png?Lat=39.925&Lng=116.384&Zoom=14"));
        // The dial button starts ACTION_DIAL with the place's phone number as a tel: URI.
        MapCardActivity.getDialButton(card).performClick();
        Intent dial = nextStarted(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-5550102", dial.getDataString());
    }

    @Test
    public void placeCardWithoutPlaceCloses() {
        // Without a mapitem extra, the card finishes during setup.
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class).setup().get();
        assertTrue(card.isFinishing());
    }
}
