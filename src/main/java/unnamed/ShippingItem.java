package unnamed;

/** One shop's shipping: the shop id and its line. */
public class ShippingItem {
    public int id;
    public ShippingLine line;
}
