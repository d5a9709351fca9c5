/*
 * Checks the home screen: its action list follows the seed file, the side menu has six rows, and
 * the menu's first row restarts the home screen. It also checks that a stored token triggers a
 * shop login check that fills the shop user fields in MyApplication.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {
    @Test
    public void homeShowsSeedActionsAndMenu() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        ListView list = activity.findViewById(R.id.main_list);
        waitFor(() -> list.getAdapter() != null);
        // The expected count is read from the same seed file the stub server serves, at a path
        // relative to the working directory, so adding home actions does not break the test.
        int count = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json"))))
                .getJSONObject("home").getJSONArray("actions").length();
        assertEquals(count, list.getAdapter().getCount());
        assertEquals("News", list.getAdapter().getItem(0));
        ListView menu = activity.findViewById(R.id.menu_list);
        assertEquals(6, menu.getAdapter().getCount());
    }

    @Test
    public void menuHomeRowReturnsToMain() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        ListView menu = activity.findViewById(R.id.menu_list);
        waitFor(() -> menu.getAdapter().getCount() == 6);
        // The menu button makes the drawer list visible before one of its rows is clicked.
        activity.findViewById(R.id.menu_button).performClick();
        assertEquals(android.view.View.VISIBLE, menu.getVisibility());
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        // Comparing the whole flag set means the intent carries exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

        unnamed.ActionItem plain = (unnamed.ActionItem) menu.getAdapter().getItem(1);
        plain.actionId = 0;
        plain.title = "";
        // Row 0's view is reused for an item with actionId 0 and an empty title. Binding must
        // clear the icon background and the text left over from row 0.
        android.view.View row = menu.getAdapter().getView(0, null, menu);
        menu.getAdapter().getView(1, row, menu);
        assertEquals(null, row.findViewById(R.id.drawer_img).getBackground());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.drawer_txt)).getText().toString());
    }

    @Test
    public void shopLoginCheckKeepsTheUser() throws Exception {
        MyApplication.token = "demo-token";
        Robolectric.buildActivity(main.class).setup();
        waitFor(() -> "7".equals(MyApplication.shopUserId));
        assertEquals("demo", MyApplication.shopUserName);
        // The static token is cleared so that later tests do not start logged in.
        MyApplication.token = null;
    }
}
