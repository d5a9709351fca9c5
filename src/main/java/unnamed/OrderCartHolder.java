package unnamed;

/** Starts the cart order's submit on a worker thread. */
final class OrderCartHolder implements Runnable {
    final CartCheckoutClickListener listener;

    OrderCartHolder(CartCheckoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        new Thread(new OrderCartSubmitTask(this)).start();
    }
}
