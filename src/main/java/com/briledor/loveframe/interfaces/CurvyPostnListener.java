/*
 * DrawingView calls this with the finger's lift point, truncated to int.
 */
package com.briledor.loveframe.interfaces;

public interface CurvyPostnListener {
    void position(int x, int y);
}
