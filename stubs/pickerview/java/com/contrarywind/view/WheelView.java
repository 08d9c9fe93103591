// Stand-in for the Android-PickerView 4.x library (wheel view), written from how this app calls it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One picker column: a single-choice list of item texts that keeps the current index. A tap on a
 * row or setCurrentItem() moves the selection.
 */
public class WheelView extends ListView {

    /** rows shown at most when the layout does not fix the height */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> labels = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
            }
        });
    }

    /**
     * Shows the items (getPickerViewText() of IPickerViewData, else toString()) and selects the
     * first one.
     */
    public void setItems(List<?> items) {
        labels.clear();
        if (items != null) {
            for (Object item : items) {
                labels.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        adapter.notifyDataSetChanged();
        setCurrentItem(0);
    }

    public int getItemsCount() {
        return labels.size();
    }

    public void setCurrentItem(int index) {
        if (labels.isEmpty()) {
            currentItem = 0;
            clearChoices();
            return;
        }
        currentItem = Math.max(0, Math.min(index, labels.size() - 1));
        setItemChecked(currentItem, true);
        setSelection(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = (int) (VISIBLE_ROWS * 48 * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                max = Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
