/*
 * Empty BasePage subclass whose onCreate only defers to BasePage and sets no layout.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import zyxd.fish.live.base.BasePage;

public class PrepareVideoPage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
