package sandbox;

/**
 * Bus event: the unfolded sandbox (assist-space) row of the index lists is to fold back. It may be
 * posted sticky; UpIndexFragment folds the row and drops the event when its view goes.
 */
public class SandboxFoldEvent {
}
