/*
 * Shows the grandchildren of one entry in a JSON tree and lets the user choose one of them or
 * collect up to five as tags. It works like Listview3Activity: the extras give the JSON source,
 * the mode flags, the tag lists and two indices. A worker thread loads the JSON once, and the
 * handler parses it with Gson and lists
 * getData().get(position).getNexts().get(position2).getNexts(). Only leaf rows (next "0") react to
 * taps. A single choice or the save button stores data in the "user" preferences and closes this
 * screen along with the instances held by Listview2Activity and Listview3Activity, while the back
 * paths return the tag lists to the caller as an activity result.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.GetJsonDataUtil;
import com.fennoria.ywkjee.adapter.MyListViewPosition3Adapter;
import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.ArrayList;
import java.util.List;

public class Listview4Activity extends BaseActivity {
    private String title = "";
    private String json = "";
    /**
     * A havetag value of "0" selects single-choice mode; any other value shows the save button and
     * collects tags.
     */
    private String havetag = "";
    private String havetwo = "";
    /**
     * Written by the worker thread and read by the handler on MSG_LOAD_SUCCESS.
     */
    private String JsonData = "";
    ListView listViewShow;
    /**
     * Created once, so repeated load messages cannot start a second read.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int NEXT = 0x0004;

    /**
     * position indexes the top-level data entry and position2 the child within it, both as sent in
     * the extras.
     */
    private int position;
    private int position2;

    /**
     * Parallel lists: listCid.get(i) is the id of listName.get(i), and both follow the tag order
     * in the header.
     */
    private ArrayList<String> listName = new ArrayList<>();
    private ArrayList<String> listCid = new ArrayList<>();

    private MyListViewPosition3Adapter myListViewPosition3Adapter;
    private List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> listtotal = new ArrayList<>();
    /**
     * The rows actually shown; row n of the list view (after the header at 0) is
     * listPosition.get(n - 1).
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> listPosition = new ArrayList<>();
    private List<String> cid = new ArrayList<>();
    private TagContainerLayout tagcontainerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview2);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            json = bundle.getString("json", "");
            havetag = bundle.getString("havetag", "");
            havetwo = bundle.getString("havetwo", "");
            position = bundle.getInt("position", 0);
            position2 = bundle.getInt("position2", 0);
            // Takes over the lists from the caller so that previously chosen tags appear here.
            listName = bundle.getStringArrayList("listName");
            listCid = bundle.getStringArrayList("listCid");
        }
    }

    private void initView() {
        setTitle(title);
        setBackIcon();
        // The save button exists only in tag mode.
        if (!"0".equals(havetag)) {
            setTitleR("保存");
        }
        myListViewPosition3Adapter = new MyListViewPosition3Adapter(this, listtotal);
        View view = View.inflate(this, R.layout.header_tagview, null);
        // The tag header takes list position 0, which shifts every data row by one.
        listViewShow.addHeaderView(view);
        listViewShow.setAdapter(myListViewPosition3Adapter);

        tagcontainerLayout = view.findViewById(R.id.tagcontainerLayout);
        // Tags are shown in listName order, keeping tag index i aligned with both lists.
        tagcontainerLayout.setTags(listName);  //初始标签

        mHandler.sendEmptyMessage(MSG_LOAD_DATA); //解析json消息
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                if (position2 == 0) return;
                // Only leaf entries (next "0") are handled, because this level opens no further
                // screen.
                if ("0".equals(listPosition.get(position2 - 1).getNext())) {
                    if (!"0".equals(havetag)) {  //有标签
                        // A tag is accepted while fewer than five exist: at four a fifth is added,
                        // and at five a toast refuses it. Duplicates are judged by name.
                        if (tagcontainerLayout.getTags().size() < 5) {
                            if (!listName.contains(listPosition.get(position2 - 1).getName())) {
                                tagcontainerLayout.addTag(listPosition.get(position2 - 1).getName());
                                // Appends to both lists together with the tag, so indices stay
                                // aligned.
                                listCid.add(listPosition.get(position2 - 1).getCid());
                                listName.add(listPosition.get(position2 - 1).getName());
                                Log.e("==listName==listCid==>", listName + "//n" + listCid);
                                Toast.makeText(Listview4Activity.this, "添加成功:" + listPosition.get(position2 - 1).getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Listview4Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Listview4Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                        }
                    } else {  //普通选择，没有标签
                        // A single choice goes to nameJson/cidJson, or to nameJson2/cidJson2 when
                        // havetwo is "1".
                        SharedPreferences sp = getSharedPreferences("user", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        if ("1".equals(havetwo)) {
                            editor.putString("nameJson2", listPosition.get(position2 - 1).getName());
                            editor.putString("cidJson2", listPosition.get(position2 - 1).getCid());
                        } else {
                            editor.putString("nameJson", listPosition.get(position2 - 1).getName());
                            editor.putString("cidJson", listPosition.get(position2 - 1).getCid());
                        }

                        // Writes synchronously, then finishes this screen and the instances held
                        // by Listview2Activity and Listview3Activity.
                        editor.commit();
                        finish();
                        Listview2Activity.instance.finish();
                        Listview3Activity.instance.finish();
                    }
                }
            }
        });

        //标签控制
        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removes the same index from the view and both lists, so the remaining tags keep
                // their ids.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // A cross tap performs the same removal as a tag tap.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });
    }

    /**
     * The handler is bound to the main looper because it is created during construction on the
     * main thread; only MSG_LOAD_DATA and MSG_LOAD_SUCCESS have cases.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    //在子线程中读取json
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Gson gson = new Gson();
                    AllPostionPOJO allPostionPOJO = gson.fromJson(JsonData, AllPostionPOJO.class);
                    // Walks two levels down: with position 1 and position2 3, this lists the
                    // children of the fourth child of the second top-level entry.
                    listPosition = allPostionPOJO.getData().get(position).getNexts().get(position2).getNexts();
                    myListViewPosition3Adapter.reloadAll(listPosition, true);
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread and reports the result by message instead of updating views.
     */
    private void initJsonData() {
        //获取json文件数据
        GetJsonDataUtil jsonData = new GetJsonDataUtil();
        JsonData = jsonData.getJson(this, json);

        // Both null and empty text fail this check and post MSG_LOAD_FAILED.
        if (!"".equals(JsonData) && JsonData != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        //标签保存
        String namesList = "";//name
        String cidList = "";//id
        // Builds comma-joined strings without a trailing comma, so A and B become "A,B"; listCid
        // is read at the same indices as listName.
        for (int i = 0; i < listName.size(); i++) {
            if (i == listName.size() - 1) {//最后一个没有逗号
                namesList += listName.get(i);  //名称
                cidList += listCid.get(i);  //ID
            } else {
                namesList = namesList + listName.get(i) + ",";
                cidList = cidList + listCid.get(i) + ",";
            }
        }
        Log.i("======>", namesList);
        Log.i("======>", cidList);

        SharedPreferences sp = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nameArray", namesList);//名字
        editor.putString("cidArray", cidList);//id
        // Records which JSON source the saved tags came from.
        editor.putString("arrayFrom", json);
        editor.commit();
        finish();
        // After saving, closes the earlier screens through their static instances.
        Listview2Activity.instance.finish();
        Listview3Activity.instance.finish();
    }

    @Override
    public void onBackClick() {
        // Returns the edited lists as RESULT_OK, so the caller can rebuild its tags from them.
        super.onBackClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listName", listName);
        bundle.putStringArrayList("listCid", listCid);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setBackClickListener(View.OnClickListener l) {
        // After registering the listener with the base class, this also returns the current lists
        // and finishes.
        super.setBackClickListener(l);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listName", listName);
        bundle.putStringArrayList("listCid", listCid);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the key-down of back, returning the lists before finishing so that the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("listName", listName);
            bundle.putStringArrayList("listCid", listCid);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
