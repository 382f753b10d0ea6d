package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's player view of the sandbox guide video (its popup under the assist-space list): the
 * library's standard player, with its thumbnail, started by the page.
 */
public class JCVideoPlayerHM2 extends JCVideoPlayerStandard {

    public JCVideoPlayerHM2(Context context) {
        super(context);
    }

    public JCVideoPlayerHM2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
