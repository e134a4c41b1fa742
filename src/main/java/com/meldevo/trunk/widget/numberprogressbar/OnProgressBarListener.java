/*
 * Callback that reports a progress change as a current value and a maximum.
 */
package com.meldevo.trunk.widget.numberprogressbar;

public interface OnProgressBarListener {

    public void onProgressChange(int current, int max);

}
