/*
 * Mutable bean with a sticker name and a selected flag, which default to null and false until set.
 * Serializable lets it go through Java serialization.
 */
package com.briledor.loveframe.model;

import java.io.Serializable;

public class StickerItemModel implements Serializable {
    private String stickerName;
    private boolean selected;

    public String getStickerName() {
        return stickerName;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
