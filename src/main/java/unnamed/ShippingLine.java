package unnamed;

/** A shipping line: status (-1 none, 0 free, 1 charged), its text and the fee. */
public class ShippingLine {
    public int status;
    public String text;
    public Price detail;
}
