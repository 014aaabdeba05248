/*
 * Adapts an array of strings for a spinner whose drop-down rows can be greyed out and disabled one
 * at a time, with one row highlighted as selected. Each row's state lives in
 * ItemPositionIsDisable, one int per item, 1 for greyed and 0 for normal. isEnabled and
 * getDropDownView both read that array, so a change takes effect when rows are next drawn. The
 * public constructor fixes the closed and drop-down layouts and keeps the id of the text view that
 * holds each label.
 */
package com.peldavan.mediaplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class VideoSpinnerArrayAdapter extends ArrayAdapter<String> {

    private int mField;
    private int selectedPosition = 0;
    private int[] ItemPositionIsDisable;

    private VideoSpinnerArrayAdapter(Context context, int resource, String[] objects,
            int textViewResourceId) {
        super(context, resource, textViewResourceId, objects);
        // The array is sized once from the initial items and starts all zero, so every row starts
        // enabled. Positions outside 0 to length-1 throw ArrayIndexOutOfBoundsException in the
        // setter, in isEnabled and when drawing rows.
        ItemPositionIsDisable = new int[objects.length];
    }

    public VideoSpinnerArrayAdapter(Context context, String[] objects, int textViewResourceId) {
        this(context, R.layout.item_videoplayer_spinner, objects, textViewResourceId);
        this.setDropDownViewResource(R.layout.item_videoplayer_spinner_down);
        mField = textViewResourceId;
    }

    @Override
    public boolean isEnabled(int position) {
        return ItemPositionIsDisable[position] != 1;
    }

    /**
     * true表置灰，false表正常
     * @param position
     * @param isDIsable
     */
    public void setItemPositionIsDisable(int position, boolean isDIsable) {
        ItemPositionIsDisable[position] = isDIsable ? 1:0;
    }

    public void setItemSelectPosition(int position) {
        // This only records which row to highlight; it leaves the spinner's own selection
        // unchanged and shows the next time drop-down rows are built.
        selectedPosition = position;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView text;
        // The drop-down layout may be a bare TextView or a container that holds one under the id
        // mField.
        if (view instanceof TextView) {
            text = (TextView) view;
        } else {
            text = view.findViewById(mField);
        }
        // Greyed rows change text colour and always get the clear background. The selected
        // highlight applies only to enabled rows.
        if (ItemPositionIsDisable[position] == 1) {
            text.setTextColor(getContext().getResources().getColor(R.color.half_text_white));
            text.setBackgroundResource(R.drawable.videoplayer_alpha_background);
        } else if (ItemPositionIsDisable[position] == 0) {
            text.setTextColor(getContext().getResources().getColor(R.color.title_text_white));
            if (position == selectedPosition) {
                text.setBackgroundResource(R.drawable.videoplayer_spinner_item_background);
            } else {
                text.setBackgroundResource(R.drawable.videoplayer_alpha_background);
            }
        }
        return view;
    }
}
