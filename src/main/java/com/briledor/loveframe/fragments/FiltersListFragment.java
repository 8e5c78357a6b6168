/*
 * Shows a horizontal strip of filter previews for PotraitGalleryPhotoActivity.selectedImage and
 * reports the filter the user taps. onCreateView attaches an adapter over an empty list, then
 * prepareThumbnail builds the previews on a new thread and fills that same list on the UI thread.
 * Taps arrive from ThumbnailsAdapter through onFilterSelected and go to the
 * FiltersListFragmentListener set with setListener.
 */
package com.briledor.loveframe.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.adapters.ThumbnailsAdapter;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.SpacesItemDecoration;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class FiltersListFragment extends Fragment
        implements ThumbnailsAdapter.ThumbnailsAdapterListener {
    RecyclerView recycler_view;
    List<ThumbnailItem> thumbnailItemList;
    FiltersListFragmentListener listener;

    ThumbnailsAdapter mAdapter;

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter keeps this list object; later updates clear and refill it in place rather
        // than replacing it.
        thumbnailItemList = new ArrayList<>();
        mAdapter = new ThumbnailsAdapter(getActivity(), thumbnailItemList, this);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(mLayoutManager1);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recycler_view.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recycler_view.setAdapter(mAdapter);
        // Previews are built only for a bitmap with positive width, and any exception while
        // starting the work is ignored, leaving the strip empty.
        if (PotraitGalleryPhotoActivity.selectedImage != null && PotraitGalleryPhotoActivity.selectedImage.getWidth() > 0) {
            try {
                prepareThumbnail(PotraitGalleryPhotoActivity.selectedImage);
            } catch (Exception e) {
            }
        }


        return view;
    }

    public void prepareThumbnail(final Bitmap bitmap) {
        // The activity and the label for the unfiltered entry are read here on the calling thread,
        // since the worker thread uses them later.
        final Activity activity = getActivity();
        final String normal = getString(R.string.filter_normal);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage;

                // Every preview is 100 x 100 px, scaled without filtering and without keeping the
                // aspect ratio, e.g. a 1200 x 800 photo is squeezed to 100 x 100.
                int th = 100;
                int tw = 100;

                thumbImage = Bitmap.createScaledBitmap(bitmap , tw, th, false);


                // Clears what earlier runs left in the static ThumbnailsManager so this run starts
                // with the normal entry.
                ThumbnailsManager.clearThumbs();

                // add normal bitmap first
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                // No filter is assigned to this entry, and being added first it leads the strip.
                thumbnailItem.image = thumbImage;
                thumbnailItem.filterName = normal;
                ThumbnailsManager.addThumb(thumbnailItem);

                List<Filter> filters = FilterPack.getFilterPack(activity);

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    tI.filterName = filter.getName();
                    ThumbnailsManager.addThumb(tI);
                }

                // Processing of all queued previews runs here on the worker thread, off the UI
                // thread.
                final List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(activity);

                // The adapter's list is changed only on the UI thread, and notifyDataSetChanged
                // follows so the strip redraws with all previews.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(thumbs);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        };

        new Thread(r).start();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // A tap with no listener set is dropped.
        if (listener != null)
            listener.onFilterSelected(filter);
    }

    public interface FiltersListFragmentListener {
        /**
         * Implemented by the host to receive each tapped filter.
         */
        void onFilterSelected(Filter filter);
    }
}
