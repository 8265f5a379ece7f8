package com.google.android.material.datepicker;

import android.view.View;

import callback.ClickListener;

/**
 * The click listener a binding sets on a view; it hands the click on with the view's id.
 */
public final class x_2 implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;
    public final int kind;

    /**
     * kind is kept alongside but does not change what onClick does.
     */
    public x_2(ClickListener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The View itself is dropped; the receiver tells views apart by sourceId only.
        listener.onClick(sourceId);
    }
}
