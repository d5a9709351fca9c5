package unnamed;

/** Shows the dimmed bar below the category list once the list has slid in. */
final class PanelShowDelayRunnable implements Runnable {
	private PanelAnimationListener listener;

	PanelShowDelayRunnable(PanelAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.panel.bottomBar.setVisibility(0);
	}
}
