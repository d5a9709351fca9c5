package unnamed;

import java.io.Serializable;

/** A row of the order confirmation: a line (itemName set) or a shop's summary (itemName null). */
public class CartLine implements Serializable {
    public String itemName;
    public String title;
    public String stock;
    public int count;
    public double price;
    public long shopId;
    public Price subtotal;
    public boolean hasShipping;
    public int shippingIndex;
    public int surchargeFlag;
    public String surchargeText;
    public int discountFlag;
    public String discountText;
}
