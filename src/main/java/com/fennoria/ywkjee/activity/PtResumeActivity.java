/*
 * Shows one part-time applicant's resume, fetched by id from the server, and lets the viewer
 * invite the applicant or, depending on the launch extras, withdraw an invitation or reject the
 * application. onCreate binds views, reads the extras and the stored token, starts the fetch, and
 * builds the free-time grid from three parallel lists that back TableAdapter. When the response
 * arrives, FillData fills the text views and sets grid flags to 1 for each listed free-time code.
 * The title-bar buttons open PtInvitationActivity or a confirm dialog whose OK posts a status
 * change, sets postRefresh in prefs and finishes.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.OptionUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.PtResumePOJO;
import com.fennoria.ywkjee.view.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtResumeActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {


    // 视图由 PtResumeActivity$$ViewBinder 绑定
    ImageView imageViewResumeAvatar;
    TextView textViewResumeName;
    TextView textViewResumePhone;
    TextView textViewResumePhoneIcon;
    RelativeLayout relativeLayoutResumePhone;
    TextView textViewResumeQq;
    TextView textViewResumeQqIcon;
    RelativeLayout relativeLayoutResumeQq;
    TextView textViewResumeWeChat;
    TextView textViewResumeWeChatIcon;
    RelativeLayout relativeLayoutResumeWeChat;
    LinearLayout linearLayoutResumeQqAndWeChat;
    RelativeLayout relativeLayoutResumeHeader;
    TextView textViewResumeBasicIcon;
    TextView textViewResumeBasicTitle;
    RelativeLayout relativeLayoutResumeBasicTitle;
    TextView textViewResumeBasic1;
    TextView textViewResumeBasic2;
    TextView textViewResumeBasic3;
    TextView textViewResumeBasic4;
    RelativeLayout relativeLayoutResumeBasicContent;
    RelativeLayout relativeLayoutResumeBasic;
    TextView textViewResumeFreeTimeIcon;
    TextView textViewResumeFreeTimeTitle;
    RelativeLayout relativeLayoutResumeFreeTimeTitle;
    MyGridView gridViewChoosePtTime;
    RelativeLayout relativeLayoutResumeFreeTime;
    TextView textViewResumeWantIcon;
    TextView textViewResumeWantTitle;
    RelativeLayout relativeLayoutResumeWantTitle;
    TextView textViewResumeWant;
    RelativeLayout relativeLayoutResumeWant;
    TextView textViewResumeAddressIcon;
    TextView textViewResumeAddressTitle;
    RelativeLayout relativeLayoutResumeAddressTitle;
    TextView textViewResumeAddress;
    RelativeLayout relativeLayoutResumeAddress;
    TextView textViewResumeMeIcon;
    TextView textViewResumeMeTitle;
    RelativeLayout relativeLayoutResumeMeTitle;
    TextView textViewResumeMe;
    RelativeLayout relativeLayoutResumeMe;
    AVLoadingIndicatorView loadAnim;
    RelativeLayout relativeLayoutLoadAnim;
    FrameLayout frameLayoutAnim;
    TextView textViewLine;

    /**
     * Empty until initData sets it, so doPost must run after initData.
     */
    private String url = "";

    /**
     * list, booleans and status are parallel: entry i of each describes grid cell i. getCount
     * reads only list, so all three must grow together or getView indexes past the end of the
     * shorter ones.
     */
    private List<String> list;// 时间段
    private List<Integer> booleans;// 行样式：0 表头行，1、2 交替行
    private List<Integer> status;// 时间段状态 0：没选择 1：选择
    private TableAdapter adapter;
    /**
     * All start as "" so comparisons against them never meet null even when the intent has no
     * extras. from "1" or "0" selects withdraw or reject, and a non-empty find suppresses that
     * second button.
     */
    private String resume_id = "", send_id = "", job_id = "", job_title = "", from = "", find = "", api_token = "", content = "";
    /**
     * Null until a successful fetch is parsed; onRBtnClick reads it, so the invite button depends
     * on the response having arrived.
     */
    private PtResumePOJO.DataBean data;
    private PtResumePOJO result;
    /**
     * Kept so onItemClick can check that a click came from this confirm dialog.
     */
    private AlertView mAlertView;
    private String urlRepeal = "", urlRefuse = "";
    private ArrayList<Integer> listChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bind must precede initView, which uses the bound views, and initView
        // creates the lists and adapter that addHeader and addData append to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_resume);
        ButterKnife.bind(this);
        initData();
        initView();
        addHeader();
        addData();
    }

    private void initData() {
        url = "https://www.parttime-jobs.example/api/v1/part_resume/show";
        urlRepeal = "https://www.parttime-jobs.example/api/v1/part_sign_process/update";
        urlRefuse = "https://www.parttime-jobs.example/api/v1/part_sign_up/update";
        // Each extra defaults to "" when the key is absent, keeping the string fields non-null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            send_id = bundle.getString("send_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            from = bundle.getString("from", "");
            find = bundle.getString("find", "");
        }
        // The token saved under "user" is sent as a Bearer header on every request; a missing
        // token leaves "Bearer " with nothing after it.
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        api_token = prefs.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        // Starts with the male avatar; FillData reloads it once the sex field is known.
        Picasso.with(this).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        list = new ArrayList<>();
        booleans = new ArrayList<>();
        status = new ArrayList<>();
        adapter = new TableAdapter();
        listChoose = new ArrayList<Integer>();
        gridViewChoosePtTime.setAdapter(adapter);
        //设置字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewResumePhoneIcon.setTypeface(iconfont);
        textViewResumeQqIcon.setTypeface(iconfont);
        textViewResumeWeChatIcon.setTypeface(iconfont);
        textViewResumeBasicIcon.setTypeface(iconfont);
        textViewResumeFreeTimeIcon.setTypeface(iconfont);
        textViewResumeWantIcon.setTypeface(iconfont);
        textViewResumeAddressIcon.setTypeface(iconfont);
        textViewResumeMeIcon.setTypeface(iconfont);
        // The loading frame stays visible until either callback of doPost hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    private void doPost() {
        // Posts resume_id as "id"; the callbacks run later, so FillData may see a grid that
        // onCreate already built.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", resume_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("----->", "" + s);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Fills the screen only when ParseJson.parse accepts the body; otherwise
                        // the loader is hidden and the views keep their defaults.
                        if (ParseJson.parse(PtResumeActivity.this, s)) {
                            Gson gson = new Gson();
                            result = gson.fromJson(s, PtResumePOJO.class);
                            data = result.getData();
                            FillData();
                        }
                    }
                });
    }

    private void FillData() {
        setTitle(data.getName());
        setTitleR("邀请");
        // The second button appears only when find is empty and from is "1" or "0"; any other
        // value leaves only the invite button.
        if ("".equals(find)) {
            if (from.equals("1")) {
                setTitleR2("撤销邀请");
            } else if (from.equals("0")) {
                setTitleR2("拒绝");
            }
        }
        String sex = "", education_name = "", school = "", is_graduate = "", height = "";
        int sexIcon = R.mipmap.avatar_m;
        // Sex "1" and "2" select the label and avatar; any other value leaves sex empty and keeps
        // the male avatar.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else if ("2".equals(data.getSex())) {
            sex = "女";
            sexIcon = R.mipmap.avatar_f;
        }
        Picasso.with(this).load(sexIcon).transform(new CircleTransform()).into(imageViewResumeAvatar);
        //name
        textViewResumeName.setText(data.getName());
        //phone
        textViewResumePhone.setText(data.getMobile());
        //qq
        if (!"".equals(data.getQq())) {
            textViewResumeQq.setText(data.getQq());
        } else {
            relativeLayoutResumeQq.setVisibility(View.GONE);
        }
        //weChat
        if (!"".equals(data.getWechat())) {
            textViewResumeWeChat.setText(data.getWechat());
        } else {
            relativeLayoutResumeWeChat.setVisibility(View.GONE);
        }
        //basic
        if (!"".equals(data.getEducation_name())) {
            education_name = " | " + data.getEducation_name();
        }
        if (!"".equals(data.getSchool())) {
            school = " | " + data.getSchool();
        }
        if (!"".equals(data.getHeight())) {
            height = " | " + data.getHeight() + "cm";
        }
        // Age 20, sex "1", empty education, school "X" and height "170" produce "20岁 | 男 | X |
        // 170cm"; each optional part brings its own " | " prefix.
        textViewResumeBasic1.setText(data.getAge() + "岁" + " | " + sex + education_name + school + height);
        textViewResumeBasic2.setText("所  在  地 : " + data.getAddress_name());
        // Only "0" counts as still studying; any other value, null included, shows the graduated
        // text.
        if ("0".equals(data.getStudent())) {
            is_graduate = "在校学生";
        } else {
            is_graduate = "已经毕业";
        }
        textViewResumeBasic3.setText("当前状态 : " + is_graduate);
        textViewResumeBasic4.setText("在校时间 : " + data.getTime_start_name() + "~" + data.getTime_end_name());
        //freeTime
        if (!"".equals(data.getFree_time())) {
            // "1,5" splits into two codes, each parsed and mapped by OptionUtils.getChoose2 to a
            // grid index. parseInt does not trim, so " 5" throws NumberFormatException, and an
            // index outside 0 to 31 makes set throw.
            String[] free_time = data.getFree_time().split(",");
            for (int i = 0; i < free_time.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(free_time[i])),1);
            }
            Log.e("status===>","status:"+status);
        }
        // Redraws the grid so the new flags show.
        adapter.notifyDataSetChanged();
        //want
        textViewResumeWant.setText(data.getIntention_name());
        //address
        textViewResumeAddress.setText(data.getPlace_name());
        //me
        textViewResumeMe.setText(data.getContent());
        //View
        textViewLine.setFocusable(true);
        textViewLine.setFocusableInTouchMode(true);
        // Moves input focus onto textViewLine once all content is set.
        textViewLine.requestFocus();
    }

    @Override
    public void onRBtnClick() {
        // Passes the fetched resume's id, name and uid with the launch job id and title to
        // PtInvitationActivity; data must be non-null here.
        super.onRBtnClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", data.getId());
        bundle.putString("job_id", job_id);
        bundle.putString("job_title", job_title);
        bundle.putString("name", data.getName());
        bundle.putString("uid", data.getUid());
        intent.putExtras(bundle);
        intent.setClass(this, PtInvitationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        String title = "", typeTitle = "确定";
        if ("1".equals(from)) {
            title = "确定撤销该简历邀请吗";
        } else if ("0".equals(from)) {
            title = "确定拒绝该简历吗";
        }
        // One confirm button plus cancel; this activity receives both the item clicks and the
        // dismissal.
        mAlertView = new AlertView(
                "提示",
                title,
                "取消",
                new String[]{typeTitle},
                null,
                this,
                AlertView.Style.Alert,
                this).setCancelable(true).setOnDismissListener(this);
        mAlertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the single confirm button; from then picks withdraw or reject, matching
        // the dialog title.
        if (o == mAlertView) {
            if (position == 0) {
                if (from.equals("1")) {
                    doPostRepeal();
                } else if (from.equals("0")) {
                    doPostRefuse();
                }
            }
        }
    }

    /**
     * Sends send_id with status "4" to the withdraw endpoint.
     */
    private void doPostRepeal() {
        OkHttpUtils.post()
                .url(urlRepeal)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("----->", "" + s);
                        if (ParseJson.parse(PtResumeActivity.this, s)) {
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // commit writes the flag synchronously, so it is stored before finish
                            // returns control to the previous screen.
                            edit.putString("postRefresh", "1");
                            edit.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Same flow as doPostRepeal but sends status "3" to the reject endpoint.
     */
    private void doPostRefuse() {
        OkHttpUtils.post()
                .url(urlRefuse)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("----->", "" + s);
                        if (ParseJson.parse(PtResumeActivity.this, s)) {
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("postRefresh", "1");
                            edit.commit();
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * 空闲时间表格适配器
     */
    class TableAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The cell count comes from list alone, which is 32 after addHeader and addData.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A holder is built only when a new cell view is inflated; recycled views reuse it
            // from their tag, and the font is loaded per inflation.
            if (convertView == null) {
                Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
                convertView = View.inflate(PtResumeActivity.this, R.layout.item_gridview_choosetime, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.tv_choose = (TextView) convertView.findViewById(R.id.tv_choose);
                holder.ll_item = (RelativeLayout) convertView.findViewById(R.id.ll_item);
                holder.tv_choose.setTypeface(iconfont);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_item.setText(list.get(position));
            // Row style 0 gives header colours, 1 and 2 the two alternating day-row colours.
            if (booleans.get(position) == 0) {//表头行
                holder.tv_item.setBackgroundColor(Color.parseColor("#95c5ef"));
                holder.ll_item.setBackgroundColor(Color.WHITE);
            } else if (booleans.get(position) == 1) {//交替行（周一、三、五、日）
                holder.tv_item.setBackgroundColor(Color.parseColor("#EAEBEB"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            } else {//交替行（周二、四、六）
                holder.tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            }
            // Status values other than 0 and 1 leave the check mark as the recycled view had it.
            if (status.get(position) == 1) {//是否选择
                holder.tv_choose.setVisibility(View.VISIBLE);
            } else if (status.get(position) == 0) {
                holder.tv_choose.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tv_item, tv_choose;
            private RelativeLayout ll_item;
        }
    }

    //添加gridView头
    public void addHeader() {
        // Fills cells 0 to 3: a blank corner cell and the three time-of-day headers, each
        // unselected with style 0.
        String[] strs = {"", "上午", "中午", "下午"};
        for (String str : strs) {
            booleans.add(0);
            status.add(0);
            list.add(str);
        }
        adapter.notifyDataSetChanged();
    }

    //添加gridView数据
    public void addData() {
        // Appends seven rows of four cells: a day label then three blank slots. Day i starts at
        // index 4 + 4i, so Wednesday (i = 2) spans cells 12 to 15.
        String[] strs = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 4; j++) {
                if (j == 0) {
                    list.add(strs[i]);
                } else {
                    list.add(" ");
                }
                // Even i (Monday, Wednesday, Friday, Sunday) gets style 1 and odd i gets style 2,
                // so adjacent day rows alternate.
                if (i % 2 == 0) {
                    booleans.add(1);
                } else {
                    booleans.add(2);
                }
                status.add(0);
            }
        }
        // Marks cells listed in content the same way FillData marks the fetched free-time codes.
        if ((!"".equals(content))) {
            String[] free_time = content.split(",");
            for (int i = 0; i < free_time.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(free_time[i])),1);
            }
            Log.e("status===>","status:"+status);
        }
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked() {
    }
}
