/*
 * Shows a screen that hosts a ConversationListFragment inside the layout_receive_resume container.
 */
package com.fennoria.ywkjee.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.fragment.ConversationListFragment;

public class ReceiveConversionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receive_resume);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_receive_resume, new ConversationListFragment()).commit();
        }
    }

}
