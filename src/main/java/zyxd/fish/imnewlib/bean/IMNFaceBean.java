/*
 * Holds one private localPath string and declares no accessors.
 */
package zyxd.fish.imnewlib.bean;

public class IMNFaceBean {
    private String localPath;
}
