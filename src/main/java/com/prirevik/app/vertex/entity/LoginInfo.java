/*
 * Carries the logged-in user's session as one object: login, LDAP and radius strings, tokens,
 * terminal id, user profile fields and the organization with its nested config. Organize and
 * OrgConfig are inner classes, so each one belongs to an enclosing LoginInfo. MainFragment reads
 * Organize.getConfig() to decide gateway-auth mode and Organize.getLineExport() for display.
 */
package com.prirevik.app.vertex.entity;

import android.graphics.Bitmap;

public class LoginInfo extends BaseInfo {

    long id;
    String ldapDomain;
    String loginIp;
    String loginName;
    String loginPwd;
    String orgCode;
    String orgName;
    String radiusIv;
    String radiusName;
    String radiusPwd;
    String terminalId;
    String token;
    String tokenSk;
    String userEmail;
    String userName;
    String userPhone;
    String userPic;
    /**
     * MainFragment calls getOrganize().getConfig() and getLineExport() with no null check, so this
     * must be set before that fragment's view is created.
     */
    Organize organize;

    /**
     * 当前保存的个人信息为临时的个人信息
     */
    Bitmap tempHead;

    public long getId() {
        return id;
    }

    public String getLdapDomain() {
        return ldapDomain;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public Organize getOrganize() {
        return organize;
    }

    public String getRadiusIv() {
        return radiusIv;
    }

    public String getRadiusName() {
        return radiusName;
    }

    public String getRadiusPwd() {
        return radiusPwd;
    }

    public Bitmap getTempHead() {
        return tempHead;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSk() {
        return tokenSk;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLdapDomain(String ldapDomain) {
        this.ldapDomain = ldapDomain;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrganize(Organize organize) {
        this.organize = organize;
    }

    public void setRadiusIv(String radiusIv) {
        this.radiusIv = radiusIv;
    }

    public void setRadiusName(String radiusName) {
        this.radiusName = radiusName;
    }

    public void setRadiusPwd(String radiusPwd) {
        this.radiusPwd = radiusPwd;
    }

    public void setTempHead(Bitmap tempHead) {
        // Stores the bitmap returned by Bitmap.createBitmap over the full source bounds, from
        // (0,0) to width×height; a null argument throws NullPointerException at getWidth.
        this.tempHead = Bitmap.createBitmap(tempHead, 0, 0, tempHead.getWidth(), tempHead.getHeight());
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenSk(String tokenSk) {
        this.tokenSk = tokenSk;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    @Override
    public String toString() {
        // Renders only the two radius fields, e.g. LoginInfo{radiusName='a', radiusPwd='b'}; all
        // other fields are left out.
        return "LoginInfo{" +
                "radiusName='" + radiusName + '\'' +
                ", radiusPwd='" + radiusPwd + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so creating one needs an enclosing LoginInfo instance.
     */
    public class Organize extends BaseInfo {
        OrgConfig config;
        String lineExport;

        public OrgConfig getConfig() {
            return config;
        }

        public String getLineExport() {
            // Maps null to an empty string, so the setText call in MainFragment's net dialog
            // always receives a non-null value.
            return lineExport == null ? "" : lineExport;
        }

        public void setConfig(OrgConfig config) {
            this.config = config;
        }

        public void setLineExport(String lineExport) {
            this.lineExport = lineExport;
        }
    }

    /**
     * Inner class holding the organization's gateway-auth flag and the id of the node to connect
     * to in that mode.
     */
    public class OrgConfig extends BaseInfo {
        /**
         * Boxed and nullable; MainFragment treats null as false.
         */
        Boolean authConn;
        /**
         * MainFragment unboxes this into a long whenever authConn is true, so it must be non-null
         * in that case.
         */
        Long connServiceId;

        public Boolean getAuthConn() {
            return authConn;
        }

        public Long getConnServiceId() {
            return connServiceId;
        }

        public void setAuthConn(Boolean authConn) {
            this.authConn = authConn;
        }

        public void setConnServiceId(Long connServiceId) {
            this.connServiceId = connServiceId;
        }
    }
}
