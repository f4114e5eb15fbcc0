/*
 * Shows the child entries of one top-level entry of a JSON tree and lets the user either pick one
 * leaf entry or collect up to five entries as tags. onCreate reads the extras, then initView
 * builds a list with a tag header and posts MSG_LOAD_DATA. The handler starts one worker thread
 * that loads the JSON text, and on MSG_LOAD_SUCCESS it parses that text with Gson on the handler's
 * thread and lists the children of the entry at position_bundle. listName and listCid are parallel
 * lists kept index-aligned with the header's tags, and they travel to Listview4Activity and back
 * through intent extras and activity results. Rows with children open Listview4Activity, while
 * leaf rows either add a tag or save a single choice to the "user" preferences and close this
 * screen along with Listview2Activity's instance.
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
import com.fennoria.ywkjee.adapter.MyListViewPosition2Adapter;
import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.ArrayList;
import java.util.List;

public class Listview3Activity extends BaseActivity {
    private String title = "";
    private String json = "";
    /**
     * A havetag value of "0" means plain single selection, where tapping a leaf saves it and
     * closes the screen; any other value enables the tag header and the save button.
     */
    private String havetag = "";
    /**
     * When this is "1", a single choice is stored under nameJson2/cidJson2 instead of
     * nameJson/cidJson.
     */
    private String havetwo = "";
    /**
     * Raw JSON text, written by the worker thread in initJsonData and read by the handler when
     * MSG_LOAD_SUCCESS arrives.
     */
    private String JsonData = "";
    ListView listViewShow;
    /**
     * The worker that reads the JSON is created only once, so a repeated MSG_LOAD_DATA does not
     * start a second read.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Request code for Listview4Activity; onActivityResult only reacts to this code.
     */
    private static final int NEXT = 0x0004;

    /**
     * Index into the top-level data array whose children this screen lists; it is also forwarded
     * to Listview4Activity as "position".
     */
    private int position_bundle;

    /**
     * Names of the chosen tags, with listCid holding the matching ids at the same indices; both
     * lists must always change together because tag clicks remove by index from both.
     */
    private ArrayList<String> listName = new ArrayList<>();
    private ArrayList<String> listCid = new ArrayList<>();

    private MyListViewPosition2Adapter myListViewPosition2Adapter;
    /**
     * listtotal only seeds the adapter, while listPosition holds the rows actually shown and is
     * indexed by list row minus one.
     */
    private List<AllPostionPOJO.DataBean.NextsBeanX> listtotal = new ArrayList<>();
    private List<AllPostionPOJO.DataBean.NextsBeanX> listPosition = new ArrayList<>();
    private List<String> cid = new ArrayList<>();
    /**
     * Static handle to the live instance so that Listview4Activity can finish this screen after a
     * final choice; onDestroy clears it.
     */
    public static Listview3Activity instance;
    private TagContainerLayout tagcontainerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview2);
        // Binding must happen before initView, which uses listViewShow.
        ButterKnife.bind(this);
        instance = this;
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points to this activity, so a newer
        // instance that already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            json = bundle.getString("json", "");
            havetag = bundle.getString("havetag", "");
            havetwo = bundle.getString("havetwo", "");
            position_bundle = bundle.getInt("position", 0);
            // Replaces the default empty lists with the ones passed in, so tags chosen on earlier
            // screens appear again.
            listName = bundle.getStringArrayList("listName");
            listCid = bundle.getStringArrayList("listCid");
        }
    }

    @Override
    protected void setBackClickListener(View.OnClickListener l) {
        // After registering the listener with the base class, this also returns the current lists
        // as RESULT_OK and finishes the screen.
        super.setBackClickListener(l);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listName", listName);
        bundle.putStringArrayList("listCid", listCid);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initView() {
        setTitle(title);
        setBackIcon();
        // The save button appears only in tag mode; onRBtnClick writes the collected tags.
        if (!"0".equals(havetag)) {
            setTitleR("保存");
        }
        myListViewPosition2Adapter = new MyListViewPosition2Adapter(this, listtotal);
        View view = View.inflate(this, R.layout.header_tagview, null);
        // The header takes list position 0, so every data row is shifted by one: tapping row 3
        // reads listPosition.get(2).
        listViewShow.addHeaderView(view);
        listViewShow.setAdapter(myListViewPosition2Adapter);

        tagcontainerLayout = view.findViewById(R.id.tagcontainerLayout);
        // Tags are shown in listName order, so tag index i matches index i of listName and
        // listCid.
        tagcontainerLayout.setTags(listName);  //初始标签

        // Loading starts only after the adapter and header exist, because MSG_LOAD_SUCCESS reloads
        // that adapter.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);  //解析json消息
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps on the tag header.
                if (position == 0) return;
                // A next value of "0" marks a selectable leaf and "1" marks an entry with children
                // that opens the next level; any other value does nothing.
                if ("0".equals(listPosition.get(position - 1).getNext())) {
                    if (!"0".equals(havetag)) {  //有标签
                        // A tag is added only while fewer than five are shown: with four tags a
                        // fifth is accepted, and with five the add is refused with a toast.
                        if (tagcontainerLayout.getTags().size() < 5) {
                            // Duplicates are detected by name, not by id.
                            if (!listName.contains(listPosition.get(position - 1).getName())) {
                                tagcontainerLayout.addTag(listPosition.get(position - 1).getName());
                                // Both lists grow at the end together with the tag, which keeps
                                // their indices aligned with the tag container.
                                listCid.add(listPosition.get(position - 1).getCid());
                                listName.add(listPosition.get(position - 1).getName());
                                Log.e("==listName==listCid==>", listName + "//n" + listCid);
                                Toast.makeText(Listview3Activity.this, "添加成功:" + listPosition.get(position - 1).getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Listview3Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Listview3Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                        }
                    } else {  //普通选择，没有标签
                        // Single-choice mode stores the picked name and id in the private "user"
                        // preferences, then closes this screen and the one referenced by
                        // Listview2Activity.instance.
                        SharedPreferences sp = getSharedPreferences("user", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        if ("1".equals(havetwo)) {
                            editor.putString("nameJson2", listPosition.get(position - 1).getName());
                            editor.putString("cidJson2", listPosition.get(position - 1).getCid());
                        } else {
                            editor.putString("nameJson", listPosition.get(position - 1).getName());
                            editor.putString("cidJson", listPosition.get(position - 1).getCid());
                        }

                        // commit writes synchronously, so the values are stored before the screens
                        // finish.
                        editor.commit();
                        finish();
                        Listview2Activity.instance.finish();
                    }
                } else if ("1".equals(listPosition.get(position - 1).getNext())) {
                    // Passes the top-level index, the tapped child's index, the JSON source, the
                    // mode flags and the current tag lists, so that Listview4Activity can find the
                    // grandchildren and keep adding tags.
                    Intent intent = new Intent(Listview3Activity.this, Listview4Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position_bundle);
                    bundle.putInt("position2", position - 1);
                    bundle.putString("json", json);
                    bundle.putString("havetag", havetag);
                    bundle.putString("havetwo", havetwo);
                    bundle.putString("title", listPosition.get(position - 1).getName());
                    bundle.putStringArrayList("listName", listName);
                    bundle.putStringArrayList("listCid", listCid);
                    intent.putExtras(bundle);
                    // Started for a result so that the tag lists edited there come back through
                    // onActivityResult.
                    startActivityForResult(intent, NEXT);
                }
            }
        });

        //标签控制
        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removes the same index from the view and from both lists; removing from only one
                // would misalign every later tag with its id.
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
                // A tap on a tag's cross performs the same removal as a tap on the tag itself.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);
                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });
    }

    /**
     * The handler is created on the main thread during construction, so it handles messages on the
     * main looper. The worker posts MSG_LOAD_SUCCESS or MSG_LOAD_FAILED here, and only the success
     * case changes the list.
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
                    // Parses the whole file, then takes the children of the entry at
                    // position_bundle; for position_bundle 2 that is getData().get(2).getNexts().
                    AllPostionPOJO allPostionPOJO = gson.fromJson(JsonData, AllPostionPOJO.class);
                    listPosition = allPostionPOJO.getData().get(position_bundle).getNexts();
                    myListViewPosition2Adapter.reloadAll(listPosition, true);
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread: it reads the file named by json through GetJsonDataUtil and
     * reports the outcome by message instead of touching views.
     */
    private void initJsonData() {
        //获取json文件数据
        GetJsonDataUtil jsonData = new GetJsonDataUtil();
        JsonData = jsonData.getJson(this, json);

        // A null result fails the second check, so both null and empty text post MSG_LOAD_FAILED.
        if (!"".equals(JsonData) && JsonData != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the current tags untouched.
        if ((data == null)) {
            return;
        }
        switch (requestCode) {
            case NEXT:
                Bundle bundle = data.getExtras();
                // Adopts the lists edited in Listview4Activity and rebuilds the tags from them, so
                // view order and list order match again.
                listName = bundle.getStringArrayList("listName");
                listCid = bundle.getStringArrayList("listCid");
                tagcontainerLayout.removeAllTags();
                tagcontainerLayout.setTags(listName);
                break;
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        //标签保存
        String namesList = "";//name
        String cidList = "";//id
        // Joins the entries with commas and no trailing comma: names A, B and C become "A,B,C".
        // With no tags, both strings stay empty, and listCid is read at the same indices as
        // listName.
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
        // Also records which JSON source these tags came from.
        editor.putString("arrayFrom", json);
        editor.commit();
        finish();
        // After saving, closes this screen and the one referenced by Listview2Activity.instance.
        Listview2Activity.instance.finish();
    }

    @Override
    public void onBackClick() {
        // Every back path (this method, onKeyDown and setBackClickListener) returns the current
        // lists as RESULT_OK, so the previous screen can refresh its tags.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of back and consumes it by returning true, so the default back
        // handling does not also run.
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
