package callback;

/**
 * A binding's click handler; sourceId tells which of its views was clicked.
 */
public interface ClickListener {
    /**
     * sourceId is the number the binding gave its x_2 for that view.
     */
    void onClick(int sourceId);
}
