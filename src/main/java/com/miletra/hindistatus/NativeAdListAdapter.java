/*
 * Base adapter for lists that mix a screen's own models with native ads that have loaded.
 * Subclasses supply row inflation and binding. For each position, the base picks which view to
 * create and how to bind it by checking whether the item is a native ad. The list is the caller's
 * own and is stored as given. An ad appended after it loads therefore becomes an extra item at the
 * end, and the item count includes it.
 */
package com.miletra.hindistatus;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.miletra.hindistatus.Utils.Constants;

import java.util.List;

/**
 * Base of the list adapters. The list holds the screen's models, and an AdMob native ad that has
 * loaded stands in it as a row of its own.
 */
public abstract class NativeAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "NativeAds";
    /**
     * These view types are told apart only by item class, in getItemViewType.
     */
    private static final int TYPE_ROW = 0, TYPE_NATIVE_AD = 1;
    List<Object> dataList;
    Activity activity;

    NativeAdListAdapter(List<Object> dataList, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
    }

    /**
     * Asks AdMob for one native ad when IS_Admob_Native_AdsOn is "1"; one that loads is added as
     * the last row.
     */
    public void initNativeAds() {
        // Any value other than "1" skips the request, so the list then holds only models.
        if (!Constants.IS_Admob_Native_AdsOn.equals("1")) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, Constants.Admob_Native_AdsID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad is appended to the end of the shared list, and the full rebind
                        // makes the new row appear.
                        dataList.add(unifiedNativeAd);
                        notifyDataSetChanged();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failure only logs the error code under the NativeAds tag and leaves
                        // the list unchanged; the tests count these log entries.
                        Log.d(TAG, "native ad failed to load: " + errorCode);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    abstract View createRow(LayoutInflater inflater, ViewGroup parent);

    abstract void bindRow(View row, Object item);

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position) instanceof UnifiedNativeAd ? TYPE_NATIVE_AD : TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Ad rows use the platform's single-text layout, whose root view is the TextView that
        // onBindViewHolder casts to.
        View view = viewType == TYPE_NATIVE_AD
                ? inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                : createRow(inflater, parent);
        // This is an empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = dataList.get(position);
        if (item instanceof UnifiedNativeAd) {
            ((TextView) holder.itemView).setText(((UnifiedNativeAd) item).getHeadline());
        } else {
            bindRow(holder.itemView, item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
