package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

/**
 * Stand-in for the auto-scrolling banner widget: a FrameLayout holding a support ViewPager of slides and
 * a row of small dots. Auto-scroll pages forward every interval through a Handler on the main looper,
 * going back to the first page after the last. In infinite mode the pager is a ring of 50 pages over the
 * slides (the callers map a page back with position % 50 % slide count).
 */
public class InfiniteIndicatorLayout extends FrameLayout {

    /**
     * Only Right_Bottom is defined in this stub, whereas the library's IndicatorPosition enum
     * offers several corner and centre placements for the dots.
     */
    public enum IndicatorPosition {
        Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private static final int RING_PAGES = 50;

    private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mInfinite;
    private int mInterval = 4000;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            if (mSliders.isEmpty()) {
                return 0;
            }
            return mInfinite ? Math.max(RING_PAGES, mSliders.size()) : mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mSliders.get(position % mSliders.size()).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            if (count > 1) {
                int next = mPager.getCurrentItem() + 1;
                mPager.setCurrentItem(next < count ? next : 0, next < count);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        int pad = dp(8);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                IndicatorPosition.Right_Bottom.gravity));
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        View dot = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
        lp.leftMargin = lp.rightMargin = dp(3);
        mDots.addView(dot, lp);
        selectDot(mPager.getCurrentItem());
    }

    public void initFirstPage() {
        mPager.setCurrentItem(0, false);
        selectDot(0);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        ((LayoutParams) mDots.getLayoutParams()).gravity = position.gravity;
        mDots.requestLayout();
    }

    public void setInfinite(boolean infinite) {
        mInfinite = infinite;
        mAdapter.notifyDataSetChanged();
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPager.setOnPageChangeListener(listener);
    }

    public void startAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    @SuppressWarnings("deprecation")
    private void selectDot(int position) {
        int count = mDots.getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position % count ? 0xFFFFFFFF : 0x80FFFFFF);
            mDots.getChildAt(i).setBackgroundDrawable(shape);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
