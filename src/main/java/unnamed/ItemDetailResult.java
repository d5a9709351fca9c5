/*
 * Parses an item detail reply from a JSON string into nested Serializable parts. Item, Shop,
 * Seller and Comments swap a null object for an empty one, so a missing section yields default
 * values instead of null. Sku takes its object as given. Every list starts empty and is only added
 * to. ImageItem also uses strings to turn a JSON array into a string list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An item's detail page: the item, its shop and seller, the latest comments and recommendations. */
public class ItemDetailResult implements Serializable {
    public ResponseStatus status;
    public Item item;
    public Shop shop;
    public Seller seller;
    public Comments comments;
    public ArrayList<RecommendItem> recommends = new ArrayList<RecommendItem>();
    public ArrayList<String> pictures;

    /**
     * Throws JSONException when text is not a JSON object or when a recommends element is not an
     * object.
     */
    public ItemDetailResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        item = new Item(json.optJSONObject("item"));
        shop = new Shop(json.optJSONObject("shop"));
        seller = new Seller(json.optJSONObject("seller"));
        comments = new Comments(json.optJSONObject("comments"));
        // A missing or non-array recommends key leaves the list empty.
        JSONArray array = json.optJSONArray("recommends");
        for (int i = 0; array != null && i < array.length(); i++) {
            recommends.add(new RecommendItem(array.getJSONObject(i)));
        }
        pictures = strings(json.optJSONArray("pictures"));
    }

    /**
     * Always returns a new list, which is empty for a null array. Elements are read with
     * optString, so non-string values arrive as their text form.
     */
    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static class Item implements Serializable {
        public long itemId;
        public long groupId;
        public String title;
        public String description;
        public Price price;
        public ArrayList<String> imageUrls;
        public ArrayList<Sku> skus = new ArrayList<Sku>();
        public boolean favorite;
        public int favoriteCount;
        public ArrayList<FavoriteItem> favoriteItems = new ArrayList<FavoriteItem>();
        public ActionItem consultAction;
        public ActionItem buyAction;

        Item(JSONObject json) {
            // A null section becomes an empty object, so numbers, flags and strings take their
            // defaults of 0, false and the empty string.
            json = json == null ? new JSONObject() : json;
            itemId = json.optLong("itemId");
            groupId = json.optLong("groupId");
            title = json.optString("title");
            description = json.optString("description");
            price = new Price(json.optJSONObject("price"));
            imageUrls = strings(json.optJSONArray("imageUrls"));
            // skus and favoriteItems keep the server's order. A missing key leaves the list empty.
            JSONArray array = json.optJSONArray("skus");
            for (int i = 0; array != null && i < array.length(); i++) {
                skus.add(new Sku(array.optJSONObject(i)));
            }
            favorite = json.optBoolean("favorite");
            favoriteCount = json.optInt("favoriteCount");
            array = json.optJSONArray("favoriteItems");
            for (int i = 0; array != null && i < array.length(); i++) {
                favoriteItems.add(new FavoriteItem(array.optJSONObject(i)));
            }
            consultAction = ActionItem.parse(json.optJSONObject("consultAction"));
            buyAction = ActionItem.parse(json.optJSONObject("buyAction"));
        }
    }

    /**
     * Unlike the other parts, Sku has no null check on its object.
     */
    public static class Sku implements Serializable {
        public long skuId;
        public String name;
        public int stock;
        public Price price;

        /**
         * Expects a non-null object; the fields are read straight from it.
         */
        Sku(JSONObject json) {
            skuId = json.optLong("skuId");
            name = json.optString("name");
            stock = json.optInt("stock");
            price = new Price(json.optJSONObject("price"));
        }
    }

    public static class Shop implements Serializable {
        public long shopId;
        public String name;
        public long homepageUid;
        public long spaceUid;
        public boolean canCollect;
        public ActionItem collectRequest;
        public ActionItem collectRecord;
        public ActionItem urlAction;

        Shop(JSONObject json) {
            // Same empty-object fallback as Item, so a missing shop gives id 0, an empty name and
            // canCollect false.
            json = json == null ? new JSONObject() : json;
            shopId = json.optLong("shopId");
            name = json.optString("name");
            homepageUid = json.optLong("homepageUid");
            spaceUid = json.optLong("spaceUid");
            canCollect = json.optBoolean("canCollect");
            collectRequest = ActionItem.parse(json.optJSONObject("collectRequest"));
            collectRecord = ActionItem.parse(json.optJSONObject("collectRecord"));
            urlAction = ActionItem.parse(json.optJSONObject("urlAction"));
        }
    }

    public static class Seller implements Serializable {
        public long id;
        public String name;

        Seller(JSONObject json) {
            // A missing seller gives id 0 and an empty name.
            json = json == null ? new JSONObject() : json;
            id = json.optLong("id");
            name = json.optString("name");
        }
    }

    public static class Comments implements Serializable {
        /**
         * A raw list of Comment objects in the server's order.
         */
        public ArrayList list = new ArrayList();
        public ActionItem moreAction;

        Comments(JSONObject json) {
            json = json == null ? new JSONObject() : json;
            // Each element goes through optJSONObject, so a non-object element reaches Comment as
            // null.
            JSONArray array = json.optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new Comment(array.optJSONObject(i)));
            }
            moreAction = ActionItem.parse(json.optJSONObject("moreAction"));
        }
    }
}
