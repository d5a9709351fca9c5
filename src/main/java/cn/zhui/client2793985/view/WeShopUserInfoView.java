/*
 * Builds the shop account screen from one inflated layout and fills it in stages. init hands the
 * activity this view's result handler and touch tracker, wires the fixed buttons, then calls load,
 * which starts two background threads: one given the result handler, one given this view.
 * showUserInfo fills the name, details, avatar, order and item rows, pay button and four links
 * from an ItemData. Other classes reach the views, user data and action code through the static
 * accessors. Work posted to the handler runs on the main thread.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.RoundImageView;

import unnamed.ActionLauncher;
import unnamed.AvatarLoadRunnable;
import unnamed.ExecuteActionClickListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.FirstItemActionListener;
import unnamed.FirstOrderActionListener;
import unnamed.ItemData;
import unnamed.ItemLink;
import unnamed.ItemSection;
import unnamed.ItemUser;
import unnamed.OrderNumberLoader;
import unnamed.PaymentActionListener;
import unnamed.SecondItemActionListener;
import unnamed.SecondOrderActionListener;
import unnamed.ThirdItemActionListener;
import unnamed.ThirdOrderActionListener;
import unnamed.TouchTracker;
import unnamed.UserData;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoHpUidClickListener;
import unnamed.UserInfoLinkFourClickListener;
import unnamed.UserInfoLinkOneClickListener;
import unnamed.UserInfoLinkThreeClickListener;
import unnamed.UserInfoLinkTwoClickListener;
import unnamed.UserInfoLoader;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoResultHandler;
import unnamed.UserInfoTouchListener;

/**
 * The shop user's account page: profile, order counts and shortcuts, links, friends' feed and
 * settings; pulled down, it loads again.
 */
public class WeShopUserInfoView extends LinearLayout {
    /**
     * Null until init runs, so getActivity returns null before then.
     */
    private BaseActivity activity;
    /**
     * Bound to the main looper, so runnables posted from the loader threads run on the UI thread
     * where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance serves as the activity's touchListener and is returned by getDragTracker, so
     * both see the same drag state.
     */
    private final TouchTracker tracker = new TouchTracker();
    /**
     * The same instance becomes activity.resultCallback and is passed to every UserInfoLoader
     * thread that load starts.
     */
    private final UserInfoResultHandler resultHandler = new UserInfoResultHandler(this);
    /**
     * Null until setUserData is called; getHideAccount falls back to an empty string while it is
     * null.
     */
    private UserData userData;
    /**
     * The user of the last ItemData shown; null before the first showUserInfo call.
     */
    private ItemUser entry;
    /**
     * Zero until setActionCode stores a value; this class only keeps it for its accessors.
     */
    private int actionCode;
    /**
     * Looked up once in the constructor, like the views below, so the accessors never search the
     * tree again.
     */
    private final View userPanel;
    private final View contentView;
    private final View maskView;
    private final View loadingView;
    private final ImageView avatarView;
    /**
     * Five slots, filled in the constructor so that index 0 holds user_count1 and index 4 holds
     * user_count5; getFirstCountView to getFifthCountView read them in that order.
     */
    private final TextView[] countViews = new TextView[5];

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // inflate with this as root attaches the layout's children to this view, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.weshop_user_info, this);
        userPanel = findViewById(R.id.user_panel);
        contentView = findViewById(R.id.user_pull);
        maskView = findViewById(R.id.user_mask);
        loadingView = findViewById(R.id.user_loading);
        avatarView = (ImageView) findViewById(R.id.user_avatar_bg);
        // The order of this array sets the index each count view gets in countViews.
        int[] ids = {R.id.user_count1, R.id.user_count2, R.id.user_count3, R.id.user_count4, R.id.user_count5};
        for (int i = 0; i < 5; i++) {
            countViews[i] = (TextView) findViewById(ids[i]);
        }
    }

    /**
     * Must run once after construction and before any listener fires, since listeners and loaders
     * reach the activity through getActivity. It overwrites whatever result callback and touch
     * listener the activity held before.
     */
    public void init(BaseActivity activity) {
        this.activity = activity;
        activity.sideMenu.setTitle(activity.getString(R.string.shop_account));
        activity.resultCallback = resultHandler;
        activity.touchListener = tracker;
        findViewById(R.id.user_scroll).setOnTouchListener(new UserInfoTouchListener(this));
        findViewById(R.id.user_filter3).setOnClickListener(new FilterType3ClickListener(this));
        findViewById(R.id.user_filter4).setOnClickListener(new FilterType4ClickListener(this));
        findViewById(R.id.user_filter5).setOnClickListener(new FilterType5ClickListener(this));
        findViewById(R.id.user_filter6).setOnClickListener(new FilterType6ClickListener(this));
        findViewById(R.id.user_filter8).setOnClickListener(new FilterType8ClickListener(this));
        // 232 is the value of ActionLauncher.TYPE_MY_ORDERS.
        findViewById(R.id.user_orders).setOnClickListener(new UserInfoActionClickListener(this, 232));
        findViewById(R.id.user_friends).setOnClickListener(new ExecuteActionClickListener(this));
        findViewById(R.id.user_settings).setOnClickListener(new UserInfoOptionsClickListener(this));
        // Called last, so every listener is already attached when the loader threads start.
        load();
    }

    /**
     * Shows the loading view and starts two threads with no order between them; nothing here hides
     * the loading view again, which is left to code that reaches it through getLoadingView.
     */
    private void load() {
        loadingView.setVisibility(VISIBLE);
        // The user info thread receives the result handler rather than this view.
        new Thread(new UserInfoLoader(resultHandler)).start();
        new Thread(new OrderNumberLoader(this)).start();
    }

    /**
     * Touches views directly, so it must run on the UI thread; info and info.user must be
     * non-null. entry is set first, so listeners created below already see the new user.
     */
    public void showUserInfo(ItemData info, String details) {
        entry = info.user;
        ((TextView) findViewById(R.id.user_name)).setText(info.user.name);
        ((TextView) findViewById(R.id.user_details)).setText(details);
        RoundImageView avatar = (RoundImageView) findViewById(R.id.user_avatar);
        // Both runnables are posted rather than run, so they execute after this method returns, in
        // the order posted.
        handler.post(new UserInfoAvatarLoader(this));
        handler.post(new AvatarLoadRunnable(this, info, avatar));
        avatar.setOnClickListener(new UserInfoHpUidClickListener(this, info));
        // Three fixed slots: a section with two items shows order1 and order2 and hides order3; a
        // section with none hides all three.
        showSection(info.orderSection, new int[] {R.id.user_order1, R.id.user_order2, R.id.user_order3}, new OnClickListener[] {
                new FirstOrderActionListener(this, info), new SecondOrderActionListener(this, info), new ThirdOrderActionListener(this, info)});
        showSection(info.itemSection, new int[] {R.id.user_item1, R.id.user_item2, R.id.user_item3}, new OnClickListener[] {
                new FirstItemActionListener(this, info), new SecondItemActionListener(this, info), new ThirdItemActionListener(this, info)});
        TextView pay = (TextView) findViewById(R.id.user_pay);
        // The pay button shows only when the order section carries a pay action; otherwise it is
        // hidden and keeps its old text and listener.
        pay.setVisibility(info.orderSection.payAction == null ? GONE : VISIBLE);
        if (info.orderSection.payAction != null) {
            pay.setText(info.orderSection.payAction.title);
            pay.setOnClickListener(new PaymentActionListener(this, info));
        }
        // Each link is hidden when it has no target; see showLink.
        showLink(R.id.user_link1, info.linkOne, new UserInfoLinkOneClickListener(this, info));
        showLink(R.id.user_link2, info.linkTwo, new UserInfoLinkTwoClickListener(this, info));
        showLink(R.id.user_link3, info.linkThree, new UserInfoLinkThreeClickListener(this, info));
        showLink(R.id.user_link4, info.linkFour, new UserInfoLinkFourClickListener(this, info));
    }

    /**
     * ids and listeners must have the same length, and section and its items must be non-null.
     * Slot i is visible only when i < items.size(), so five items with three ids show the first
     * three, and extra items are ignored.
     */
    private void showSection(ItemSection section, int[] ids, OnClickListener[] listeners) {
        for (int i = 0; i < ids.length; i++) {
            TextView text = (TextView) findViewById(ids[i]);
            text.setVisibility(i < section.items.size() ? VISIBLE : GONE);
            if (i < section.items.size()) {
                text.setText(section.items.get(i).title);
                text.setOnClickListener(listeners[i]);
            }
        }
    }

    /**
     * Visibility depends only on link.target; title and listener are set even when the link is
     * hidden. link must be non-null.
     */
    private void showLink(int id, ItemLink link, OnClickListener listener) {
        TextView text = (TextView) findViewById(id);
        text.setVisibility(link.target == null ? GONE : VISIBLE);
        text.setText(link.title);
        text.setOnClickListener(listener);
    }

    /** The order counts again, after the orders were seen. */
    public static void refresh(WeShopUserInfoView view) {
        view.loadingView.setVisibility(VISIBLE);
        // Only the order counts reload here; the user info thread is not started again.
        new Thread(new OrderNumberLoader(view)).start();
    }

    /** Pulled far enough: everything loads again. */
    public static void expand(WeShopUserInfoView view) {
        // The mask is hidden before load, so the loading view shows without it.
        view.maskView.setVisibility(GONE);
        view.load();
    }

    /**
     * Adds dy to the current top margin, so calls accumulate: from 0, dy 30 then dy -10 leaves 20.
     * Nothing bounds the result.
     */
    public static void setProgress(WeShopUserInfoView view, int dy) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.contentView.getLayoutParams();
        params.topMargin += dy;
        view.contentView.setLayoutParams(params);
    }

    public static void showMessage(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // Posting lets worker threads call this; showError shows no dialog if the activity is
        // finishing by the time the runnable runs.
        view.handler.post(new Runnable() {
            public void run() {
                ActionLauncher.showError(activity, message, null);
            }
        });
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopUserInfoView view) {
        return view.handler;
    }

    public static UserData getUserData(WeShopUserInfoView view) {
        return view.userData;
    }

    public static void setUserData(WeShopUserInfoView view, UserData userData) {
        view.userData = userData;
    }

    public static String getHideAccount(WeShopUserInfoView view) {
        // Empty string while no user data has been set.
        return view.userData == null ? "" : view.userData.hideAccount;
    }

    public static View getUserPanel(WeShopUserInfoView view) {
        return view.userPanel;
    }

    public static ItemUser getEntry(WeShopUserInfoView view) {
        return view.entry;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static View getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    /**
     * Index 0 holds user_count1; the next four getters follow the same order.
     */
    public static TextView getFirstCountView(WeShopUserInfoView view) {
        return view.countViews[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView view) {
        return view.countViews[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView view) {
        return view.countViews[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView view) {
        return view.countViews[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView view) {
        return view.countViews[4];
    }

    /**
     * Stored by setActionCode; zero until then.
     */
    public static int getActionCode(WeShopUserInfoView view) {
        return view.actionCode;
    }

    public static void setActionCode(WeShopUserInfoView view, int code) {
        view.actionCode = code;
    }

    /**
     * The same tracker that init gave the activity as its touchListener.
     */
    public static TouchTracker getDragTracker(WeShopUserInfoView view) {
        return view.tracker;
    }

    public static View getMaskView(WeShopUserInfoView view) {
        return view.maskView;
    }

    public static View getContentView(WeShopUserInfoView view) {
        return view.contentView;
    }
}
