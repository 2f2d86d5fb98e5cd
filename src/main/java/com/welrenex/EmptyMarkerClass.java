/*
 * Class with no members; it holds no state and defines no behaviour.
 */
package com.welrenex;

public class EmptyMarkerClass {
}
