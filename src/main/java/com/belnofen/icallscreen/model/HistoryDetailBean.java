/*
 * One call-log entry: date as a long, duration as a string, an int call type and the log id. All
 * fields are public, and ContactHistoryBean.getAllIds reads callLogId.
 */
package com.belnofen.icallscreen.model;

import java.io.Serializable;

public class HistoryDetailBean implements Serializable {
    public long callDate;
    public String callDuration;
    public String callLogId;
    public int callType;


    /**
     * Parameter order is date, duration, type, id, not the field order.
     */
    public HistoryDetailBean(long callDate, String callDuration, int callType, String callLogId) {

        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callType = callType;
        this.callLogId = callLogId;
    }
}
