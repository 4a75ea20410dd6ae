// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three independent option wheels of an OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Puts three equal-width, non-cyclic wheels in the container and shows or hides each from
 * setNPicker's lists; moving the first or second wheel reaches OnSelectorChange, and the third
 * reports to nobody.
 */
public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private OnSelectorChange onSelectorChange;

    public WheelOptions(LinearLayout container) {
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(container.getContext());
            wheels[i].setCyclic(false);
            container.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (onSelectorChange != null) {
                    onSelectorChange.onSelectorChange1(index);
                }
            }
        });
        wheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (onSelectorChange != null) {
                    onSelectorChange.onSelectorChange2(index);
                }
            }
        });
    }

    /** A null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = new List<?>[]{options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            if (lists[i] == null) {
                wheels[i].setVisibility(View.GONE);
            } else {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
                wheels[i].setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setOnSelectorChange(OnSelectorChange onSelectorChange) {
        this.onSelectorChange = onSelectorChange;
    }

    /** Told when the user moves the first or the second wheel. */
    public interface OnSelectorChange {
        void onSelectorChange1(int index);

        void onSelectorChange2(int index);
    }
}
