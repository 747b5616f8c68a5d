// Stand-in for mlxy's CountdownButton: a Button that counts down (60 s) while disabled, showing
// the seconds left, then restores its text; a click starts it first when startOnClick is set.
package mlxy.countdownbutton;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class CountdownButton extends Button {
	private static final long COUNTDOWN_MILLIS = 60000;

	private boolean startOnClick = true;
	private CharSequence originalText;
	private CountDownTimer timer;

	public CountdownButton(Context context) {
		super(context);
	}

	public CountdownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CountdownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setStartOnClick(boolean startOnClick) {
		this.startOnClick = startOnClick;
	}

	/** Own click handling first, then the listener set with setOnClickListener. */
	@Override
	public boolean performClick() {
		if (startOnClick) {
			startCountdown();
		}
		return super.performClick();
	}

	/** Starts the count-down; does nothing while one is running. */
	public void startCountdown() {
		if (timer != null) {
			return;
		}
		originalText = getText();
		setEnabled(false);
		showSeconds(COUNTDOWN_MILLIS);
		timer = new Ticker(COUNTDOWN_MILLIS);
		timer.start();
	}

	/** Stops the count-down, re-enables the button and restores its text. */
	public void reset() {
		if (timer == null) {
			return;
		}
		timer.cancel();
		timer = null;
		setEnabled(true);
		setText(originalText);
	}

	private void showSeconds(long millisLeft) {
		setText((millisLeft + 999) / 1000 + "秒");
	}

	private class Ticker extends CountDownTimer {
		Ticker(long millis) {
			super(millis, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			showSeconds(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			reset();
		}
	}
}
