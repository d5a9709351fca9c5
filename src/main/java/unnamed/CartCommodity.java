package unnamed;

/** The sku a cart line buys: its price and spec. */
public class CartCommodity {
    public String price;
    public String spec;
}
