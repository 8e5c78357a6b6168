package com.briledor.loveframe.activity;

import com.briledor.loveframe.singleloveframes.R;

// The landscape form of CurvyTextPotraitActivity; its tv_data is the one of CurvyTextPotraitActivity
public class CurvyTextLandscapeActivity extends CurvyTextPotraitActivity {

    /**
     * Only the layout differs. It is set here because onCreate reads it.
     */
    public CurvyTextLandscapeActivity() {
        layout = R.layout.activity_add_text_landscape;
    }
}
