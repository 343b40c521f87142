/*
 * Draws the letter headers of the city list in two layers. getItemOffsets leaves a gap above the
 * first city of each letter, onDraw paints that letter's header into the gap beneath the items,
 * and onDrawOver paints the current letter over the top of the list. All three read mDatas by
 * adapter position, so it must be the same list, in the same order, that the adapter shows.
 */
package com.lanrario.yidriver.city.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrario.yidriver.city.bean.CityModel;

import java.util.List;

/**
 * 城市列表的分组标题(首字母),最上面一组的标题悬停在顶部。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<CityModel> mDatas;
    private Paint mBgPaint = new Paint();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight;
    private int mPaddingLeft;

    public SuspensionDecoration(Context context, List<CityModel> datas) {
        mDatas = datas;
        mBgPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        // Header height and text indent are converted from dp once; for example, 28 dp is 56 px at
        // density 2.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns this for chaining; call it whenever the adapter gets a new list so that positions
     * still match.
     */
    public SuspensionDecoration setmDatas(List<CityModel> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupFirst(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupFirst(position)) {
                // The header fills the offset gap above the child's margin, so its top is the
                // child's top minus topMargin minus mTitleHeight.
                drawTitle(c, parent, child.getTop() - params.topMargin - mTitleHeight, mDatas.get(position).getTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast needs a LinearLayoutManager on the list; the letter of the first visible item
        // is the one pinned at the top.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return;
        }
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(position).getTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBgPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centres the text vertically. Because ascent is negative, subtracting half of ascent plus
        // descent moves the baseline below the middle. With a 56 px header, an ascent of -26 and a
        // descent of 7, the baseline is top + 28 + 9.5.
        float baseline = top + mTitleHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, baseline, mTextPaint);
    }

    /**
     * 是否是一组的第一个城市
     */
    private boolean isGroupFirst(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        // For example, tags A, A, B give true only for positions 0 and 2; position 0 has no
        // predecessor to compare with.
        return position == 0 || !mDatas.get(position).getTag().equals(mDatas.get(position - 1).getTag());
    }
}
