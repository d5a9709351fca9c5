package unnamed;

/** Told when a count picker's count changes. */
public interface BuyCountListener {
    void onQuantityChanged(int quantity);
}
