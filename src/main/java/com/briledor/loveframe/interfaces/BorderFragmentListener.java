/*
 * Single callback carrying an int index named pos.
 */
package com.briledor.loveframe.interfaces;

public interface BorderFragmentListener {
    void onAddBorder(int pos);
}
