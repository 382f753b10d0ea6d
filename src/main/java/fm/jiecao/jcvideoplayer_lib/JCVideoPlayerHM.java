package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard player with a volume of its own (a percentage, applied once the video is
 * prepared) and a listener told when the video has played to its end.
 */
public class JCVideoPlayerHM extends JCVideoPlayerStandard {

    public int volume = -1;
    public OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public JCVideoPlayerHM(Context context) {
        super(context);
    }

    public JCVideoPlayerHM(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        applyVolume();
    }

    public void setOnVideoCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public final void applyVolume() {
        if (volume >= 0 && JCMediaManager.instance().mediaPlayer != null) {
            float level = Math.min(volume, 100) / 100f;
            JCMediaManager.instance().mediaPlayer.setVolume(level, level);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }
}
