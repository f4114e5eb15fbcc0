package com.fennoria.ywkjee.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CheckUpdate;
import com.fennoria.ywkjee.entity.NotificationClickEventReceiver;
import com.fennoria.ywkjee.fragment.DiscoverFragment;
import com.fennoria.ywkjee.fragment.ManageFragment;
import com.fennoria.ywkjee.fragment.NewsFragment;
import com.fennoria.ywkjee.fragment.PositionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: four tabs (收件箱, 发现, 职位, 我的). Each tab fragment draws its own title bar, so this
 * screen has no BaseActivity header. The tabs are switched with hide/show as in VisitorActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Bind(R.id.radioButton_main_news)
    RadioButton radioButtonMainNews;
    @Bind(R.id.radioButton_main_discover)
    RadioButton radioButtonMainDiscover;
    @Bind(R.id.radioButton_main_position)
    RadioButton radioButtonMainPosition;
    @Bind(R.id.radioButton_main_manager)
    RadioButton radioButtonMainManager;
    @Bind(R.id.radioGroup_main)
    RadioGroup radioGroupMain;
    @Bind(R.id.all_unread_number)
    TextView allUnreadNumber;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private static final int TAB_NEWS = 0;
    private static final int TAB_DISCOVER = 1;
    private static final int TAB_POSITION = 2;
    private static final int TAB_MANAGER = 3;
    private static final String TAG_TAB = "main_tab_";

    /** Opens the chat of a clicked IM notification while this screen lives. */
    private NotificationClickEventReceiver notificationClickEventReceiver;

    private List<Fragment> totalList = new ArrayList<>();
    private int currentTabIndex = TAB_DISCOVER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
    }

    private void initData() {
        notificationClickEventReceiver = new NotificationClickEventReceiver(getApplicationContext());
        // 接收新消息以更新未读数
        JMessageClient.registerEventReceiver(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int check_update = bundle.getInt("check_update", 0);
            if (check_update == 1) {
                Log.e("VersionService===>", "check_update:" + check_update);
                new CheckUpdate(this, getWindowManager());
            }
        }
    }

    private void initView(Bundle savedInstanceState) {
        frameLayoutAnim.setVisibility(View.GONE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a re-creation the fragments are restored by the FragmentManager; reuse them.
        Fragment news = fragmentManager.findFragmentByTag(TAG_TAB + TAB_NEWS);
        Fragment discover = fragmentManager.findFragmentByTag(TAG_TAB + TAB_DISCOVER);
        Fragment position = fragmentManager.findFragmentByTag(TAG_TAB + TAB_POSITION);
        Fragment manage = fragmentManager.findFragmentByTag(TAG_TAB + TAB_MANAGER);
        totalList.add(news != null ? news : new NewsFragment());
        totalList.add(discover != null ? discover : new DiscoverFragment());
        totalList.add(position != null ? position : new PositionFragment());
        totalList.add(manage != null ? manage : new ManageFragment());

        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currentTabIndex", TAB_DISCOVER);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < totalList.size(); i++) {
            Fragment fragment = totalList.get(i);
            if (i == currentTabIndex) {
                if (!fragment.isAdded()) {
                    fragmentTransaction.add(R.id.frameLayout_main, fragment, TAG_TAB + i);
                }
                fragmentTransaction.show(fragment);
            } else if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();

        getRadioButton(currentTabIndex).setChecked(true);
        radioGroupMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton_main_news) {
                    switchFragment(TAB_NEWS);
                } else if (checkedId == R.id.radioButton_main_discover) {
                    switchFragment(TAB_DISCOVER);
                } else if (checkedId == R.id.radioButton_main_position) {
                    switchFragment(TAB_POSITION);
                } else if (checkedId == R.id.radioButton_main_manager) {
                    switchFragment(TAB_MANAGER);
                }
            }
        });
    }

    private RadioButton getRadioButton(int i) {
        switch (i) {
            case TAB_NEWS:
                return radioButtonMainNews;
            case TAB_POSITION:
                return radioButtonMainPosition;
            case TAB_MANAGER:
                return radioButtonMainManager;
            default:
                return radioButtonMainDiscover;
        }
    }

    private void switchFragment(int i) {
        if (i == currentTabIndex) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment from = totalList.get(currentTabIndex);
        Fragment to = totalList.get(i);
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.frameLayout_main, to, TAG_TAB + i);
        } else {
            fragmentTransaction.hide(from).show(to);
        }
        fragmentTransaction.commit();
        currentTabIndex = i;
    }

    /**
     * 显示IM未读消息数, hidden when there is none.
     */
    private void showUnreadNumber() {
        int count = JMessageClient.getAllUnReadMsgCount();
        if (count > 0) {
            allUnreadNumber.setText(count > 99 ? "99+" : String.valueOf(count));
            allUnreadNumber.setVisibility(View.VISIBLE);
        } else {
            allUnreadNumber.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(MessageEvent event) {
        showUnreadNumber();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnreadNumber();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTabIndex", currentTabIndex);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unregisterEventReceiver(this);
        JMessageClient.unregisterEventReceiver(notificationClickEventReceiver);
        super.onDestroy();
    }
}
