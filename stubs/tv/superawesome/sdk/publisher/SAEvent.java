/* Stand-in for the SuperAwesome SDK: what an ad reports. */
package tv.superawesome.sdk.publisher;

public enum SAEvent {
    adLoaded, adFailedToLoad, adShown, adFailedToShow, adClicked, adEnded, adClosed
}
