/*
 * Nickname editor: the title comes from the launching intent's "title" extra, and the confirm
 * button returns the trimmed input to the caller.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.util.StringUtils;

import mlxy.utils.ToastUtils;

public class ModifyActivity extends BaseActivity {
    private EditText nicknameInput;

    @Override
    protected void onRightClick() {
        super.onRightClick();
        String name = nicknameInput.getText().toString().trim();
        // Blank or whitespace-only input only shows a toast and keeps the screen open.
        if(StringUtils.isEmpty(name)) {
            ToastUtils.showText(this, "请输入昵称");
            return;
        }
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("userName", name);
        // Result code 8 rather than RESULT_OK, so the caller must check for 8 to read the
        // "userName" extra.
        setResult(8, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_nick);
        nicknameInput = (EditText) findViewById(R.id.modify_input);
        showTitleWithButton(getIntent().getStringExtra("title"), "确定");
    }
}
