/*
 * Shows a titled screen with a back button and a ViewPager of four DummyWalletFragment pages. The
 * pages are created with the arguments "0" to "3" in that order and handed to MyPagerAdapter.
 * onCreate must inflate the layout and bind views before initView runs, because initViewPager uses
 * the bound viewPagerEntrust.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.SPUtils;
import com.fennoria.ywkjee.adapter.MyPagerAdapter;
import com.fennoria.ywkjee.fragment.DummyWalletFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity {

    private String api_token = "";

    private TextView[] arrTextView = null;
    private List<Fragment> totalList = new ArrayList<>();

    @Bind(R.id.viewPager_entrust)
    ViewPager viewPagerEntrust;

    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        // mContext is set before initData, which passes it to SPUtils.get.
        mContext = this;

        initData();
        initView();
    }

    private void initData() {
        // Falls back to an empty string when no token is stored.
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("钱包明细");

        initTabs();

        initViewPager();
    }

    private void initTabs() {
    }

    private void initViewPager() {
        // Pages appear in the order they are added to totalList, and each one's argument string
        // matches its position, e.g. "0" for the first page.
        DummyWalletFragment dummyWalletFragment_1 = DummyWalletFragment.getInstance("0");
        totalList.add(dummyWalletFragment_1);
        DummyWalletFragment dummyWalletFragment_2 = DummyWalletFragment.getInstance("1");
        totalList.add(dummyWalletFragment_2);
        DummyWalletFragment dummyWalletFragment_3 = DummyWalletFragment.getInstance("2");
        totalList.add(dummyWalletFragment_3);
        DummyWalletFragment dummyWalletFragment_4 = DummyWalletFragment.getInstance("3");
        totalList.add(dummyWalletFragment_4);

        // The adapter gets the list only after all four fragments are in it.
        viewPagerEntrust.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), totalList));
    }

}
