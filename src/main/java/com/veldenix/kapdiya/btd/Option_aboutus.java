/*
 * Shows the about-us screen by inflating the option_about_us layout, with no other behavior.
 */
package com.veldenix.kapdiya.btd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Option_aboutus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_about_us);
    }
}
