/*
 * Binds a list of strings into answer items and picks the text color and background from a style
 * code fixed at construction. BaseQuickAdapter calls convert for each bound item, passing that
 * item's string.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zyxd.fish.imnewlib.R;

public class QuesitonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * A value of 1 selects the alternate look, and any other value selects the default one.
     */
    int style;

    public QuesitonAdapter(int layoutResId, List<String> data, int style) {
        super(layoutResId, data);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView item_answer_text = baseViewHolder.getView(R.id.item_answer_text);
        item_answer_text.setText(s);
        // For example, style 1 with the item "Yes" shows "Yes" in #D1D1D1 on threexdjy_bg_answer3,
        // while style 0 shows it in #666666 on threexdjy_bg_answer.
        if (style==1){
            item_answer_text.setTextColor(Color.parseColor("#D1D1D1"));
            item_answer_text.setBackgroundResource(R.drawable.threexdjy_bg_answer3);
        }else {
            item_answer_text.setTextColor(Color.parseColor("#666666"));
            item_answer_text.setBackgroundResource(R.drawable.threexdjy_bg_answer);
        }
        // Writes the style to the log at error level under the question_log tag on every bind.
        Log.e("question_log",style+"");
    }
}
