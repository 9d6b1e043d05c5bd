// Stand-in for PickerView's OptionsPickerView (library not served): a panel laid at the bottom of the decor
// view (or of the activity's content) with up to three linked NumberPickers and 取消/确定; 确定 reports the
// chosen indices to the OnOptionsSelectListener, and a tap on the dimmed area or 取消 closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private FrameLayout root;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int select1, select2, select3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
    }

    public void show() {
        if (root == null) {
            root = buildView();
        }
        if (root.getParent() == null) {
            decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fill(wheels[0], options1, select1);
        fill(wheels[1], level2(), select2);
        fill(wheels[2], level3(), select3);
    }

    /**
     * dismiss is private in this stub, so the picker can be closed only through its own buttons or
     * a tap on the dimmed area, whereas the library's picker has a public dismiss().
     */
    private void dismiss() {
        if (root != null && root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private FrameLayout buildView() {
        FrameLayout dim = new FrameLayout(context);
        dim.setBackgroundColor(0x60000000);
        dim.setClickable(true);
        dim.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button("确定");
        submit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // 上一级改变时，下一级回到第一项
        wheels[0].setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(wheels[1], level2(), 0);
            fill(wheels[2], level3(), 0);
        });
        wheels[1].setOnValueChangedListener((p, oldVal, newVal) -> fill(wheels[2], level3(), 0));
        panel.addView(row);

        dim.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return dim;
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF057DFF);
        tv.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    private List<T> level2() {
        int i = wheels[0].getValue();
        return options2 != null && i < options2.size() ? options2.get(i) : null;
    }

    private List<T> level3() {
        int i = wheels[0].getValue(), j = wheels[1].getValue();
        if (options3 == null || i >= options3.size() || options3.get(i) == null || j >= options3.get(i).size()) {
            return null;
        }
        return options3.get(i).get(j);
    }

    private static <T> void fill(NumberPicker wheel, List<T> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected >= 0 && selected < count ? selected : 0);
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }
}
