package cute.sweet.wallpapers.responses;

import java.io.Serializable;

/**
 * One of the developer's apps, as more_apps.json lists it; status 1 means shown.
 */
public final class AppItem implements Serializable {
    private String name;
    private String imgUrl;
    private String packageName;
    /**
     * Gson fills these by field name, so renaming one breaks reading more_apps.json.
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }
}
