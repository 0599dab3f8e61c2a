/*
 * Hosts AddFriendFragment in R.id.content under a "添加好友" header and wires the search button to it.
 * When the button is tapped, the trimmed text of et_search is passed to the fragment's
 * startSearch.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.AddFriendFragment;

/**
 * 添加好友: a keyword box over AddFriendFragment, which searches /user/searchUser.
 */
@Route(path = RouterActivityPath.User.PAGER_USER_ADD_FRIEND)
public class AddFriendActivity extends AppCompatActivity {

    /**
     * Built when the activity is created. onCreate replaces it with the fragment restored after
     * recreation, so the field always names the fragment that is actually attached.
     */
    AddFriendFragment fragment = AddFriendFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_add_friend);
        ((HeaderViewLayout) findViewById(R.id.ly_head_view)).initHeadData(this, "添加好友");
        // After recreation, the fragment manager has already put the old fragment back into
        // R.id.content. Reusing it avoids adding a second copy, and avoids sending searches to an
        // instance that is not attached.
        AddFriendFragment restored = (AddFriendFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (restored != null) {
            fragment = restored;
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
        }
        EditText etSearch = findViewById(R.id.et_search);
        // The lambda reads the field when the button is tapped, so the search reaches whichever
        // fragment was kept above.
        findViewById(R.id.tv_search).setOnClickListener(v -> fragment.startSearch(etSearch.getText().toString().trim()));
    }
}
