package zyxd.fish.imnewlib.bean;

/**
 * Silk-bag message (warm-up tips): shown flag a, title b, count c and level d, type "SilkBag".
 */
public class IMNSendBadBean {
    private boolean a;
    private String b;
    private int c;
    private int d;
    private String type;

    public boolean getA() {
        return a;
    }

    public void setA(boolean a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
