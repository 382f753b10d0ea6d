package refresh;

/**
 * Bus event: the index lists redraw their sandbox row and their recently-played row (view types 34
 * and 17), whose content changed elsewhere.
 */
public class ItemRefreshEvent {
}
