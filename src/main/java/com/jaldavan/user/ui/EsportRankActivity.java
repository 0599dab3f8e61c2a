package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.router.RouterActivityPath;
import com.jaldavan.user.R;
import com.jaldavan.user.fragment.EsportRankFragment;

/**
 * 神豪榜 (富豪排行榜): hosts EsportRankFragment, which draws its own header, podium, list and the
 * user's own row, the way GameRankActivity hosts GameRankFragment.
 */
@Route(path = RouterActivityPath.User.PAGER_USER_ESPORT_RANK)
public class EsportRankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_esport_rank);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, EsportRankFragment.newInstance()).commitAllowingStateLoss();
        }
    }
}
