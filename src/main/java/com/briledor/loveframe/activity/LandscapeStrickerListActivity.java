/*
 * Shows sticker packs read from the app's assets under "sticker": each subfolder is a pack, its
 * icon.png is the pack icon, and every other file is a selectable sticker. A drawer lists the
 * packs, and tapping one fills a four-column grid with that pack's stickers. Tapping a sticker
 * flips the selected flag on its model, so choices made in different packs are kept together. The
 * title shows the running count. Done returns every selected sticker from every pack under
 * "imgSticker" with RESULT_OK. Assets load behind a progress dialog, then the drawer is filled and
 * its first pack opens automatically.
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

public class LandscapeStrickerListActivity extends BaseActivity {
    RecyclerView stickerList;
    private NavigationDrawerAdapter mAdapter;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private RecyclerView navRecylerView;
    ImageView imgBack, imgDone, drawerToggle;
    TextView txtTitleText;
    ArrayList<StickerPack> stickerPackArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sticker_list_activity);
        navRecylerView = findViewById(R.id.navRecylerView);
        navRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mDrawerLayout = findViewById(R.id.drawer_layout);
        imgBack = findViewById(R.id.imgBack);
        imgDone = findViewById(R.id.imgDone);
        drawerToggle = findViewById(R.id.drawerToggle);
        txtTitleText = findViewById(R.id.txtTitleText);
        stickerList = findViewById(R.id.stickerList);
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count covers all packs, not just the one shown in the grid.
                if (mAdapter.getSelectedStickerPack().size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("imgSticker", mAdapter.getSelectedStickerPack());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(LandscapeStrickerListActivity.this, "Please select at least one stricker", Toast.LENGTH_SHORT).show();
                }
            }
        });
        drawerToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from the left edge, the same edge the pack rows close toward.
                mDrawerLayout.openDrawer(Gravity.LEFT, true);
            }
        });
        // The drawer toggle must exist before onPostCreate, which calls syncState on it.
        setupDrawer();
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(LandscapeStrickerListActivity.this);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The asset listing is posted to the main thread. It is posted before
                // doInBackground returns, so it runs before onPostExecute builds the drawer from
                // stickerPackArrayList.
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
                // The dialog is dismissed only if it is still showing, then the filled pack list
                // is handed to the drawer.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                addDrawerItems();
            }
        }.execute();
    }

    /**
     * Builds stickerPackArrayList from the asset tree. For example, a pack "hearts" holding
     * icon.png, a.png and b.png gets the icon name "hearts/icon.png" and two items, "hearts/a.png"
     * and "hearts/b.png". The names are relative to "sticker/", which the adapters add back when
     * loading images. A pack with no icon.png keeps whatever icon name StickerPack defaults to.
     */
    public void loadAssetsDate() {
        try {
            String[] stickerPacks = BitmapUtils.assetFolders(this, "sticker");
            for (int i = 0; i < stickerPacks.length; i++) {
                String[] stickerItems = this.getAssets().list("sticker/" + stickerPacks[i]);
                StickerPack stickerPack = new StickerPack();
                stickerPack.setPackName(stickerPacks[i]);
                ArrayList<StickerItemModel> stickerItemModelArrayList = new ArrayList<>();
                for (int j = 0; j < stickerItems.length; j++) {
                    if (stickerItems[j].equals("icon.png")) {
                        stickerPack.setIconName(stickerPacks[i] + "/" + stickerItems[j]);
                    } else {
                        StickerItemModel stickerItemModel = new StickerItemModel();
                        stickerItemModel.setStickerName(stickerPacks[i] + "/" + stickerItems[j]);
                        stickerItemModelArrayList.add(stickerItemModel);
                    }
                }
                stickerPack.setStickerItemModelArrayList(stickerItemModelArrayList);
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

    /**
     * The drawer adapter is built over stickerPackArrayList, and getSelectedStickerPack also walks
     * that same list.
     */
    private void addDrawerItems() {
        mAdapter = new NavigationDrawerAdapter(this, stickerPackArrayList);
        navRecylerView.setAdapter(mAdapter);
        // The 1 ms delay lets the RecyclerView lay out its rows before row 0's holder is looked
        // up. Clicking that row closes the drawer and shows the first pack's stickers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navRecylerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }, 1);
    }

    private void setupDrawer() {
        // Opening and closing the drawer both refresh the selected count. The custom toggle icon
        // is hidden only while the drawer is open.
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
        // Syncs the toggle's indicator with the drawer's state after the activity's state has been
        // restored.
        mDrawerToggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on so the toggle can update its drawer indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {
        private ArrayList<StickerPack> mData;
        private LayoutInflater mInflater;

        // data is passed into the constructor
        NavigationDrawerAdapter(Context context, ArrayList<StickerPack> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.navigation_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StickerPack stickerPack = mData.get(position);
            // The pack icon is loaded straight from the assets by URL, using the path stored by
            // loadAssetsDate.
            Glide.with(LandscapeStrickerListActivity.this).load("file:///android_asset/sticker/" + stickerPack.getIconName()).into(holder.imgCategoriIcon);
            holder.textCategoryName.setText(stickerPack.getPackName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap replaces the grid's adapter with a new one for this pack. Selection
                    // state is kept on the sticker models, not in the adapter, so it survives
                    // switching packs.
                    mDrawerLayout.closeDrawer(Gravity.LEFT, true);
                    stickerList.setAdapter(new MyRecyclerViewAdapter(LandscapeStrickerListActivity.this, stickerPack));
                }
            });
        }

        /**
         * Collects the selected items in pack order and then in item order. For example, if pack 0
         * has its second item selected and pack 1 its first, the result holds those two, in that
         * order.
         */
        public ArrayList<StickerItemModel> getSelectedStickerPack() {
            ArrayList<StickerItemModel> selectedSticker = new ArrayList<>();
            for (int i = 0; i < stickerPackArrayList.size(); i++) {
                for (int j = 0; j < stickerPackArrayList.get(i).getStickerItemModelArrayList().size(); j++) {
                    if (stickerPackArrayList.get(i).getStickerItemModelArrayList().get(j).isSelected()) {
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


    class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private StickerPack stickerPack;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, StickerPack data) {
            this.mInflater = LayoutInflater.from(context);
            this.stickerPack = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.sticker_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        // binds the sticker image and checkbox in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The checkbox is set from the model on every bind, so recycled rows do not show
            // another sticker's state.
            StickerItemModel stickerItem = stickerPack.getStickerItemModelArrayList().get(position);
            Glide.with(LandscapeStrickerListActivity.this).load("file:///android_asset/sticker/" + stickerItem.getStickerName()).into(holder.stickerItem);
            holder.checkboxSelect.setChecked(stickerItem.isSelected());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the model first, then mirrors the new value on the checkbox and
                    // refreshes the title count.
                    stickerItem.setSelected(!stickerItem.isSelected());
                    holder.checkboxSelect.setChecked(stickerItem.isSelected());
                    notifyItemOnAction();
                }
            });
        }

        /**
         * The count comes from the drawer adapter, which scans every pack. The title is left as it
         * is while that adapter does not exist yet.
         */
        void notifyItemOnAction() {
            if (mAdapter != null) {
                txtTitleText.setText(mAdapter.getSelectedStickerPack().size() + " Items Selected");
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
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
