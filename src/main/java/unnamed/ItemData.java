/*
 * Reads a feed entry from JSON on top of what ListEntry parses. Each part object is built even
 * when its key is missing, in which case it receives null. The exceptions are picture and article,
 * which stay null unless their key is present.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A feed entry of the plain list: a header, the author, the content with its images, a footer.
 */
public class ItemData extends ListEntry {
    public ItemPart header;
    public ItemUser user;
    public ItemPart footer;
    public int type;
    public String text;
    public MediaPart picture;
    public MediaPart article;
    public ProductGroup productGroup;
    public ItemSection orderSection;
    public ItemSection itemSection;
    public ItemLink linkOne;
    public ItemLink linkTwo;
    public ItemLink linkThree;
    public ItemLink linkFour;
    public String details;

    public ItemData(JSONObject json) {
        super(json);
        header = new ItemPart(json.optJSONObject("header"));
        user = new ItemUser(json.optJSONObject("user"));
        footer = new ItemPart(json.optJSONObject("footer"));
        type = json.optInt("type");
        text = json.optString("text");
        // If the key holds something other than an object, optJSONObject yields null and MediaPart
        // receives null.
        picture = json.has("picture") ? new MediaPart(json.optJSONObject("picture")) : null;
        article = json.has("article") ? new MediaPart(json.optJSONObject("article")) : null;
        productGroup = new ProductGroup(json.optJSONObject("productGroup"));
        orderSection = new ItemSection(json.optJSONObject("orderSection"));
        itemSection = new ItemSection(json.optJSONObject("itemSection"));
        linkOne = new ItemLink(json.optJSONObject("linkOne"));
        linkTwo = new ItemLink(json.optJSONObject("linkTwo"));
        linkThree = new ItemLink(json.optJSONObject("linkThree"));
        linkFour = new ItemLink(json.optJSONObject("linkFour"));
        // A missing details key gives an empty string.
        details = json.optString("details");
    }
}
