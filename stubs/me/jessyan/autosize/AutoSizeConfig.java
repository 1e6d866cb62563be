package me.jessyan.autosize;

/** Stand-in for AndroidAutoSize's AutoSizeConfig: the shared settings of the adaptation. */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Lets fragments carry their own adaptation. No fragment here declares one, so fragments keep
     * their activity's density either way.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }
}
