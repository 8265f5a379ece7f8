/*
 * Maps Android layout resource ids to data-binding classes for the app's eight layouts. The static
 * table layoutIds turns each R.layout id into a local constant from 1 to 8. getDataBinder looks up
 * that constant, checks that the root view's tag is "layout/<name>_0" for that layout and builds
 * the matching binding class, or throws. getLayoutId goes the other way, from a tag to an id, by
 * reflection on R.layout, and collectDependencies returns the base-adapters mapper as the only
 * dependency.
 */
package cute.sweet.wallpapers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ToolbarRecyclerBinding;
import app.binding.SwipeRefreshTextBinding;
import app.binding.AppItemBinding;
import app.binding.DpItemCardBinding;
import app.binding.ActionDialogBinding;
import app.binding.PagerImageBinding;
import app.binding.ItemImageBinding;
import app.binding.WebViewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean that the id is not one of these layouts.
     */
    private static final int LAYOUT_ACTIVITYDEVELOPERAPPS = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_APPROWITEM = 3;
    private static final int LAYOUT_CARDITEM = 4;
    private static final int LAYOUT_DIALOGLAYOUT = 5;
    private static final int LAYOUT_DPDETAILSSCREEN = 6;
    private static final int LAYOUT_ITEMDETAILSROW = 7;
    private static final int LAYOUT_PRIVACYSCREEN = 8;

    /**
     * The capacity of 8 matches the eight entries put below. Keys are resource ids and values are
     * the local constants.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(cute.dp.app.R.layout.activity_developer_apps, LAYOUT_ACTIVITYDEVELOPERAPPS);
        layoutIds.put(cute.dp.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(cute.dp.app.R.layout.app_row_item, LAYOUT_APPROWITEM);
        layoutIds.put(cute.dp.app.R.layout.card_item, LAYOUT_CARDITEM);
        layoutIds.put(cute.dp.app.R.layout.dialog_layout, LAYOUT_DIALOGLAYOUT);
        layoutIds.put(cute.dp.app.R.layout.dp_details_screen, LAYOUT_DPDETAILSSCREEN);
        layoutIds.put(cute.dp.app.R.layout.item_details_row, LAYOUT_ITEMDETAILSROW);
        layoutIds.put(cute.dp.app.R.layout.privacy_screen, LAYOUT_PRIVACYSCREEN);
    }

    @Override
    public final List collectDependencies() {
        // The list holds exactly one dependency, the library's own base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a resource id that is not in the table gives 0, skips the block below and
        // ends in the null return rather than an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Only known layouts reach this check, and a known layout whose root has no tag fails
            // before the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. A known layout with any other
            // tag throws IllegalArgumentException naming the layout and the tag received. The
            // binding class names do not follow the layout names.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDEVELOPERAPPS: {
                    if ("layout/activity_developer_apps_0".equals(tag)) {
                        return new ToolbarRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_developer_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new SwipeRefreshTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_APPROWITEM: {
                    if ("layout/app_row_item_0".equals(tag)) {
                        return new AppItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for app_row_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDITEM: {
                    if ("layout/card_item_0".equals(tag)) {
                        return new DpItemCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLAYOUT: {
                    if ("layout/dialog_layout_0".equals(tag)) {
                        return new ActionDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DPDETAILSSCREEN: {
                    if ("layout/dp_details_screen_0".equals(tag)) {
                        return new PagerImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dp_details_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDETAILSROW: {
                    if ("layout/item_details_row_0".equals(tag)) {
                        return new ItemImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_details_row is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIVACYSCREEN: {
                    if ("layout/privacy_screen_0".equals(tag)) {
                        return new WebViewLayoutBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for privacy_screen is invalid. Received: " + tag);
                }
            }
        }
        // Null here means that the id belongs to no layout in this mapper.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only merge layouts bind several roots, and none of the app's layouts is one.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A root's tag "layout/<name>_0" names its layout.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // A null or wrongly shaped tag returns 0, the same value given for an unknown layout.
            return 0;
        }
        try {
            // substring(7, length - 2) drops the 7-character "layout/" prefix and the "_0" suffix.
            // For example, "layout/card_item_0" becomes "card_item", and getInt(null) reads that
            // static field of R.layout. A tag such as "layout/nope_0" has no field and throws
            // NoSuchFieldException.
            return cute.dp.app.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The layouts declare no variables, so only the catch-all id 0 has a name.
        return localId == 0 ? "_all" : null;
    }
}
