/*
 * Lets the user pick one or more of four delegator types with check boxes and returns the choice
 * to the caller. onCreate inflates the layout, binds the boxes, pre-checks them from the incoming
 * "permit" extra and sets up the title bar. onRBtnClick reads the boxes back into two parallel
 * comma-separated strings, one of ids and one of labels, and finishes with RESULT_OK.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class PermitActivity extends BaseActivity {

    private Activity mContext;
    private String permit;

    @Bind(R.id.permit1)
    CheckBox permit1;
    @Bind(R.id.permit2)
    CheckBox permit2;
    @Bind(R.id.permit3)
    CheckBox permit3;
    @Bind(R.id.permit4)
    CheckBox permit4;

    /**
     * Order matters: the layout must exist before binding, and binding must come before initData,
     * which checks the boxes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit);

        ButterKnife.bind(this);//初始化ButterKnife

        mContext = this;

        initData();
        initView();
    }

    /**
     * Expects "permit" as ids separated by bare commas: "1,3" checks boxes 1 and 3. Any id other
     * than 1 to 4 is ignored, and so is one with spaces such as " 3". A missing bundle or an empty
     * string leaves every box unchecked.
     */
    private void initData() {
        Intent intent = this.getIntent();
        Bundle b = intent.getExtras();
        if (b != null){
            permit = b.getString("permit","");
            if (!"".equals(permit)){
                String[] p = permit.split(",");
                for (int i=0;i<p.length;i++){
                    String permit_id = p[i];

                    if ("1".equals(permit_id))
                        permit1.setChecked(true);
                    if ("2".equals(permit_id))
                        permit2.setChecked(true);
                    if ("3".equals(permit_id))
                        permit3.setChecked(true);
                    if ("4".equals(permit_id))
                        permit4.setChecked(true);
                }
            }
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("委托人类型");
        setTitleR("保存");
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();

        // Ids and labels are built side by side in box order, and whether the label string is
        // still empty decides if a comma goes first. Example: boxes 2 and 4 checked gives
        // permit_id "2,4" and content "中介,求职者"; with no box checked both strings are empty.
        String permitarray = "";
        String permitarray2 = "";
        if (permit1.isChecked()){
            permitarray += "1";
            permitarray2 += "自由经纪人";
        }
        if (permit2.isChecked()){
            if ("".equals(permitarray2)){
                permitarray += "2";
                permitarray2 += "中介";
            }else {
                permitarray += ",2";
                permitarray2 += ",中介";
            }
        }
        if (permit3.isChecked()){
            if ("".equals(permitarray2)){
                permitarray += "3";
                permitarray2 += "猎头";
            }else {
                permitarray += ",3";
                permitarray2 += ",猎头";
            }
        }
        if (permit4.isChecked()){
            if ("".equals(permitarray2)){
                permitarray += "4";
                permitarray2 += "求职者";
            }else {
                permitarray += ",4";
                permitarray2 += ",求职者";
            }
        }

        // The result comes back under "content" and "permit_id", not under the "permit" key read
        // on entry, so the caller must map between the keys.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content",permitarray2);
        bundle.putString("permit_id",permitarray);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}
