/*
 * Drives the profile-editing screen: it fetches the user's edit detail info, shows or hides the
 * reward tips, and builds the tag chips, voice sign, declaration row, avatar, album and the two
 * info-row lists from a PersonaRespond and an EditUserDetailInfo. Every picker or editor choice
 * ends in updateInfo, which sends a ModifyUserInfo carrying only the one changed field. On success
 * it calls update() to write cached results into views remembered in static weak references, then
 * refetches the detail info so the tips refresh. The class is abstract and all its members are
 * static, so every screen that uses it shares one set of flags and remembered views.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.AlbumItemInfo;
import com.callenia.baselibrary.bean.ColorData;
import com.callenia.baselibrary.bean.EditInfoOne;
import com.callenia.baselibrary.bean.EditInfoThree;
import com.callenia.baselibrary.bean.EditInfoTwo;
import com.callenia.baselibrary.bean.EditUserBaseInfo;
import com.callenia.baselibrary.bean.EditUserDetailInfo;
import com.callenia.baselibrary.bean.EditUserDetailRequest;
import com.callenia.baselibrary.bean.ModifyInfoRes;
import com.callenia.baselibrary.bean.ModifyUserInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.event.UpdatePersonalEve;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ArmsUtils;
import com.daltavia.pins_common.utils.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.EditNickNameActivity;
import zyxd.fish.live.ui.activity.ProfessionActivity;
import zyxd.fish.live.ui.activity.SignTrueLoveActivity;
import zyxd.fish.live.ui.activity.SoundSignActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

/*
* 管理编辑页面的控件展示逻辑
* */
public abstract class EditInfoManager {
    /**
     * True while the voice sign is playing; the play/pause tap handler flips it, and the
     * completion callback passed to playVoice resets it. Being static, it outlives a single screen
     * and is shared by every voice row built here.
     */
    private static boolean isPlayVoice;

    /**
     * Row text views that launched an external editor (nickname, declaration, profession).
     * update() writes the edited value into them later; weak references keep the activity
     * collectable while the editor is open. Each is cleared and replaced on the next launch, and
     * clear() empties all three after a failed save.
     */
    private static WeakReference nameTvRef;
    private static WeakReference signTvRef;
    private static WeakReference professionTvRef;

    /**
     * Set by isNoEditData: false when all seven checked detail fields are empty, true as soon as
     * any one is filled.
     */
    public static boolean isNoEdit = false;

    /**
     * Reset to 0 each time the record button opens SoundSignActivity; nothing in this class reads
     * it.
     */
    public static long visitTime = 0;

    /*
    * 更新编辑全部信息
    * */
    public static void updateEditDetailInfo(Activity activity) {
        // The activity is captured by the callback below and used to find views, so a null one
        // ends the call before any request is made.
        if (activity == null) {
            return;
        }
        // Requests the detail info for the cached user id. On success the response drives both the
        // reward tips and the isNoEdit flag; a failure is left to RequestBack's default handling.
        RequestManager.getEditDetailInfo(new EditUserDetailRequest(CacheData.INSTANCE.getMUserId()), null, new RequestBack() {
            @Override
            public void onSuccess(Object datas, String msg, int requestId, int totalPage) {
                super.onSuccess(datas, msg, requestId, totalPage);
                // The callback receives an Object, so any other type of payload, including null,
                // is ignored and the screen keeps its current tips.
                if (datas instanceof EditUserDetailInfo) {
                    EditUserDetailInfo response = (EditUserDetailInfo) datas;
                    updateEditRewardView(activity, response);
                    isNoEditData(response);
                }
            }
        });
    }


    /**
     * 判断编辑页面的奖励提示是否全部为空
     */
    public static void isNoEditData(EditUserDetailInfo data) {
        // Reads seven of the detail fields; the motto shown by updateEditRewardView is not part of
        // this check.
        String nickname = data.getNickname();
        String signature = data.getSignature();
        String birthday = data.getBirthday();
        String hometown = data.getHometown();
        String industry = data.getIndustry();
        String occupation = data.getOccupation();
        String company = data.getCompany();
        // Example: nickname "" and every other field empty gives false; nickname "" but company
        // filled gives true.
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(signature) && TextUtils.isEmpty(birthday)
                && TextUtils.isEmpty(hometown) && TextUtils.isEmpty(industry) && TextUtils.isEmpty(occupation)
                && TextUtils.isEmpty(company)) {
            isNoEdit = false;
        } else {
            isNoEdit = true;
        }
    }

    /*
    * 完善信息，点亮得礼包控件
    * */
    public static void updateEditRewardView(Activity activity, EditUserDetailInfo response) {

        // Either being null would fail on the first findViewById or getter, so the tips stay as
        // they are.
        if (activity == null || response == null) {
            return;
        }

        // The nickname tip is looked up directly on the activity; the other tips are looked up
        // inside their own container first, because each container holds a child with this same
        // id.
        if (!TextUtils.isEmpty(response.getNickname())) {
            activity.findViewById(R.id.edit_info_tip_txt).setVisibility(View.VISIBLE);
            setRewardTxt((TextView) activity.findViewById(R.id.edit_info_tip_txt), response.getNickname());
        } else {
            activity.findViewById(R.id.edit_info_tip_txt).setVisibility(View.GONE);
        }

        // Each remaining block has the same shape: a non-empty response field shows its container
        // and copies the text into that container's tip view; an empty or null field hides the
        // whole container.
        if (!TextUtils.isEmpty(response.getSignature())) {
            activity.findViewById(R.id.edit_tip_love_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_love_ll).findViewById(R.id.edit_info_tip_txt), response.getSignature());
        } else {
            activity.findViewById(R.id.edit_tip_love_ll).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getBirthday())) {
            activity.findViewById(R.id.edit_tip_sign_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_sign_ll).findViewById(R.id.edit_info_tip_txt), response.getBirthday());
        } else {
            activity.findViewById(R.id.edit_tip_sign_ll).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getHometown())) {
            activity.findViewById(R.id.edit_tip_album_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_album_ll).findViewById(R.id.edit_info_tip_txt), response.getHometown());
        } else {
            activity.findViewById(R.id.edit_tip_album_ll).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getIndustry())) {
            activity.findViewById(R.id.edit_tip_info1_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_info1_ll).findViewById(R.id.edit_info_tip_txt), response.getIndustry());
        } else {
            activity.findViewById(R.id.edit_tip_info1_ll).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getOccupation())) {
            activity.findViewById(R.id.edit_tip_info2_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_info2_ll).findViewById(R.id.edit_info_tip_txt), response.getOccupation());
        } else {
            activity.findViewById(R.id.edit_tip_info2_ll).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(response.getCompany())) {
            activity.findViewById(R.id.edit_tip_tag_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_tag_ll).findViewById(R.id.edit_info_tip_txt), response.getCompany());
        } else {
            activity.findViewById(R.id.edit_tip_tag_ll).setVisibility(View.GONE);
        }

        // The motto tip is the eighth block; an empty motto hides it even when other tips show.
        if (!TextUtils.isEmpty(response.getMotto())) {
            activity.findViewById(R.id.edit_tip_self_ll).setVisibility(View.VISIBLE);
            setRewardTxt(activity.findViewById(R.id.edit_tip_self_ll).findViewById(R.id.edit_info_tip_txt), response.getMotto());
        } else {
            activity.findViewById(R.id.edit_tip_self_ll).setVisibility(View.GONE);
        }


    }

    /**
     * findViewById can return null when the layout lacks the view, so a missing tip view is
     * skipped instead of failing.
     */
    private static void setRewardTxt(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    /*
     * 加载性格爱好
     * */
    public static void loadCharacterHobby(Activity activity, PersonaRespond data, EditUserDetailInfo response) {
        // The phone and address fields of the base info hold the selected character and hobby
        // labels or ids, joined by "#".
        EditUserBaseInfo baseInfo = data.getBase();
        LinearLayout characterClick = activity.findViewById(R.id.edit_character_click);
        TextView characterValue = activity.findViewById(R.id.editItemCharacterValue);
        FlexboxLayout characterContainer = activity.findViewById(R.id.edit_character_container);
        // Position 0 selects the character tag list, the "l" update flag and the character title.
        loadCharacterView(activity, baseInfo.getPhone(), characterContainer, characterClick, characterValue, response, 0);

        LinearLayout hobbyClick = activity.findViewById(R.id.edit_hobby_click);
        TextView hobbyValue = activity.findViewById(R.id.editItemHobbyValue);
        FlexboxLayout hobbyContainer = activity.findViewById(R.id.edit_hobby_container);
        // Position 1 selects the skill list, the "m" update flag and the hobby title.
        loadCharacterView(activity, baseInfo.getAddress(), hobbyContainer, hobbyClick, hobbyValue, response, 1);
    }

    /**
     * Renders the chosen tags as coloured chips and binds the row click that opens the tag picker.
     * id is the "#"-joined selection, container receives the chips, default_tv shows "未设置" when
     * nothing is selected, and position picks the tag source and update flag. The picker callback
     * calls this method again with the new selection, so the chips and the listener are rebuilt
     * each time.
     */
    private static void loadCharacterView(Activity activity, String id, FlexboxLayout container, LinearLayout viewGroup, TextView default_tv,
                                          EditUserDetailInfo response, int position) {
        // Cleared first so a re-render after a selection never doubles the chips.
        container.removeAllViews();
        List<EditInfoOne> contents;
        String title;
        String flag;
        // Any position other than 1 falls back to the character branch.
        if (position == 1) {
            contents = response.getSkillList();
            title = "兴趣标签";
            flag = "m";
        } else {
            contents = response.getTagList();
            title = "性格标签";
            flag = "l";
        }
        // The first three colour pairs are used by the chip buckets below; color1 fills the
        // background and color2 colours the text.
        List<ColorData> colorList = AppUtils.getPersonaColorList();
        List<String> list = new ArrayList<>();
        //0#1
        //0#1#6
        if (!TextUtils.isEmpty(id) && !id.contains("#")) {
            // A single value with no separator becomes the only entry.
            list.add(id);
        } else {
            // An empty id or a "#"-joined one is split, and empty pieces are dropped. Example:
            // "0#1#6" gives three entries, so an empty id yields no chips.
            String[] split = AppUtils.split(id, "#");
            List<String> strings = Arrays.asList(split);
            if (strings != null && strings.size() > 0) {
                for (int i = 0; i < strings.size(); i++) {
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        list.add(strings.get(i));
                    }
                }
            }
        }
        List<String> newList = new ArrayList<>(9);


        // All non-empty labels of the tag source; the picker offers these as its choices.
        List<String> allTag = getAllTag(contents);

        // Any selection clears the placeholder text before chips are added.
        if (list.size() > 0 && !list.isEmpty()) {
            default_tv.setText("");
            int i = 0;
            String color1, color2;
            for (String s : list
            ) {
                i++;
                // i counts chips from 1, putting them in colour buckets of three. Example: with 8
                // tags, chips 1-3 use colour pair 0, chips 4-6 pair 1, and chips 7-8 pair 2.
                switch (i) {
                    case 1:
                    case 2:
                    case 3:
                        color1 = colorList.get(0).getColor1();
                        color2 = colorList.get(0).getColor2();
                        break;
                    case 4:
                    case 5:
                    case 6:
                        color1 = colorList.get(1).getColor1();
                        color2 = colorList.get(1).getColor2();
                        break;
                    default:
                        color1 = colorList.get(2).getColor1();
                        color2 = colorList.get(2).getColor2();
                        break;
                }
                newList.add(s);
                // Each chip is a fresh inflated tag view whose tagTv holds the displayed text;
                // getCheckTagList reads that same id back when the row is clicked.
                View tagVIew = View.inflate(activity, R.layout.threexdjy_tag_view, null);
                TextView tagTv = tagVIew.findViewById(R.id.tagTv);
                tagTv.setText(s);
                tagTv.setTextColor(Color.parseColor(color2));
                // Background and border share color1, with a 48dp corner radius converted to
                // pixels for this activity.
                AppUtils.setCornerBg(tagTv, color1, color1,
                        AppUtil.dip2px(activity, 48));
                container.addView(tagVIew);
            }
        } else {
            // Shown only when the parsed list is empty.
            default_tv.setText("未设置");
        }

        // The row click passes the picker every label plus the labels currently shown as chips, so
        // the picker opens with the live selection rather than the original id.
        viewGroup.setOnClickListener(v -> {
            EditInfoClickManager.selectCharacter(activity, allTag, getCheckTagList(container), title, checkTag -> {
                container.removeAllViews();
                // A non-empty pick that differs from the current id is translated from labels to
                // ids before it is sent. If no label matches, getId returns "" and nothing is
                // sent.
                if (!TextUtils.isEmpty(checkTag) && !checkTag.equals(id)) {
                    String tagIds = getId(contents, checkTag);
                    if (!TextUtils.isEmpty(tagIds)) {
                        updateInfo(activity, flag, tagIds, -1);
                    }
                }
                // An empty pick sends an empty value, which updateInfoEdit turns into "0" for the
                // l and m flags.
                if (TextUtils.isEmpty(checkTag)) {
                    updateInfo(activity, flag, "", -1);
                }
                // Re-rendering with the picked labels as the new id also rebinds the listener, so
                // the next comparison is made against these labels.
                loadCharacterView(activity, checkTag, container, viewGroup, default_tv, response, position);
            });
        });
    }

    /**
     * 获取ID,将tag名字转换为id+分隔符
     */
    public static String getId(List<EditInfoOne> allTags, String checkTags) {
        // Maps "#"-joined labels to their values, keeping the order of checkTags. Example:
        // checkTags "A#B" with tags {A→1, B→2} gives "1#2". A label with no match adds nothing,
        // and a label shared by two tags adds both values.
        String result = "";
        String[] ss = checkTags.split("#");
        for (String s : ss
        ) {
            for (EditInfoOne beans : allTags
            ) {
                // The first value is taken as is; later ones are prefixed with "#" so the result
                // never starts with a separator.
                if (beans.getLabel().equals(s)) {
                    if (TextUtils.isEmpty(result)) {
                        result = beans.getValue();
                    } else {
                        result = result + "#" + beans.getValue();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取全部标签名
     */
    public static List<String> getAllTag(List<EditInfoOne> list) {
        // Tags with empty labels are skipped, so the returned list can be shorter than the source
        // list.
        List<String> allTag = new ArrayList<>();
        for (EditInfoOne beans : list
        ) {
            if (!TextUtils.isEmpty(beans.getLabel())) {
                allTag.add(beans.getLabel());
            }
        }
        return allTag;
    }

    /**
     * Reads the current selection back from the rendered chips: each child's tagTv text, in view
     * order, skipping children without that view and empty texts.
     */
    public static List<String> getCheckTagList(ViewGroup container) {
        List<String> list = new ArrayList<>(9);
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = container.getChildAt(i);
                if (childAt != null) {
                    TextView tagTv = childAt.findViewById(R.id.tagTv);
                    if (tagTv != null) {
                        String stringByTv = AppUtils.getStringByTv(tagTv);
                        if (!TextUtils.isEmpty(stringByTv)) {
                            list.add(stringByTv);
                        }
                    }
                }
            }
        }

        return list;
    }

    /*
     * 声音签名加载
     * */
    public static void loadVoiceSign(Activity activity, PersonaRespond data) {
        // Binds the voice-sign block: the record button, the empty-state text, and the play/pause
        // row with its duration label.
        String voiceSign = data.getVoiceSign();

        TextView record = activity.findViewById(R.id.editRecord);
        ImageView voiceIV = activity.findViewById(R.id.editVoidPlay);
        RelativeLayout pause = activity.findViewById(R.id.editVoidPause);
        LinearLayout editVoidBg = activity.findViewById(R.id.editVoidBg);
        TextView voiceSignText = activity.findViewById(R.id.voice_sign_text);
        record.setOnClickListener(v -> {
            // The tracking event depends on the button's current label, which the code below sets
            // to "去录制" when no voice sign exists and "重新录制" otherwise.
            if ("去录制".equals(AppUtils.getStringByTv(record))) {
                AppUtil.trackEvent(activity, "click_Record_InEditInformation");
            } else {
                AppUtil.trackEvent(activity, "click_Rerecord_InEditInformation");
            }
            // The record button is bound in both states, so recording and re-recording open the
            // same activity.
            EditInfoManager.visitTime = 0;
            AppUtils.startActivity(activity, SoundSignActivity.class, false);
        });

        // With no voice sign, the player row is hidden and only the hint text and the record
        // button show.
        if (AppUtils.isEmpty(voiceSign)) { //未上传声音签名
            voiceIV.setVisibility(View.GONE);
            pause.setVisibility(View.GONE);
            editVoidBg.setVisibility(View.GONE);
            voiceSignText.setVisibility(View.VISIBLE);
            record.setText("去录制");
        } else {
            voiceSignText.setVisibility(View.GONE);
            editVoidBg.setVisibility(View.VISIBLE);
            pause.setVisibility(View.VISIBLE);
            record.setText("重新录制");
            TextView length = activity.findViewById(R.id.editVoiceLength);
            int voiceTime = data.getVoiceTime();
            // The duration is shown as seconds followed by two quote marks. Example: 12 becomes
            // "12''".
            length.setText(voiceTime + "''");
            editVoidBg.setOnClickListener(v -> {
                // The first tap starts playback: the animated icon shows, the pause view hides,
                // and the completion callback resets the flag so the next tap plays again.
                if (!isPlayVoice) {
                    isPlayVoice = true;
                    voiceIV.setVisibility(View.VISIBLE);
                    pause.setVisibility(View.GONE);
                    EditInfoClickManager.playVoice(activity, length, voiceTime, voiceIV, pause, voiceSign,
                            R.mipmap.threexdjy_sound_hello_gif, () -> isPlayVoice = false);
                } else {
                    // A tap during playback stops it and restores the pause view. The length view
                    // and duration are passed, presumably so the label can be reset.
                    isPlayVoice = false;
                    voiceIV.setVisibility(View.GONE);
                    pause.setVisibility(View.VISIBLE);
                    EditInfoClickManager.stopVoice(length, voiceTime, voiceIV);
                }
            });
        }
    }

    /*
     * 参数替换
     * 公共调用方法
     * */
    public static void updateInfo(Activity activity, String edit, String content, int age) {
        // Sends a single-field edit. age of -1 means no numeric value; the numeric flags use it
        // instead of content.
        updateInfoEdit(activity, edit, content, age, null);
    }

    /**
     * Same as the four-argument form, but callback runs after a successful save.
     */
    public static void updateInfo(Activity activity, String edit, String content, int age, Callback callback) {
        updateInfoEdit(activity, edit, content, age, callback);
    }

    /*
     * 参数替换
     * 根据标示位判断替换哪些资料数据
     * */
    private static void updateInfoEdit(Activity activity, String edit, String content, int age, Callback callback) {

        // A null activity sends nothing, because toasts and the refetch below need it.
        if (activity == null) {
            return;
        }

        String pro = content;
        // For the l, m and f flags an empty content is sent as "0". Every other flag sends its
        // content unchanged, including "".
        String[] numberList = {"l", "m", "f"};
        for (String s : numberList
        ) {
            if (s.equals(edit) && TextUtils.isEmpty(pro)) {
                pro = "0";
                break;
            }
        }

        // Only the field whose key equals edit gets a real value: string fields take pro and int
        // fields take age; the rest get "" or -1. Example: edit "h", content "170cm", age 170
        // gives h = 170 while every other field is "" or -1.
        String b = getStringValue(edit, "b", pro);
        String c = getStringValue(edit, "c", pro);
        int d = getIntValue(edit, "d", age);
        String e = getStringValue(edit, "e", pro);
        String f = getStringValue(edit, "f", pro);
        String g = getStringValue(edit, "g", pro);
        int h = getIntValue(edit, "h", age);
        int i = getIntValue(edit, "i", age);
        String j = getStringValue(edit, "j", pro);
        String k = getStringValue(edit, "k", pro);
        String l = getStringValue(edit, "l", pro);
        String m = getStringValue(edit, "m", pro);
        String n = getStringValue(edit, "n", pro);
        String o = getStringValue(edit, "o", pro);
        String p = getStringValue(edit, "p", pro);
        String q = getStringValue(edit, "q", pro);
        int r = getIntValue(edit, "r", age);
        String s = getStringValue(edit, "s", pro);
        int t = getIntValue(edit, "t", age);
        String u = getStringValue(edit, "u", pro);
        String v = getStringValue(edit, "v", pro);
        String w = getStringValue(edit, "w", pro);
        String x = getStringValue(edit, "x", pro);
        String y = getStringValue(edit, "y", pro);
        String z = getStringValue(edit, "z", pro);
        String target = getStringValue(edit, "target", pro);
        // The cached user id identifies whose info is modified.
        final long uid = CacheData.INSTANCE.getMUserId();

        // The constructor takes the fields in key order b through z, then target, after the uid. A
        // field added to the request has to be inserted here in the same position.
        RequestManager.modifyUserInfo(activity, new ModifyUserInfo(uid, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, target), new RequestBack() {
            @Override
            public void onSuccess(Object datas, String msg, int requestId, int totalPage) {
                super.onSuccess(datas, msg, requestId, totalPage);
                // A non-null payload is cast to ModifyInfoRes. The personal-page event is posted
                // only when the code is positive and a message is present.
                if (datas != null) {
                    ModifyInfoRes response = (ModifyInfoRes) datas;
                    if (response.getCode() > 0 && !TextUtils.isEmpty(response.getMessage())) {
                        EventBus.getDefault().post(new UpdatePersonalEve(1));
                    }
                }
                // These steps run on any success: set the global edit flag, toast the server
                // message, and write remembered editor results into their rows before the caller's
                // callback runs.
                Constants.updateEditInfo = true;
                AppUtil.showToast(activity, msg);
                update();
                if (callback != null) {
                    callback.onCallback();
                }
                // Then the self-info flag is reset, the detail info is refetched to refresh the
                // tips, and a string event announces the completed update.
                CacheData.INSTANCE.setUpdateSelfInfo(false);
                updateEditDetailInfo(activity);
                EventBus.getDefault().post("updateCompleteInfo");
            }

            @Override
            public void onFail(String msg, int requestId, int totalPage) {
                super.onFail(msg, requestId, totalPage);
                // On failure the server message is shown and the remembered rows are released, so
                // a later update() finds no view to write into.
                AppUtil.showToast(activity, msg);
                EditInfoManager.clear();
            }
        });
    }

    /**
     * Returns age only when edit names this int field, otherwise -1.
     */
    private static int getIntValue(String edit, String value, int age) {
        int d = -1;
        if (edit.equals(value)) d = age;
        return d;
    }

    /**
     * Returns pro only when edit names this string field, otherwise "".
     */
    private static String getStringValue(String edit, String value, String pro) {
        String b = "";
        if (edit.equals(value)) b = pro;
        return b;
    }

    /**
     * Shows the sign row. PersonaRespond's x is the declaration (sign) text. A pending
     * review overrides the label with "审核中" and blocks opening the editor.
     */
    public static void initTrueLoveSign(Activity activity, PersonaRespond data) {
        TextView signValue = activity.findViewById(R.id.editTrueLove);
        TextView signContent = activity.findViewById(R.id.edit_content);
        String nickname = data.getX();
        // An empty declaration shows the blue fill prompt and a grey hint; otherwise the text is
        // shown in black and the label is blanked.
        if (TextUtils.isEmpty(nickname)) {
            signValue.setText(R.string.edit_info_go_fill);
            signValue.setTextColor(Color.parseColor("#2B98FF"));
            signContent.setText("填写真爱宣言，交友效率提升200%");
            signContent.setTextColor(Color.parseColor("#AEAEB2"));
        } else {
            signValue.setText("");
            signContent.setText(nickname);
            signContent.setTextColor(Color.parseColor("#000000"));
        }
        // getReviewing is a Boolean and may be null, so null counts as not reviewing. The review
        // label overrides whichever label was set above.
        if (data.getReviewing() != null && data.getReviewing()) {
            signValue.setText("审核中");
            signValue.setTextColor(Color.parseColor("#FF9500"));
        }

        LinearLayout signTrueLoveLin = activity.findViewById(R.id.editTrueLoveLin);

        signTrueLoveLin.setOnClickListener(v -> {
            // Reviewing is checked again at click time from the same data object, so the editor
            // stays blocked until the row is rebuilt with new data.
            if (data.getReviewing() != null && data.getReviewing()) {
                ToastUtil.showToast("正在审核中~");
                return;
            }

            // The label view is remembered so update() can write the declaration back after the
            // editor returns.
            if (signTvRef != null) {
                signTvRef.clear();
                signTvRef = null;
            }
            signTvRef = new WeakReference(signValue);
            // The current declaration is cached in Constants for update() and also passed to the
            // editor through the intent.
            Constants.trueLoveSign = data.getX();
            Intent intent = new Intent(activity, SignTrueLoveActivity.class);
            intent.putExtra("editSign", data.getX());
            AppUtils.startActivity(activity, intent, false);
        });
    }

    /**
     * Loads the avatar with rounding 6 through the resolved URL. The placeholder depends on the
     * cached sex: 0 uses the girl image, and any other value uses the boy image.
     */
    public static void loadIcon(Activity activity, String avatar) {
        ImageView editIcon = activity.findViewById(R.id.editIcon);
        String url = AppUtil.getUrlPath(activity, avatar);
        if (CacheData.INSTANCE.getMSex() == 0) {
            GlideUtilNew.loadRound(editIcon, url, GlideEnum.ALL, 6, R.mipmap.threexdjy_iv_bg_circle_girl);
        } else {
            GlideUtilNew.loadRound(editIcon, url, GlideEnum.ALL, 6, R.mipmap.threexdjy_iv_bg_circle_boy);
        }
    }


    /*
     * 加载基础信息
     * */
    public static void loadInfo(Activity activity, PersonaRespond data, EditUserDetailInfo response) {
        // Builds the basic rows first, then the extra rows; each method clears and fills its own
        // container.
        loadDetailInfo(activity, data, response);
        loadMoreInfo(activity, data, response);
    }

    private static void loadDetailInfo(Activity activity, PersonaRespond data, EditUserDetailInfo response) {
        // A LinkedHashMap keeps insertion order, so the rows appear as nickname, birthday, then
        // the entries from getDetailListOne. A duplicate key from putAll replaces the value but
        // keeps its earlier position.
        LinkedHashMap<String, String> detailList = new LinkedHashMap<>();
        detailList.put("昵称", getBirth(data.getAccountCode()));
        detailList.put("生日", getBirth(data.getIntro()));
        detailList.putAll(new PersonaHomeManager().getDetailListOne(data));
        LinearLayout route = activity.findViewById(R.id.editBaseInfoParent);
        route.removeAllViews();
        for (String s : detailList.keySet()) {
            // Inflated without a parent and added before its children are read, so each row keeps
            // the layout's own structure.
            View detailView = activity.getLayoutInflater().inflate(R.layout.threexdjy_edit_item_view, null, false);
            route.addView(detailView);
            TextView name = detailView.findViewById(R.id.editItemTitle);
            name.setText(s);
            TextView value = detailView.findViewById(R.id.editItemValue);
            String content = detailList.get(s);
            value.setText(content);
            // Height and weight get their unit only when filled. The suffix goes on the view, not
            // on content, so doClick compares against the bare number.
            if ("身高".equals(s) && !"未填写".equals(content)) {
                value.append("cm");
            }
            if ("体重".equals(s) && !"未填写".equals(content)) {
                value.append("kg");
            }
            // Unfilled values use the blue prompt colour; filled ones use the main text colour.
            if ("未填写".equals(content)) {
                value.setTextColor(Color.parseColor("#2B98FF"));
            } else {
                value.setTextColor(activity.getColor(R.color.main_color2));
            }
            RelativeLayout editItemParent = detailView.findViewById(R.id.editItemParent);
            // The listener captures content as it was when the row was built; it does not change
            // until the rows are rebuilt.
            editItemParent.setOnClickListener(v -> {
                doClick(activity, s, content, value, response);
            });
        }
    }

    private static void loadMoreInfo(Activity activity, PersonaRespond data, EditUserDetailInfo response) {
        LinkedHashMap<String, String> moreList = new LinkedHashMap<>();
        // The extra rows follow getDetailListTwo's order, with no unit suffixes.
        moreList.putAll(new PersonaHomeManager().getDetailListTwo(data));
        LinearLayout route = activity.findViewById(R.id.editMoreInfoParent);
        route.removeAllViews();
        for (String s : moreList.keySet()) {
            View detailView = activity.getLayoutInflater().inflate(R.layout.threexdjy_edit_item_view, null, false);
            route.addView(detailView);
            TextView name = detailView.findViewById(R.id.editItemTitle);
            name.setText(s);
            TextView value = detailView.findViewById(R.id.editItemValue);
            String content = moreList.get(s);
            value.setText(content);
            if ("未填写".equals(content)) {
                value.setTextColor(Color.parseColor("#2B98FF"));
            } else {
                value.setTextColor(activity.getColor(R.color.main_color2));
            }
            RelativeLayout editItemParent = detailView.findViewById(R.id.editItemParent);
            editItemParent.setOnClickListener(v -> {
                doClick(activity, s, content, value, response);
            });
        }
    }

    /**
     * Turns an empty value into the "未填写" prompt; it is used for both nickname and birthday.
     */
    private static String getBirth(String content) {
        if (AppUtils.isEmpty(content)) {
            return "未填写";
        } else {
            return content;
        }
    }

    /*
     * 设置资料哪个数据的信息
     * */
    private static void doClick(Activity activity, String title, String content, TextView nameTv, EditUserDetailInfo response) {
        // Dispatches a row click by its title text. Pickers send updateInfo only for a non-empty
        // selection that does not contain the row's current content. Example: content "170" and
        // pick "170cm" is skipped, while content "未填写" and pick "170cm" is sent. Income uses
        // equals and children uses TextUtils.equals instead.
        if ("昵称".equals(title)) {
            // The nickname row is remembered so update() can write Constants.nickName into it
            // after the editor returns.
            if (nameTvRef != null) {
                nameTvRef.clear();
                nameTvRef = null;
            }
            nameTvRef = new WeakReference(nameTv);
            Intent intent = new Intent(activity, EditNickNameActivity.class);
            intent.putExtra("editNickName", AppUtils.getStringByTv(nameTv));
            AppUtils.startActivity(activity, intent, false);
        } else if ("生日".equals(title)) {
            // The birthday picker writes into nameTv itself, and the chosen value is sent with
            // flag "e".
            EditInfoClickManager.selectBirth(activity, nameTv, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "e", selectedBean, -1);
                }
            });

        } else if ("情感状况".equals(title)) {
            // Option-list rows take their choices from "#"-split value strings in the detail
            // response and preselect the entry matching its label, or the first entry when none
            // matches.
            EditInfoThree data = response.getBasicInfo();
            String selected = data.getLabel();
            List<String> contents = Arrays.asList(data.getValue().split("#"));
            int pos = getSelection(selected, contents);
            EditInfoClickManager.showSelectDialog(activity, nameTv, contents, 3, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "g", selectedBean, -1);
                }
            });

        } else if ("身高".equals(title)) {

            // Height choices come from getIntList using fields a, b and c, with d plus "cm"
            // preselected.
            EditInfoTwo data = response.getAddressInfo();
            List<String> list = getIntList(data.getA(), data.getB(), data.getC(), "cm");
            int pos = getSelection(data.getD() + "cm", list);
            EditInfoClickManager.showSelectDialog(activity, nameTv, list, 5, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    // The picker returns text such as "175cm". The unit is stripped and the number
                    // is sent as the int field for "h", so the string content is not what the
                    // server receives.
                    int i = AppUtil.toInt(selectedBean.replace("cm", ""));
                    updateInfo(activity, "h", selectedBean, i);
                }
            });
        } else if ("体重".equals(title)) {

            // Weight works like height, with "kg" and flag "i".
            EditInfoTwo data = response.getContactInfo();
            List<String> list = getIntList(data.getA(), data.getB(), data.getC(), "kg");
            int pos = getSelection(data.getD() + "kg", list);
            EditInfoClickManager.showSelectDialog(activity, nameTv, list, 5, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    int i = AppUtil.toInt(selectedBean.replace("kg", ""));
                    updateInfo(activity, "i", selectedBean, i);
                }
            });
        } else if ("学历".equals(title)) {

            EditInfoThree data = response.getWorkInfo();
            String selected = data.getLabel();
            List<String> contents = Arrays.asList(data.getValue().split("#"));
            int pos = getSelection(selected, contents);
            EditInfoClickManager.showSelectDialog(activity, nameTv, contents, 5, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "k", selectedBean, -1);
                }
            });
        } else if ("月收入".equals(title)) {

            EditInfoThree data = response.getEducationInfo();
            String selected = data.getLabel();
            List<String> contents = Arrays.asList(data.getValue().split("#"));
            int pos = getSelection(selected, contents);
            EditInfoClickManager.showSelectDialog(activity, nameTv, contents, 5, pos, selectedBean -> {
                // Income is the one option row that compares with equals, so a pick is sent
                // whenever it differs exactly from the current content.
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.equals(content)) {
                    updateInfo(activity, "j", selectedBean, -1);
                }
            });
        } else if ("家乡".equals(title)) {
            // The hometown picker is handed only the row view; no updateInfo call is made here.
            EditInfoClickManager.selectLocation(activity, nameTv);
        } else if ("职业".equals(title)) {
            if (professionTvRef != null) {
                professionTvRef.clear();
                professionTvRef = null;
            }
            // The current profession and the row view are cached so update() can show the chosen
            // profession when ProfessionActivity returns.
            Constants.profession = content;
            professionTvRef = new WeakReference(nameTv);
            AppUtil.trackEvent(activity, "click_ChooseCareer_InEditInformation");
            AppUtils.startActivity(activity, ProfessionActivity.class, false);
        } else if ("接受约会".equals(title)) {
            List<String> list2 = new ArrayList<>();
            list2.add("是");
            list2.add("否");
            AppUtil.trackEvent(activity, "click_Sure_InAcceptDate_InEditInformation");
            // Dating acceptance is sent as an int: "是" maps to 0 and "否" to 1, always preselecting
            // "是".
            EditInfoClickManager.showSelectDialog(activity, nameTv, list2, 3, getSelection("是", list2), selected -> {
                if (!TextUtils.isEmpty(selected) && !selected.contains(content)) {
                    if ("是".equals(selected)) {
                        updateInfo(activity, "r", selected, 0);
                    } else {
                        updateInfo(activity, "r", selected, 1);

                    }
                }
            });
        } else if ("交友目的".equals(title)) {
            List<String> list8 = getTargetList();
            AppUtil.trackEvent(activity, "click_Sure_InPurposeMF_InEditInformation");
            // Fixed-list rows preselect a fixed entry rather than the user's current value;
            // getSelection returns 0 when that entry is missing.
            EditInfoClickManager.showSelectDialog(activity, nameTv, list8, 2, getSelection("结交知己玩伴", list8), selected -> {
                if (!TextUtils.isEmpty(selected) && !selected.contains(content)) {
                    updateInfo(activity, "target", selected, -1);
                }
            });
        } else if ("体型".equals(title)) {
            EditInfoThree data = response.getHobbyInfo();
            String selected = data.getLabel();
            List<String> contents = Arrays.asList(data.getValue().split("#"));
            int pos = getSelection(selected, contents);
            // getSelection returns 0 both for a match at the first entry and for no match, so both
            // cases preselect index 6 here, as the charm-part row also does.
            if (pos == 0) {
                pos = 6;
            }
            AppUtil.trackEvent(activity, "click_Sure_InBodyType_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, contents, 3, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "p", selectedBean, -1);
                }
            });
        } else if ("居住情况".equals(title)) {
            List<String> list10 = getLiveList();
            AppUtil.trackEvent(activity, "click_Sure_InLivingSituation_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list10, 2, getSelection("住自己买的房", list10), selected -> {
                if (!TextUtils.isEmpty(selected) && !selected.contains(content)) {
                    updateInfo(activity, "s", selected, -1);
                }
            });
        } else if ("有无子女".equals(title)) {
            List<String> list4 = new ArrayList<>();
            list4.add("没有");
            list4.add("有");
            AppUtil.trackEvent(activity, "click_Sure_InHaveChildren_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list4, 2, getSelection("没有", list4), selected -> {
                if (!TextUtils.isEmpty(selected) && !TextUtils.equals(selected, content)) {
                    // Children are sent as an int: "没有" maps to 0 and "有" to 1.
                    if ("没有".equals(selected)) {
                        updateInfo(activity, "t", selected, 0);
                    } else {
                        updateInfo(activity, "t", selected, 1);
                    }
                }
            });
        } else if ("饮酒情况".equals(title)) {
            List<String> list5 = getDrinkList();
            AppUtil.trackEvent(activity, "click_Sure_InDrinking_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list5, 2, getSelection("从不", list5), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "w", selectedBean, -1);
                }
            });
        } else if ("抽烟情况".equals(title)) {
            List<String> list6 = getSmokeList();
            AppUtil.trackEvent(activity, "click_Sure_InSmoke_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list6, 2, getSelection("从不", list6), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "x", selectedBean, -1);
                }
            });
        } else if ("是否购房".equals(title)) {
            List<String> list7 = new ArrayList<>();
            list7.add("暂未购房");
            list7.add("已购房");
            list7.add("计划中");
            AppUtil.trackEvent(activity, "click_Sure_InBuyHouse_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list7, 3, getSelection("已购房", list7), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "u", selectedBean, -1);
                }
            });
        } else if ("厨艺水平".equals(title)) {
            List<String> list9 = getCookList();
            AppUtil.trackEvent(activity, "click_Sure_InCooking_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list9, 2, getSelection("厨神级", list9), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "y", selectedBean, -1);
                }
            });
        } else if ("是否购车".equals(title)) {
            List<String> list2 = getCarList();
            AppUtil.trackEvent(activity, "click_Sure_InBuyCar_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list2, 2, getSelection("已购车（豪华型）", list2), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "v", selectedBean, -1);
                }
            });
        } else if ("魅力部位".equals(title)) {
            EditInfoThree data = response.getAvatarInfo();
            String selected = data.getLabel();
            List<String> contents = Arrays.asList(data.getValue().split("#"));
            int pos = getSelection(selected, contents);
            if (pos == 0) {
                pos = 6;
            }
            AppUtil.trackEvent(activity, "click_Sure_InCharmPart_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, contents, 5, pos, selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "q", selectedBean, -1);
                }
            });
        } else if ("对另一半的要求".equals(title)) {
            // The partner-requirement list and its preselected entry depend on the cached sex: 0
            // uses the girl list, and any other value uses the boy list.
            List<String> list;
            String none;
            if (CacheData.INSTANCE.getMSex() == 0) {
                list = getPartnerRequestGirlList();
                none = "帅到炸";
            } else {
                list = getPartnerRequestBoyList();
                none = "身材好";
            }
            AppUtil.trackEvent(activity, "click_Sure_InTheOtherHalf_InEditInformation");
            EditInfoClickManager.showSelectDialog(activity, nameTv, list, 2, getSelection(none, list), selectedBean -> {
                if (!TextUtils.isEmpty(selectedBean) && !selectedBean.contains(content)) {
                    updateInfo(activity, "z", selectedBean, -1);
                }
            });
        }
    }

    /**
     * Returns the index of the first entry equal to selected, or 0 when none is, so a miss looks
     * the same as a match on the first entry. A null selected would throw on equals.
     */
    private static int getSelection(String selected, List<String> list1) {
        int pos = 0;
        int index = -1;
        for (String aList1 : list1) {
            index++;
            if (selected.equals(aList1)) {
                pos = index;
                break;
            }
        }
        return pos;
    }

    /*
     * 从 left 开始按 right 递增，直到 top（含 top）
     * */
    private static List<String> getIntList(int left, int top, int right, String flag) {
        // Builds "value+unit" labels from left to top in steps of right; both ends are always
        // included.
        List<String> list = new ArrayList<>();
        list.add(left + flag);
        int now = left;
        // The count limit caps the loop at top steps, so a zero or negative step cannot loop
        // forever. Example: left 150, top 160, right 5 gives 150cm, 155cm, 160cm. A step that
        // lands on or past top stops the loop, and top is appended once after it.
        for (int count = 0; count < top; count++) {
            now += right;
            if (now >= top) {
                break;
            }
            list.add(now + flag);
        }
        list.add(top + flag);
        return list;
    }

    /**
     * The fixed option lists are split on the Chinese enumeration comma; Arrays.asList returns
     * fixed-size lists.
     */
    private static List<String> getLiveList() {
        String content = "住自己买的房、租房自住、与人合租、住宿舍、与父母同住";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getCarList() {
        String content = "已购车（豪华型）、已购车（中档）、已购车（经济型）、暂未购车";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getDrinkList() {
        String content = "从不、有时、经常、看应酬需要";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getSmokeList() {
        String content = "从不、有时、经常、看应酬需要";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getCookList() {
        String content = "厨神级、家常菜好手、会做一点儿、不会做饭";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getPartnerRequestBoyList() {
        String content = "是女的就行、大眼睛、年轻、不看我手机、身材好、短发、长发、爱笑、温柔、持家、不打我、傻的可爱、美、拒绝剁手党、微胖、不粘人";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getPartnerRequestGirlList() {
        String content = "帅到炸、180cm、安全感、上进心、暖男、不抽烟、脾气好、喜欢夜生活、有特长、爱运动、专一、会煮饭、萌大叔、要哄我、善良、宠我、工资上交、玉树临风";
        return Arrays.asList(content.split("、"));
    }

    private static List<String> getTargetList() {
        String content = "结交知己玩伴、找寻恋爱对象、仅限结婚目的、找人陪伴 、单纯交友、打发时间";
        return Arrays.asList(content.split("、"));
    }


    /*
     * 加载相册
     * */
    public static void loadAlbumView(Activity activity, List<AlbumItemInfo> data) {

        // A missing activity or album list leaves the current album views untouched.
        if (activity == null) {
            return;
        }

        if (data == null) {
            return;
        }

        LinearLayout albumContainer = activity.findViewById(R.id.editUserAlbumContainer);
        albumContainer.removeAllViews();
        // Each thumbnail is 80x106 dp with a 6 dp gap on its right, converted to pixels once
        // before the loop.
        int margin = AppUtils.dip2px(6);

        int w = AppUtils.dip2px(80);
        int h = AppUtils.dip2px(106);

        for (AlbumItemInfo datum : data) {
            String url = datum.getPath();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            View view = activity.getLayoutInflater().inflate(R.layout.threexdjy_round_image_view, null, false);
            ImageView image = view.findViewById(R.id.roundImageView);
            TextView myReview = view.findViewById(R.id.albumMyReview);
            // An item at position 0 gets the "my review" label; the blur is applied only when the
            // safe-blur switch is also on.
            boolean isMyReview = datum.getPosition() == 0;
            boolean isShow = isMyReview && SwitchHelper.INSTANCE.showSafeBlurIcon();

            url = AppUtil.getUrlPath(activity, url);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.rightMargin = margin;
            view.setLayoutParams(lp);

            // The image's own size is set too, so the round image matches the cell rather than the
            // inflated layout's defaults.
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            image.setLayoutParams(layoutParams);

            // The cell is added before its image loads, so the album order follows the list order,
            // with empty paths skipped.
            albumContainer.addView(view);

            myReview.setVisibility(isMyReview ? View.VISIBLE : View.GONE);

            if (isShow) {
                ImageLoaderUtils.INSTANCE.loadBlurIcon(
                        image,
                        url,
                        15,
                        5,
                        false,
                        R.mipmap.threexdjy_iv_bg_round_default,
                        ArmsUtils.INSTANCE.dp2px(9)
                );
            } else {
                // Without the blur, gender 1 uses loadRoundIcon and any other value uses
                // loadRound, both with rounding 5.
                if (AppUtils.getMyGender() == 1) {
                    GlideUtilNew.loadRoundIcon(image, url, GlideEnum.ALL, 5);
                } else {
                    GlideUtilNew.loadRound(image, url, GlideEnum.ALL, 5);
                }
            }
        }
    }

    /*
     * 更新完善信息控件
     * */
    public static void update() {

        // A remembered view is written and released only once a value is present. Until then the
        // reference stays, so a later call can still fill it. Each Constants value is reset to
        // null after use, so it is applied once.
        if (professionTvRef != null) {
            TextView textView = (TextView) professionTvRef.get();
            if (!AppUtils.isEmpty(Constants.profession) && textView != null) {
                textView.setText(Constants.profession);
                textView.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.main_color2));
                Constants.profession = null;
                professionTvRef.clear();
                professionTvRef = null;
            }
        }
        if (signTvRef != null) {
            TextView textView = (TextView) signTvRef.get();
            if (textView != null) {
                // For the declaration, empty or "0" shows the fill prompt in the main colour but
                // keeps the reference; only a real value is written and then released.
                if (AppUtils.isEmpty(Constants.trueLoveSign) || "0".equals(Constants.trueLoveSign)) {
                    textView.setText(R.string.edit_info_go_fill);
                    textView.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.main_color));
                } else {
                    textView.setText(Constants.trueLoveSign);
                    textView.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.main_color2));
                    Constants.trueLoveSign = null;
                    signTvRef.clear();
                    signTvRef = null;
                }
            }
        }
        // The nickname is written only when Constants.nickName is non-empty; this class never sets
        // that value itself.
        if (nameTvRef != null) {
            TextView textView = (TextView) nameTvRef.get();
            if (textView != null && !AppUtils.isEmpty(Constants.nickName)) {
                textView.setText(Constants.nickName);
                Constants.nickName = null;
                nameTvRef.clear();
                nameTvRef = null;
            }
        }
    }

    /**
     * 资料更新失败，释放对象，防止内存溢出
     */
    private static void clear() {
        // Only the referents are cleared; the reference objects stay non-null, so update() sees
        // get() return null and skips them until an editor launch replaces them.
        if (nameTvRef != null) {
            nameTvRef.clear();
        }
        if (signTvRef != null) {
            signTvRef.clear();
        }
        if (professionTvRef != null) {
            professionTvRef.clear();
        }
    }

}
