package zyxd.fish.live.imlib.base;

/**
 * Wrapper whose only field holds the offline push entity.
 */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity; // 离线推送 entity 字段
}
