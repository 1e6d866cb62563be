/*
 * A mutable holder for the partner card's profile fields, each with a plain getter and setter and
 * no logic. Unset ints read 0, unset booleans read false and unset strings read null, so a
 * consumer has to treat 0 and null as "not given". The two booleans use get-prefixed getters,
 * getOutstanding and getShowAddress, not the is-prefix, which matters to any tool that maps
 * properties by accessor name.
 */
package zyxd.fish.imnewlib.bean;

/**
 * The user card at the top of the chat list: the partner's profile as the page shows it.
 */
public class IMNCardInfoBean {
    private int msgType;
    private String tag;
    private String name;
    private String iconPath;
    /**
     * Age and gender are raw ints, and the setters do no range check, so any value, negative ones
     * included, is kept as given.
     */
    private int age;
    private int gender;
    private boolean outstanding;
    private String city;
    private String hometown;
    private String profession;
    private String character;
    private String sign;
    /**
     * showAddress is only a stored flag; nothing in this class hides city or hometown based on it.
     */
    private boolean showAddress;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(boolean outstanding) {
        this.outstanding = outstanding;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }
}
