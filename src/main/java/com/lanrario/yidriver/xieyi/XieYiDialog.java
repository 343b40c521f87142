/*
 * Centered popup that asks the user to agree. Two buttons report the choice through the
 * onItemClick callback set by setClick, and two ranges of the prompt text become tappable links
 * that open XieYiActivity with a title. onCreate looks up the views, attaches the listeners and
 * replaces the prompt with a spannable copy. The link styling comes from updateDrawState in the
 * two span classes.
 */
package com.lanrario.yidriver.xieyi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lanrario.yidriver.R;

public class XieYiDialog extends CenterPopupView {

    TextView tvFu, tvCancel, tvCommit;

    /**
     * May be called before or after onCreate, since the listeners read click only when tapped;
     * with no callback set, taps do nothing.
     */
    public void setClick(onItemClick click) {
        this.click = click;
    }

    onItemClick click;

    public XieYiDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agree_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvFu = findViewById(R.id.title_agree_tv);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    // Cancel reports 1 and confirm reports 2 to the callback.
                    click.onItem(1);
                }
            }
        });
        tvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.onItem(2);
                }
            }
        });
        String s = tvFu.getText().toString();
        // Span offsets are character indices into the layout's prompt text, with the end excluded.
        // The ranges 36 to 42 and 43 to 49 each cover six characters, and setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 49.
        SpannableString ss = new SpannableString(s);
        // 两段可点击文字分别打开服务条款和隐私协议
        ss.setSpan(new MyClickable(), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new MyClickable2(), 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        tvFu.setMovementMethod(LinkMovementMethod.getInstance());
        tvFu.setText(ss);
    }

    public class MyClickable extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "服务条款");
            // The title passed here is what XieYiActivity shows and sends to its presenter to
            // fetch the document.
            ActivityUtils.startActivity(bundle, XieYiActivity.class);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the default link styling with a fixed color and no underline.
            ds.setColor(Color.parseColor("#17BD62"));
            ds.setUnderlineText(false);
        }
    }

    public class MyClickable2 extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            ActivityUtils.startActivity(bundle, XieYiActivity.class);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#17BD62"));
            ds.setUnderlineText(false);

        }
    }

    public interface onItemClick {
        void onItem(int position);
    }
}
