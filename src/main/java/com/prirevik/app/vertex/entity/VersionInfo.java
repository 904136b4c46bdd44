/*
 * Holds the result of an app version check: a description, a version string, a download URL and an
 * isUpgrade code that the two helper methods interpret.
 */
package com.prirevik.app.vertex.entity;

public class VersionInfo extends BaseInfo {

    private String appDesc;
    private String appVersion;
    private String downUrl;
    private int isUpgrade;

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    /**
     * Only code 2 means a forced upgrade. Any other non-zero code, e.g. 1, makes hasUpgrade true
     * and hasForceUpgrade false, and 0 means no upgrade.
     */
    public boolean hasForceUpgrade() {
        return isUpgrade == 2;
    }

    public boolean hasUpgrade() {
        return isUpgrade != 0;
    }
}
