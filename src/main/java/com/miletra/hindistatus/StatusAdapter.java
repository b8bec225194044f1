/*
 * Binds status rows. Each row's background moves to the next colour on every tap, and its like box
 * writes the favourite flag through to the database.
 */
package com.miletra.hindistatus;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

/**
 * Statuses of StatusListActivity. Each tap on a row moves its background to the next colour, and
 * its like box stores IsFevourite "1" or "0" in the database.
 */
public class StatusAdapter extends NativeAdListAdapter {
    /**
     * Colour list loaded from resources; each row's tag holds its current index into this list.
     */
    int[] backgrounds;

    public StatusAdapter(List<Object> dataList, Activity activity) {
        super(dataList, activity);
        backgrounds = activity.getResources().getIntArray(R.array.statusBackgrounds);
    }

    @Override
    View createRow(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_status, parent, false);
    }

    @Override
    void bindRow(final View row, Object item) {
        final StatusModel statusModel = (StatusModel) item;
        ((TextView) row.findViewById(R.id.statusText)).setText(statusModel.getStatus());
        // The index is reset on every bind, so a recycled row starts at the first colour instead
        // of the previous item's colour.
        row.setTag(0);
        row.setBackgroundColor(backgrounds[0]);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index wraps around: with three colours, successive taps go 0, 1, 2, 0.
                int next = ((int) row.getTag() + 1) % backgrounds.length;
                row.setTag(next);
                row.setBackgroundColor(backgrounds[next]);
            }
        });
        final CheckBox like = row.findViewById(R.id.statusLike);
        // The box is checked only when the stored flag is exactly "1"; any other value, including
        // null, shows it unchecked.
        like.setChecked("1".equals(statusModel.getIsFevourite()));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, the box has already toggled, so isChecked
                // gives the new state.
                String isLike = like.isChecked() ? "1" : "0";
                // Updating the model as well keeps a later rebind of this row consistent with what
                // was written to the database.
                statusModel.setIsFevourite(isLike);
                DatabaseAccess databaseAccess = DatabaseAccess.getInstance(activity.getApplicationContext());
                databaseAccess.open();
                databaseAccess.setLike(statusModel.getId(), isLike);
                databaseAccess.close();
            }
        });
    }
}
