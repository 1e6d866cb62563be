package zyxd.fish.live.page;

import android.view.View;

import com.callenia.baselibrary.bean.CharmObj;
import com.callenia.baselibrary.utils.SvgaPlayHelper;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;

import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.MFGT;

/**
 * The chat tab's views beside its pages: the bell's tips bubble and the goddess subsidy entry.
 */
public class ChatTabFraHelper {
    private SVGAImageView goddessSvga;

    /** 铃铛气泡: the bubble by the do-not-disturb bell closes when tapped. */
    public void initCloseTipsBg(View view) {
        if (view == null) return;
        View bubble = view.findViewById(R.id.chatCloseTipsBg);
        if (bubble != null) {
            bubble.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
    }

    /** 女神补贴: shown as an animated entry when the config turns it on; a tap opens the subsidy centre. */
    public void initGoddessSubsidy(View view) {
        if (view == null) return;
        goddessSvga = view.findViewById(R.id.chat_charm_goddess_svga);
        if (goddessSvga == null) return;
        CharmObj subsidy = HomeInit.getGoddessSubsidy();
        if (subsidy == null || !subsidy.getVisible()) {
            goddessSvga.setVisibility(View.GONE);
            return;
        }
        goddessSvga.setVisibility(View.VISIBLE);
        new SvgaPlayHelper().play(goddessSvga, "chat_charm.svga");
        goddessSvga.setOnClickListener(v -> MFGT.INSTANCE.gotoGoddessSubsidyCenter(ZyBaseAgent.getActivity()));
    }

    public void release() {
        if (goddessSvga != null) {
            goddessSvga.stopAnimation();
            goddessSvga.setOnClickListener(null);
            goddessSvga = null;
        }
    }
}
