package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.GetJsonDataUtil;
import com.fennoria.ywkjee.adapter.MyListViewPositionAdapter;
import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * One-level picker over an asset JSON file (extras "title" and "json", e.g. "industry.json", in the
 * shape {"data":[{"cid","name","next"}]}). A tap returns the item's label as "content" and its cid
 * as "id" with RESULT_OK. Unlike Listview2Activity it hands the choice back as a result, not through
 * the preferences.
 */
public class ListviewActivity extends BaseActivity {

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    ListView listViewShow;

    private String title = "";
    private String json = "";

    /**
     * Written by the loader thread and read on the main thread once MSG_LOAD_SUCCESS arrives.
     */
    private String JsonData = "";
    /**
     * The adapter's own list; reloadAll clears and refills it, so it is kept apart from
     * listPosition, the parsed rows that taps are resolved against.
     */
    private List<AllPostionPOJO.DataBean> listtotal = new ArrayList<>();
    private List<AllPostionPOJO.DataBean> listPosition = new ArrayList<>();
    private MyListViewPositionAdapter myListViewPositionAdapter;
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        listViewShow = (ListView) findViewById(R.id.listView_show);
        initData();
        initView();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title", "");
            json = extras.getString("json", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        myListViewPositionAdapter = new MyListViewPositionAdapter(this, listtotal);
        listViewShow.setAdapter(myListViewPositionAdapter);
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || position >= listPosition.size()) {
                    return;
                }
                AllPostionPOJO.DataBean item = listPosition.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("content", item.getName() == null ? "" : item.getName());
                bundle.putString("id", item.getCid() == null ? "" : item.getCid());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The file is read on a worker thread, as Listview2Activity does.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initJsonData() {
        GetJsonDataUtil tools = new GetJsonDataUtil();
        JsonData = tools.getJson(this, json);
        if (JsonData != null && !"".equals(JsonData)) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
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
                    AllPostionPOJO allDataPOJO = null;
                    try {
                        allDataPOJO = new Gson().fromJson(JsonData, AllPostionPOJO.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (allDataPOJO != null && allDataPOJO.getData() != null) {
                        listPosition = allDataPOJO.getData();
                        myListViewPositionAdapter.reloadAll(listPosition, true);
                    } else {
                        Toast.makeText(ListviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(ListviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
