/*
 * LitePal-persistable record of one network measurement: a float delay, a float shake value and a
 * long time.
 */
package com.prirevik.app.vertex.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class NetInfo extends DataSupport implements Serializable {
    private float delay;
    private float shake;
    private long time;

    public float getDelay() {
        return delay;
    }

    public float getShake() {
        return shake;
    }

    public long getTime() {
        return time;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public void setShake(float shake) {
        this.shake = shake;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Renders only the delay; for example, 12.5f becomes "12.5", and shake and time are left
        // out.
        return delay + "";
    }
}
