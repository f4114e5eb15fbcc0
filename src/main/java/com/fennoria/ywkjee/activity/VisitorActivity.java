/*
 * Visitor screen with two tabs, backed by two fragments that share one container and are switched
 * by a radio group. initData creates or reuses the fragments by tag and stores them in totalList
 * in a fixed order: the position fragment at index 0 and the company fragment at index 1. initView
 * sets the title and listens to the group, and the listener passes the checked button's child
 * index to switchFragment. currentTabIndex records the visible fragment, so each switch hides that
 * one and shows the new one.
 */
package com.fennoria.ywkjee.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.fragment.VisitorComFragment;
import com.fennoria.ywkjee.fragment.VisitorPostFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity {

    RadioButton radioButtonVisitorPosition;
    RadioButton radioButtonVisitorCom;
    RadioGroup radioGroupVisitor;
    FrameLayout layoutVisitorContainer;

    private FragmentManager supportFragmentManager;
    private RadioButton[] arrRadioButton;
    private List<Fragment> totalList = new ArrayList<>();
    private int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looking up by tag first reuses a fragment the manager already holds after recreation, so
        // a second copy is not added to the container.
        VisitorPostFragment visitorPostFragment = (VisitorPostFragment) fragmentManager.findFragmentByTag("visitor_post");
        if (visitorPostFragment == null) {
            visitorPostFragment = new VisitorPostFragment();
            transaction.add(R.id.layout_visitor_container, visitorPostFragment, "visitor_post");
        }
        totalList.add(visitorPostFragment);
        VisitorComFragment visitorComFragment = (VisitorComFragment) fragmentManager.findFragmentByTag("visitor_com");
        if (visitorComFragment == null) {
            visitorComFragment = new VisitorComFragment();
            transaction.add(R.id.layout_visitor_container, visitorComFragment, "visitor_com");
        }
        totalList.add(visitorComFragment);

        // Starts with index 0 shown and index 1 hidden, which matches currentTabIndex 0 and the
        // button checked in initView.
        transaction.hide(totalList.get(1)).show(totalList.get(0)).commit();


    }

    private void initView() {
        setBackBtn();
        setTitle("访客");
        supportFragmentManager = getSupportFragmentManager();
        // The button is checked before the listener is attached, so this initial check does not
        // trigger a switch.
        radioButtonVisitorPosition.setChecked(true);
        radioGroupVisitor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The loops assume the group's children are RadioButtons, at most four of them,
                // ordered like totalList. The child whose id equals checkedId gives the index; for
                // example, checking the second button switches to index 1, the company fragment.
                arrRadioButton = new RadioButton[4];
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    arrRadioButton[i] = (RadioButton) radioGroupVisitor.getChildAt(i);
                }
                for (int i = 0; i < radioGroupVisitor.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    private void switchFragment(int i) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment from = totalList.get(currentTabIndex);

        Fragment to = totalList.get(i);
        // Both fragments are added in initData, so the show branch is the usual path; add is used
        // only for a fragment not yet attached.
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.layout_visitor_container, to);
        } else {
            fragmentTransaction.hide(from).show(to);
        }
        fragmentTransaction.commit();
        // Recorded after the commit so that the next switch hides this fragment.
        currentTabIndex = i;
    }
}
