/*
 * Declares the shared shape of a dialog layout binding. Two buttons are fixed at construction.
 * Title, message, button texts, the dialog and an action listener are held as public fields.
 * Subclasses implement the abstract setters to push new values into the views.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import listener.DialogActionListener;

public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Has no setter here, unlike the other text fields.
   */
  public String titleValue;

  public String messageValue;

  public String positiveText;

  public String negativeText;

  public Dialog dialog;

  public DialogActionListener listener;

  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  public DialogButtonsBinding(View root, AppCompatButton positiveButton, AppCompatButton negativeButton) {
    super(null, root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setDialog(Dialog dialog);

  public abstract void setListener(DialogActionListener listener);

  public abstract void setMessage(String message);

  public abstract void setPositiveText(String positiveText);

  public abstract void setNegativeText(String negativeText);

}
