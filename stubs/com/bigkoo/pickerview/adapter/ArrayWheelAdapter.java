// Stand-in for Android-PickerView (com.bigkoo.pickerview): the items of a WheelView, shown by toString().
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    public int getItemsCount() {
        return items.size();
    }
}
