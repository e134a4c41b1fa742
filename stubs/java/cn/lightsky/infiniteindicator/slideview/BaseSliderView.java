package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the banner library's slide: holds the image url, click listener, the error image and a
 * Bundle for the caller's extras; getView() builds the slide's View, a center-cropped ImageView loaded
 * through Universal Image Loader that reports clicks to the listener. The callers always crop to the
 * centre and show the error image.
 */
public abstract class BaseSliderView {

    public enum ScaleType {
        CenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private final Bundle mBundle = new Bundle();
    private String mUrl;
    private OnSliderClickListener mListener;
    private int mErrorRes;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        // CenterCrop is the one type: bindAndShow always crops to the centre
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    public void isShowErrorView(boolean show) {
        // the callers always pass true: bindAndShow always shows the error image
    }

    public void showImageResForError(int resId) {
        mErrorRes = resId;
    }

    /** A new View on every call: in infinite mode one slide can sit on several pages at once. */
    public abstract View getView();

    protected void bindAndShow(ImageView target) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(mErrorRes)
                .showImageForEmptyUri(mErrorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(mUrl, target, options);
    }
}
