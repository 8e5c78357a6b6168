/*
 * FolderSelectedAdapter calls this with the tapped row's adapter position.
 */
package com.briledor.loveframe.interfaces;

public interface FolderItemClickListener {
    void onItemClick(int index);
}
