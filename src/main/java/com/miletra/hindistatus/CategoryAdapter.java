/*
 * Shows one row per category model, with its first character and title, through the shared list
 * adapter's row hooks. Tapping a row starts the status list screen and passes that category's
 * model in the intent.
 */
package com.miletra.hindistatus;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Categories of MainActivity, one row each with FirstChar and Title. A tap opens the category's
 * statuses.
 */
public class CategoryAdapter extends NativeAdListAdapter {
    /**
     * Intent extra that carries the tapped category; the tests read and build status-list intents
     * with this same key.
     */
    String extraKey = "passDataModel";

    public CategoryAdapter(List<Object> dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    View createRow(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_category, parent, false);
    }

    @Override
    void bindRow(View row, Object item) {
        // Only category models reach here, because the base adapter sends native ad items to its
        // own binding.
        final CategoryModel categoryModel = (CategoryModel) item;
        ((TextView) row.findViewById(R.id.firstChar)).setText(categoryModel.getFirstChar());
        ((TextView) row.findViewById(R.id.title)).setText(categoryModel.getTitle());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StatusListActivity.class);
                intent.putExtra(extraKey, categoryModel);
                activity.startActivity(intent);
            }
        });
    }
}
