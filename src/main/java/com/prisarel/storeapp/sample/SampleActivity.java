/*
 * Bare activity that only inflates the consignment item layout as its whole screen, binding no
 * data to it.
 */
package com.prisarel.storeapp.sample;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prisarel.storeapp.R;

public class SampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.consignment_item_layout);
    }
}
