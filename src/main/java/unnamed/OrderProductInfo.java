package unnamed;

/** The seller of an ordered product: uid to message, payUid to pay. */
public class OrderProductInfo {
    public long uid;
    public long payUid;
}
