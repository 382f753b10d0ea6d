package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * The "get verification code" button: a tap runs the screen's request (init), and when that
 * answers true the button counts down and stays disabled until the countdown ends. After a
 * countdown with voice codes enabled, the next tap is a "count over" tap that offers a voice code.
 */
public class GetCodeButton extends AppCompatTextView {

    public int seconds = 60;
    public boolean endSend = true;
    public boolean countOver;
    public boolean enableVoiceCode;
    public boolean sendVoiceCode;
    public Disposable countdown;

    public GetCodeButton(Context context) {
        super(context);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * request runs on each tap; an Observable that emits true starts a countdown of the given
     * seconds (unless the tap only offered the voice/SMS choice), an empty one leaves the button as
     * it is.
     */
    public void init(Activity activity, int seconds, Function<Object, ObservableSource<Boolean>> request) {
        this.seconds = seconds;
        RxView.clicks(this)
                .filter(o -> endSend)
                .flatMap(request)
                .subscribe(started -> {
                    // A count-over tap only offered the voice/SMS choice (countOver stays until one is
                    // picked): the choice's own tap sends the code and counts down.
                    if (started && !countOver && !activity.isFinishing()) {
                        startCountdown();
                    }
                });
    }

    public final void startCountdown() {
        endSend = false;
        setEnabled(false);
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long left = seconds - tick;
                    if (left > 0) {
                        setText(left + "s");
                    } else {
                        endSend = true;
                        countOver = enableVoiceCode;
                        setEnabled(true);
                        setText(R.string.verification_code_not_received);
                    }
                });
    }

    /**
     * Stops a running countdown and makes the button ready for another request.
     */
    public void reset() {
        if (countdown != null) {
            countdown.dispose();
        }
        endSend = true;
        setEnabled(true);
        setText(R.string.get_verification_code);
    }

    public boolean isEndSend() {
        return endSend;
    }

    public boolean isCountOver() {
        return countOver;
    }

    public void setCountOver(boolean countOver) {
        this.countOver = countOver;
    }

    public void setEnableVoiceCode(boolean enableVoiceCode) {
        this.enableVoiceCode = enableVoiceCode;
    }

    public boolean isSendVoiceCode() {
        return sendVoiceCode;
    }

    public void setSendVoiceCode(boolean sendVoiceCode) {
        this.sendVoiceCode = sendVoiceCode;
    }

    /**
     * The slider captcha's ticket and random string sent with a code request; this button asks for
     * no captcha, so both are empty.
     */
    public String getTicket() {
        return "";
    }

    public String getRanStr() {
        return "";
    }

    @Override
    public void onDetachedFromWindow() {
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDetachedFromWindow();
    }
}
