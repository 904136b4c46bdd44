/*
 * Describes one server node as MainFragment's Gson parsing builds it from the node-list response:
 * address, area, device IP, mask and gateway, delay, port, an untyped hub list and a time-out
 * flag.
 */
package com.prirevik.app.vertex.entity;

import java.util.List;

public class NodeInfo extends BaseInfo {

    private String addr;
    private String area;
    /**
     * Kept as a String, like port; nothing in this class parses it as a number.
     */
    private String delay;
    private String devGW;
    private String devIp;
    private String devMask;
    /**
     * Has a wildcard element type, so Gson fills it with untyped JSON values instead of objects of
     * a specific class.
     */
    private List<?> hubs;
    /**
     * MainFragment compares this with OrgConfig.getConnServiceId() to find the preselected node in
     * auth mode; if the JSON has no id, this stays 0.
     */
    private long id;
    private String name;
    private String shortName;
    private String type;
    private String port;
    /**
     * Gson binds by field name, so this is filled from a JSON key named isTimeOut; the
     * isTimeOut()/setTimeOut() accessor names play no part in that.
     */
    private boolean isTimeOut;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getDelay() {
        return delay;
    }

    public String getDevGW() {
        return devGW;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getDevMask() {
        return devMask;
    }

    public List<?> getHubs() {
        return hubs;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPort() {
        return port;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }

    public boolean isTimeOut() {
        return isTimeOut;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setDevGW(String devGW) {
        this.devGW = devGW;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public void setDevMask(String devMask) {
        this.devMask = devMask;
    }

    public void setHubs(List<?> hubs) {
        this.hubs = hubs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public void setType(String type) {
        this.type = type;
    }

}
