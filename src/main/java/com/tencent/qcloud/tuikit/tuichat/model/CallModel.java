package com.tencent.qcloud.tuikit.tuichat.model;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.b.f_2;
import com.google.b.s;

import e.a.a.b_2;
import e.a.a.d_2;

/**
 * Plain data model read and written field by field through the generated JSON methods below; every
 * field here needs a matching write branch and read case, or it is silently dropped.
 */
public class CallModel {
    private String requestUser;
    private String videoGift;
    private String businessID;
    private int action;
    private int actionType;
    private int callType;
    private String duration;
    private int roomId;
    private String data;
    private String title;
    private String name;
    private String content;
    private String color;
    private String imgUrl;
    private String subTitle;
    private int viewDays;
    private int viewGold;
    private int goodsId;
    private String tip;
    private String viewPrice;
    private String tips;
    private String shortTips;

    public int getAction() {
        return action;
    }

    public int getActionType() {
        return actionType;
    }

    public String getBusinessID() {
        return businessID;
    }

    public int getCallType() {
        return callType;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getDuration() {
        return duration;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getShortTips() {
        return shortTips;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTip() {
        return tip;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoGift() {
        return videoGift;
    }

    public int getViewDays() {
        return viewDays;
    }

    public int getViewGold() {
        return viewGold;
    }

    public String getViewPrice() {
        return viewPrice;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestUser(String requestUser) {
        this.requestUser = requestUser;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setShortTips(String shortTips) {
        this.shortTips = shortTips;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoGift(String videoGift) {
        this.videoGift = videoGift;
    }

    public void setViewDays(int viewDays) {
        this.viewDays = viewDays;
    }

    public void setViewGold(int viewGold) {
        this.viewGold = viewGold;
    }

    public void setViewPrice(String viewPrice) {
        this.viewPrice = viewPrice;
    }

    /**
     * Wraps the field list in one JSON object; the begin and end calls must stay paired around the
     * body, or the writer is left with an unclosed object.
     */
    public void toJson$15(f_2 gson, c_2 jsonWriter, d_2 optimizedJsonWriter) {
        jsonWriter.c();
        this.toJsonBody$15(gson, jsonWriter, optimizedJsonWriter);
        jsonWriter.d();
    }

    /**
     * Writes each field as a numeric name id followed by its value. The ids must equal the case
     * labels in fromJsonField$15, for example roomId goes out as 117 and is read back under case
     * 117.
     */
    protected void toJsonBody$15(f_2 gson, c_2 jsonWriter, d_2 optimizedJsonWriter) {
        // A String field never equals this model, so every field is written.
        if ((Object) this != this.requestUser) {
            optimizedJsonWriter.a(jsonWriter, 104);
            jsonWriter.b(requestUser);
        }

        if ((Object) this != this.videoGift) {
            optimizedJsonWriter.a(jsonWriter, 24);
            jsonWriter.b(videoGift);
        }

        if ((Object) this != this.businessID) {
            optimizedJsonWriter.a(jsonWriter, 133);
            jsonWriter.b(businessID);
        }

        // Primitive ints have no null check and are always written, so an unset int goes out as 0.
        optimizedJsonWriter.a(jsonWriter, 14);
        jsonWriter.a(Integer.valueOf(action));
        optimizedJsonWriter.a(jsonWriter, 182);
        jsonWriter.a(Integer.valueOf(actionType));
        optimizedJsonWriter.a(jsonWriter, 6);
        jsonWriter.a(Integer.valueOf(callType));

        if ((Object) this != this.duration) {
            optimizedJsonWriter.a(jsonWriter, 165);
            jsonWriter.b(duration);
        }

        optimizedJsonWriter.a(jsonWriter, 117);
        jsonWriter.a(Integer.valueOf(roomId));

        if ((Object) this != this.data) {
            optimizedJsonWriter.a(jsonWriter, 113);
            jsonWriter.b(data);
        }

        if ((Object) this != this.title) {
            optimizedJsonWriter.a(jsonWriter, 158);
            jsonWriter.b(title);
        }

        if ((Object) this != this.name) {
            optimizedJsonWriter.a(jsonWriter, 141);
            jsonWriter.b(name);
        }

        if ((Object) this != this.content) {
            optimizedJsonWriter.a(jsonWriter, 161);
            jsonWriter.b(content);
        }

        if ((Object) this != this.color) {
            optimizedJsonWriter.a(jsonWriter, 154);
            jsonWriter.b(color);
        }

        if ((Object) this != this.imgUrl) {
            optimizedJsonWriter.a(jsonWriter, 179);
            jsonWriter.b(imgUrl);
        }

        if ((Object) this != this.subTitle) {
            optimizedJsonWriter.a(jsonWriter, 120);
            jsonWriter.b(subTitle);
        }

        optimizedJsonWriter.a(jsonWriter, 128);
        jsonWriter.a(Integer.valueOf(viewDays));
        optimizedJsonWriter.a(jsonWriter, 175);
        jsonWriter.a(Integer.valueOf(viewGold));
        optimizedJsonWriter.a(jsonWriter, 48);
        jsonWriter.a(Integer.valueOf(goodsId));

        if ((Object) this != this.tip) {
            optimizedJsonWriter.a(jsonWriter, 123);
            jsonWriter.b(tip);
        }

        if ((Object) this != this.viewPrice) {
            optimizedJsonWriter.a(jsonWriter, 159);
            jsonWriter.b(viewPrice);
        }

        if ((Object) this != this.tips) {
            optimizedJsonWriter.a(jsonWriter, 7);
            jsonWriter.b(tips);
        }

        if ((Object) this != this.shortTips) {
            optimizedJsonWriter.a(jsonWriter, 157);
            jsonWriter.b(shortTips);
        }

    }

    /**
     * Reads one JSON object, passing each name's numeric id to fromJsonField$15; keys that map to
     * no case are skipped, so extra keys are tolerated.
     */
    public void fromJson$15(f_2 gson, a_2 jsonReader, b_2 optimizedJsonReader) {
        jsonReader.c();

        while (jsonReader.e()) {
            this.fromJsonField$15(gson, jsonReader, optimizedJsonReader.a(jsonReader));
        }

        jsonReader.d();
    }

    /**
     * Reads exactly one value for the given id. Every branch must consume that value, whether by
     * reading it, skipping a null or skipping an unknown value, or the reader falls out of step
     * with the following name.
     */
    protected void fromJsonField$15(f_2 gson, a_2 jsonReader, int fieldId) {
        boolean notNull = jsonReader.f() != com.google.b.d.b_2.NULL;
        switch (fieldId) {
            // An int field given JSON null keeps its current value (0 on a fresh model) instead of
            // being reset; a number that does not parse is rethrown wrapped in s.
            case 6:
                if (notNull) {
                    try {
                        this.callType = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 7:

                // A null string field is set to null, not left as it was, unlike the int fields.
                if (!notNull) {
                    this.tips = null;
                    jsonReader.k();
                } else {
                    // A JSON boolean is accepted for a string field and stored as "true" or
                    // "false"; any other non-null token is read as a string.
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.tips = jsonReader.i();
                    } else {
                        this.tips = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 14:
                if (notNull) {
                    try {
                        this.action = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 24:

                if (!notNull) {
                    this.videoGift = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.videoGift = jsonReader.i();
                    } else {
                        this.videoGift = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 48:
                if (notNull) {
                    try {
                        this.goodsId = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 104:

                if (!notNull) {
                    this.requestUser = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.requestUser = jsonReader.i();
                    } else {
                        this.requestUser = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 113:

                if (!notNull) {
                    this.data = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.data = jsonReader.i();
                    } else {
                        this.data = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 117:
                if (notNull) {
                    try {
                        this.roomId = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 120:

                if (!notNull) {
                    this.subTitle = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.subTitle = jsonReader.i();
                    } else {
                        this.subTitle = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 123:

                if (!notNull) {
                    this.tip = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.tip = jsonReader.i();
                    } else {
                        this.tip = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 128:
                if (notNull) {
                    try {
                        this.viewDays = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 133:
                if (!notNull) {
                    this.businessID = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.businessID = jsonReader.i();
                    } else {
                        this.businessID = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 141:
                if (!notNull) {
                    this.name = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.name = jsonReader.i();
                    } else {
                        this.name = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 154:

                if (!notNull) {
                    this.color = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.color = jsonReader.i();
                    } else {
                        this.color = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 157:

                if (!notNull) {
                    this.shortTips = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.shortTips = jsonReader.i();
                    } else {
                        this.shortTips = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 158:

                if (!notNull) {
                    this.title = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.title = jsonReader.i();
                    } else {
                        this.title = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 159:

                if (!notNull) {
                    this.viewPrice = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.viewPrice = jsonReader.i();
                    } else {
                        this.viewPrice = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 161:

                if (!notNull) {
                    this.content = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.content = jsonReader.i();
                    } else {
                        this.content = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 165:

                if (!notNull) {
                    this.duration = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.duration = jsonReader.i();
                    } else {
                        this.duration = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 175:

                if (notNull) {
                    try {
                        this.viewGold = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            case 179:

                if (!notNull) {
                    this.imgUrl = null;
                    jsonReader.k();
                } else {
                    if (jsonReader.f() != com.google.b.d.b_2.BOOLEAN) {
                        this.imgUrl = jsonReader.i();
                    } else {
                        this.imgUrl = Boolean.toString(jsonReader.j());
                    }
                }
                return;
            case 182:

                if (notNull) {
                    try {
                        this.actionType = jsonReader.n();
                    } catch (NumberFormatException e) {
                        throw new s(e);
                    }
                } else {
                    jsonReader.k();
                }
                return;
            // Unknown ids have their whole value skipped, nested objects included, so the next
            // name is read cleanly.
            default:
                jsonReader.o();
                return;
        }
    }
}
