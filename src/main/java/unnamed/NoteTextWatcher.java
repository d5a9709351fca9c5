/*
 * Copies each edit of a cart line's note input into the cart view's seller notes, so the text
 * survives row rebinding; only afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed note as the note to the line's seller. */
final class NoteTextWatcher implements TextWatcher {
    private final OrderCartAdapter adapter;
    private final CartLine line;

    NoteTextWatcher(OrderCartAdapter adapter, CartLine line) {
        this.adapter = adapter;
        this.line = line;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Lines that share a shippingIndex share one note entry, so the last edit wins.
        adapter.cartView.sellerNotes.get(line.shippingIndex).note = s.toString();
    }
}
