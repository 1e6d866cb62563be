/*
 * Screen showing system secretary messages. When created, it marks them read both in the cached
 * JSON, through SecretaryPageData, and in SecretaryDataHelper. It then shows SecretaryDataHelper's
 * list in a vertical RecyclerView scrolled to its last item.
 */
package zyxd.fish.live.page;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.SystemSecretaryRes;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.tencent.imsdk.conversation.SecretaryAdapter;
import com.tencent.imsdk.conversation.SecretaryDataHelper;
import com.zenvivik.jml.R;

import java.util.List;

import zyxd.fish.live.base.BasePage;

public class SecretaryPage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_activity_system_info_layout);
        SecretaryPageData.setAllRead();
        SecretaryDataHelper.INSTANCE.allRead();
        RecyclerView systemList = findViewById(R.id.system_list);
        // messageRes must be non-null, because size() is called on it below.
        List<SystemSecretaryRes> messageRes = SecretaryDataHelper.INSTANCE.getDataList();
        RecyclerView.Adapter adapter = new SecretaryAdapter(this, messageRes);
        systemList.setHasFixedSize(false);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        systemList.setLayoutManager(manager);
        systemList.setAdapter(adapter);
        adapter.notifyItemRangeChanged(0, messageRes.size());
        // Scrolls to the last item; for an empty list the index is -1.
        systemList.scrollToPosition(messageRes.size() - 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // backOut only calls finish() after the default back handling.
        backOut();
    }

    private void backOut() {
        finish();
    }


}
