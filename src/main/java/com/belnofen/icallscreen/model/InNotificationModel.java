/*
 * Two public fields, the caller's name and number, both null until assigned.
 */
package com.belnofen.icallscreen.model;

public class InNotificationModel {
    public String nameFromCall;
    public String phoneNumberOfCall;
}
