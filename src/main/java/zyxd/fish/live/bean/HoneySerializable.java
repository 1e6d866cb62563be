/*
 * Wraps a thread-safe copy-on-write list of HoneyBean objects in a Serializable holder, exposed
 * through a plain getter and setter.
 */
package zyxd.fish.live.bean;

import com.tencent.imsdk.conversation.HoneyBean;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class HoneySerializable implements Serializable {

    private CopyOnWriteArrayList<HoneyBean> honeyBeanList;

    public CopyOnWriteArrayList<HoneyBean> getHoneyBeanList() {
        return honeyBeanList;
    }

    public void setHoneyBeanList(CopyOnWriteArrayList<HoneyBean> honeyBeanList) {
        this.honeyBeanList = honeyBeanList;
    }

}
