/*
 * Shows a search screen with a fixed list of popular keywords and the user's search history as two
 * tag lists; tapping a tag opens SearchdetailsActivity with the tag text as "keyword". initData
 * loads the history from the "user" preferences as one comma-joined string into listMySearch. The
 * search button adds new keywords to that list and to its tag view, and a tag's cross click
 * removes them from both; onDestroy writes the list back. A placeholder frame over the input box
 * is hidden at start, shown again when the box loses focus while empty, and hidden when tapped.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.fennoria.ywkjee.R;

import java.util.ArrayList;

/**
 * 搜索页面,热门搜索与历史搜索部分
 */
public class SearchActivity extends AppCompatActivity {


    /**
     * Set by the view binder during ButterKnife.bind and nulled by its unbind, so they are null
     * before binding.
     */
    TextView textViewSearchIcon;
    EditText editTextSearchHint;
    TextView textViewSearchIcon2;
    FrameLayout frameLayoutSearch;
    TextView searchTitleRight;
    RelativeLayout relativeLayoutSearchTop;
    RelativeLayout searchBackLayout;
    TagContainerLayout tagcontainerLayoutAllSearch;
    RelativeLayout relativeLayoutSearchContent;
    TagContainerLayout tagcontainerLayoutMySearch;

    private ArrayList<String> listAllSearch = new ArrayList<>();
    /**
     * History list; it must stay index-aligned with tagcontainerLayoutMySearch, because a cross
     * click removes the same position from both.
     */
    private ArrayList<String> listMySearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initData and initView, which both dereference the bound fields.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        String searchArray = sharedPreferences.getString("searchArray", "");
        // The empty default means no saved history; splitting "" would instead produce one
        // empty-string tag.
        if (!"".equals(searchArray)) {
            // A stored "a,b" becomes the two entries "a" and "b".
            String[] strings = searchArray.split(",");
            for (int i = 0; i < strings.length; i++) {
                listMySearch.add(strings[i]);
            }
        }

        listAllSearch.add("销售");
        listAllSearch.add("外贸");
        listAllSearch.add("平面设计");
        listAllSearch.add("美工");
        listAllSearch.add("外贸业务员");
        listAllSearch.add("客服");
        listAllSearch.add("仓管");
        listAllSearch.add("会计");
        listAllSearch.add("人事");
        listAllSearch.add("采购");
        listAllSearch.add("设计");
        listAllSearch.add("司机");
        // Popular keywords are fixed here and cannot be removed; their cross click does nothing.
        tagcontainerLayoutAllSearch.setTags(listAllSearch);
        tagcontainerLayoutAllSearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        // History tags are shown in stored order; tapping one repeats that search.
        tagcontainerLayoutMySearch.setTags(listMySearch);
        tagcontainerLayoutMySearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // Both removals use the int position, so List.remove(int) is chosen over
                // remove(Object), keeping list and tags aligned.
                tagcontainerLayoutMySearch.removeTag(position);
                listMySearch.remove(position);
            }
        });
    }

    private void initView() {

        //将字体与控件绑定
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Both icon TextViews draw their glyphs from the asset icon font.
        textViewSearchIcon.setTypeface(fontFace);
        textViewSearchIcon2.setTypeface(fontFace);


        //输入框失去焦点且内容为空时显示引导框
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The placeholder returns only when focus is lost and the box is empty, so typed
                // text stays visible.
                if (hasFocus == false) {
                    if ("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //点击引导框，隐藏引导框并显示键盘
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the placeholder, focusing the box and opening the keyboard lets one tap
                // start typing.
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
                showKeyboard();

            }
        });

        //点击空白处取消输入框焦点
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clearing focus fires the focus listener above, which may reshow the placeholder.
                editTextSearchHint.clearFocus();
                // Returning false leaves the touch unconsumed, so the layout's normal touch
                // handling still runs.
                return false;
            }
        });

        //点击空白处取消输入框焦点
        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        //引导框隐藏
        frameLayoutSearch.setVisibility(View.GONE);
        editTextSearchHint.requestFocus();
    }


    /**
     * 打开键盘
     */
    private void showKeyboard() {
        //显示软键盘
        InputMethodManager mInputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Flag 0 asks for the keyboard with no extra show options.
        mInputMethodManager.showSoftInput(editTextSearchHint, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //保存历史搜索记录
        String searchArray = "";
        // Joins the history with commas and no trailing comma, e.g. ["a","b","c"] becomes "a,b,c"
        // and a single item stays as is; an empty list gives "", which initData reads as no
        // history.
        for (int i = 0; i < listMySearch.size(); i++) {
            if (i == listMySearch.size() - 1) {
                searchArray += listMySearch.get(i);
            } else {
                searchArray += listMySearch.get(i) + ",";
            }
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("searchArray", searchArray);
        // commit writes synchronously, so the history is saved before onDestroy returns.
        editor.commit();
    }

    /**
     * 返回按钮与搜索按钮的点击事件
     *
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        // Back and search share this handler; the clicked view's id chooses the branch.
        switch (view.getId()) {
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // With an empty box the details screen opens without a "keyword" extra.
                if ("".equals(editTextSearchHint.getText().toString())) {
                    editTextSearchHint.setText("");
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                } else {
                    //如果当前是没有记录过此关键词的
                    if (!listMySearch.contains(editTextSearchHint.getText().toString())) {
                        tagcontainerLayoutMySearch.addTag(editTextSearchHint.getText().toString());
                        listMySearch.add(editTextSearchHint.getText().toString());
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", editTextSearchHint.getText().toString());
                    intent.putExtras(bundle);
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                    // The box is cleared after the details screen is started, so the next search
                    // begins empty.
                    editTextSearchHint.setText("");
                }
                break;
        }
    }
}
