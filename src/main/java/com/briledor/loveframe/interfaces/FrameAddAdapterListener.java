/*
 * FramePotraitAdapter implements this to open the editor at the tapped index.
 */
package com.briledor.loveframe.interfaces;

public interface FrameAddAdapterListener {
    void onFrameClick(int pos);
}
