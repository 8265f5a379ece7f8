// Stand-in for Material's FloatingActionButton internals (package-private in Material); see README.
package app.fab;

import android.view.View;

/** The view whose shadow the FAB implementation pads for. */
public final class ShadowViewDelegate {
    public final View view;

    public ShadowViewDelegate(View view) {
        this.view = view;
    }
}
