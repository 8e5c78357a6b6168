/*
 * Holds the name and image list exactly as given. getBucketList returns that same list, so changes
 * made through it alter this item. FolderSelectedAdapter uses the first entry as the folder's
 * cover.
 */
package com.briledor.loveframe.model;

import java.util.ArrayList;

// One gallery folder and the paths of its images
public class MemoryItems {
    private String folderName;
    private ArrayList<String> images;

    public MemoryItems(String folderName, ArrayList<String> images) {
        this.folderName = folderName;
        this.images = images;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<String> getBucketList() {
        return images;
    }
}
