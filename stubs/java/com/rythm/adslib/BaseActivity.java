// Stand-in for the maker's ad library (com.rythm.adslib), which no registry serves: the base of every screen.
package com.rythm.adslib;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
