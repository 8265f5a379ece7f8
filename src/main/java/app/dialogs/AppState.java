/*
 * Shows the app's modal dialogs and opens an app's store listing. Each show method builds a new
 * Dialog with a transparent window background and makes it non-cancelable. It stores that dialog
 * in the shared static dialog field, so the field refers to the dialog most recently created here.
 * The rate and OK dialogs only pick their texts and listener and then delegate to showDialog,
 * which fills a data-binding layout. showProgressDialog instead sets a fixed progress layout that
 * covers the screen.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.binding.ActionDialogBinding;
import app.binding.DialogButtonsBinding;
import app.wallpaper.ui.DetailsDialogCallback;
import app.wallpaper.ui.DialogCallback;

import cute.dp.app.R;
import cute.sweet.wallpapers.screens.DpDetailsScreen;

import listener.DialogActionListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public abstract class AppState {

    /**
     * Overwritten by showProgressDialog and showDialog, so a second call replaces the reference
     * without dismissing the earlier dialog.
     */
    public static Dialog dialog;

    public static final ArrayList items = new ArrayList<>();

    public static void openPlayStore(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The market scheme is resolved by an installed store app; if no activity handles it, the
        // catch below falls back to the store's web page over http.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // no history, new document, multiple task
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags set above, and an
            // ActivityNotFoundException thrown here reaches the caller.
            Uri uri2 = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            context.startActivity(new Intent("android.intent.action.VIEW", uri2));
        }

    }

    /**
     * Passes the screen as the Context and null as the negative text, so only the single Ok action
     * gets a label.
     */
    public static void showOkDialog(DpDetailsScreen screen, String str, String con, DetailsDialogCallback callback) {
        showDialog(screen, str, con, "Ok", null, callback);
    }

    /**
     * Title, message and both button labels come from string resources; packageName is not
     * null-checked here and is only handed on to the listener.
     */
    public static void showRateDialog(final Context context, final String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        String title = context.getString(R.string.rate_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = context.getString(R.string.rate_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String positive = context.getString(R.string.rate_now);
        Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
        String negative = context.getString(R.string.cancel);
        DialogCallback listener = new DialogCallback(2, context, packageName);
        showDialog(context, title, message, positive, negative, listener);
    }

    public static void showProgressDialog(Context context) {
        Intrinsics.checkNotNull(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        Intrinsics.checkNotNull(dialog);
        
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // A transparent window background means only the inflated layout's own drawing is visible.
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent));
        window.setBackgroundDrawable(colorDrawable);
        
        Intrinsics.checkNotNull(dialog);
        // Back presses do not dismiss it, so whoever shows it must dismiss the dialog field when
        // the work ends.
        dialog.setCancelable(false);
        
        if (dialog != null) {
            Dialog dialog2 = dialog;
            dialog2.setContentView(R.layout.progress_dialog);
        }
        Intrinsics.checkNotNull(dialog);
        dialog.show();
        Intrinsics.checkNotNull(dialog);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // Applied after show(); -1 makes the window match its parent in both directions, so the
        // progress layout fills the screen.
        window2.setLayout(-1, -1);
        
    }

    public static void showDialog(Context context, String title, String message, String positive, String negative, DialogActionListener listener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");

        Intrinsics.checkNotNull(context);
        // Uses the app's dialog theme, unlike the progress dialog, which takes the context's
        // default theme.
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(1);
        Intrinsics.checkNotNull(dialog);

        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        int color = android.R.color.transparent;
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, color));
        window.setBackgroundDrawable(colorDrawable);

        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(false);

        LayoutInflater from = LayoutInflater.from(context);
        int valueID = DialogButtonsBinding.DEFAULT_VALUE;
        // Inflated with no parent and not attached, because setContentView below attaches the root
        // view.
        DialogButtonsBinding dialogButtonsBinding = (DialogButtonsBinding) DataBindingUtil.inflate(from, R.layout.dialog_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(dialogButtonsBinding, "inflate(...)");

        // The same binding object is also an ActionDialogBinding; the title is written straight
        // into its field, so the dirty bit is set and a rebind requested by hand, otherwise the
        // title view would not be refreshed.
        ActionDialogBinding binding = (ActionDialogBinding) dialogButtonsBinding;
        binding.titleValue = title;

        synchronized (binding) {
            binding.mDirtyFlags |= 16;
        }
        binding.notifyChange();
        binding.requestRebind();

        // negative may be null, as it is from showOkDialog; it reaches the binding unchanged.
        dialogButtonsBinding.setMessage(message);
        dialogButtonsBinding.setPositiveText(positive);
        dialogButtonsBinding.setNegativeText(negative);
        dialogButtonsBinding.setListener(listener);
        // Gives the layout a reference to the dialog that hosts it.
        dialogButtonsBinding.setDialog(dialog);

        if (dialog != null) {
            Dialog dialog2 = dialog;
            dialog2.setContentView(dialogButtonsBinding.getRoot());
        }
        Intrinsics.checkNotNull(dialog);
        dialog.show();

        Intrinsics.checkNotNull(dialog);
        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // After show(), the width matches the parent and the height wraps the content.
        window2.setLayout(-1, -2);

    }

}
