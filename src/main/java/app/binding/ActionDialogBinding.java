/*
 * Binds an action dialog card with a title, a subtitle and the two buttons held by
 * DialogButtonsBinding. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the bits, clears them and rewrites only the
 * views whose mask matches. The 0x40 bit, set by the constructor and by invalidateAll, matches
 * every mask, so it forces a full pass that also attaches the click listeners.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.x_2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import cute.dp.app.R;
import listener.DialogActionListener;

public final class ActionDialogBinding extends DialogButtonsBinding implements ClickListener {
    /**
     * Maps the banner id to slot 5 of the array that mapBindings returns, while slots 0 to 4 are
     * views tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final x_2 mAcceptClickListener;
    public final AppCompatTextView mSubtitleView;
    public final x_2 mCancelClickListener;
    public final AppCompatTextView mTitleView;
    /**
     * Bits: 0x1 is the positive button text, 0x4 the message, 0x20 the negative button text, 0x2
     * the dialog, 0x8 the listener and 0x40 everything; the constructor replaces the -1 start
     * value.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.banner, 5);
    }

    public ActionDialogBinding(View root) {
        // The six slots are 0 the card, 1 the title, 2 the subtitle, 3 and 4 the buttons, and 5
        // the banner.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActionDialogBinding(View root, Object[] bindings) {
        super(root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
        RelativeLayout banner = (RelativeLayout) bindings[5];
        CardView actionDialogLayout = (CardView) bindings[0];
        actionDialogLayout.setTag(null);
        mTitleView = (AppCompatTextView) bindings[1];
        mTitleView.setTag(null);
        mSubtitleView = (AppCompatTextView) bindings[2];
        mSubtitleView.setTag(null);
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        // Storing this binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);

        mAcceptClickListener = new x_2(this, 1, 1); //accept button
        mCancelClickListener = new x_2(this, 2, 1); //cancel button

        synchronized (this) {
            // Starting with only 0x40 makes the first executeBindings write every view and attach
            // both click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNumInClickCallback) {
        switch (_internalCallbackNumInClickCallback) {
            case 1:
                Dialog dialog = this.dialog;
                DialogActionListener listener = this.listener;
                boolean hasListener = listener != null ? true : false;
                if (hasListener) {
                    listener.onPositiveClick(dialog);
                }
                break;
            case 2:
                Dialog dialog2 = this.dialog;
                DialogActionListener listener2 = this.listener;
                boolean hasListener2 = listener2 != null ? true : false;
                if (hasListener2) {
                    listener2.onNegativeClick(dialog2);
                }
                break;
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits under the lock means a setter that runs after the snapshot
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // negativeText holds the value passed to setPositiveText and is shown on positiveButton,
        // and positiveText holds the setNegativeText value and is shown on negativeButton.
        String titleButton = this.negativeText;
        String subTitle = this.messageValue;
        // messageValue, set by setMessage, goes to the subtitle view; titleValue, shown in
        // mTitleView, is never assigned by a setter here, so its 0x10 bit is only covered by the
        // initial 0x40.
        String title = titleValue;
        String cancel = this.positiveText;
        boolean isTitleButtonNull = false;
        int positiveButtonVisibility = 0;
        if ((dirtyFlags & 0x41L) != 0) {
            isTitleButtonNull = titleButton == null;
            if ((dirtyFlags & 0x41L) != 0) {
                if (isTitleButtonNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: setPositiveText(null) sets 0x1, this yields 8 (View.GONE) and the button
            // disappears, while setPositiveText("OK") yields 0 (View.VISIBLE).
            positiveButtonVisibility = isTitleButtonNull ? 8 : 0;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, subTitle);
        }
        // Listeners are attached only on a full pass, so that happens once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.positiveButton.setOnClickListener(mAcceptClickListener);
            this.negativeButton.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, titleButton);
            this.positiveButton.setVisibility(positiveButtonVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, cancel);
        }
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        // The 0x2 bit matches no mask in executeBindings, so this rebind changes no view.
        requestRebind();
    }

    @Override
    public final void setListener(DialogActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setMessage(String message) {
        this.messageValue = message;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setPositiveText(String positiveText) {
        this.negativeText = positiveText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setNegativeText(String negativeText) {
        this.positiveText = negativeText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so values must go through the typed setters.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
