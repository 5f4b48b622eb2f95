package com.google.firebase.encoders.proto;

/**
 * Stand-in for Firebase's proto encoder enum interface (firebase-encoders-proto, not served here):
 * an enum whose constants carry a fixed proto number. Only the member the app's files call.
 */
public interface ProtoEnum {
    int getNumber();
}
