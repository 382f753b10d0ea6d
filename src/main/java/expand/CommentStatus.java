package expand;

/**
 * Whether a folded comment text is shown whole or folded.
 */
public enum CommentStatus {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
