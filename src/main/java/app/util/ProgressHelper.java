package app.util;

import android.os.Build;
import android.widget.ProgressBar;

/**
 * 进度条显示辅助类
 * 
 * 当进度值超出 int 范围时自动缩放后再设置到进度条。
 */
public class ProgressHelper {

    /**
     * 设置进度（带缩放，带动画）
     * @param progressBar 进度条
     * @param current 当前进度
     * @param max 最大进度
     */
    public static void setScaledProgress(ProgressBar progressBar, long current, long max) {
        // Delegates with animation on; the scale factor is stored on the bar so later updates can
        // reuse it.
        setScaledProgressAnimated(progressBar, current, max, true);
    }
    
    /**
     * 设置进度（带缩放，带动画控制）
     * @param progressBar 进度条
     * @param current 当前进度
     * @param max 最大进度
     * @param animated 是否启用动画效果
     */
    public static void setScaledProgressAnimated(ProgressBar progressBar, long current, long max, boolean animated) {
        // 计算实际可用的最大值
        int actualMax = scaleToIntRange(max);
        
        // 计算缩放比例
        int scaleFactor = (actualMax == 0) ? 1 : (int) (max / actualMax);
        
        // 保存缩放因子到 progressBar 的 tag 中，供后续更新使用
        progressBar.setTag(scaleFactor);
        
        // 设置缩放后的进度
        int scaledProgress = (int) (current / scaleFactor);
        // Max is set before progress, so the scaled progress is clamped against the new range
        // rather than the old one.
        progressBar.setMax(actualMax);
        // The animated setProgress overload exists only from API 24 (N). Older devices get the
        // plain call with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(scaledProgress, animated);
        } else {
            progressBar.setProgress(scaledProgress);
        }
    }
    
    /**
     * 将 long 值缩放到 int 范围内
     * 使用数量级缩放方法
     */
    public static int scaleToIntRange(long value) {
        // Values that already fit in an int, including zero and negatives, pass through unchanged.
        if (value <= Integer.MAX_VALUE) {
            return (int) value;
        }
        
        // 从 10 开始，逐步增加量级
        int exponent = 10;
        // The divisor grows 10, 50, 250 and so on, so large values shrink quickly. For
        // 5,000,000,000, one division by 10 gives 500,000,000. For 30,000,000,000, dividing by 10
        // gives 3,000,000,000, still too large, and dividing again by 50 gives 60,000,000.
        while (value > Integer.MAX_VALUE) {
            value = value / exponent;
            exponent *= 5; // 10 -> 50 -> 250 -> 1250...
        }
        
        return (int) value;
    }
    
    /**
     * 使用保存的缩放因子更新进度
     * @param progressBar 进度条
     * @param current 当前进度（原始单位）
     */
    public static void setProgressWithTag(ProgressBar progressBar, long current) {
        setProgressWithTagAnimated(progressBar, current, true);
    }
    
    /**
     * 使用保存的缩放因子更新进度（带动画控制）
     * @param progressBar 进度条
     * @param current 当前进度（原始单位）
     * @param animated 是否启用动画效果
     */
    public static void setProgressWithTagAnimated(ProgressBar progressBar, long current, boolean animated) {
        // With no tag, setScaledProgress has never run for this bar, so the update is skipped
        // instead of guessing a scale.
        Object tag = progressBar.getTag();
        if (tag == null) {
            return;
        }
        
        // The tag must be the Integer stored by setScaledProgressAnimated, or this cast throws.
        int scaleFactor = (Integer) tag;
        int scaledProgress = (int) (current / scaleFactor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(scaledProgress, animated);
        } else {
            progressBar.setProgress(scaledProgress);
        }
    }
}
