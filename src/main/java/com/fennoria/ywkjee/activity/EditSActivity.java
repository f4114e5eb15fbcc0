package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoria.ywkjee.R;

/**
 * Single-line text editor. Extras: "num" (maximum length, as a string), "title", "hint" (optional),
 * "content" (current value, "" when unset) and "type" (optional, "num" for numeric input). The
 * header's right button returns the text as "content" ("" when cleared) with RESULT_OK. Leaving by
 * the back button returns no data, so the caller keeps its value.
 */
public class EditSActivity extends BaseActivity {

    EditText editTextEdits;
    TextView textViewEditsNum;

    private String title = "";
    private String hint = "";
    private String content = "";
    private String type = "";
    /**
     * 0 means no limit: a missing or non-numeric "num" does not restrict the input.
     */
    private int maxLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initData();
        initView();
    }

    /**
     * Sets the layout and finds the text field and its counter. EditActivity supplies its own.
     */
    protected void initContentView() {
        setContentView(R.layout.activity_edits);
        editTextEdits = (EditText) findViewById(R.id.editText_edits);
        textViewEditsNum = (TextView) findViewById(R.id.textView_edits_num);
    }

    /**
     * The input type when "type" is not "num".
     */
    protected int getTextInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            hint = bundle.getString("hint", "");
            content = bundle.getString("content", "");
            type = bundle.getString("type", "");
            try {
                maxLength = Integer.parseInt(bundle.getString("num", "0").trim());
            } catch (NumberFormatException e) {
                maxLength = 0;
            }
        }
        if (content == null) {
            content = "";
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("保存");
        if ("num".equals(type)) {
            editTextEdits.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editTextEdits.setInputType(getTextInputType());
        }
        // The filter is set before the text, so a longer stored value is cut to the limit.
        if (maxLength > 0) {
            editTextEdits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if ("".equals(hint)) {
            editTextEdits.setHint("请输入" + title);
        } else {
            editTextEdits.setHint(hint);
        }
        editTextEdits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length());
            }
        });
        editTextEdits.setText(content);
        editTextEdits.setSelection(editTextEdits.getText().length());
        showCount(editTextEdits.getText().length());
        editTextEdits.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void showCount(int length) {
        if (maxLength > 0) {
            textViewEditsNum.setText(length + "/" + maxLength);
        } else {
            textViewEditsNum.setText(String.valueOf(length));
        }
    }

    /**
     * Saves: the trimmed text goes back as "content", also when it is empty, so the caller can
     * restore its placeholder.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        String value = editTextEdits.getText().toString().trim();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", value);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
