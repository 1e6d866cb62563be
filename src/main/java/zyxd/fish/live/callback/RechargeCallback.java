package zyxd.fish.live.callback;

/** Receives the recharge info that was loaded. */
public interface RechargeCallback {
    void back(Object data);
}
