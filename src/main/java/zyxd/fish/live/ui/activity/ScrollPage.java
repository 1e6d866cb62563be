/*
 * Plain AppCompatActivity that only sets its scroll page layout in onCreate and holds no other
 * logic.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvivik.jml.R;

public class ScrollPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_scroll_page_layout);
    }
}
