package listener;

import java.io.Serializable;

/**
 * Receives the item of a tapped row.
 */
public interface ItemClickListener {
    /**
     * data is the row's own item object; MainActivity looks it up by identity in AppState.items.
     */
    void onDataReceived(Serializable data);
}
