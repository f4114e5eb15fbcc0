package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.fennoria.ywkjee.R;

/**
 * STAND-IN: the original screen picked a point on a map, but the map SDK is not served here. This
 * plain screen takes the same extras ("longitude", "latitude", Strings, "" when unknown) and lets
 * the user type the address and the coordinates. The header's right button returns "content" (the
 * address), "longitude" and "latitude" with RESULT_OK, as the callers (ContactWayActivity,
 * PtjobCreateActivity) read them. Leaving by the back button returns no data.
 */
public class BaiduMapActivity extends BaseActivity {

    EditText editTextMapAddress;
    EditText editTextMapLongitude;
    EditText editTextMapLatitude;

    private String longitude = "";
    private String latitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        editTextMapAddress = (EditText) findViewById(R.id.editText_map_address);
        editTextMapLongitude = (EditText) findViewById(R.id.editText_map_longitude);
        editTextMapLatitude = (EditText) findViewById(R.id.editText_map_latitude);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            longitude = bundle.getString("longitude", "");
            latitude = bundle.getString("latitude", "");
        }
        if (longitude == null) {
            longitude = "";
        }
        if (latitude == null) {
            latitude = "";
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("定位地址");
        setTitleR("确定");
        int numeric = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        editTextMapLongitude.setInputType(numeric);
        editTextMapLatitude.setInputType(numeric);
        editTextMapLongitude.setText(longitude);
        editTextMapLatitude.setText(latitude);
    }

    /**
     * The address is required. The coordinates may stay empty, but a typed value must be a number
     * in range (longitude -180..180, latitude -90..90).
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        String address = editTextMapAddress.getText().toString().trim();
        String lng = editTextMapLongitude.getText().toString().trim();
        String lat = editTextMapLatitude.getText().toString().trim();
        if ("".equals(address)) {
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!inRange(lng, 180)) {
            Toast.makeText(this, "请输入正确的经度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!inRange(lat, 90)) {
            Toast.makeText(this, "请输入正确的纬度", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", address);
        bundle.putString("longitude", lng);
        bundle.putString("latitude", lat);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean inRange(String value, double limit) {
        if ("".equals(value)) {
            return true;
        }
        try {
            double d = Double.parseDouble(value);
            return d >= -limit && d <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
