/*
 * Drives the receiver-address screens through Robolectric: the list opened from home, the add and
 * edit form, the detail screen and a three-level city picker, all hosted by BaseActivity and
 * chosen by the extras of the intent that opens them. Helpers build an activity from an intent,
 * wait for the next start-for-result and check its request code, and make list rows through the
 * adapter. Tests follow a chain of screens by handing one screen's result intent to the screen
 * before it with receiveResult. The receivers under key "7" of the server seed are edited to set
 * up cases and read back to check what a save wrote. A token is set before each test and cleared
 * after it, so each test begins logged in unless it clears the token itself.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.ReceiverInfo;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest extends AppTestBase {
    @Before
    public void logIn() {
        // A non-null token lets the receiver screens make their calls as a logged-in user.
        MyApplication.token = "demo-token";
    }

    @After
    public void logOut() {
        // MyApplication.token is static and would otherwise carry over into the next test run in
        // the same process.
        MyApplication.token = null;
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen picked by the
     * intent's extras is laid out and its first load has begun before the test reads any view.
     */
    private static BaseActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Polls because some screens start the next one only after background work. getNext removes
     * the entry from the queue, so a second call sees the following start. The request code must
     * be 60234, the same code the tests pass straight to resultCallback.
     */
    private static ShadowActivity.IntentForResult started(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(60234, next.requestCode);
        return next;
    }

    /**
     * Asks the adapter for a new row view instead of reading the ListView's children, so no layout
     * pass is needed and a click on the row runs the listeners the adapter set.
     */
    private static View row(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.receiver_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a null message into "null", which fails the comparison without
     * throwing, so polling simply goes on.
     */
    private static void waitForAlert(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
    }

    /**
     * The array returned here is the one held inside the seed, so removing or changing entries
     * changes what the following server calls return.
     */
    private JSONArray receivers() throws Exception {
        return server.seed().getJSONObject("receivers").getJSONArray("7");
    }

    /**
     * Only id and name are set, which is all the picker's result intent needs in these tests.
     */
    private static CityItem city(int id, String name) throws Exception {
        return new CityItem(new JSONObject().put("id", id).put("name", name));
    }

    /** The list from home; the home's own start is dropped so that only the list's starts are seen. */
    private BaseActivity receiverList() throws Exception {
        BaseActivity list = openFromHome("Receiver addresses");
        // The empty body is deliberate: each call removes one queued start, and the loop stops at
        // the first null.
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
        }
        return list;
    }

    private BaseActivity addView() throws Exception {
        // Opens the form from the intent the list itself started, so the form gets exactly the
        // extras the list passes.
        BaseActivity list = receiverList();
        list.findViewById(R.id.receiver_add).performClick();
        return open(started(list).intent);
    }

    @Test
    public void listMarksTheDefaultOpensAddsAndReloads() throws Exception {
        BaseActivity activity = receiverList();
        ListView list = activity.findViewById(R.id.receiver_list);
        // The seed holds two receivers; only the first shows the default mark.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.receiver_default).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.receiver_default).getVisibility());
        // The row shows the stored full address unchanged, with region and street joined by
        // spaces.
        assertEquals("Zhejiang Hangzhou Xihu 3-Nanshan-Road", ((TextView) row(activity, 1).findViewById(R.id.receiver_address)).getText());

        // Editing a row starts the detail screen with action type 200004 and that row's
        // ReceiverInfo, while the add button starts type 211.
        row(activity, 1).findViewById(R.id.receiver_edit).performClick();
        Intent detail = started(activity).intent;
        assertEquals(200004, ((ActionItem) detail.getSerializableExtra("ActionItem")).type);
        assertEquals("Han Meimei", ((ReceiverInfo) detail.getSerializableExtra("ReceiverInfo")).receiverName);

        activity.findViewById(R.id.receiver_add).performClick();
        Intent add = started(activity).intent;
        assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);

        // The first receiver is removed before the result arrives, so the count can only drop from
        // 2 to 1 if result code 10003 makes the list fetch again.
        receivers().remove(0);
        shadowOf(activity).receiveResult(add, 10003, new Intent());
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void choosingAReceiverReturnsItToTheOrder() throws Exception {
        // Type 210 opens the list for choosing, and the current address fetched through ServerApi
        // goes along as ReceiverInfo.
        ActionItem action = new ActionItem();
        action.type = 210;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action)
                .putExtra("ReceiverInfo", ServerApi.fetchReceiverAddress(RuntimeEnvironment.getApplication()));
        BaseActivity activity = open(intent);
        // The choice ends the screen at once with result 10002 and the second seeded receiver (id
        // 2). No wait is needed, because choosing does not go through the server.
        row(activity, 1).findViewById(R.id.receiver_select).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(10002, shadowOf(activity).getResultCode());
        assertEquals(2, ((ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    }

    @Test
    public void addPicksTheCitiesAndSavesTheReceiver() throws Exception {
        BaseActivity add = addView();
        // The region field starts the city picker with the top-level list, which holds two entries
        // in the seed.
        add.findViewById(R.id.receiver_region).performClick();
        ShadowActivity.IntentForResult picker = started(add);
        assertEquals(2, ((CityListResult) picker.intent.getSerializableExtra("cityListInfo")).cities.size());
        // The picker returns the chosen path as the "preCity" list in level order (province, city,
        // district), and the form shows the last entry as the district.
        shadowOf(add).receiveResult(picker.intent, 10000, picked(city(11, "Guangdong"), city(1102, "Shenzhen"), city(110201, "Nanshan")));
        assertEquals("Nanshan", text(add, R.id.receiver_district));
        type(add, R.id.receiver_street, "5-Keyuan-Road");
        type(add, R.id.receiver_name_input, "Wang Wu");
        type(add, R.id.receiver_mobile, "13700137000");
        // A postcode with letters and a space is accepted and stored exactly as typed.
        type(add, R.id.receiver_postcode, "SW1A 1AA");
        // Saving goes through the server, so the test waits for the screen to finish. Result 10003
        // carries the new receiver with id 3, after the two seeded ids. The stored full address
        // joins province, city, district and street with single spaces.
        add.findViewById(R.id.receiver_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(10003, shadowOf(add).getResultCode());
        ReceiverInfo saved = (ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals(3, saved.id);
        assertEquals("Guangdong Shenzhen Nanshan 5-Keyuan-Road", receivers().getJSONObject(2).getString("fullAddress"));
        assertEquals("SW1A 1AA", receivers().getJSONObject(2).getString("postCode"));
    }

    /**
     * An ArrayList is built because putParcelableArrayListExtra takes only that type; the order of
     * the arguments is the order of the levels.
     */
    private static Intent picked(CityItem... cities) {
        return new Intent().putParcelableArrayListExtra("preCity", new ArrayList<>(java.util.Arrays.asList(cities)));
    }

    /**
     * The toast is read right after the click, so this holds only while the empty-field checks run
     * on the click itself, with no server call.
     */
    private static void refused(BaseActivity add, int message) {
        add.findViewById(R.id.receiver_save).performClick();
        assertEquals(add.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingFieldIsRefusedWithItsMessage() throws Exception {
        BaseActivity add = addView();
        // Fields are checked in the order region, street, name, mobile, postcode, and a message
        // for one field appears only once all the fields before it are filled.
        refused(add, R.string.address_region_empty);
        // Goes straight to resultCallback with request 60234 instead of running a picker. A path
        // of only province and city still counts as an empty region.
        add.resultCallback.onActivityResult(60234, 10000, picked(city(11, "Guangdong"), city(1101, "Guangzhou")));
        refused(add, R.string.address_region_empty);
        add.resultCallback.onActivityResult(60234, 10000, picked(city(11, "Guangdong"), city(1101, "Guangzhou"), city(110101, "Tianhe")));
        refused(add, R.string.address_detail_empty);
        type(add, R.id.receiver_street, "1-Tiyu-Road");
        refused(add, R.string.address_name_empty);
        type(add, R.id.receiver_name_input, "Zhao Liu");
        refused(add, R.string.address_mobile_empty);
        // A three-digit mobile passes the empty check, so the postcode message comes next. Once
        // every field is filled, the length rule shows an alert instead of a toast, the form stays
        // open and the seed still holds two receivers.
        type(add, R.id.receiver_mobile, "123");
        refused(add, R.string.address_zip_empty);
        type(add, R.id.receiver_postcode, "510000");
        add.findViewById(R.id.receiver_save).performClick();
        waitForAlert("Enter an 11-digit mobile number");
        assertFalse(add.isFinishing());
        assertEquals(2, receivers().length());
    }

    private BaseActivity detailView(int position) throws Exception {
        BaseActivity list = receiverList();
        row(list, position).findViewById(R.id.receiver_edit).performClick();
        return open(started(list).intent);
    }

    @Test
    public void detailEditsTheReceiverAndSetsTheDefault() throws Exception {
        BaseActivity list = receiverList();
        row(list, 1).findViewById(R.id.receiver_edit).performClick();
        Intent opened = started(list).intent;
        // The intent is written to a Parcel and read back before use, so the detail screen is
        // shown to work with extras that went through serialization rather than the same objects.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseActivity detail = open(Intent.CREATOR.createFromParcel(parcel));
        assertEquals("Zhejiang", text(detail, R.id.detail_province));
        assertEquals("3-Nanshan-Road", text(detail, R.id.detail_street));
        // Edit starts the form with type 213, filled in from the receiver, so changing only the
        // name keeps the region and the other fields.
        detail.findViewById(R.id.detail_edit).performClick();
        ShadowActivity.IntentForResult edit = started(detail);
        assertEquals(213, ((ActionItem) edit.intent.getSerializableExtra("ActionItem")).type);
        BaseActivity add = open(edit.intent);
        assertEquals("Hangzhou", text(add, R.id.receiver_city));
        type(add, R.id.receiver_name_input, "Han Mei");
        add.findViewById(R.id.receiver_save).performClick();
        waitFor(add::isFinishing);
        // Saving an edit ends with 10001, where adding ends with 10003.
        assertEquals(10001, shadowOf(add).getResultCode());
        // Handing the form's result to the detail screen updates the name shown there, and the
        // server's copy at index 1 has changed as well.
        shadowOf(detail).receiveResult(edit.intent, 10001, shadowOf(add).getResultIntent());
        assertEquals("Han Mei", text(detail, R.id.detail_name));
        assertEquals("Han Mei", receivers().getJSONObject(1).getString("receiverName"));
        // Passing the detail's own result code to the list, with no data, is enough to make the
        // list reload and show the new name.
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        waitFor(() -> "Han Mei".equals(((TextView) row(list, 1).findViewById(R.id.receiver_name)).getText().toString()));

        // Making a receiver the default finishes with 10003, and the server moves the default flag
        // from index 0 to index 1.
        detail.findViewById(R.id.detail_default).performClick();
        waitFor(detail::isFinishing);
        assertEquals(10003, shadowOf(detail).getResultCode());
        assertTrue(receivers().getJSONObject(1).getBoolean("isDefault"));
        assertFalse(receivers().getJSONObject(0).getBoolean("isDefault"));
    }

    @Test
    public void detailShowsAStreetWithSpacesWhole() throws Exception {
        // The full address is split into the region fields and the street; a street containing
        // spaces must still come out whole.
        receivers().getJSONObject(1).put("fullAddress", "Zhejiang Hangzhou Xihu 3 Nanshan Road");
        assertEquals("3 Nanshan Road", text(detailView(1), R.id.detail_street));
    }

    @Test
    public void failedSaveShowsTheServersMessage() throws Exception {
        BaseActivity detail = detailView(1);
        // The receiver is deleted after the detail screen has opened, so the server refuses the
        // default change. Its message appears as an alert and the screen stays open.
        receivers().remove(1);
        detail.findViewById(R.id.detail_default).performClick();
        waitForAlert("No such receiver");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void notLoggedInShowsTheServersMessage() throws Exception {
        BaseActivity list = openFromHome("Receiver addresses");
        // The token is cleared before the list reloads, so the reload triggered by result 10003
        // comes back with the not-logged-in message.
        MyApplication.token = null;
        list.resultCallback.onActivityResult(60234, 10003, null);
        waitForAlert("Please log in first");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_RECEIVERS;
        // Clears the earlier alert so the next wait cannot pass on the old dialog; launching the
        // receivers action without a token shows the message and starts no activity.
        ShadowDialog.reset();
        ActionLauncher.launch(home, action, null);
        waitForAlert("Please log in first");
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /**
     * The picker's ListView is reached by position, as the first child of the first child of
     * contentLayout, rather than by id.
     */
    private static View cityRow(BaseActivity picker, int position) {
        ListView list = (ListView) ((android.view.ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(0);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void cityPickerDrillsDownThreeLevelsAndReturnsThePath() throws Exception {
        BaseActivity add = addView();
        add.findViewById(R.id.receiver_region).performClick();
        ShadowActivity.IntentForResult first = started(add);
        BaseActivity provinces = open(first.intent);
        // Tapping a row with further levels starts another picker for the next level; here level 0
        // leads to level 1.
        cityRow(provinces, 0).performClick();
        ShadowActivity.IntentForResult second = started(provinces);
        assertEquals(1, second.intent.getIntExtra("level", -1));
        BaseActivity cities = open(second.intent);
        // At level 1, row 0 shows the province chosen above it, so the cities follow from row 1
        // onward; row 2 is Shenzhen.
        assertEquals("Guangdong", ((TextView) cityRow(cities, 0).findViewById(R.id.itemText)).getText());
        cityRow(cities, 2).performClick();
        ShadowActivity.IntentForResult third = started(cities);
        BaseActivity districts = open(third.intent);
        // A district row at the last level finishes the picker at once with 10000 and the path.
        cityRow(districts, 2).performClick();
        assertTrue(districts.isFinishing());
        assertEquals(10000, shadowOf(districts).getResultCode());
        // Each level that receives 10000 finishes with 10000 as well, so the path is passed up to
        // the form, which fills all three fields.
        shadowOf(cities).receiveResult(third.intent, 10000, shadowOf(districts).getResultIntent());
        assertEquals(10000, shadowOf(cities).getResultCode());
        shadowOf(provinces).receiveResult(second.intent, 10000, shadowOf(cities).getResultIntent());
        shadowOf(add).receiveResult(first.intent, 10000, shadowOf(provinces).getResultIntent());
        assertEquals("Guangdong", text(add, R.id.receiver_province));
        assertEquals("Shenzhen", text(add, R.id.receiver_city));
        assertEquals("Nanshan", text(add, R.id.receiver_district));
    }

    @Test
    public void pathRowsGoBackUp() throws Exception {
        // Builds a level-2 screen by hand: the districts under 1101 with the province and city put
        // in front as path rows, and the same two as preCity.
        CityListResult top = ServerApi.fetchCityList(RuntimeEnvironment.getApplication(), 1101);
        top.cities.add(0, city(11, "Guangdong"));
        top.cities.add(1, city(1101, "Guangzhou"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("cityListInfo", top)
                .putExtra("level", 2).putParcelableArrayListExtra("preCity", new ArrayList<>(top.cities.subList(0, 2)));
        BaseActivity districts = open(intent);
        // Tapping path row 0 finishes with 10001. Tapping row 1, the current level's own parent,
        // just cancels.
        cityRow(districts, 0).performClick();
        assertEquals(10001, shadowOf(districts).getResultCode());
        BaseActivity again = open(intent);
        cityRow(again, 1).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        ListView list = (ListView) ((android.view.ViewGroup) again.contentLayout.getChildAt(0)).getChildAt(0);
        ((CityItem) list.getAdapter().getItem(2)).name = "";
        assertEquals("", ((TextView) list.getAdapter().getView(2, cityRow(again, 3), list).findViewById(R.id.itemText)).getText());
        // A level-1 screen that receives 10001 from below finishes with RESULT_CANCELED.
        BaseActivity cities = open(intent.putExtra("level", 1));
        cities.resultCallback.onActivityResult(60234, 10001, null);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cities).getResultCode());
    }

    @Test
    public void placeWithoutNextLevelOrEmptyListIsToldSo() throws Exception {
        BaseActivity add = addView();
        // The cities under 12, with the province put in front as a path row; row 2 has no next
        // level, so tapping it gives the tips_no_next_city alert.
        CityListResult zhejiang = ServerApi.fetchCityList(RuntimeEnvironment.getApplication(), 12);
        zhejiang.cities.add(0, city(12, "Zhejiang"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("cityListInfo", zhejiang)
                .putExtra("level", 1);
        BaseActivity cities = open(intent);
        cityRow(cities, 2).performClick();
        waitForAlert(cities.getString(R.string.tips_no_next_city));

        // With the seeded cities entry under "1" removed, the region button ends in the
        // city_list_empty alert.
        server.seed().getJSONObject("cities").remove("1");
        add.findViewById(R.id.receiver_region).performClick();
        waitForAlert(add.getString(R.string.city_list_empty));
    }
}
