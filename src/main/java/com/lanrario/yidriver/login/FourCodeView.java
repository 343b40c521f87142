/*
 * Four-slot code entry widget. A single EditText receives keystrokes; each change is moved into
 * the codes list and the box is emptied again, while four TextViews and four underline views
 * display the list. Every change to codes goes through showCode, which redraws the slots, moves
 * the highlighted underline and notifies the listener. The listener gets onSuccess with the joined
 * code when four entries are present, and onInput otherwise.
 */
package com.lanrario.yidriver.login;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrario.yidriver.R;

import java.util.ArrayList;
import java.util.List;

public class FourCodeView extends FrameLayout {

    /**
     * Entries in typing order. The list never holds more than four, because additions stop at
     * four.
     */
    private List<String> codes = new ArrayList<>();
    private TextView tv_code1, tv_code2, tv_code3, tv_code4;
    private View v1, v2, v3, v4;
    private EditText et_code;
    private OnInputListener onInputListener;

    public FourCodeView(Context context) {
        super(context);

        initView(context);
    }

    public FourCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Both constructors run this, inflating the layout into this FrameLayout itself.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.four_code_lay, this);

        tv_code1 = view.findViewById(R.id.tv_code1);
        tv_code2 = view.findViewById(R.id.tv_code2);
        tv_code3 = view.findViewById(R.id.tv_code3);
        tv_code4 = view.findViewById(R.id.tv_code4);

        v1 = view.findViewById(R.id.v_line1);
        v2 = view.findViewById(R.id.v_line2);
        v3 = view.findViewById(R.id.v_line3);
        v4 = view.findViewById(R.id.v_line4);

        et_code = view.findViewById(R.id.code_et);
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the box below fires this watcher again with empty text, and this guard
                // ends that nested call.
                if (editable == null || editable.length() <= 0) {
                    return;
                }

                // The box is emptied on every change, even when four entries already exist; in
                // that case the input is dropped.
                et_code.setText("");

                if (codes.size() < 4) {

                    // The whole change is stored as one entry whatever its length, so pasting 12
                    // fills a single slot with 12.
                    codes.add(editable.toString());

                    showCode();
                }


            }
        });
        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The box is always empty, so delete is handled here. On key down only, and with
                // at least one entry, the last entry is removed and the key is consumed. Otherwise
                // false lets the EditText handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        event.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    showCode();
                    return true;
                }
                return false;
            }
        });
    }

    //显示验证码
    private void showCode() {

        // Slots beyond the current count get empty text, which is what clears a slot after a
        // delete.
        String single1 = "";
        String single2 = "";
        String single3 = "";
        String single4 = "";

        if (codes.size() >= 1) {
            single1 = codes.get(0);
        }
        if (codes.size() >= 2) {
            single2 = codes.get(1);
        }
        if (codes.size() >= 3) {
            single3 = codes.get(2);
        }
        if (codes.size() >= 4) {
            single4 = codes.get(3);
        }

        tv_code1.setText(single1);
        tv_code2.setText(single2);
        tv_code3.setText(single3);
        tv_code4.setText(single4);

        setColor();
        callBack();
    }

    //数字回调
    private void callBack() {
        if (onInputListener == null) {
            return;
        }

        // Reaching four entries sends the joined code. Going back from four to three with delete
        // sends onInput.
        if (codes.size() == 4) {
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    //根据个数，改变下划线颜色
    private void setColor() {
        // Every underline is reset first, then one is highlighted: with 0, 1 or 2 entries the line
        // of the next empty slot, with 3 or 4 entries the last line. Until the first change the
        // lines keep their layout colours, since nothing calls this earlier.
        int grayColor = Color.parseColor("#C2C1BF");
        int blackColor = Color.parseColor("#333333");
        v1.setBackgroundColor(grayColor);
        v2.setBackgroundColor(grayColor);
        v3.setBackgroundColor(grayColor);
        v4.setBackgroundColor(grayColor);

        if (codes.size() == 0) {
            v1.setBackgroundColor(blackColor);
        }
        if (codes.size() == 1) {
            v2.setBackgroundColor(blackColor);
        }
        if (codes.size() == 2) {
            v3.setBackgroundColor(blackColor);
        }
        if (codes.size() >= 3) {
            v4.setBackgroundColor(blackColor);
        }
    }

    public interface OnInputListener {
        void onInput();

        void onSuccess(String codes);
    }


    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    /**
     * Joins the entries in order. With entries 1, 2 and 3 this returns 123; with none it returns
     * an empty string.
     */
    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();

        for (String c : codes) {
            stringBuilder.append(c);
        }

        return stringBuilder.toString();
    }


}
