// Stand-in for com.andrognito.pinlockview:pinlockview (PinLockView), which is not served. Written
// from the callers: TopTvActivityLocalFolderList (popup_pin: attachIndicatorDots, setPinLength,
// setTextColor, setPinLockListener) and app.player.listeners.PinListener (resetPinLockView).
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A number pad: keys 1 to 9, 0 and "Del". Each key press changes the PIN being entered, shows its
 * length on the attached IndicatorDots and tells the listener: onComplete once the PIN reaches
 * the set length, onEmpty when "Del" empties it, onPinChange otherwise.
 */
public class PinLockView extends LinearLayout {

    private static final String DELETE = "Del";

    private final List<Button> keys = new ArrayList<>();
    private String pin = "";
    private int pinLength = 4;
    private PinLockListener pinLockListener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes reach only LinearLayout here, while the library's view reads the PIN
     * length, colours and key sizes from them.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Del here is a text key with no long press, whereas the library's delete key is an image
        // and a long press on it clears the whole PIN.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] labels : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            for (final String label : labels) {
                Button key = new Button(context);
                key.setText(label);
                key.setBackgroundColor(0);
                if (label.isEmpty()) {
                    key.setVisibility(INVISIBLE);
                }
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(label);
                    }
                });
                keys.add(key);
                row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String label) {
        if (DELETE.equals(label)) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else {
            if (pin.length() >= pinLength) {
                return;
            }
            pin = pin + label;
        }
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (pinLockListener == null) {
            return;
        }
        if (pin.isEmpty()) {
            pinLockListener.onEmpty();
        } else if (pin.length() == pinLength) {
            pinLockListener.onComplete(pin);
        } else {
            pinLockListener.onPinChange(pin.length(), pin);
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    public void setTextColor(int textColor) {
        for (Button key : keys) {
            key.setTextColor(textColor);
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    /** Empties the PIN being entered and the indicator. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }
}
