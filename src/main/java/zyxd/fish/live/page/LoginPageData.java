/*
 * Holds static flags, a starting number and a Runnable shared through subclasses.
 */
package zyxd.fish.live.page;

public abstract class LoginPageData {

    public static boolean playAnimationIng = false;
    protected static boolean isPlayBgAnimation = false;
    protected static long randomNumber = 100000;
    protected static Runnable randomTask;


}
