package unnamed;

/** Starts the cart order's submit on a worker thread. */
final class CartCheckoutRunnable implements Runnable {
    final CartCheckoutClickListener listener;

    CartCheckoutRunnable(CartCheckoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        new Thread(new OrderCartSubmitTask(this)).start();
    }
}
