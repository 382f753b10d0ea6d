package select;

/**
 * Selection state of list items.
 */
public class SelectManager {

    /**
     * An item that keeps whether it is selected.
     */
    public interface Selectable {
        boolean isSelected();

        void setSelected(boolean selected);
    }
}
