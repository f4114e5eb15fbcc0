/*
 * Shows a NewsFragment inside the layout_receive_resume container of activity_receive_resume,
 * adding the fragment only when the activity is first created.
 */
package com.fennoria.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.fragment.NewsFragment;

public class ReceiveResumeActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_resume);
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_receive_resume,new NewsFragment())
                    .commit();
        }

    }}
