/*
 * Lets the user choose stickers from packs bundled in the app's assets and returns the choice to
 * the caller. On start, an AsyncTask shows a progress dialog, and loadAssetsDate turns each folder
 * under sticker into a StickerPack. onPostExecute then builds the drawer list of packs and clicks
 * its first row. Clicking a pack row closes the drawer and shows that pack's stickers in a
 * four-column grid, where each tap toggles the sticker's selected flag and refreshes the title
 * count. Selection is stored in the StickerItemModel objects, so it survives switching packs; done
 * gathers every selected sticker across all packs and returns them with RESULT_OK.
 */
package com.briledor.loveframe.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briledor.loveframe.model.StickerItemModel;
import com.briledor.loveframe.model.StickerPack;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

public class PotraitStrickerListActivity extends BaseActivity {

    RecyclerView stickerList;

    /**
     * Filled once by loadAssetsDate. The drawer adapter is given this same list, and
     * getSelectedStickerPack reads it directly.
     */
    ArrayList<StickerPack> stickerPackArrayList = new ArrayList<>();

    TextView txtTitleText;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private RecyclerView navRecylerView;
    /**
     * Created in addDrawerItems after loading. The done button, the drawer callbacks and the
     * sticker grid all read the selection count through it.
     */
    private NavigationDrawerAdapter mAdapter;
    ImageView imgBack,imgDone, drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_list_activity);

        navRecylerView = (RecyclerView) findViewById(R.id.navRecylerView);
        navRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgDone = (ImageView) findViewById(R.id.imgDone);
        drawerToggle = (ImageView) findViewById(R.id.drawerToggle);
        txtTitleText = (TextView) findViewById(R.id.txtTitleText);

        stickerList = (RecyclerView) findViewById(R.id.stickerList);
        // Four stickers per row.
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts selections across every pack, not just the one on screen. With none
                // selected, the screen stays open and shows a toast.
                if (mAdapter.getSelectedStickerPack().size() > 0) {
                    Intent intent = new Intent();
                    // The list of selected StickerItemModel objects goes back to the caller under
                    // the key imgSticker.
                    intent.putExtra("imgSticker", mAdapter.getSelectedStickerPack());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(PotraitStrickerListActivity.this, "Please select at least one stricker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        drawerToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pack list from the left edge, with animation.
                mDrawerLayout.openDrawer(Gravity.LEFT,true);
            }
        });
        // Must run before onPostCreate, which calls syncState on the toggle created here.
        setupDrawer();

        new AsyncTask<Void, Void, Void>() {

            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(PotraitStrickerListActivity.this);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The load is posted to the main thread, so the asset listing runs there. Because
                // it is posted before doInBackground returns, it is queued ahead of onPostExecute,
                // so the packs exist by the time addDrawerItems builds the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAssetsDate();
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                addDrawerItems();
            }
        }.execute();
    }

    /**
     * Each name that BitmapUtils.assetFolders returns for sticker is treated as one pack folder.
     * Inside a folder, icon.png becomes the pack icon and every other file becomes a sticker, both
     * stored as paths relative to sticker. For example, a folder hearts holding icon.png, a.png
     * and b.png yields pack hearts with icon hearts/icon.png and stickers hearts/a.png and
     * hearts/b.png. A folder without icon.png leaves the icon unset.
     */
    public void loadAssetsDate() {
        try {
            String stickerFolderList[] = BitmapUtils.assetFolders(this, "sticker");
            for (int i = 0; i < stickerFolderList.length; i++) {
                String packStickerList[] = getAssets().list("sticker/" + stickerFolderList[i]);
                StickerPack stickerPack = new StickerPack();
                stickerPack.setPackName(stickerFolderList[i]);
                ArrayList<StickerItemModel> stickerItemModels = new ArrayList<>();
                for (int j = 0; j < packStickerList.length; j++) {
                    if (packStickerList[j].equals("icon.png")) {
                        stickerPack.setIconName(stickerFolderList[i] + "/" + packStickerList[j]);
                    } else {
                        StickerItemModel stickerItemModel = new StickerItemModel();
                        stickerItemModel.setStickerName(stickerFolderList[i] + "/" + packStickerList[j]);
                        stickerItemModels.add(stickerItemModel);
                    }
                }
                stickerPack.setStickerItemModelArrayList(stickerItemModels);
                stickerPackArrayList.add(stickerPack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void addDrawerItems() {
        mAdapter = new NavigationDrawerAdapter(this, this.stickerPackArrayList);
        navRecylerView.setAdapter(mAdapter);
        // After a 1 ms delay, the first row is clicked to show the first pack's stickers. If that
        // row has no view holder yet, or there are no packs, the grid stays empty until the user
        // picks a pack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder first = navRecylerView.findViewHolderForAdapterPosition(0);
                if (first != null) first.itemView.performClick();
            }
        }, 1);
    }

    private void setupDrawer() {
        // Both drawer callbacks hide or show the toggle icon and refresh the selection count in
        // the title.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerToggle.setVisibility(View.GONE);
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size() + " Items Selected");
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                drawerToggle.setVisibility(View.VISIBLE);
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size() + " Items Selected");
                invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer's open or closed state after the
        // activity is restored.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on to the toggle so its indicator stays in step.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Drawer list of packs; clicking a row builds a new sticker grid adapter for that pack.
     */
    class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private ArrayList<StickerPack> mData;


        // data is passed into the constructor
        NavigationDrawerAdapter(Context context, ArrayList<StickerPack> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.navigation_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the pack icon and name to each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final StickerPack stickerPack = mData.get(position);
            Glide.with(PotraitStrickerListActivity.this).load("file:///android_asset/sticker/" + stickerPack.getIconName()).into(holder.imgCategoriIcon);
            holder.textCategoryName.setText(stickerPack.getPackName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT,true);
                    // A new adapter is built per click; selected flags persist because they are
                    // stored on the StickerItemModel objects the packs keep.
                    stickerList.setAdapter(new MyRecyclerViewAdapter(PotraitStrickerListActivity.this, stickerPack));

                }
            });

        }
        /**
         * Walks the activity's stickerPackArrayList rather than mData; both refer to the same
         * list, as passed in addDrawerItems. For example, two stickers selected in one pack and
         * one in another return three items, shown as 3 Items Selected.
         */
        public ArrayList<StickerItemModel> getSelectedStickerPack(){
            ArrayList<StickerItemModel> selectedSticker = new ArrayList<StickerItemModel>();
            for(int i=0; i<stickerPackArrayList.size();i++){
                for(int j=0; j< stickerPackArrayList.get(i).getStickerItemModelArrayList().size(); j++){
                    if(stickerPackArrayList.get(i).getStickerItemModelArrayList().get(j).isSelected()){
                        selectedSticker.add(stickerPackArrayList.get(i).getStickerItemModelArrayList().get(j));
                    }
                }
            }
            return selectedSticker;
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgCategoriIcon;
            TextView textCategoryName;

            ViewHolder(View itemView) {
                super(itemView);
                imgCategoriIcon = itemView.findViewById(R.id.imgCategoriIcon);
                textCategoryName = itemView.findViewById(R.id.textCategoryName);
            }
        }

        // convenience method for getting data at click position
        StickerPack getItem(int id) {
            return mData.get(id);
        }
    }

    /**
     * Grid of one pack's stickers, each cell with a checkbox.
     */
    class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private StickerPack stickerPack;


        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, StickerPack stickerPack) {
            this.mInflater = LayoutInflater.from(context);
            this.stickerPack = stickerPack;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.sticker_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the sticker image and its selection state to each cell
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final StickerItemModel stickerItemModel = stickerPack.getStickerItemModelArrayList().get(position);
            Glide.with(PotraitStrickerListActivity.this).load("file:///android_asset/sticker/" + stickerItemModel.getStickerName()).into(holder.stickerItem);
            // Recycled cells take their checkbox state from the model, so scrolling never carries
            // a check over to another sticker.
            holder.checkboxSelect.setChecked(stickerItemModel.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the cell flips the model's flag and the checkbox together, then
                    // refreshes the title count.
                    final boolean isSelected = !stickerItemModel.isSelected();
                    stickerItemModel.setSelected(isSelected);
                    holder.checkboxSelect.setChecked(isSelected);
                    notifyItemOnAction();
                }
            });
        }
        void notifyItemOnAction(){
            // mAdapter is null until addDrawerItems runs, so no count is written before then.
            if(mAdapter != null) {
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size() + " Items Selected");
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // The row count is the number of files in the pack folder other than icon.png.
            return stickerPack.getStickerItemModelArrayList().size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView stickerItem;
            CheckBox checkboxSelect;

            ViewHolder(View itemView) {
                super(itemView);
                stickerItem = itemView.findViewById(R.id.stickerItem);
                checkboxSelect = itemView.findViewById(R.id.checkboxSelect);
            }
        }

        // convenience method for getting data at click position
        StickerItemModel getItem(int id) {
            return stickerPack.getStickerItemModelArrayList().get(id);
        }
    }

}
