/*
 * Fills an item detail screen from an ItemDetailResult and wires its buttons. bind sets the title,
 * picture gallery, price, favourites, spec buttons, buy and cart actions, shop links, up to three
 * recommendations and the comment list, then shows tab 0. Most click handlers are separate classes
 * given this view, and they reach its state through the static accessors. addToCart calls the
 * server on a worker thread and posts its result back through uiHandler. bind must run before any
 * click, since the handlers read detail, activity and selectedSku.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.MyRange;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CancelCollectRequest;
import unnamed.CartAddResult;
import unnamed.CollectShopRequest;
import unnamed.ConsultClickListener;
import unnamed.ContactClickListener;
import unnamed.DensityUtil;
import unnamed.FirstLinkClickListener;
import unnamed.ItemCommentClickListener;
import unnamed.ItemDetailResult;
import unnamed.ItemFavoriteClickListener;
import unnamed.ItemImageAdapter;
import unnamed.LoadingDialog;
import unnamed.OpenHomepageClickListener;
import unnamed.OpenShopByIdClickListener;
import unnamed.OpenSpaceClickListener;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.ReplyListAdapter;
import unnamed.SecondLinkClickListener;
import unnamed.ServerApi;
import unnamed.ShareClickListener;
import unnamed.ShopTouchListener;
import unnamed.ShopUrlAltClickListener;
import unnamed.ShopUrlClickListener;
import unnamed.TaskCancelCallback;
import unnamed.ThirdLinkClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.ToggleClickListener;

/**
 * An item's detail: pictures, price, spec and count to buy or put in the cart, favourites, the
 * shop, recommendations and the latest comments.
 */
public class WeShopDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemDetailResult detail;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private final Gallery gallery;
    /**
     * True when the item has at least one image URL; set in bind.
     */
    private boolean galleryShown;
    private final View favoriteSection;
    private final GridView favoriteGallery;
    private ThumbnailAdapter favoriteAdapter;
    private final ImageView favoriteIcon;
    private final TextView favoriteCountView;
    private final View moreFavoritesView;
    private final TextView collectLabel;
    private final View panelView;
    private final View arrowView;
    /**
     * Starts true to match the panel being made invisible in bind.
     */
    private boolean panelHidden = true;
    private boolean animating;
    /**
     * Running sum of the distances passed to movePanel.
     */
    private int panelOffset;
    private final MyRange quantityPicker;
    private final TextView totalPriceView;
    /**
     * Null until selectSku runs; while null, buyNow and addToCart do nothing.
     */
    private ItemDetailResult.Sku selectedSku;
    private final ListView commentList;
    private ReplyListAdapter commentAdapter;
    private final TextView emptyTextView;
    private final EditText commentInput;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;
    private String replyContent;
    private AsyncTask detailTask;
    private AsyncTask commentTask;

    public WeShopDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.weshop_detail, this);
        gallery = (Gallery) findViewById(R.id.detail_gallery);
        favoriteSection = findViewById(R.id.detail_fav_section);
        favoriteGallery = (GridView) findViewById(R.id.detail_fav_gallery);
        favoriteIcon = (ImageView) findViewById(R.id.detail_fav_icon);
        favoriteCountView = (TextView) findViewById(R.id.detail_fav_count);
        moreFavoritesView = findViewById(R.id.detail_fav_more);
        collectLabel = (TextView) findViewById(R.id.detail_collect);
        panelView = findViewById(R.id.detail_panel);
        arrowView = findViewById(R.id.detail_arrow);
        quantityPicker = (MyRange) findViewById(R.id.detail_range);
        totalPriceView = (TextView) findViewById(R.id.detail_total);
        commentList = (ListView) findViewById(R.id.detail_comments);
        emptyTextView = (TextView) findViewById(R.id.detail_no_reply);
        commentInput = (EditText) findViewById(R.id.detail_comment_input);
    }

    public void bind(BaseActivity activity, ActionItem actionItem, ItemDetailResult detail) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.detail = detail;
        progressDialog = LoadingDialog.create(activity);
        ItemDetailResult.Item item = detail.item;
        activity.sideMenu.setTitle(item.title);
        // An empty image list hides the gallery, though its adapter is still set.
        galleryShown = item.imageUrls.size() > 0;
        gallery.setVisibility(galleryShown ? VISIBLE : GONE);
        gallery.setAdapter(new ItemImageAdapter(this, item.imageUrls));
        findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));
        findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));
        ((TextView) findViewById(R.id.detail_title)).setText(item.title);
        ((TextView) findViewById(R.id.detail_price)).setText(item.price.format());
        ((TextView) findViewById(R.id.detail_description)).setText(item.description);

        favoriteIcon.setImageResource(item.favorite ? R.drawable.fav_on : R.drawable.fav_off);
        favoriteIcon.setOnClickListener(new ItemFavoriteClickListener(this));
        // Reads detail, so it must come after the field is assigned above.
        updateFavoriteCount(this);
        favoriteSection.setVisibility(item.favoriteItems.size() > 0 ? VISIBLE : GONE);
        // Uses favoriteCount, not the list size: a count of 7 shows the more link and 6 hides it.
        moreFavoritesView.setVisibility(item.favoriteCount > 6 ? VISIBLE : GONE);
        favoriteAdapter = new ThumbnailAdapter(this, item.favoriteItems);
        favoriteGallery.setAdapter(favoriteAdapter);

        arrowView.setOnClickListener(new ToggleClickListener(this));
        panelView.setVisibility(INVISIBLE);
        quantityPicker.setOnChange(new PriceUpdateListener(this));
        RadioGroup specs = (RadioGroup) findViewById(R.id.detail_specs);
        // Each spec gets a radio button labelled with its name and stock, e.g. "Red (12)"; the
        // loop variable is final so each listener selects its own sku.
        for (final ItemDetailResult.Sku sku : item.skus) {
            RadioButton button = new RadioButton(activity);
            button.setText(sku.name + " (" + sku.stock + ")");
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    selectSku(sku);
                }
            });
            specs.addView(button);
        }
        // Checks and selects the first spec so stock, quantity limit and price start valid; with
        // no specs, selectedSku stays null.
        if (item.skus.size() > 0) {
            ((RadioButton) specs.getChildAt(0)).setChecked(true);
            selectSku(item.skus.get(0));
        }
        findViewById(R.id.detail_buy).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                buyNow();
            }
        });
        findViewById(R.id.detail_cart).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addToCart();
            }
        });

        ((TextView) findViewById(R.id.detail_shop_name)).setText(detail.shop.name);
        findViewById(R.id.detail_shop_name).setOnClickListener(new ShopUrlClickListener(this));
        findViewById(R.id.detail_shop_enter).setOnClickListener(new ShopUrlAltClickListener(this));
        findViewById(R.id.detail_shop_home).setOnClickListener(new OpenShopByIdClickListener(this));
        findViewById(R.id.detail_seller_home).setOnClickListener(new OpenHomepageClickListener(this));
        findViewById(R.id.detail_seller_space).setOnClickListener(new OpenSpaceClickListener(this));
        // The label text follows canCollect at bind time.
        collectLabel.setText(detail.shop.canCollect ? R.string.label_collect_shop : R.string.label_collected);
        collectLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (DensityUtil.checkAccess(getContext())) {
                    // canCollect is read at click time, so the request chosen follows the current
                    // value, not the one from bind; clicks do nothing unless
                    // DensityUtil.checkAccess passes.
                    new Thread(WeShopDetailPageView.this.detail.shop.canCollect ? new CollectShopRequest(WeShopDetailPageView.this)
                            : new CancelCollectRequest(WeShopDetailPageView.this)).start();
                }
            }
        });

        // links and listeners line up by index.
        int[] links = { R.id.detail_rec1, R.id.detail_rec2, R.id.detail_rec3 };
        OnClickListener[] listeners = { new FirstLinkClickListener(this), new SecondLinkClickListener(this), new ThirdLinkClickListener(this) };
        for (int i = 0; i < links.length; i++) {
            TextView link = (TextView) findViewById(links[i]);
            // E.g. with two recommendations, links 0 and 1 show titles and get listeners, and link
            // 2 is hidden; a fourth or later recommendation is not shown.
            link.setVisibility(i < detail.recommends.size() ? VISIBLE : GONE);
            if (i < detail.recommends.size()) {
                link.setText(detail.recommends.get(i).title);
                link.setOnClickListener(listeners[i]);
            }
        }

        // The adapter is built over detail.comments.list as given.
        commentAdapter = new ReplyListAdapter(this, detail.comments.list);
        commentList.setAdapter(commentAdapter);
        findViewById(R.id.detail_comment_send).setOnClickListener(new ItemCommentClickListener(this));
        findViewById(R.id.detail_consult).setOnClickListener(new ConsultClickListener(this));
        findViewById(R.id.detail_contact).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.detail_tab_comments).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setTab(0);
            }
        });
        findViewById(R.id.detail_tab_info).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                setTab(1);
            }
        });
        // Both replace any touch and destroy callbacks the activity held.
        activity.touchListener = new ShopTouchListener(this);
        activity.destroyCallback = new TaskCancelCallback(this);
        // Starts on the comments tab, which also sets the empty-text state.
        setTab(0);
    }

    /** Tab 0 shows the comments (or that there are none), tab 1 the item's description. */
    public void setTab(int tab) {
        findViewById(R.id.detail_comments_pane).setVisibility(tab == 0 ? VISIBLE : GONE);
        findViewById(R.id.detail_description).setVisibility(tab == 1 ? VISIBLE : GONE);
        // Worked out on every call, whatever the tab: a null or zero-length list hides the list
        // and shows the no-reply text.
        boolean empty = detail.comments.list == null || detail.comments.list.size() == 0;
        commentList.setVisibility(empty ? GONE : VISIBLE);
        emptyTextView.setVisibility(empty ? VISIBLE : GONE);
        emptyTextView.setText(R.string.wsDetailNoReply);
    }

    /**
     * The sku is stored first, then the stock text, quantity limit and count are reset; calling
     * PriceUpdateListener with 1 recomputes the total for the new spec.
     */
    private void selectSku(ItemDetailResult.Sku sku) {
        selectedSku = sku;
        ((TextView) findViewById(R.id.detail_stock)).setText(activity.getString(R.string.detail_stock, sku.stock));
        // A stock of 0 sets the picker's maximum to 0 while the count is still set to 1.
        quantityPicker.setMax(sku.stock);
        quantityPicker.setCount(1);
        new PriceUpdateListener(this).onQuantityChanged(1);
    }

    private void buyNow() {
        // Returns without action when no spec is chosen, the item has no buy action or
        // DensityUtil.checkAccess fails.
        if (selectedSku == null || detail.item.buyAction == null || !DensityUtil.checkAccess(activity)) {
            return;
        }
        ActionItem buy = detail.item.buyAction;
        // A new ActionItem is built, so buyAction keeps its params and repeated clicks do not
        // stack the query parts.
        ActionItem action = new ActionItem();
        action.type = buy.type;
        action.title = buy.title;
        // E.g. params "a=1", skuId 42 and quantity 3 give "a=1&SkuId=42&BuyCount=3".
        action.params = buy.params + "&SkuId=" + selectedSku.skuId + "&BuyCount=" + quantityPicker.getQuantity();
        ActionLauncher.launch(activity, action, null);
    }

    private void addToCart() {
        if (selectedSku == null || !DensityUtil.checkAccess(activity)) {
            return;
        }
        // Sku id and quantity are read on the UI thread before the worker starts, so later changes
        // do not affect this request.
        final long skuId = selectedSku.skuId;
        final int count = quantityPicker.getQuantity();
        // Shown before the thread starts; the posted runnable dismisses it on every path: success,
        // failure status or exception.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                String message;
                try {
                    CartAddResult result = ServerApi.addToCart(activity, detail.item.itemId, skuId, count);
                    // On success the global cart count takes the server's count, which is also put
                    // in the message.
                    if (result.status.success) {
                        MyApplication.cartCount = result.count;
                        message = activity.getString(R.string.tips_cart_added, result.count);
                    } else {
                        // On failure the server's own message is shown.
                        message = result.status.message;
                    }
                } catch (Exception e) {
                    message = activity.getString(R.string.tip_error_server);
                }
                final String text = message;
                // Dialog and Toast must run on the UI thread, so they are posted to the main
                // looper.
                uiHandler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }

    public static void updateFavoriteCount(WeShopDetailPageView view) {
        // Shows the count stored in detail, so callers must update favoriteCount before calling.
        view.favoriteCountView.setText(String.valueOf(view.detail.item.favoriteCount));
    }

    /**
     * Offsets add up across calls; translationY is the total minus the panel height. E.g. height
     * 300: a total of 0 gives -300, and moves summing to 300 give 0.
     */
    public static void movePanel(WeShopDetailPageView view, int distance) {
        view.panelOffset += distance;
        view.panelView.setTranslationY(view.panelOffset - view.panelView.getHeight());
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static ItemDetailResult getDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    public static long getItemId(WeShopDetailPageView view) {
        return view.detail.item.itemId;
    }

    public static Handler getUiHandler(WeShopDetailPageView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Gallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static boolean isGalleryShown(WeShopDetailPageView view) {
        return view.galleryShown;
    }

    public static View getFavoriteSection(WeShopDetailPageView view) {
        return view.favoriteSection;
    }

    public static GridView getFavoriteGallery(WeShopDetailPageView view) {
        return view.favoriteGallery;
    }

    public static ThumbnailAdapter getFavoriteAdapter(WeShopDetailPageView view) {
        return view.favoriteAdapter;
    }

    public static void setFavoriteAdapter(WeShopDetailPageView view, ThumbnailAdapter adapter) {
        view.favoriteAdapter = adapter;
    }

    public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
        return view.favoriteIcon;
    }

    public static View getMoreFavoritesView(WeShopDetailPageView view) {
        return view.moreFavoritesView;
    }

    public static TextView getCollectLabel(WeShopDetailPageView view) {
        return view.collectLabel;
    }

    public static View getPanelView(WeShopDetailPageView view) {
        return view.panelView;
    }

    public static View getArrowView(WeShopDetailPageView view) {
        return view.arrowView;
    }

    public static boolean isPanelHidden(WeShopDetailPageView view) {
        return view.panelHidden;
    }

    public static void setPanelHidden(WeShopDetailPageView view, boolean hidden) {
        view.panelHidden = hidden;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView view) {
        return view.quantityPicker;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        // The price is a string parsed on each call; a non-numeric value throws
        // NumberFormatException, and a sku must already be selected.
        return Double.parseDouble(view.selectedSku.price.value);
    }

    public static TextView getTotalPriceView(WeShopDetailPageView view) {
        return view.totalPriceView;
    }

    public static ListView getCommentList(WeShopDetailPageView view) {
        return view.commentList;
    }

    public static ReplyListAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, ReplyListAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static View getReplyContainer(WeShopDetailPageView view) {
        // Returns the comment list itself.
        return view.commentList;
    }

    public static View getEmptyView(WeShopDetailPageView view) {
        // The same view as getEmptyTextView, typed as View.
        return view.emptyTextView;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view) {
        return view.emptyTextView;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopDetailPageView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView view, long id) {
        view.replyUserId = id;
    }

    public static void setReplyContent(WeShopDetailPageView view, String content) {
        view.replyContent = content;
    }

    public static AsyncTask getDetailTask(WeShopDetailPageView view) {
        return view.detailTask;
    }

    public static AsyncTask getCommentTask(WeShopDetailPageView view) {
        return view.commentTask;
    }
}
