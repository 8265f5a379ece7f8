package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picture at a URL into an image view.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        // Glide.with ties the request to the lifecycle of the view's context.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
