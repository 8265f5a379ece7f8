package listener;

import android.app.Dialog;

/**
 * Receives the clicks on a dialog's two buttons, with the dialog they belong to.
 */
public interface DialogActionListener {
    /**
     * The dialog is passed so the listener can dismiss it; nothing here closes it.
     */
    void onPositiveClick(Dialog dialog);

    void onNegativeClick(Dialog dialog);
}
