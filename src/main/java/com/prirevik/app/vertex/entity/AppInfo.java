/*
 * Describes one application entry as a LitePal record (through DataSupport) that is also
 * Serializable: a nullable Integer type code, raw icon bytes, a jump target, a display name and a
 * package name, read and written only through plain accessors.
 */
package com.prirevik.app.vertex.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AppInfo extends DataSupport implements Serializable {

    Integer applicationType;
    /**
     * The getter and setter pass this array reference through unchanged, so edits made to it by a
     * caller are seen by this record too.
     */
    byte[] icon;
    String jumpTo;
    String name;
    String packageName;

    public Integer getApplicationType() {
        return applicationType;
    }

    public byte[] getIcon() {
        return icon;
    }

    public String getJumpTo() {
        return jumpTo;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setApplicationType(Integer applicationType) {
        this.applicationType = applicationType;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public void setJumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
