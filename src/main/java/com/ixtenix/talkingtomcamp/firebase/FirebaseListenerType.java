/*
 * Numeric listener kinds that the native side passes to addListener, each selecting one dispatcher
 * class. fromListenerTypeId never returns null: an unmatched id such as 7 falls back to
 * FirebaseListenerType_Child.
 */
package com.ixtenix.talkingtomcamp.firebase;

public enum FirebaseListenerType {

    FirebaseListenerType_Value(0),
    FirebaseListenerType_SingleValue(1),
    FirebaseListenerType_Child(2),
    FirebaseListenerType_PresenceUser(3);

    private int listenerTypeId;

    FirebaseListenerType(int listenerTypeId) {
        this.listenerTypeId = listenerTypeId;
    }

    public int getListenerTypeId() { return listenerTypeId; }

    public static FirebaseListenerType fromListenerTypeId(int listenerTypeId) {
        for (FirebaseListenerType listenerType : values()) {
            if (listenerTypeId == listenerType.getListenerTypeId()) {
                return listenerType;
            }
        }

        return FirebaseListenerType_Child; //By default return ChildValue listener
    }
}
