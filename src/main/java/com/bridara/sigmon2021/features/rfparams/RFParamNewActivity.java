/*
 * Shows the activity_rfparam_new layout and does nothing more: no fields, binding, listeners or
 * extra state handling.
 */
package com.bridara.sigmon2021.features.rfparams;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bridara.sigmon2021.R;

public class RFParamNewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rfparam_new);
    }
}
