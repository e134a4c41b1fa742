/*
 * Builds a list footer that shows a text label beside a progress bar. Each constructor calls init,
 * which inflates the loading_view layout into this view and keeps references to its label and
 * progress bar. Callers then change the label text and the bar's visibility through those
 * references.
 */
package com.meldevo.loadmore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldevo.autoloadmore_library.R;

public class ScrollOverLoadingView extends LinearLayout {
    private TextView footerButton;
    private ProgressBar footerProgressBar;

    @SuppressLint("NewApi")
    public ScrollOverLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ScrollOverLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollOverLoadingView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // lookups just below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.loading_view, this);
        this.footerButton = (TextView) findViewById(R.id.video_item_label);
        this.footerProgressBar = (ProgressBar) findViewById(R.id.video_item_image);
    }

    public void setLable(String lableContent) {
        this.footerButton.setText(lableContent);
    }

    /**
     * Takes one of the View visibility constants (VISIBLE, INVISIBLE or GONE) and passes it
     * straight to the progress bar.
     */
    public void setLoadingProgressBarState(int type) {
        this.footerProgressBar.setVisibility(type);
    }

    public TextView getFooterButton() {
        return this.footerButton;
    }

    /**
     * This only swaps the stored reference and does not add the view to this layout. Later
     * setLable calls then go to the new view.
     */
    public void setFooterButton(TextView footerButton) {
        this.footerButton = footerButton;
    }

    public ProgressBar getFooterProgressBar() {
        return this.footerProgressBar;
    }

    public void setFooterProgressBar(ProgressBar footerProgressBar) {
        this.footerProgressBar = footerProgressBar;
    }
}
