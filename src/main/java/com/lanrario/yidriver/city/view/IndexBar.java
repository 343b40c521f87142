/*
 * Draws a column of letters and, while touched, maps the finger's height to one of them. It shows
 * that letter in the optional text view and scrolls the list to its first city. setmSourceDatas
 * reads the helper and both flags, so setDataHelper, setNeedRealIndex and
 * setSourceDatasAlreadySorted must be called before it. The source list and the layout manager
 * must belong to the list the user sees.
 */
package com.lanrario.yidriver.city.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrario.yidriver.city.bean.CityModel;
import com.lanrario.yidriver.city.helper.GaoDeCityIndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引条:按住一个字母时在 mPressedShowTextView 里显示它,并把列表滚到这个字母的第一个城市。
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private TextView mPressedShowTextView;
    private GaoDeCityIndexBarDataHelper mDataHelper;
    private boolean isNeedRealIndex;
    private boolean isSourceDatasAlreadySorted;
    private LinearLayoutManager mLayoutManager;
    private List<CityModel> mSourceDatas = new ArrayList<>();
    /**
     * Starts as A to Z plus #, and stays that way unless real-index mode replaces it.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setDataHelper(GaoDeCityIndexBarDataHelper dataHelper) {
        mDataHelper = dataHelper;
        return this;
    }

    /**
     * true: 只显示数据里有的首字母;false: 显示 A-Z 和 #
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sorted) {
        isSourceDatasAlreadySorted = sorted;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<CityModel> sourceDatas) {
        mSourceDatas = sourceDatas;
        // The list is sorted in place, so the caller's own list, which this field now shares, is
        // reordered too.
        if (!isSourceDatasAlreadySorted) {
            mDataHelper.sortSourceDatas(mSourceDatas);
        }
        if (isNeedRealIndex) {
            // Cleared first so that letters from an earlier list are not kept.
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height. At 540 px and 27 letters, the gap is 20,
        // and letter i is centred in the slice starting at 20*i.
        float gap = (float) getHeight() / mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = gap / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, gap * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                if (mIndexDatas.isEmpty() || getHeight() == 0) {
                    break;
                }
                // For example, y = 105 in a 540 px bar with 27 letters gives 105/540*27 = 5.25, so
                // index 5, the letter F.
                int index = (int) (event.getY() / getHeight() * mIndexDatas.size());
                // Clamped because a drag can continue above or below the bar, giving a negative y
                // or a y beyond the height.
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String letter = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                int position = getPosByTag(letter);
                if (position != -1 && mLayoutManager != null) {
                    // Offset 0 puts the letter's first city at the list's top edge; a letter
                    // without cities leaves the list where it is.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                break;
            default:
                // Covers ACTION_UP and ACTION_CANCEL, which end the press and hide the shown
                // letter.
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true for the down event keeps the following moves and the release coming to
        // this view.
        return true;
    }

    /**
     * 该字母第一个城市的位置,没有返回 -1
     */
    private int getPosByTag(String tag) {
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getTag())) {
                return i;
            }
        }
        return -1;
    }
}
