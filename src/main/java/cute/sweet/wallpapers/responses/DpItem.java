package cute.sweet.wallpapers.responses;

import java.io.Serializable;

/**
 * One wallpaper of the backend's list; status 1 means shown.
 */
public final class DpItem implements Serializable {
    private String title;
    private String imgUrl;
    /**
     * Gson fills these from the backend's keys; the names must match them.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }
}
