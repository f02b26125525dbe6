// Stand-in for the Android-PickerView library class of the same name (not served for this support-library app):
// a dialog with year / month / day pickers inside a date range; "submit" hands the chosen date to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private View mClickView;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, builder.cancelText, pad, Gravity.START);
        TextView submit = barButton(context, builder.submitText, pad, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        View divider = new View(context);
        // The library applies the divider colour to the lines around the wheels' selected row.
        // Here it colours only the line under the buttons.
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad, pad, pad);
        // Only year, month and day wheels are built, so the hour, minute and second labels are
        // never shown. The library can also show those wheels through setType.
        mYear = addWheel(context, wheels, builder.labels[0]);
        mMonth = addWheel(context, wheels, builder.labels[1]);
        mDay = addWheel(context, wheels, builder.labels[2]);
        root.addView(wheels);

        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        setPickers(clamp(date));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setPickers(clamp(selected()));
            }
        };
        mYear.setOnValueChangedListener(onChange);
        mMonth.setOnValueChangedListener(onChange);
        mDay.setOnValueChangedListener(onChange);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mBuilder.listener != null) {
                    mBuilder.listener.onTimeSelect(clamp(selected()).getTime(), mClickView);
                }
            }
        });
    }

    private TextView barButton(Context context, String text, int pad, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
        return view;
    }

    private NumberPicker addWheel(Context context, LinearLayout parent, final String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text size only from API 29, so on older systems the wheels keep the
        // platform size. The library's own wheels use the content size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(picker);
        if (mBuilder.centerLabel) {
            // One label beside the wheel.
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
            parent.addView(labelView);
        } else {
            // The label follows every value.
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + (label == null ? "" : label);
                }
            });
        }
        return picker;
    }

    /** The pickers' date; hours, minutes and seconds come from the date given to the builder. */
    private Calendar selected() {
        Calendar c = (Calendar) (mBuilder.date != null ? mBuilder.date : Calendar.getInstance()).clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, mYear.getValue());
        c.set(Calendar.MONTH, mMonth.getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (mBuilder.startDate != null && c.before(mBuilder.startDate)) {
            return (Calendar) mBuilder.startDate.clone();
        }
        if (mBuilder.endDate != null && c.after(mBuilder.endDate)) {
            return (Calendar) mBuilder.endDate.clone();
        }
        return c;
    }

    /** Shows c, limiting each wheel to the values the range allows. */
    private void setPickers(Calendar c) {
        Calendar start = mBuilder.startDate;
        Calendar end = mBuilder.endDate;
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        int minMonth = start != null && year == minYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = end != null && year == maxYear ? end.get(Calendar.MONTH) + 1 : 12;
        boolean firstMonth = start != null && year == minYear && month == minMonth;
        boolean lastMonth = end != null && year == maxYear && month == maxMonth;
        int minDay = firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = lastMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(mYear, minYear, maxYear, year);
        setRange(mMonth, minMonth, maxMonth, month);
        setRange(mDay, minDay, maxDay, c.get(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(Math.min(min, max));
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /** v is handed back to the listener. */
    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String[] labels = new String[]{"", "", "", "", "", ""};
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;
        private String cancelText = "Cancel";
        private String submitText = "OK";
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLabel(String label_year, String label_month, String label_day,
                                String label_hours, String label_mins, String label_seconds) {
            labels = new String[]{label_year, label_month, label_day, label_hours, label_mins, label_seconds};
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** true: one label beside each wheel; false: the label follows every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the line under the button bar. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The picker always shows in its own dialog window, so no parent view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            // The argument is ignored. The library adds the picker into this view when it is not
            // shown as a dialog.
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
