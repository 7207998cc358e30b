/*
 * Plain holder for one time value kept as a string.
 */
package com.norsavia.nrcar.entity.mytime;

public class MyTimeEntity {
    String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
