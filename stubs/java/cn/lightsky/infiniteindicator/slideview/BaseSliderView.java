package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the banner library's slide: holds the image url, scale type, click listener, the
 * error image and a Bundle for the caller's extras; getView() builds the slide's View, an ImageView
 * loaded through Universal Image Loader that reports clicks to the listener.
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
    private ScaleType mScaleType;
    private OnSliderClickListener mListener;
    private boolean mShowErrorView;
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
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    public void isShowErrorView(boolean show) {
        mShowErrorView = show;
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
        target.setScaleType(mScaleType == ScaleType.CenterCrop ? ImageView.ScaleType.CENTER_CROP
                : ImageView.ScaleType.FIT_XY);
        int errorRes = mShowErrorView ? mErrorRes : 0;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(errorRes)
                .showImageForEmptyUri(errorRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(mUrl, target, options);
    }
}
