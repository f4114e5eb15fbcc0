package com.fennoria.ywkjee.activity;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoria.ywkjee.R;

/**
 * Multi-line text editor with the same contract as EditSActivity. Extras: "num" (maximum length,
 * as a string), "title", "hint" (optional), "content" (current value, "" when unset) and "type"
 * (optional, "num" for numeric input). The header's right button returns "content" with RESULT_OK;
 * it is always present ("" when cleared), since some callers read it without a default.
 * Only the layout and the multi-line input type differ from EditSActivity.
 */
public class EditActivity extends EditSActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_edit);
        editTextEdits = (EditText) findViewById(R.id.editText_edit);
        textViewEditsNum = (TextView) findViewById(R.id.textView_edit_num);
    }

    @Override
    protected int getTextInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    }
}
