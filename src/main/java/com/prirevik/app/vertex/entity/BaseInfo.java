/*
 * Empty Serializable root that makes LoginInfo, its inner classes, NodeInfo and VersionInfo
 * serializable.
 */
package com.prirevik.app.vertex.entity;

import java.io.Serializable;

public class BaseInfo implements Serializable {
}
