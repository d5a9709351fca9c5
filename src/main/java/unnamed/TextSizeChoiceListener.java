package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, medium, large) and shows the page again in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private static final int[] SIZES = { android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
    private final TextSizeMenuListener owner;

    TextSizeChoiceListener(TextSizeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.view.context.getSharedPreferences("htmlshow", 0).edit().putInt("txtSize", SIZES[which]).commit();
        dialog.dismiss();
        new LoadHtmlRunnable(owner.view).run();
    }
}
