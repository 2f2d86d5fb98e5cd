/*
 * Numeric event codes sent to native code with each database callback, read through
 * getEventTypeId. fromEventType is an instance method that scans every constant and returns null
 * for an unknown code such as 9.
 */
package com.ixtenix.talkingtomcamp.firebase;

public enum FirebaseEventType {

    FirebaseEventType_Value(0),
    FirebaseEventType_ChildAdded(1),
    FirebaseEventType_ChildChanged(2),
    FirebaseEventType_ChildRemove(3),
    FirebaseEventType_ChildMove(4),
    FirebaseEventType_Canceled(5),
    FirebaseEventType_DataChange(6);

    private int eventTypeId;

    FirebaseEventType(int id) {
        eventTypeId = id;
    }

    public int getEventTypeId() { return eventTypeId; }

    public FirebaseEventType fromEventType(int eventTypeId) {
        for(FirebaseEventType eventType: values()) {
            if (eventTypeId == eventType.getEventTypeId()) return eventType;
        }

        //If we did not find the event object type
        return null;

    }

}
