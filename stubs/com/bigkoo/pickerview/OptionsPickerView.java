// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog of option wheels; submit gives the listener the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;
    private final OnOptionsSelectListener optionsSelectListener;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        tvTitle.setText(builder.titleText);
        if (builder.cancelColor != 0) {
            btnCancel.setTextColor(builder.cancelColor);
        }
        wheelOptions = new WheelOptions<>(contentContainer);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelOptions.setNPicker(options1Items, options2Items, options3Items);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public WheelOptions<T> getWheelOptions() {
        return wheelOptions;
    }

    @Override
    protected void returnData() {
        if (optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            // The view argument is always null in this stub, where the library passes the clicked
            // view.
            optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText;
        private int cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
