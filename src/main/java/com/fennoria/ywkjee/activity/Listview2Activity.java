/*
 * Shows a picker list of named entries loaded from a bundled JSON file named by the launching
 * intent, above which sit a header of chosen tags and a header of local-area tags filled from a
 * network request. onCreate reads the intent extras, then builds the headers and adapter. The
 * handler starts a worker thread to read the file and refreshes the list back on the main thread.
 * Tapping a leaf either saves one name and cid to the "user" preferences and closes, or adds a
 * tag, depending on havetag; entries with children open Listview3Activity, whose result replaces
 * the chosen lists. The parallel listName and listCid lists hold the selection, and the save
 * button writes them as comma-separated preference values.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.GetJsonDataUtil;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyListViewPositionAdapter;
import com.fennoria.ywkjee.model.AllPostionPOJO;
import com.fennoria.ywkjee.model.TaizhouPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Listview2Activity extends BaseActivity {

    private String title = "";
    private String json = "";
    /**
     * havetag "0" means a leaf pick is saved at once and the screen closes; any other value,
     * including the empty default, collects up to five tags and shows the save button.
     */
    private String havetag = "";
    /**
     * havetwo "1" writes single picks under nameJson2 and cidJson2 instead of nameJson and
     * cidJson.
     */
    private String havetwo = "";
    /**
     * With json equal to "province.json", noloacl "1" hides the local-area header; for any other
     * file that header is always hidden.
     */
    private String noloacl = "";
    /**
     * haveinit "1" replaces listName and listCid with lists passed in the extras, so earlier
     * choices appear as tags.
     */
    private String haveinit = "";
    /**
     * Sent as the type parameter of the area request in doPostArea.
     */
    private String type = "";

    private String JsonData = "";                      //从文件中获取到的json数据
    /**
     * Only handed to the adapter at construction; the loaded entries arrive later through
     * reloadAll.
     */
    private List<AllPostionPOJO.DataBean> listtotal = new ArrayList<>();                      //适配器的初始数据
    /**
     * Its indexes match list rows shifted by the two header views.
     */
    private List<AllPostionPOJO.DataBean> listPosition = new ArrayList<>();            //从文件中解析出的职位数据，用于更新listview
    private MyListViewPositionAdapter myListViewPositionAdapter;
    private TagContainerLayout tagcontainerLayout, tagcontainerLayout_local;   //标签容器
    private TextView textView_search_city;

    /**
     * listCid and listName are parallel: index i of each describes the same chosen entry and the
     * same tag position in tagcontainerLayout, so adds and removes must touch both.
     */
    private ArrayList<String> listCid = new ArrayList<>();
    private ArrayList<String> listName = new ArrayList<>();

    /**
     * Points at the live activity; onDestroy clears it only while it still refers to this
     * instance, so a newer instance is not cleared by an older one's teardown.
     */
    public static Listview2Activity instance;

    /**
     * Message codes for mHandler; NEXT is instead the request code used when starting
     * Listview3Activity.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private static final int NEXT = 0x0004;

    /**
     * Worker that reads the JSON file; MSG_LOAD_DATA only starts it while this is null, so at most
     * one is created per activity.
     */
    private Thread thread;

    /**
     * Names of the area entries, kept in listarea order so a local tag position indexes listarea
     * directly.
     */
    private ArrayList<String> listLocal = new ArrayList<>();

    private TaizhouPOJO result;
    private TaizhouPOJO.DataBean data;
    private List<TaizhouPOJO.DataBean.NextsBean> listarea = new ArrayList<>();
    /**
     * Filled by the generated view binder inside ButterKnife.bind, so it is null before that call
     * in onCreate.
     */
    ListView listViewShow;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview2);
        // Binding must come before initView, which adds headers to listViewShow.
        ButterKnife.bind(this);
        instance=this;
        // initData runs first because initView reads title, havetag, json and listName.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData(){
        // Without extras every option keeps its empty default, so tag mode applies and no earlier
        // choices are shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title=extras.getString("title", "");
            json = extras.getString("json", "");
            havetag = extras.getString("havetag", "");
            havetwo = extras.getString("havetwo", "");
            noloacl = extras.getString("noloacl", "");
            haveinit = extras.getString("haveinit", "");
            type = extras.getString("type", "");

            if ("1".equals(haveinit)) {
                listName = extras.getStringArrayList("listName");
                listCid = extras.getStringArrayList("listCid");
                Log.e("==listName==", "" + listName.size());
                Log.e("==listCid==", "" + listCid.size());
            }
        }
    }
    private void initView() {

        setBackBtn();
        setTitle(title);
        // The save button, handled by onRBtnClick, appears only in tag mode.
        if (!"0".equals(havetag)) {
            setTitleR("保存");
        }

        myListViewPositionAdapter = new MyListViewPositionAdapter(this, listtotal);

        // Two header rows sit above the entries: header1 holds the chosen tags, header2 the city
        // label and local-area tags.
        View header1 = View.inflate(this, R.layout.header_tagview, null);
        View header2 = View.inflate(this, R.layout.header_tagview2, null);

        listViewShow.addHeaderView(header1);
        listViewShow.addHeaderView(header2);

        RelativeLayout relativeLayout_tag_city = (RelativeLayout) header2.findViewById(R.id.relativeLayout_tag_city);
        if ("province.json".equals(json)) {
            if ("1".equals(noloacl)) {
                relativeLayout_tag_city.setVisibility(View.GONE);
            } else {
                relativeLayout_tag_city.setVisibility(View.VISIBLE);
            }
        } else {
            relativeLayout_tag_city.setVisibility(View.GONE);
        }

        // Both headers are added before setAdapter, which older Android versions require.
        listViewShow.setAdapter(myListViewPositionAdapter);

        tagcontainerLayout = (TagContainerLayout) header1.findViewById(R.id.tagcontainerLayout);
        tagcontainerLayout_local = (TagContainerLayout) header2.findViewById(R.id.tagcontainerLayout_local);
        textView_search_city = (TextView) header2.findViewById(R.id.textView_search_city);

        // Shows the choices passed in through haveinit; otherwise listName is empty and no tags
        // appear.
        tagcontainerLayout.setTags(listName);//显示已经选择的

        // Loading goes through the handler, which reads the file on a worker thread rather than on
        // the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the two header views; entry rows start at 2, so row 2 maps
                // to listPosition index 0.
                if (position == 0 || position == 1)
                    return;

                // getNext "0" marks a leaf and "1" an entry with children; any other value makes
                // the click do nothing.
                if ("0".equals(listPosition.get(position - 2).getNext())) {   //没有下一级

                    if ("0".equals(havetag)) {   //不需要选择标签

                        // Single-pick mode stores this entry's name and cid, and commit writes
                        // them synchronously before finish closes the screen.
                        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        Log.e("havetwo===>", havetwo);
                        if ("1".equals(havetwo)) {
                            editor.putString("nameJson2", listPosition.get(position - 2).getName());
                            editor.putString("cidJson2", listPosition.get(position - 2).getCid());
                        } else {
                            editor.putString("nameJson", listPosition.get(position - 2).getName());
                            editor.putString("cidJson", listPosition.get(position - 2).getCid());
                        }
                        editor.commit();

                        finish();
                    } else {

                        // At most five tags: with four chosen a fifth is added, with five the
                        // toast refuses; duplicates are detected by name, not by cid.
                        if (tagcontainerLayout.getTags().size() < 5) {
                            if (!listName.contains(listPosition.get(position - 2).getName())) {
                                tagcontainerLayout.addTag(listPosition.get(position - 2).getName());
                                listCid.add(listPosition.get(position - 2).getCid());
                                listName.add(listPosition.get(position - 2).getName());

                                Log.e("==listName==listCid==>", listName + "//n" + listCid);

                                Toast.makeText(Listview2Activity.this, "添加成功:" + listPosition.get(position - 2).getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Listview2Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Listview2Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else if ("1".equals(listPosition.get(position - 2).getNext())) {   //有下一级

                    // Opens the next level with the current selection so it can keep adding;
                    // onActivityResult takes the lists back under request code NEXT.
                    Intent intent = new Intent(Listview2Activity.this, Listview3Activity.class);
                    Bundle ob = new Bundle();
                    ob.putInt("position", position - 2);
                    ob.putString("json", json);
                    ob.putString("title", listPosition.get(position - 2).getName());
                    ob.putString("havetag", havetag);
                    ob.putString("havetwo", havetwo);
                    ob.putStringArrayList("listName", listName);
                    ob.putStringArrayList("listCid", listCid);
                    intent.putExtras(ob);
                    startActivityForResult(intent, NEXT);

                }
            }

        });

        tagcontainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Removing the same position from the tag view and from both lists keeps the three
                // aligned.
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
                // Same removal as a plain tag click, triggered from the tag's cross icon.
                tagcontainerLayout.removeTag(position);
                listCid.remove(position);
                listName.remove(position);

                Log.e("==listName==listCid==>", listName + "//n" + listCid);
            }
        });

        // The area request runs alongside the file load; its callback fills the local tags
        // whenever the response arrives.
        doPostArea();
    }

    private void doPostArea() {
        // Posts the type parameter; on a response that ParseJson.parse accepts, it fills the city
        // label and local-area tags from the returned data.
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/api/v1/webareacode")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " )
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the local-area header keeps
                        // whatever tags it already had.
                        Toast.makeText(Listview2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        if (ParseJson.parse(Listview2Activity.this, response)) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, TaizhouPOJO.class);
                            data = result.getData();
                            listarea = data.getNexts();
                            textView_search_city.setText(data.getName());
                            // Names are appended in listarea order, which lets the local tag click
                            // handler index listarea by tag position.
                            for (int i = 0; i < listarea.size(); i++) {
                                listLocal.add(listarea.get(i).getName());
                            }
                            tagcontainerLayout_local.setTags(listLocal);
                            tagcontainerLayout_local.setOnTagClickListener(new TagView.OnTagClickListener() {
                                @Override
                                public void onTagClick(int position, String text) {

                                    if ("0".equals(havetag)) {   //不需要选择标签

                                        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        Log.e("havetwo===>", havetwo);
                                        if ("1".equals(havetwo)) {
                                            editor.putString("nameJson2", listarea.get(position).getName());
                                            editor.putString("cidJson2", listarea.get(position).getCid());
                                        } else {
                                            editor.putString("nameJson", listarea.get(position).getName());
                                            editor.putString("cidJson", listarea.get(position).getCid());
                                        }
                                        editor.commit();

                                        finish();
                                    } else {
                                        if (tagcontainerLayout.getTags().size() < 5) {
                                            if (!listName.contains(listarea.get(position).getName())) {
                                                tagcontainerLayout.addTag(listarea.get(position).getName());
                                                listCid.add(listarea.get(position).getCid());
                                                listName.add(listarea.get(position).getName());

                                                Log.e("==listName==listCid==>", listName + "//n" + listCid);

                                                Toast.makeText(Listview2Activity.this, "添加成功:" + listarea.get(position).getName(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(Listview2Activity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(Listview2Activity.this, "最多选择五项", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }

                                @Override
                                public void onTagLongClick(int position, String text) {

                                }

                                @Override
                                public void onTagCrossClick(int position) {

                                }
                            });
                        }

                    }

                });
    }
    /**
     * Runs on the worker thread: it only reads the file and posts a result code, leaving parsing
     * and adapter updates to the handler on the main thread.
     */
    private void initJsonData() {//解析数据

        GetJsonDataUtil tools = new GetJsonDataUtil();
        JsonData = tools.getJson(this, json);
        if (!"".equals(JsonData) && JsonData != null) {

            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } else {

            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    /**
     * Created on the main thread, so messages posted from the worker are handled there, where the
     * adapter may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_LOAD_DATA://initJsonData
                    if (thread == null) {//如果已创建就不再重新创建
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                initJsonData();
                            }
                        });

                        thread.start();
                    }
                    break;

                // Parses the stored file text into entries and replaces the adapter contents;
                // listPosition then becomes the source for row clicks.
                case MSG_LOAD_SUCCESS://刷新列表

                    Gson gson = new Gson();
                    AllPostionPOJO allDataPOJO = gson.fromJson(JsonData, AllPostionPOJO.class);
                    listPosition = allDataPOJO.getData();
                    myListViewPositionAdapter.reloadAll(listPosition, true);
                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Does nothing when no result intent came back.
        if (data != null)
            switch (requestCode) {
                case NEXT:
                    Bundle bundle = data.getExtras();
                    // The child's lists replace these references, and the tag view is rebuilt from
                    // listName so tag positions stay aligned with both lists.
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
        String name = "";
        String cid = "";
        // Joins both lists with commas and no trailing comma: names [A, B] become "A,B", and an
        // empty selection stores empty strings.
        for (int i = 0; i < listName.size(); i++) {
            if (i == listName.size() - 1) {
                name = name + listName.get(i);
                cid = cid + listCid.get(i);
            } else {
                name = name + listName.get(i) + ",";
                cid = cid + listCid.get(i) + ",";
            }
        }

        Log.i("======>", name);
        Log.i("======>", cid);

        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nameArray", name);
        editor.putString("cidArray", cid);
        // arrayFrom records which JSON file the saved selection came from.
        editor.putString("arrayFrom", json);
        editor.commit();
        Listview2Activity.this.finish();
    }
}
