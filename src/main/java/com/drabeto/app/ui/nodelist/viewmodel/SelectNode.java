/*
 * Node list event carrying the id of the chosen node, with value equality on that id.
 */
package com.drabeto.app.ui.nodelist.viewmodel;

public final class SelectNode extends NodeListEvent {

    public final int nodeId;

    public SelectNode(int nodeId) {
        this.nodeId = nodeId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectNode)) {
            return false;
        }
        // Compared by nodeId alone, so two SelectNode(5) instances are equal and share the
        // Integer.hashCode result.
        return this.nodeId == ((SelectNode) obj).nodeId;
    }

    public int hashCode() {
        return Integer.hashCode(this.nodeId);
    }

    public String toString() {
        return "SelectNode(nodeId=" + this.nodeId + ')';
    }
}
