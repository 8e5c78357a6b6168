/*
 * Callback with no arguments, so the receiver learns only that a click happened.
 */
package com.briledor.loveframe.interfaces;

public interface ImageSelectedAdapterListener {
    void onItemClick();
}
